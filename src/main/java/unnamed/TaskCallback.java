package unnamed;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives the server's answer to a typed request. Its arguments are [context, the request list,
 * optional extra]. A request that could not be delivered is kept in the local database, and
 * LauncherHelper.resyncAllData sends it again.
 */
public class TaskCallback {

    public final int type;
    public final ArrayList<Object> args;

    public TaskCallback(int type, ArrayList<Object> args) {
        this.type = type;
        this.args = args;
    }

    public Context getContext() {
        return args.isEmpty() || !(args.get(0) instanceof Context) ? null : (Context) args.get(0);
    }

    @SuppressWarnings("unchecked")
    public void onResult(int code, Object body) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (code < HttpURLConnection.HTTP_OK || code >= HttpURLConnection.HTTP_MULT_CHOICE) {
            onFailure(context, code);
            return;
        }
        switch (type) {
            case 30:
                if (body instanceof Map) {
                    Map<String, String> hashes = LoginState.toStringMap((Map<String, Object>) body);
                    LauncherHelper.updateSettingsFromMap(hashes, context);
                    LauncherHelper.applyActionMap(hashes, context);
                }
                break;
            case 41:
                if (body instanceof Map)
                    WebFunctions.applyBlacklistSettings(context, (Map<String, Map<String, String>>) body, -1L, false);
                break;
            case 42:
                if (body instanceof Map)
                    WebFunctions.applyBrowserRules(context, LoginState.toStringMap((Map<String, Object>) body), -1L);
                break;
            case 43:
                if (body instanceof Map)
                    WebFunctions.applyCategorySettings(context, (Map<String, Map<String, String>>) body, -1L, false);
                break;
            case 2:
                if (body instanceof List) {
                    for (Object message : (List<Object>) body) {
                        FatherNotifier.handleGcmMessage(context, String.valueOf(message), "fathernotif");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the request for a later resend, except fetches and the heartbeat, which are asked
     * again anyway.
     */
    @SuppressWarnings("unchecked")
    public void onFailure(Context context, int code) {
        AppLogger.log("SYNC", "Request " + type + " failed (" + code + ")", context);
        if (type == 2 || type == 23 || type == 30 || type == 41 || type == 42 || type == 43) {
            return;
        }
        if (args.size() > 1 && args.get(1) instanceof List) {
            new ConfirmationData(type, new ArrayList<>((List<Object>) args.get(1))).save(context);
        }
    }
}
