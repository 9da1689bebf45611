/*
 * Chooses the first screen at launch from flags stored in the launcher's SharedPreferences. It
 * copies the session flags into the SessionState singleton, starts the logger, then checks the
 * flags in a fixed order: forced update, child login, parent login, finished onboarding, otherwise
 * onboarding. The order matters because several flags can be true at once, and the earliest match
 * wins.
 */
package com.zenvitor.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.logs.LoggerService;
import com.zenvitor.onboarding.PrivacyActivity;
import com.zenvitor.onboarding.ui.activity.OnboardingActivity;
import com.vallerio.login.ui.activities.CheckCredentialsActivity;
import com.evralio.main.ui.activities.SKMainActivity;
import com.evralio.permissions.ui.activities.PermissionActivity;

import unnamed.PasswordPrefs;
import unnamed.PermissionHelper;
import unnamed.HomeLauncherUtils;
import unnamed.SessionState;

/**
 * / En este activity, chekeamos el estado de la adtuación del sistema, para saber a cuál de sus partes actualmente esta en curso.
 *   Al decir distintas partes me refiero a si el usuario a hecho login con su cuenta de tutor, con la del menor y ha empezado a usar la aplicación
 *   por si quiere continuar por donde lo dejo. según el qué usuario que ha hecho login se lanzara una Actividad u otra.
 */
public class DispatcherActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent toStart = null;

        SharedPreferences p = HomeLauncherUtils.getPrefs(this);
        if(p!=null) {
            // Mirrors the stored flags into SessionState so later code can read them without
            // touching preferences; delete_id becomes "-" when it is absent.
            SessionState q = SessionState.getInstance();
            q.putFlag("is_active", p.getBoolean("sk_active", false));
            q.putFlag("child_login", p.getBoolean("loged", false));
            q.putFlag("father_login", p.getBoolean("father_loged", false));
            q.setDeleteId(p.getString("delete_id", "-"));
        }

        LoggerService.start(this);

        // A pending forced update outranks every login state. This branch returns without calling
        // finish(), so the dispatcher stays in the back stack.
        if (p.getBoolean("must_update_apk", false)) {
            startActivity(new Intent(this, MustUpdateActivity.class));
            return;
        } else if (p.getBoolean("loged", false)) {
            // If any permission group is missing, the child session goes to PermissionActivity
            // first; the post-Nougat group is checked only above API 24.
            if (PermissionHelper.isMissingBasePermissions(this) || PermissionHelper.isMissingExtraPermissions(this)
                    || (Build.VERSION.SDK_INT > 24 && PermissionHelper.isMissingPostNougatPermissions(this))) {

                toStart = new Intent(this,PermissionActivity.class);
            } else {
                toStart = new Intent(this,SKMainActivity.class);
            }
        } else if (p.getBoolean("father_loged", false)) {
            // An active parent session hands off to PasswordPrefs with the NOTIF_KIND launch
            // extra, or 0 when there are no extras. It then returns without finishing this
            // activity.
            if (p.getBoolean("father_active", false)) {
                int notifKind = 0;
                if (getIntent().getExtras() != null && !getIntent().getExtras().isEmpty())
                    notifKind = getIntent().getExtras().getInt("NOTIF_KIND");
                PasswordPrefs.applyStoredPassword(this, notifKind);
                return;
            } else {
                toStart = new Intent(this, CheckCredentialsActivity.class);
            }
        } else if (p.getBoolean("onboarding_complete", false)) {
            if (p.getBoolean("privacy_accepted", false)) {
                toStart = new Intent(getApplicationContext(), LoginActivity.class);
            } else {
                toStart = new Intent(getApplicationContext(), PrivacyActivity.class);
                // NO_HISTORY keeps the privacy screen out of the back stack once the user leaves
                // it.
                toStart.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
        } else {
            toStart = new Intent(getApplicationContext(), OnboardingActivity.class);
        }

        startActivity(toStart);
        // Removes the dispatcher so that Back from the started screen does not return here.
        finish();

    }


}
