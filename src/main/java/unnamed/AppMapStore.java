package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.modules.app.block.network.AppPetitions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app rules as the server sends them, kept in AppRulesStore.
 */
public class AppMapStore {

    /** Categories the server gave the device's apps. */
    public static void save(HashMap<String, Integer> categories, Context context) {
        if (categories != null) new AppRulesStore(context).updateCategories(categories);
    }

    public static void saveAll(HashMap<String, Integer> categories, Context context) {
        save(categories, context);
    }

    /** The full sync's app list: entries "package;_;_;allowed;category". */
    public static void storeApps(Context context, List apps) {
        List<String> entries = new ArrayList<>();
        for (Object app : apps) entries.add(String.valueOf(app));
        new AppRulesStore(context).restoreEntries(entries);
    }

    /** Whether the rules held here are those the server's hash stands for (nothing to fetch). */
    public static boolean isStale(Context context, String serverHash) {
        return HashUtils.hash(new AppRulesStore(context).getAllEntries()).equals(serverHash);
    }

    /** The browsers go back to allowed when web blocking ends. */
    public static void updatePackages(Context context, List<String> packages) {
        AppRulesStore store = new AppRulesStore(context);
        for (String pkg : packages) store.allowPackage(pkg);
    }

    /** The child asks the parent for access to a blocked app (appwl/notif). */
    public static void requestAccess(final Activity activity, String pkg, int kind) {
        new ServiceClientFactory(activity).createService(AppPetitions.class).appNotif(pkg, kind).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                AppLogger.log("APP", "Access asked for " + pkg + " (" + response.code() + ")", activity);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                AppLogger.log("APP", "Access request failed for " + pkg, activity);
            }
        });
    }
}
