package unnamed;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvitor.gcm.FcmListenerService;
import com.zenvitor.login.ui.activities.LoginActivity;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.google.gson.Gson;
import com.jakewharton.retrofit.Ok3Client;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.SettingsActivity;
import com.evralio.modules.alarm.AlarmFunction;
import com.evralio.modules.app.AppInfo;
import com.evralio.modules.app.block.network.workers.AppCatNetworkWorker;
import com.evralio.modules.app.block.network.workers.AppNetworkWorker;
import com.evralio.modules.emergency.EmergencyJobService;
import com.evralio.modules.emergency.EvraLioEmergencyButton;
import com.evralio.modules.web.sk_browser.MainActivity;
import com.vallerio.network.petitions.RetrofitPetitions;
import com.evralio.receivers.UserBroadcast;
import com.evralio.services.AccessibilityReceiver;
import com.evralio.services.GeneralService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;

public class LauncherHelper {
    public static final String LAUNCHER_TAG = "SKLauncher";

    public static final String PRE_ACCESSIBILITY_KEY= "preaccessibility";
    public static final String GO_TO_LAUNCHER_KEY = "gotolauncher";
    public static final String CHANGE_VERSION_KEY = "changeVersion";
    public static final String AES_KEY_KEY = "aesKey";

    public static final String VERSION_KEY = "version";


    public static final String DELETE_ID_KEY = "delete_id";
    public final static String LOGGED_KEY = "loged";


    public static final String GPS_KEY = "gps";

    public static final String BLOCK_APP_KEY = "blockapp";

    public static final String BLOCK_BROWSERS_KEY = "blockbrowsers";
    public static final String WEB_BLOCK_KEY = "webblock";
    public static final String SAFE_SEARCH_KEY = "safesearchenable";

    public static final String GEOFENCE_KEY = "geofence";

    public static final String LAST_SYNC_DATA_KEY = "lastsyncdata";
    public static final String LAST_STATS_SYNC_KEY = "laststatsync";

    public static final String SIM_COUNTRY_KEY = "simcountry";
    public static final String SIM_ID_KEY = "simid";

    public static final String MAC_KEY = "mac";
    public static final String DELETE_CODE_KEY = "deletecode";
    public static final String NOTIFY_AGENDA_KEY = "notifyagenda";
    public static final String APPS_USAGE_KEY = "appsusage";
    public static final String UPGRADING_DATABASE_KEY = "upgradingdatabase";
    public static final String APP_RESYNC_KEY = "appresync";
    public static final String CONTACTS_RESYNC_KEY = "contactsresync";
    public static final String TIME_CONTROL_APPS_KEY = "timecontrolapps";
    public static final String ACTUAL_STATS_KEY = "actualstats";
    public static final String ACTIVE_BREAK_KEY = "activebreak";
    public static final String NEXT_BREAK_KEY = "nextbreak";
    public static final String MORE_BREAKS_KEY = "morebreaks";
    public static final String HOUR_BREAKS_KEY = "hourbreaks";
    public static final String MUST_UPDATE_BREAK_KEY = "mustUpdateBreak";

    public static final String NEW_APPS_BLOCKED_KEY = "newAppsBlocked";
    public static final String MIUI_SECURITY_KEY = "miui_security";
    public static final String EMUI_SECURITY_KEY = "emui_security";

    public static final String APP_TIME_USE_LAST_UPDATE_KEY = "apptimeuselastupdate";
    public static final String FORCE_GET_APPS_POST22_KEY = "forcegetappspost22";

    public static final String LAST_CHECKED_URL_KEY = "lastcheckedurl";

    public static final String CALL_CONTROL_KEY = "callcontrol";
    public static final String EXTRA_NUMBERS_KEY = "extranumbers";
    public static final String INTERNATIONAL_BLOCK_KEY = "internationalblock";

    public static final String NEXT_ALARM_KEY = "nextalarm";

    public static final String HASH_BS_KEY = "hash_bs";

    public static final String SK_ACTIVE_KEY = "sk_active";

    public static final String DEV_ID_KEY = "dev_id";

    public static RetrofitPetitions petitions;
    public static ProgressDialog progressDialog;
    public static boolean isLoading = false;
    public static boolean flagActive;
    public static boolean configLoaded = false;
    /** Set while the web block screen is showing. */
    public static boolean isBlockWebScreenShown = false;

    public static RestClientBuilder adapter;

    public static final int REQUEST_CODE = 9000;

    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static MainActivity mainActivity;
    public static Timer loadingTimer;
    public static final int TYPE_47 = 47;
    public static final int TYPE_48 = 48;

    public static final String REPEATING_DELAY_KEY = "repeatingDelay";

    public static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static final byte[] EMPTY_KEY_BYTES = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static String getJoinedPackageNames(Context context) {
        String v = "";
        // Joins the getAccountEmails entries with single spaces and no leading or trailing space;
        // no entries gives "".
        for (String pkg : AppUtils.getAccountEmails(context)) {
            if (v.isEmpty()) {
                v = pkg;
            } else {
                v = v + " " + pkg;
            }
        }
        return v;
    }

    public static String appendTimestamp(String value) {
        // Seconds, not milliseconds: 5000 ms gives "x_5".
        String id = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        return value + "_" + id;
    }

    public static RestClientBuilder getConfiguredClient(final SharedPreferences settings) {
        // Returns the single shared builder, created on first use. Token and endpoint are filled
        // only at creation and only if empty: the token falls back to the current device id, the
        // endpoint to the MAC_KEY value or "".
        if (adapter == null) {
            adapter = new RestClientBuilder();
            if (adapter.getToken() == null || adapter.getToken().isEmpty()) {
                adapter.withToken(settings.getString(DEV_ID_KEY, DeviceInfo2.getDeviceId()));
            }
            if (adapter.getEndpoint() == null || adapter.getEndpoint().isEmpty()) {
                adapter.withEndpoint(settings.getString(MAC_KEY, ""));
            }
        }

        String endPoint = settings.getString("end_point","");

        // When no endpoint is stored, the built-in one is used and saved, so later calls take the
        // else branch.
        if (endPoint.equals("")) {
            adapter.withTenant(AppConfig.url("https://api.example:8444/webserviceProd102/oauth/token"));
            adapter.setEndpoint(AppConfig.url("https://api.example:8444/webserviceProd102"));


            SharedPreferences.Editor editor = settings.edit();
            editor.putString("end_point", AppConfig.url("https://api.example:8444/webserviceProd102/"));
            editor.apply();
        } else {
            adapter.withTenant(endPoint + "/oauth/token");
            adapter.setEndpoint(endPoint);
        }


        adapter.setLogLevel(AppConfig.DEBUG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);

        adapter.setPreferences(settings);

        // Each call installs a new HTTP client with the auth interceptor on the shared builder, so
        // every holder of the builder sees the change.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.addInterceptor(new AuthInterceptor(LauncherApplication.getAppContext()));

        OkHttpClient httpClient = clientBuilder.build();

        adapter.setClient(new Ok3Client(httpClient));

        return adapter;
    }

    public static RestClientBuilder initClient(String hash, String imei, final SharedPreferences settings) {
        // Unlike getConfiguredClient, this always overwrites endpoint and token with the
        // arguments, creating the shared builder only when missing.
        if (adapter == null) {
            adapter = new RestClientBuilder();
        }

        adapter.withEndpoint(hash);
        adapter.withToken(imei);

        String endPoint = settings.getString("end_point","");

        if (endPoint.equals("")) {
            adapter.withTenant(AppConfig.url("https://api.example:8444/webserviceProd102/oauth/token"));
            adapter.setEndpoint(AppConfig.url("https://api.example:8444/webserviceProd102"));


            SharedPreferences.Editor editor = settings.edit();
            editor.putString("end_point", AppConfig.url("https://api.example:8444/webserviceProd102/"));
            editor.apply();
        } else {
            adapter.withTenant(endPoint + "/oauth/token");
            adapter.setEndpoint(endPoint);
        }

        adapter.setLogLevel(AppConfig.DEBUG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);

        adapter.setPreferences(settings);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.addInterceptor(new AuthInterceptor(LauncherApplication.getAppContext()));

        OkHttpClient httpClient = clientBuilder.build();

        adapter.setClient(new Ok3Client(httpClient));

        return adapter;
    }

    public static void startGeneralService(Context ctx) {
        // The channel is created first because on Android 8 and later a service started with
        // startForegroundService must post its notification on an existing channel.
        createNotificationChannel(ctx);

        Intent myIntent = new Intent(ctx, GeneralService.class);

        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                ctx.startForegroundService(myIntent);
            } else {
                ctx.startService(myIntent);
            }
        } catch (ForegroundServiceStartNotAllowedException e) {
            AppLogger.log("ERROR", "GeneralService ERROR ForegroundServiceStartNotAllowedException ", LauncherApplication.getAppContext());

            // Fallback when the system refuses a foreground start. An exact wake-up alarm fires
            // the service 5 seconds (5 * 1000 ms) later through a foreground-service PendingIntent
            // with request code 1. A failure to set it is only logged.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                try {
                    AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                    PendingIntent alarmIntent = PendingIntent.getForegroundService(ctx, 1, new Intent(ctx, GeneralService.class), PendingIntent.FLAG_IMMUTABLE);

                    alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5 * 1000L, alarmIntent);
                } catch (Exception exc) {
                    AppLogger.log("ERROR", "GeneralService ERROR Alarm INIT service", LauncherApplication.getAppContext());
                }
            }
        }
    }

    public static void initClientFromPrefs(SharedPreferences settings) {
        // The MAC_KEY value goes in as hash, and the stored device id, or the current one, as
        // imei.
        adapter = initClient(settings.getString(MAC_KEY, ""), settings.getString(DEV_ID_KEY, DeviceInfo2.getDeviceId()), settings);
    }

    public static void runSyncJob(Context context, long delay) {
        DeviceInfo device = new DeviceInfo(context, true);
        ArrayList<Object> dataList = PendingNotificationLoader.load(context);
        dataList.add(23);
        dataList.add(device.scale);
        dataList.add(device.version);
        dataList.add(device.dpi);

        ArrayList<Object> dataList2 = new ArrayList<>();
        dataList2.add(context);
        dataList2.add(dataList);
        dataList2.add(delay);

        // The callback gets the same request list through dataList2, so inserting it afterwards is
        // visible to the callback too. Index 2 is always valid because four values were appended
        // first. The delay travels only in the callback's list.
        TaskCallback tk2 = new TaskCallback(23, dataList2);
        dataList.add(2, tk2);

        LoginState task = new LoginState();
        task.execute(dataList);
    }

    public static void runSyncJobNow(Context context, long delay) {
        runSyncJob(context, delay);
    }

    public static void addConfirmationId(Context con, String confirmationId) {
        // Newest id first, at most ten kept. With nothing stored, the id is saved alone without a
        // comma. Duplicates are not checked.
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(con);
        String ids = prfs.getString("confirmation_ids", "");
        if (!ids.isEmpty()) { // si no está vacío, añadimos los id a la lista
            ArrayList<String> confirmationIdsLists = new ArrayList<>(Arrays.asList(ids.split(",")));
            // Removing index 9 until fewer than ten remain keeps the nine newest. With 12 stored,
            // three removals leave 9, and the prepended id makes 10.
            while (confirmationIdsLists.size() >= 10) {
                confirmationIdsLists.remove(9);
            }
            confirmationId = confirmationId + "," + TextUtils.join(",", confirmationIdsLists);
        }
        prfs.edit().putString("confirmation_ids", confirmationId).apply();
    }

    public static void checkVersionUpdate(final Context context) {
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        String fistVersion = prfs.getString(VERSION_KEY, "");
        String version = new DeviceInfo(context, true).version;

        // Any difference, including a first run with nothing stored, starts a background sync.
        // This method never stores the new version, so it fires on every call until VERSION_KEY is
        // updated.
        if (!version.equals(fistVersion)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DataSync.sync(context);
                }
            }).start();
        }
    }

    /**
     * Each absent type switches its feature off; present types are left for applyActionList. Web
     * blocking is disabled only when neither 3 nor 4 is present, and app rules are cleared when -3
     * is absent. Editor changes are applied once at the end.
     */
    public static void updateSettingsFromList(ArrayList<String> types, Context context) {
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        SharedPreferences.Editor editor = prfs.edit();

        if (types.contains("1")) {
        }
        if (!types.contains("3") && !types.contains("4")) {
            WebFunctions.disableWebBlock(context, -1, true);
        }
        if (!types.contains("5")) {
            editor.putBoolean(LauncherHelper.NEW_APPS_BLOCKED_KEY, false);
        }
        if (!types.contains("6")) {
            editor.putBoolean(GPS_KEY, false);
            if (LocationMonitor.getInstance() != null) {
                LocationMonitor.instance.disable();
            }
        }
        if (!types.contains("9")) {
            editor.putBoolean(LauncherHelper.SAFE_SEARCH_KEY, false);
        }
        if (types.contains("-1")) {
        }
        if (!types.contains("-3")) {
            // no hay reglas, quitamos todo
            DurationFormatter.clearAppRules(context);
        }
        editor.apply();
    }

    public static void updateSettingsFromMap(Map<String, String> map, Context context) {
        // Same rules as updateSettingsFromList, keyed on map keys; only the last argument to
        // disableWebBlock differs.
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        SharedPreferences.Editor editor = prfs.edit();

        if (map.containsKey("1")) {
        }
        if (!map.containsKey("3") && !map.containsKey("4")) {
            WebFunctions.disableWebBlock(context, -1, false);
        }
        if (!map.containsKey("5")) {
            editor.putBoolean(LauncherHelper.NEW_APPS_BLOCKED_KEY, false);
        }
        if (!map.containsKey("6")) {
            editor.putBoolean(GPS_KEY, false);
            if (LocationMonitor.getInstance() != null) {
                LocationMonitor.instance.disable();
            }
        }
        if (!map.containsKey("9")) {
            editor.putBoolean(LauncherHelper.SAFE_SEARCH_KEY, false);
        }
        if (map.containsKey("-1")) {
        }
        if (!map.containsKey("-3")) {
            // no hay reglas, quitamos todo
            DurationFormatter.clearAppRules(context);
        }
        editor.apply();
    }

    public static void applyActionList(ArrayList<String> actions, Context context) {
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        SharedPreferences.Editor editor = prfs.edit();

        // A non-numeric entry makes parseInt throw, ending the loop before apply, so pending
        // editor changes are lost.
        for (String action : actions) {
            switch (Integer.parseInt(action)) {
                case -1:
                    AlarmFunction.syncData(context);
                    break;
                case -2:
                    HomeLauncherUtils.getPrefs(context).edit().putBoolean(AppConfig.CHANGE_VERSION_PREF, true).apply();
                    FcmListenerService.requestToken(context);
                    break;
                case -3: //apps time-use
                    if (!DurationFormatter.applyAppRule(context, action)) {
                        AppBlockNotifier.notifyBlocked(context);
                    }
                    break;
                case 3:
                    // Mode 2 goes with strict blocking and 1 with the whitelist. If both 3 and 4
                    // are listed, the later one decides the stored mode.
                    editor.putInt(LauncherHelper.WEB_BLOCK_KEY, 2);
                    WebFunctions.enableStrictBlock(context, -1);
                    break;
                case 4:
                    editor.putInt(LauncherHelper.WEB_BLOCK_KEY, 1);
                    WebFunctions.enableWhiteList(context, -1);
                    break;
                case 5:
                    editor.putBoolean(LauncherHelper.NEW_APPS_BLOCKED_KEY, true);
                    break;
                case 6:
                    //gps true
                    editor.putBoolean(GPS_KEY, true);
                    if (LocationMonitor.getInstance() != null) {
                        LocationMonitor.instance.enable();
                    }
                    break;
                case 9:
                    editor.putBoolean(LauncherHelper.SAFE_SEARCH_KEY, true);
                    break;
            }
        }
        editor.apply();
    }

    public static void applyActionMap(Map<String, String> actions, Context context) {
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        SharedPreferences.Editor editor = prfs.edit();

        // Iteration order comes from the map implementation. Integer.parseInt throws on a
        // non-numeric key, which ends the loop before the final apply and drops every pending
        // editor change, while effects of earlier keys remain.
        for (String action : actions.keySet()) {
            switch (Integer.parseInt(action)) {
                case -1:
                    if (!AlarmFunction.compareHash(context, actions.get("-1"))) {
                        AlarmFunction.syncData(context);
                    }
                    break;
                case -2:
                    // Written through its own editor and applied at once, independent of the
                    // shared editor.
                    HomeLauncherUtils.getPrefs(context).edit().putBoolean(CHANGE_VERSION_KEY, true).apply();
                    FcmListenerService.requestToken(context);
                    break;
                case -3: // apps time-use
                    if (!DurationFormatter.applyAppRule(context, actions.get("-3"))) {
                        AppBlockNotifier.notifyBlocked(context);
                    }
                    break;
                case 1:
                    if (!prfs.getBoolean(LauncherHelper.CONTACTS_RESYNC_KEY, false)) {
                        if (CountryCodes.isBlocked(context, actions.get("1"))) {
                            break;
                        }
                        editor.putBoolean(LauncherHelper.NOTIFY_AGENDA_KEY, true);
                        // Reads the stored value, not the one just put on the editor, because
                        // editor changes are written only at the final apply. With nothing stored,
                        // the default true is passed.
                        CallBlockRecorder.setAgendaNotify(context, prfs.getBoolean(LauncherHelper.NOTIFY_AGENDA_KEY, true));
                    }
                    break;
                case 3:
                    // Strict blocking is enabled before the browser check, so it applies even when
                    // the rest of this case is skipped.
                    WebFunctions.enableStrictBlock(context, -1);
                    if (new WebFunctions().matchesDefaultBrowser(context, actions.get("3"))) {
                        break;
                    }
                    KidsDatabase.getInstance(context).createFilterTables();
                    BackgroundEventSender.sendCallEvent41(context);
                    BackgroundEventSender.sendStateEvent43(context);
                    break;

                case 4:
                    WebFunctions.enableWhiteList(context, -1);
                    if (new WebFunctions().matchesSecondaryBrowser(context, actions.get("4"))) {
                        break;
                    }
                    KidsDatabase.getInstance(context).createFilterTables();
                    BackgroundEventSender.sendStateEvent42(context);
                    break;

                case 5:
                    editor.putBoolean(LauncherHelper.NEW_APPS_BLOCKED_KEY, true);
                    break;
                case 6:
                    editor.putBoolean(GPS_KEY, true);
                    if (LocationMonitor.getInstance() != null) {
                        LocationMonitor.instance.enable();
                    }
                    break;
                case 9:
                    editor.putBoolean(LauncherHelper.SAFE_SEARCH_KEY, true);
                    break;

                case 14:
                    // App sync is queued only when no app resync flag is set and the store is not
                    // stale for this payload.
                    if (!prfs.getBoolean(APP_RESYNC_KEY, false)) {
                        if (!AppMapStore.isStale(context, actions.get("14"))) {
                            AppNetworkWorker.enqueueAppSync(context);
                        }
                    }
                    break;

                case 17:
                    if (!new TimeLimitManager().isLauncherPackage(context, actions.get("17"))) {
                        AppCatNetworkWorker.enqueueAllCategoryTime(context);
                    }
                    break;
            }
        }
        editor.apply();
    }


    public static RetrofitPetitions createPetitions() {
        // Needs adapter set first by getConfiguredClient, initClient or setAdapter; a null adapter
        // throws. Each call builds a new service proxy.
        RetrofitPetitions retrofitPetitions = adapter.build().create(RetrofitPetitions.class);

        return retrofitPetitions;
    }

    public static List<String> getBrowserPackages(Context context) {
        // get list with browsers applications
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = "http://www.google.com";
        intent.setData(Uri.parse(url));
        ArrayList<String> browserList = new ArrayList<>();

        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            // Keeps handlers of a plain http link except four fixed packages, one of them this
            // launcher. MATCH_DEFAULT_ONLY limits results to activities declaring
            // CATEGORY_DEFAULT.
            if (!ri.activityInfo.packageName.equals("com.android.chrome")
                    && !ri.activityInfo.packageName.equals("com.evralio.launcher_reloaded")
                    && !ri.activityInfo.packageName.equals("com.android.browser")
                    && !ri.activityInfo.packageName.equals("com.sec.android.app.sbrowser")) {
                browserList.add(ri.activityInfo.packageName);
            }
        }

        return browserList;
    }

    public static boolean isFlagActive() {
        return flagActive;
    }

    public static void setMainActivity(MainActivity activity) {
        mainActivity = activity;
    }

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    public static void setFlagActive(boolean flagActive) {
        LauncherHelper.flagActive = flagActive;
    }

    public static void setPetitions(RetrofitPetitions petitions2) {
        petitions = petitions2;
    }

    public static void setAdapter(RestClientBuilder restAdapter2) {
        adapter = restAdapter2;
    }

    /*
     * Funcion para ocultar el teclado
     * */
    public static void hideKeyboard(Context mainContext, View v) {
        // A null view is ignored.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) mainContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /*
     * Aplicar tipo de fuente
     * */
    public static void applyTypeface(Context ctx, Object view, String typeface) {
        Typeface typefaceObj = Typeface.createFromAsset(ctx.getAssets(), typeface);

        // The typeface is loaded from assets on every call; objects that are not text views are
        // left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typefaceObj);
        } else if (view instanceof EditText) {
            ((EditText) view).setTypeface(typefaceObj);
        } else if (view instanceof Button) {
            ((Button) view).setTypeface(typefaceObj);
        }
    }

    /*
     * Mostrar el cuadro de dialogo con un Texto de carga
     * */
    public static void showLoadingDialog(Context context) {
        if (context != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // Cancelling the previous timer leaves only the newest dialog with an auto-close.
            // After 30 seconds the task, on the timer's own thread, clears isLoading and
            // dismisses.
            if (loadingTimer != null) {
                loadingTimer.cancel();
            }

            loadingTimer = new Timer();
            loadingTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isLoading = false;
                    dismissLoadingDialog();
                    loadingTimer.cancel();
                }
            }, 30 * 1000);
        }
    }

    public static void showLoadingDialogSafe(Context context) {
        try {
            // Same as showLoadingDialog but with a 120-second timeout and no null check; a null
            // context or a failed show is caught and printed.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            if (loadingTimer != null) {
                loadingTimer.cancel();
            }

            loadingTimer = new Timer();
            loadingTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isLoading = false;
                    dismissLoadingDialog();
                    loadingTimer.cancel();
                }
            }, 120 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Cerrar el cuadro de dialogo de loading
     * */
    public static void dismissLoadingDialog() {
        try {
            // isShowing() prevents dismissing a closed dialog; the progressDialog reference stays
            // set.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkLoginAndStart(Context context) {
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        if (!prfs.getBoolean(LauncherHelper.LOGGED_KEY, false)) {
            // go to login
            Intent myIntent = new Intent(context, LoginActivity.class);
            context.startActivity(myIntent);
        } else {
            // FCM registration runs for every logged-in start. Services start only when the
            // account is active and no forced APK update is pending.
            AppUtils.registerFcmListener();
            if (prfs.getBoolean(LauncherHelper.SK_ACTIVE_KEY, false) && !prfs.getBoolean("must_update_apk", false)) {
                LauncherHelper.startAll(context, prfs, -1);
            }
        }
    }


    public static synchronized void onSyncStart(Context context) {
        // Class-locked like resyncAllData. Missing tables are created before the contacts sync and
        // the config request run.
        LauncherHelper.checkVersionUpdate(context);

        // create database missing tables
        // refresh database
        LauncherHelper.refreshDatabase(context);

        ContactsHelper.syncContactsAsync(context);

        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        // Agenda notify is reset before requesting config (type 30); key 1 in applyActionMap can
        // set it again.
        prfs.edit().putBoolean(NOTIFY_AGENDA_KEY, false).apply();

        ArrayList<Object> dataList = new ArrayList<>();
        dataList.add(context);
        dataList.add(30);

        ArrayList<Object> dataList2 = new ArrayList<>();
        dataList2.add(context);
        dataList2.add(dataList);

        TaskCallback tk = new TaskCallback(30, dataList2);
        // Request layout: context, type 30, callback at index 2.
        dataList.add(2, tk);

        LoginState getConfig = new LoginState();
        getConfig.execute(dataList);
    }

    public static void registerUserReceiver(Context ctx) {
        UserBroadcast receiverBack = new UserBroadcast();
        IntentFilter intFilCarGo = new IntentFilter();
        intFilCarGo.addAction(Intent.ACTION_USER_BACKGROUND);
        intFilCarGo.addAction(Intent.ACTION_USER_FOREGROUND);
        // Registered on the application context so it outlives the caller. Each call adds another
        // receiver and nothing here unregisters it, so repeated startAll calls stack receivers.
        ctx.getApplicationContext().registerReceiver(receiverBack, intFilCarGo);
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();

        // Verify that an implicit intent is received
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one default-category activity resolves.
        return activities.size() > 0;
    }

    public static boolean isAlphanumeric(String str) {
        return str.matches("^[\\p{Alnum}]+$");
    }

    public static boolean isValidNameWithDash(String str) {
        // matches() needs the whole string to fit, so the empty string fails.
        return str.matches("^[\\p{Alnum}-_ ]+$");
    }

    public static void refreshDatabase(Context ctx) {
        // create database missing tables
        KidsDatabase db = KidsDatabase.getInstance(ctx);
        db.createMissingTables();
    }

    public static boolean isDefaultBrowser(Context context) {
        boolean isDefault = false;
        List<IntentFilter> filters = new ArrayList<>();
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_BROWSER);
        filters.add(filter);
        String packageName = context.getPackageName();
        ArrayList<ComponentName> activities = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        // Looks only at preferred activities this package set for MAIN with APP_BROWSER; true when
        // any belongs to this package.
        packageManager.getPreferredActivities(filters, activities, packageName);
        for (ComponentName activity : activities) {
            if (packageName.equals(activity.getPackageName()))
                isDefault = true;
        }
        return isDefault;
    }

    public static boolean isPackageInstalled(String packageName) {
        // Uses the application context; NameNotFoundException means false.
        PackageManager pm = LauncherApplication.getAppContext().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static boolean isValidNameWithSpaces(String str) {
        // Same pattern as isValidNameWithDash.
        return str.matches("^[\\p{Alnum}-_ ]+$");
    }

    public static void ensureServiceRunning(Context context) {
        // Goes through the login check, so a logged-out device opens the login screen instead of
        // starting services.
        if (GeneralService.getInstance() == null) {
            checkLoginAndStart(context);
        }
    }

    public static boolean isAutoTimeEnabled(Context context) {
        // A missing setting reads as 0, so it returns false.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    public static boolean isMinLength(String password) {
        // Four or more characters; null throws.
        return password.length() >= 4;
    }

    public static boolean isValidEmail(String email) {
        Matcher matcher = EMAIL_PATTERN.matcher(email);
        return matcher.find();
    }

    public static boolean isValidUsername(String username) {
        // Length must be 3 to 14 inclusive, and the whole string must match the pattern.
        return username.length() >= 3 && username.length() < 15 && username.matches("^[\\p{Alnum}-_]+$");
    }

    /*
     * Devuelve true cuando la app no tiene acceso a las estadisticas de uso
     * */
    public static boolean lacksUsageAccess(Context context) {
        // Returns true when access is missing. On release string exactly "5.1.1", access is probed
        // by querying daily stats from epoch, and an empty result counts as missing. A missing
        // system service also returns true.
        if (Build.VERSION.RELEASE.equals("5.1.1")) {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (mUsageStatsManager != null) {
                final long time = System.currentTimeMillis();
                List<UsageStats> stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, time);
                return stats.isEmpty();
            }
            return true;

        } else {
            int mode = AppOpsManager.MODE_DEFAULT;
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOps != null)
                mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
            else
                return true;

            Boolean response;

            // MODE_DEFAULT defers to the permission check. Any mode other than MODE_ALLOWED (0)
            // counts as missing.
            if (mode == AppOpsManager.MODE_DEFAULT) {
                response = (context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) != PackageManager.PERMISSION_GRANTED);
            } else {
                response = mode != 0;
            }
            return response;
        }
    }

    /*
     * Convertir objeto a string Json
     * */
    public static String toJson2(String object) {
        Gson gson = new Gson();
        // Gson writes a String as a quoted, escaped JSON literal: abc becomes "abc" with the
        // quotes, and null becomes the text null.
        return gson.toJson(object);
    }

    /*
     * Hacer sincronizacion de todos los datos pendientes
     * */
    public synchronized static void resyncAllData(Context ctx) {
        // Holds the class lock shared with onSyncStart, so a resync and a sync start never run
        // together. Each stored entry is replayed by its type code. An entry whose replay throws
        // keeps its row and is tried again on the next call, while unknown types fall through to
        // the delete.
        KidsDatabase db = KidsDatabase.getInstance(ctx);
        for (ConfirmationData de : db.getConfigEntries()) {
            try {
                int type = de.getType2();
                switch (type) {
                    case 3: {
                        // Type 3 ignores the stored data and sends only the context and type code.
                        // With two entries present, appending the callback puts it at index 2, the
                        // same slot the other cases use.
                        ArrayList<Object> apps = new ArrayList<>();
                        apps.add(ctx);
                        apps.add(3);

                        ArrayList<Object> dataList = new ArrayList<>();
                        dataList.add(ctx);
                        dataList.add(apps);

                        TaskCallback tk = new TaskCallback(3, dataList);
                        apps.add(tk);

                        LoginState task = new LoginState();
                        task.execute(apps);
                        break;
                    }
                    case 4:
                    case 13:
                    case 14:
                    case 15:
                    case 18:
                    case 22:
                    case 24:
                    case 29:
                    case 45:
                    case 48: {
                        // Request layout shared by these types: context at 0, type code at 1,
                        // callback at 2, then the stored data shifted right. The callback wraps
                        // this same list, so it also sees the callback entry.
                        List<Object> dataList = de.getDataList();
                        dataList.add(0, ctx);
                        dataList.add(1, type);

                        ArrayList<Object> dataList2 = new ArrayList<>();
                        dataList2.add(ctx);
                        dataList2.add(dataList);

                        TaskCallback tk2 = new TaskCallback(type, dataList2);
                        dataList.add(2, tk2);

                        LoginState task = new LoginState();
                        task.execute(dataList);
                        break;
                    }
                    case 44: {
                        List<Object> apps = de.getDataList();
                        apps.add(0, ctx);
                        apps.add(1, 44);

                        ArrayList<Object> dataList = new ArrayList<>();
                        dataList.add(ctx);
                        dataList.add(apps);

                        TaskCallback tk = new TaskCallback(22, dataList);
                        apps.add(2, tk);

                        LoginState task = new LoginState();
                        task.execute(apps);
                        break;
                    }
                    case 59: {
                        ArrayList<Object> dataList = new ArrayList<>();
                        dataList.add(0, ctx);
                        dataList.add(1, 59);

                        ArrayList<Object> dataList2 = new ArrayList<>();
                        dataList2.add(ctx);
                        dataList2.add(dataList);
                        TaskCallback tk2 = new TaskCallback(59, dataList2);
                        dataList.add(2, tk2);

                        LoginState task = new LoginState();
                        task.execute(dataList);
                        break;
                    }
                    case 17: {
                        List<Object> dataList = de.getDataList();
                        // Only the first stored entry is used, and only when it is an AppInfo;
                        // anything else is dropped along with the row.
                        Object loc = dataList != null && !dataList.isEmpty() ? dataList.get(0) : null;
                        if (loc instanceof AppInfo) {
                            PackageSync.syncPackage(ctx, LauncherHelper.toJson2(((AppInfo) loc).getPkg()));
                        }
                        break;
                    }
                    case 38: {
                        List<Object> data = de.getDataList();
                        data.add(0, ctx);
                        data.add(1, 38);

                        // 1. obtener info del teléfono
                        DeviceInfo device = new DeviceInfo(ctx, true);
                        // The three device fields are appended after the stored data. Inserting
                        // the callback at index 2 afterwards shifts them, and the stored data, one
                        // place right.
                        data.add(LauncherHelper.toJson2(device.getModel()));
                        data.add(device.getSerial());
                        data.add(device.getOsVersion());
                        // 2. POST
                        ArrayList<Object> dataList = new ArrayList<>();
                        dataList.add(ctx);
                        dataList.add(data);

                        TaskCallback tk = new TaskCallback(38, dataList);
                        data.add(2, tk);

                        LoginState task = new LoginState();
                        task.execute(data);
                        break;
                    }
                    case 39: {
                        List<Object> dataList2 = de.getDataList();
                        Location location = null;
                        // A location is rebuilt only when exactly two values are stored; any other
                        // size sends a null location. A stored value that is not a Double makes
                        // the cast throw, which keeps the row.
                        if (dataList2.size() == 2) {
                            location = new Location("");
                            location.setLatitude((double) dataList2.get(0));
                            location.setLongitude((double) dataList2.get(1));
                        }
                        EmergencyJobService.enqueueSend(ctx, location);
                        break;
                    }
                    case 40:
                        EmergencyLocator.locate(ctx);
                        break;
                    default:
                        break;
                }
                // Reached only when the switch finished without throwing, so the row is removed
                // even for types that did nothing.
                db.deleteRowById("conftable", de.getCode());
            } catch (Exception e) {
                LoggerService.d(ctx, new LogType("SYNC", "Failure resync: " + de.getType2()));
                LoggerService.d(ctx, new LogType("SYNC", "Failure resync: " + HomeLauncherUtils.getStackTraceString(e)));
            }
        }
    }

    public static List<String> getPackages(Context context) {
        return new AppRulesStore(context).getAllStrings();
    }

    public static void removeConfirmationId(Context context, String confirmationId) {
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        String ids = prfs.getString("confirmation_ids", "");
        if (!ids.isEmpty()) { // si no está vacío, quitamos el id de la lista y la guardamos
            ArrayList<String> elements = new ArrayList<>(Arrays.asList(ids.split(",")));
            // Only the first matching id is removed. If none matches, nothing is written.
            int id = elements.indexOf(confirmationId);
            if (id != -1) {
                elements.remove(id);
                prfs.edit().putString("confirmation_ids", TextUtils.join(",", elements)).apply();
            }
        }
    }

    /*
     * Cerrar sesion
     * */
    public static void logout(Context context, boolean resetConfig) {
        //Elimina todas las preferencias
        HomeLauncherUtils.getPrefs(context).edit().clear().apply();
        // Both preference stores are cleared before anything else runs.
        new TraySettings(context).clear();

        // cancelar el acceso de accesibilidad
        Intent disableServiceIntent = new Intent(context, AccessibilityReceiver.class);
        disableServiceIntent.setAction("com.evralio.ACCESSIBILITY_CANCEL_ACCESS_ACTION");
        context.sendBroadcast(disableServiceIntent);

        GeneralService service = GeneralService.getInstance();
        if (service != null) {
            service.stopTimer();
            service.onDestroy();
        }
        KidsDatabase db = KidsDatabase.getInstance(context);
        db.createAllTables();
        // remove app as device admin
        PermissionHelper.removeDeviceAdmin(context, resetConfig);

        SettingsActivity.closeAll();

        // Static flags are reset last. The shared REST builder and petitions are left as they are.
        isLoading = false;
        configLoaded = false;
    }

    public static boolean hasExternalBrowser(Context mContext, String packageName) {
        // A package under the app's own prefix returns false with no query. Otherwise the result
        // is true when any handler of a browsable http link other than this launcher exists;
        // packageName itself is not looked up.
        boolean hasBrowser = !packageName.startsWith("com.evralio");
        if (hasBrowser) {
            PackageManager pm = mContext.getPackageManager();
            Intent browserIntent = new Intent();
            browserIntent.setAction(Intent.ACTION_VIEW);
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            browserIntent.setData(Uri.parse("http://www.google.com"));
            List<ResolveInfo> apps = pm.queryIntentActivities(browserIntent,
                    PackageManager.GET_RESOLVED_FILTER);

            hasBrowser = false;
            for (ResolveInfo app : apps) {
                if (!app.activityInfo.packageName.equals("com.evralio.launcher_reloaded")) {
                    hasBrowser = true;
                }
            }
        }
        return hasBrowser;
    }

    public static List<String> getLauncherBrowserPackages(Context context) {
        // get list with browsers applications
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = "http://www.google.com";
        intent.setData(Uri.parse(url));
        ArrayList<String> browserList = new ArrayList<>();

        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            // Like getBrowserPackages but excludes only this launcher.
            if (!ri.activityInfo.packageName.equals("com.evralio.launcher_reloaded")) {
                browserList.add(ri.activityInfo.packageName);
            }
        }

        return browserList;
    }

    public static List<String> getConfirmationIds(Context context) {
        SharedPreferences prfs = HomeLauncherUtils.getPrefs(context);
        String ids = prfs.getString("confirmation_ids", "");
        if (!ids.isEmpty()) { // si no está vacío, recogemos los id en la lista
            // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from a
            // non-empty result. The empty result is a normal ArrayList.
            return Arrays.asList(ids.split(","));
        }
        return new ArrayList<>();
    }

    /*
     * Arrancar todos los servicios necesarios de la App
     * */
    public static void startAll(Context ctx, SharedPreferences prfs, long delay) {
        // The REST client is built from prefs before the service starts.
        LauncherHelper.initClientFromPrefs(prfs);

        LauncherHelper.startGeneralService(ctx);

        LauncherHelper.registerUserReceiver(ctx);

        HomeLauncherUtils.enableMainActivity(ctx);

        // update widget
        EvraLioEmergencyButton.requestWidgetUpdate(ctx);

        ConfirmationData.notifyType9(delay, ctx);
    }


    /*
     * Crear las carpetas de la ruta en el almacenamiento externo y devolver el fichero
     * */
    public static File getExternalDir(String folder) {
        // folder must start with "/" because it is appended to the storage root. Example:
        // "/a/b/f.txt" gives fileName "f.txt" and folderName "/a/b/". It creates <root>/a/b/ and
        // returns <root>/a/b/f.txt without creating the file. The mkdirs result is not checked.
        String fileName = lastPathSegment(folder);
        String folderName = folder.substring(0, folder.length() - fileName.length());

        File rootFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + folderName);
        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }

        return new File(Environment.getExternalStorageDirectory() + folder);
    }

    /*
     * Devolver el ultimo segmento de la ruta
     * */
    public static String lastPathSegment(String path) {
        // Empty segments are skipped, so "a//b/" yields "b". A path with no segment, such as "" or
        // "/", makes nextToken throw NoSuchElementException.
        StringTokenizer st = new StringTokenizer(path, "/");
        int x = st.countTokens();
        for (int i = 0; i < x - 1; i++) {
            st.nextToken();
        }
        return st.nextToken();
    }

    /*
     * Copiar los ficheros de assets/browser a la carpeta externa privada de la App
     * */
    public static void copyBrowserAssets(Context ctx) {
        AssetManager assetManager = ctx.getAssets();
        //prepare a list of all files inside the browser folder in assets
        String[] files = null;
        try {
            //retrieve the list of files in the assets folder
            files = assetManager.list("browser");
        } catch (IOException ignored) {
        }
        //loop through that list and copy files one by one
        for (String file : files) {
            // Only top-level names in assets/browser are copied; copy skips any it cannot open.
            copy(assetManager, file, ctx);
        }
    }

    /*
     * Copiar los ficheros de un locación a otra
     * */
    private static void copy(AssetManager assetManager, String filename, Context ctx) {
        InputStream in = null;
        OutputStream out = null;
        try {
            //Open the source file in the browser assets folder
            in = assetManager.open("browser" + "/" + filename);
            //copy the new file to the app's external files dir
            File newFile = new File(ctx.getExternalFilesDir(null), filename);
            out = new FileOutputStream(newFile);
            //copy the stream to the destination
            copyStream(in, out);
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /*
     * Copiar los ficheros de una stream a otro
     * */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 1 KB chunks until read returns -1. Neither stream is flushed or closed here;
        // the caller owns them.
        byte[] buffer = new byte[1024];
        int read;
        //use read and write() fuction to copy the bytes
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static byte[] getEmptyKeyBytes() {
        return EMPTY_KEY_BYTES;
    }

    public static void createNotificationChannel(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            // Channel id "199" with low importance, so no sound. Creating a channel that already
            // exists is allowed, which lets this run before every service start.
            NotificationChannel channel = new NotificationChannel("199", "SKChannel", importance);
            channel.setDescription("SKChannel to foregroung service");
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = ctx.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Truncated toward zero: 10 dp at density 2.625 is 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
