/*
 * Starts the login password check. It logs the device id, shows the sign-in spinner if that
 * fragment is present and stores the credentials on a new ErrorSyncer. It then enqueues the
 * request with a CheckPassCallback, which owns the rest of the flow, including retries. It also
 * converts a response list into Children objects for the configurator screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zenvitor.device.Device;
import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.login.ui.fragments.SignInFragment;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.google.gson.internal.LinkedTreeMap;
import com.evralio.login.network.LoginPetitions;
import com.evralio.utils.Children;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LoginPasswordChecker {
    public static void checkPass(final LoginActivity activity, String mail, String pass, boolean sync,
                                 String devId) {
        LoggerService.d(activity.getApplicationContext(), new LogType("LOGIN", LogMessageFormatter.concat("LoginActivity CheckPassPetition DEVID ", devId)));
        final ErrorSyncer errorSyncer = new ErrorSyncer(activity);
        ServiceClientFactory serviceFactory = new ServiceClientFactory(activity.getApplicationContext());

        // Null when no fragment is tagged "signin"; in that case the callback also skips hiding
        // the spinner.
        SignInFragment fragment = (SignInFragment) activity.getSupportFragmentManager().findFragmentByTag("signin");
        if (fragment != null) {
            // Appel à la méthode sur l'interface utilisateur depuis un thread différent
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    fragment.showProgress();
                }
            });
        }

        final SignInFragment fragment2 = fragment;

        errorSyncer.setCredentials(mail, pass);
        LoginPetitions pet = serviceFactory.createService(LoginPetitions.class);
        Device dev = new Device(activity.getApplicationContext());
        Call<Object> call = pet.checkpass(dev.getVersion(), dev.getDevId());
        // The password and syncer are handed over so that retries can reset credentials and resend
        // without calling checkPass again.
        call.enqueue(new CheckPassCallback(mail, activity, fragment2, sync, devId, serviceFactory, errorSyncer, pass));
    }

    /**
     * Each element must be a LinkedTreeMap. An empty list gives an empty result, and order is
     * preserved.
     */
    public static ArrayList<Children> toChildrenList(List listChild) {
        ArrayList<Children> ret = new ArrayList<>();
        for (Object c : listChild) {
            ret.add(new Children((LinkedTreeMap) c));
        }
        return ret;
    }

}
