package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.launcher_reloaded.R;
import com.evralio.login.ui.activities.ConfiguratorDefaultActivity;
import com.evralio.utils.Children;
import com.zenvitor.device.Device;
import com.zenvitor.gcm.FcmListenerService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers of the login and setup screens.
 */
public class AppUtils {

    public static final int ACCOUNT_TYPE_OK = 1;
    public static final int ACCOUNT_OFFLINE = 2;
    public static final int ACCOUNT_NO_REGID = 3;
    public static final int ACCOUNT_NO_DEVID = 4;
    public static final int ACCOUNT_INVALID = 5;
    public static final int ACCOUNT_NO_ENDPOINT = 6;
    public static final int ACCOUNT_STATUS_OK = 7;

    // ---- push ---------------------------------------------------------------------------------

    /** Asks for a new push token, which is then registered with the server. */
    public static void registerFcmListener() {
        FcmListenerService.requestToken(LauncherApplication.getAppContext());
    }

    public static void onVersionChanged() {
        registerFcmListener();
    }

    public static void handleVersionChange() {
        registerFcmListener();
    }

    // ---- device -------------------------------------------------------------------------------

    /** A partner's device, known by its licensed serial number. */
    public static boolean isFabricDevice(Context context) {
        return HomeLauncherUtils.isLicenseCodeValid(PasswordPrefs.getDeviceSerial());
    }

    public static List<String> getAccountEmails(Context context) {
        List<String> mails = new ArrayList<>();
        try {
            for (Account account : AccountManager.get(context).getAccounts()) {
                if (LauncherHelper.isValidEmail(account.name)) {
                    mails.add(account.name);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return mails;
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    // ---- network ------------------------------------------------------------------------------

    public static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(ServiceClientFactory.LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(ServiceClientFactory.LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /** The body of a GET, or "" when it fails. Blocks. */
    public static String fetchUrlContent(String url) {
        try (Response response = createHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            return "";
        }
    }

    // ---- login form ---------------------------------------------------------------------------

    /**
     * The check before a child's login: 1 when it may go on, else what is missing.
     */
    public static int computeAccountType(boolean valid, String regId, String devId, boolean online, String endPoint) {
        int status = computeAccountStatus(valid, regId, online, endPoint);
        if (status != ACCOUNT_STATUS_OK) return status;
        return devId == null || devId.isEmpty() ? ACCOUNT_NO_DEVID : ACCOUNT_TYPE_OK;
    }

    /**
     * The check before a parent's login: 7 when it may go on, else what is missing.
     */
    public static int computeAccountStatus(boolean valid, String regId, boolean online, String endPoint) {
        if (!valid) return ACCOUNT_INVALID;
        if (!online) return ACCOUNT_OFFLINE;
        if (regId == null || regId.isEmpty()) return ACCOUNT_NO_REGID;
        if (endPoint == null || endPoint.isEmpty() || endPoint.equals("parra")) return ACCOUNT_NO_ENDPOINT;
        return ACCOUNT_STATUS_OK;
    }

    public static boolean validateUserNameOrEmail(Activity activity, DeidevEditText field) {
        String text = field.getText().trim().toLowerCase();
        if (LauncherHelper.isValidEmail(text) || LauncherHelper.isValidUsername(text)) {
            field.hideError();
            return true;
        }
        field.setError(activity.getString(text.contains("@") ? R.string.invalidMail : R.string.invalidUser));
        return false;
    }

    public static boolean validateUserName(Activity activity, DeidevEditText field) {
        return validateUserNameOrEmail(activity, field);
    }

    public static boolean validatePassword(Activity activity, DeidevEditText field) {
        if (LauncherHelper.isMinLength(field.getText().trim())) {
            field.hideError();
            return true;
        }
        field.setError(activity.getString(R.string.passwordError));
        return false;
    }

    public static boolean validatePasswords(Activity activity, DeidevEditText field, DeidevEditText repeated) {
        if (!validatePassword(activity, field)) return false;
        if (!field.getText().trim().equals(repeated.getText().trim())) {
            repeated.setError(activity.getString(R.string.passwords_differ));
            return false;
        }
        repeated.hideError();
        return true;
    }

    /** Hides the field's error once it is typed in, and shows the hint only while it has text. */
    public static void attachTextWatcher(final DeidevEditText field) {
        field.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                field.hideError();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) field.showHint();
                else field.hideHint();
            }
        });
    }

    /** The terms and conditions, in the device's language. */
    public static void setupTermsDialog(View dialogView) {
        String terms = Locale.getDefault().getLanguage().equals("es") ? LegalTerms.spanishTerms() : LegalTerms.englishTerms();
        ((TextView) dialogView.findViewById(R.id.dialog_terms_text)).setText(Html.fromHtml(terms, Html.FROM_HTML_MODE_LEGACY));
    }

    // ---- install referrer ---------------------------------------------------------------------

    /** Connects to the store's install referrer; handleReferrerResponse reads it. */
    public static InstallReferrerClient processReferrerInstall(final Activity activity) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(activity).build();
        try {
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        handleReferrerResponse(activity, client);
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return client;
    }

    /** Keeps the reseller's code that the install link carried (utm_content) as referrer_code. */
    public static void handleReferrerResponse(Activity activity, InstallReferrerClient client) {
        if (client == null || !client.isReady()) {
            return;
        }
        try {
            String referrer = client.getInstallReferrer().getInstallReferrer();
            for (String pair : referrer.split("&")) {
                if (pair.startsWith("utm_content=")) {
                    HomeLauncherUtils.getPrefs(activity).edit().putString("referrer_code", pair.substring("utm_content=".length())).apply();
                }
            }
        } catch (RemoteException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ---- child profile ------------------------------------------------------------------------

    public static Children createDefaultChild(Context context) {
        Children child = new Children();
        child.setName(context.getString(R.string.default_child_name));
        child.setGender("M");
        child.setBirthday(-1L);
        child.setDefault_avatar(1);
        return child;
    }

    /** The child's chosen default avatar (1-based; type 1 is the profile card). */
    public static void setAvatarImage(Activity activity, int type, Children child, ImageView view) {
        if (view == null || child == null) {
            return;
        }
        view.setImageResource(AvatarFactory.avatarResource((int) child.getDefault_avatar()));
    }

    /**
     * Registers this device for the chosen child on the parent's account; the answer is the same
     * as the full sync's.
     */
    public static void submitDeviceRegistration(ConfiguratorDefaultActivity activity, Device device, String timezone, String language, Children child, byte[] photo) {
        DeviceInfoSyncer.registerDevice(activity, device, timezone, language, child, photo);
    }
}
