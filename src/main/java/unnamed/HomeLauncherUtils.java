/*
 * Static Android helpers for going to the home screen, checking whether intents resolve, building
 * PendingIntent flags, setting up a notification channel, enabling and querying the MainActivity
 * component, showing a protected-apps dialog, checking a license code format and network state,
 * and flattening JSON. State is kept in two private SharedPreferences files: SKPROPERTY, reached
 * through getPrefs, and ProtectedApps.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evralio.launcher_reloaded.R;
import com.evralio.modules.web.sk_browser.MainActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLauncherUtils {
    /**
     * Resolves the default HOME activity and starts it by exact component; when nothing resolves,
     * it targets the system ResolverActivity so the user can pick a home app.
     * FLAG_ACTIVITY_NEW_TASK is set in both branches because the context need not be an Activity.
     * A SecurityException from startActivity is only logged, so the call can fail without the
     * caller noticing.
     */
    public static void goToHomeScreen(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        try {
            if (resolveInfo != null) {
                // The resolved package and class name pin the intent to that one activity, so no
                // chooser appears.
                ComponentName currentHomePackageName = new ComponentName(resolveInfo.activityInfo.packageName,resolveInfo.activityInfo.name);
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(currentHomePackageName);
            } else {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setComponent(new ComponentName(
                        "android",
                        "com.android.internal.app.ResolverActivity"
                ));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (SecurityException e) {
            AppLogger.log("ERROR", "Error to send to home screen", context);
        }
    }

    /**
     * Matches the onClick parameters of DialogInterface.OnClickListener with a context and intent
     * in front; the dialog and button index are ignored and the intent is started unchanged.
     */
    public static void launchIntentOnClick(Context context, Intent intent, DialogInterface dialogInterface, int i) {
        context.startActivity(intent);
    }

    /**
     * A code passes when it is non-null, exactly 13 characters long, starts with SF2020 and sorts
     * strictly inside one of three String.compareTo ranges. The third range, SF20200000000 to
     * SF20201203000, encloses the other two, so it alone decides the result. For example,
     * SF20200700000 passes, while SF20201203000 fails because both bounds are exclusive.
     */
    public static boolean isLicenseCodeValid(String sk) {
        return (sk != null) && (
                (sk.compareTo("SF20200500000") > 0 && sk.compareTo("SF20200503001") < 0 && sk.startsWith("SF2020") && sk.length() == 13) ||
                        (sk.compareTo("SF20201000001") > 0 && sk.compareTo("SF20201003001") < 0 && sk.startsWith("SF2020") && sk.length() == 13) ||
                        (sk.compareTo("SF20200000000") > 0 && sk.compareTo("SF20201203000") < 0 && sk.startsWith("SF2020") && sk.length() == 13)
        );
    }

    /**
     * Creation itself is delegated to createNotificationChannel, which does nothing below API 26.
     */
    public static void ensureNotificationChannel(NotificationManager notificationManager, String notificationChannelId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            notificationManager.areNotificationsEnabled();
        }

        createNotificationChannel(notificationManager, notificationChannelId);
    }

    /**
     * Notification channels exist only from API 26, so older versions skip this. A channel that
     * already has this id is left as it is, keeping any changes the user made to it. A new channel
     * is quiet: low importance, no lights, no vibration, and fully visible on the lock screen.
     */
    public static void createNotificationChannel(NotificationManager notificationManager, String notificationChannelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
                NotificationChannel channel = new NotificationChannel(notificationChannelId, "Brightnest", NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Returns true and stores IS_FABRIC_DEVICE_2 = true in SKPROPERTY when AppUtils.isFabricDevice
     * says so. It never writes false, so a stored true outlasts later negative checks. A
     * SecurityException or IllegalArgumentException raised in the try block is logged and becomes
     * false; any other exception propagates.
     */
    public static boolean checkFabricDevice(Context context) {
        try {
            new DeviceInfo(context, false);

            LoggerService.d(context, new LogType("DEVICE", "isFabricDevice " + AppUtils.isFabricDevice(context)));

            if (AppUtils.isFabricDevice(context)) {
                getPrefs(context).edit().putBoolean("IS_FABRIC_DEVICE_2", true).apply();

                return true;
            }
        } catch (SecurityException e) {
            LoggerService.d(context, new LogType("DEVICE", "NO PRIVILEGE SYSTEM SecurityException"));
        } catch (IllegalArgumentException e) {
            LoggerService.d(context, new LogType("DEVICE", "NO PRIVILEGE SYSTEM IllegalArgumentException"));
        }

        return false;
    }

    /**
     * Adds FLAG_IMMUTABLE on every API level, unlike withMutableFlag, which checks the version.
     */
    public static int withImmutableFlag(int flag) {
        return flag | PendingIntent.FLAG_IMMUTABLE;
    }

    /**
     * Single access point for the SKPROPERTY preferences, shared by checkFabricDevice and
     * showBuildInfo.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("SKPROPERTY", Context.MODE_PRIVATE);
    }

    /**
     * FLAG_MUTABLE exists from API 31, so older versions get the flags back unchanged. For
     * example, FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT | FLAG_MUTABLE on API 31 but stays
     * FLAG_UPDATE_CURRENT on API 30.
     */
    public static int withMutableFlag(int flag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return flag | PendingIntent.FLAG_MUTABLE;
        }

        return flag;
    }

    /**
     * Produces the message followed by one "\n at frame" line for each frame of this exception
     * only, leaving causes out. A null message appears as the text null, giving for example
     * "null\n at Foo.bar(Foo.java:10)".
     */
    public static String getStackTraceString(Exception e) {
        String msg = e.getMessage();

        for (StackTraceElement ste : e.getStackTrace()) {
            msg += "\n at " + ste;
        }

        return msg;
    }

    public static void getMainActivityComponent(Context context) {
        PackageManager pm = context.getPackageManager();

        ComponentName mainActivity = new ComponentName(context, MainActivity.class);
    }

    /**
     * True when at least one default-matching activity accepts the intent. Unlike
     * canResolveIntent, it has no null checks and lets PackageManager exceptions through.
     */
    public static boolean canHandleIntent(Activity activity, Intent intent) {
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    /**
     * A null context or intent, no matching activity, or any exception from the query all yield
     * false, so callers get a plain yes or no.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        if (intent != null && context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                if (activities.size() > 0) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }

        return false;
    }


    /**
     * True only when an active network exists and is connected or still connecting.
     * getActiveNetworkInfo returns null when there is no active network, which gives false, and
     * the call needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Only the explicit ENABLED state counts: a component still in COMPONENT_ENABLED_STATE_DEFAULT
     * reports false, whatever its manifest says, until enableMainActivity has run.
     */
    public static boolean isMainActivityEnabled(Context context) {
        PackageManager pm = context.getPackageManager();

        ComponentName mainActivity = new ComponentName(context, MainActivity.class);

        return PackageManager.COMPONENT_ENABLED_STATE_ENABLED ==
                pm.getComponentEnabledSetting(mainActivity);
    }

    /**
     * Positive-button handler for showProtectedAppsDialog, which starts the intent with the
     * context that method was given and adds no task flag.
     */
    public static void launchIntentFromDialog(Context context, Intent intent, DialogInterface dialogInterface, int i) {
        context.startActivity(intent);
    }

    public static void showBuildInfo(Context context, ViewGroup viewGroup) {
        String env = "prod".toLowerCase();

        // Build info is only shown in dev and qa environments
        if (env.equals("dev") || env.equals("qa")) {
            String appVersionName = "";
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageInfo( context.getPackageName(), 0);
                appVersionName = info.versionName + "." + info.versionCode;
            } catch(PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String endPoint = getPrefs(context).getString("end_point", "");

            TextView tv = new TextView(context);
            tv.setText(new Date(1729173105848L) + " (" + env + " v" + appVersionName + ") " + endPoint);
            tv.setTextColor(context.getResources().getColor(R.color.global_accent_dark));
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            viewGroup.addView(tv);
        }
    }

    /**
     * Sets MainActivity to the explicit enabled state that isMainActivityEnabled checks for;
     * DONT_KILL_APP keeps the app process alive while the component changes.
     */
    public static void enableMainActivity(Context context) {
        PackageManager pm = context.getPackageManager();

        ComponentName mainActivity = new ComponentName(context, MainActivity.class);

        pm.setComponentEnabledSetting(
            mainActivity,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        );
    }

    /**
     * Shows at most one dialog per call, for the first entry in AppConstants.protectedAppIntents
     * that canResolveIntent accepts. The context must be able to host an AlertDialog, for example
     * an Activity.
     */
    public static void showProtectedAppsDialog(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);

        boolean skipCheck = sharedPreferences.getBoolean("skipProtectedAppCheck", false);

        if (!skipCheck)  {
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            boolean foundCorrectIntent = false;
            for (Intent intent : AppConstants.protectedAppIntents) {
                String packageName = intent.getComponent().getPackageName();
                if (canResolveIntent(context, intent)) {
                    foundCorrectIntent = true;
                    final AppCompatCheckBox dontShowAgain = new AppCompatCheckBox(context);

                    dontShowAgain.setText("No mostrar de nuevo");
                    // Each toggle writes the current checked state, so unticking stores false
                    // again; this editor is shared with the no-match branch below.
                    dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            editor.putBoolean("skipProtectedAppCheck", isChecked);
                            editor.apply();
                        }
                    });

                    new AlertDialog.Builder(context)
                            .setTitle("Aplicaciones protegidas " + Build.MANUFACTURER)
                            .setMessage(String.format("%s requiere configuración adicional para funcionar correctamente. Desactive 'Gestionar automaticamente' la App de Brightnest y active todas las opciones que aparecen de gestión de la App.%n", context.getString(R.string.app_name)))
                            .setView(dontShowAgain)
                            .setPositiveButton("Ir a Ajustes", (dialog, which) -> launchIntentFromDialog(context, intent, dialog, which))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();

                    break;
                }
            }

            // When no entry resolves on this device, the flag is stored as true, so every later
            // call returns at once.
            if (!foundCorrectIntent) {
                editor.putBoolean("skipProtectedAppCheck", true);
                editor.apply();
            }
        }
    }

    /**
     * Copies each top-level entry as its getAsString text, so a number such as 5 becomes "5". A
     * nested object, a JSON null, or an array that does not hold exactly one element makes Gson
     * throw. The values are declared as Object but are always Strings.
     */
    public static Map<String, Object> toStringMap(JsonObject entities) {
        Map<String, Object> stringStringMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : entities.entrySet()) {
            stringStringMap.put(e.getKey(), e.getValue().getAsString());
        }

        return stringStringMap;
    }
}
