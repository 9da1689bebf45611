/*
 * Holds the inputs of one credentials check. When run, it builds the service and enqueues
 * checkCredentials with a new CredentialsCallback. That callback keeps this task and reads its
 * final, package-private fields for retries and messages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.evralio.main.network.SettingsPetitions;
import com.evralio.main.ui.fragments.CredentialsFragment;

public class CredentialsTask implements Runnable {
    final ServiceClientFactory factory;
    final String username;
    final String password;
    final Context context;
    final Activity activity;
    final CredentialsFragment fragment;

    public CredentialsTask(ServiceClientFactory factory,
                           String username,
                           String password,
                           Context context,
                           CredentialsFragment fragment,
                           Activity activity) {
        this.factory = factory;
        this.username = username;
        this.password = password;
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Enqueue returns at once and the answer arrives later on the callback, so the thread
        // started by CredentialsValidator ends right after this call.
        SettingsPetitions client = factory.createService(SettingsPetitions.class);
        client.checkCredentials(username, password).enqueue(new CredentialsCallback(this));
    }
}
