/*
 * Broadcast receiver that arms or disarms call blocking. When the stored prefs show logged in,
 * sk_active set and no pending apk update, it reads the two blocking modes into static fields and
 * registers one shared CallStateListener; otherwise it unregisters that listener. The listener
 * follows call-state transitions, normalizes the number, and on ringing decides whether to hang up
 * through ITelephony reached by reflection, then records the block. State is kept in static fields
 * because each broadcast can get a fresh receiver object. The listener is an inner class, so its
 * context and endCall belong to the receiver instance that first created it.
 */
package com.evralio.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.evralio.launcher_reloaded.LauncherApplication;

import java.lang.reflect.Method;
import java.util.Date;

import unnamed.AppLogger;
import unnamed.CallBlockRecorder;
import unnamed.CountryCodes;
import unnamed.HomeLauncherUtils;
import unnamed.LogMessageBuilder;
import unnamed.PhoneNumber;

public class PhoneCallReceiver extends BroadcastReceiver {

    public static final String CALL_TAG = "call";

    /**
     * Both flags are assigned in onReceive before the listener is first registered, so they are
     * non-null when the listener reads them.
     */
    public static Boolean blockExtraNumbers = null;
    public static Boolean blockInternational = null;
    /**
     * One shared instance, so LISTEN_NONE unsubscribes the same object that was subscribed. A new
     * listener per broadcast would leave earlier ones still registered.
     */
    public static CallStateListener callListener = null;

    public ITelephony telephony;
    public SharedPreferences prefs;
    public TelephonyManager telephonyManager;
    public Context context;

    public PhoneCallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        AppLogger.log("CALL", "PhoneCallReceiver NEW INTENT.", LauncherApplication.getAppContext());

        prefs = HomeLauncherUtils.getPrefs(this.context);
        boolean logged = prefs.getBoolean("loged", false);
        boolean activateSK = prefs.getBoolean("sk_active", false);
        boolean updateApk = prefs.getBoolean("must_update_apk", false);
        // Blocking is armed only when all three stored conditions hold; any other combination
        // falls to the unregister branch.
        if (logged && activateSK && !updateApk) {

            blockExtraNumbers = prefs.getBoolean("extranumbers", false);
            blockInternational = prefs.getBoolean("internationalblock", false);
            LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", "PhoneCallReceiver modeBlackList: " + blockExtraNumbers.toString()));

            // Country codes are loaded lazily on the first armed broadcast, before the listener
            // can need CountryCodes.contains.
            if (CountryCodes.codes == null) {
                CountryCodes.load(context);
            }

            try {
                if (callListener == null) {
                    callListener = new CallStateListener();
                }
                telephonyManager = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE));
                if (telephonyManager != null) {
                    telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // A denied permission is only logged. Any other failure unsubscribes the listener
                // so no half-configured listener stays active.
                if (ex instanceof SecurityException) {
                    LoggerService.d(LauncherApplication.getAppContext(), new LogType("PERMISSION", "Phone permission denied at PhoneCallReceiver."));
                } else {
                    if (telephonyManager != null && callListener != null) {
                        telephonyManager.listen(callListener, PhoneStateListener.LISTEN_NONE);
                    }
                }
            }
        } else {
            // The listener object is kept, not cleared, so a later armed broadcast re-registers
            // the same instance.
            try {
                telephonyManager = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE));
                if (telephonyManager != null && callListener != null) {
                    telephonyManager.listen(callListener, PhoneStateListener.LISTEN_NONE);
                }
            } catch (SecurityException se) {
                LoggerService.d(LauncherApplication.getAppContext(), new LogType("PERMISSION", "Phone permission denied at PhoneCallReceiver."));
            }
        }
    }

    public static Boolean getBlockExtraNumbers() {
        return blockExtraNumbers;
    }

    public static Boolean getBlockInternational() {
        return blockInternational;
    }

    // Hangs up the current call through the hidden ITelephony service.
    public void endCall() {
        try {
            // Uses the first member class of ITelephony as the stub.
            // ServiceManagerNative.asInterface is called on a dummy Binder, getService("phone")
            // fetches the telephony binder, which is wrapped and has endCall invoked. Every
            // exception is swallowed, so a failed hang-up is invisible to callers except in the
            // stack trace.
            Class<?> classTelephony = ITelephony.class.getClasses()[0];

            Class<?> classServiceManager = Class.forName("android.os.ServiceManager");
            Class<?> classServiceManagerNative = Class.forName("android.os.ServiceManagerNative");
            Method getService =
                    classServiceManager.getMethod("getService", String.class);
            Method tempInterfaceMethod = classServiceManagerNative.getMethod(
                    "asInterface", IBinder.class);
            Binder tmpBinder = new Binder();
            tmpBinder.attachInterface(null, "fake");
            Object serviceManagerObject = tempInterfaceMethod.invoke(null, tmpBinder);
            IBinder retbinder = (IBinder) getService.invoke(
                    serviceManagerObject, "phone");
            Method serviceMethod = classTelephony.getMethod("asInterface", IBinder.class);
            Object telephonyObject = serviceMethod.invoke(null, retbinder);
            Method telephonyEndCall = ITelephony.class.getMethod("endCall");
            telephonyEndCall.invoke(telephonyObject);

            this.abortBroadcast();
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.toString();
        }
    }

    public class CallStateListener extends PhoneStateListener {
        /**
         * Starts at idle so that an idle report arriving right after registration is dropped by
         * the repeat-state check.
         */
        public int lastCallState = TelephonyManager.CALL_STATE_IDLE;
        public boolean ringing;
        public boolean inCall;

        public Date callDate;
        /**
         * The number of the current call, replaced on each state change by normalizePhoneNumber.
         * Normalization also edits this object's number in place.
         */
        public PhoneNumber phoneNumber;

        public final void handleIncomingCall(PhoneNumber pn, Date d) {
            AppLogger.log("CALL", "PhoneCallReceiver PhonecallStartEndDetector incomingCall", LauncherApplication.getAppContext());
            // Null or empty numbers, such as withheld callers, are never blocked.
            if (pn == null || pn.number.isEmpty()) {
                AppLogger.log("CALL", "IncomingCall with null phone or empty.", LauncherApplication.getAppContext());
                return;
            }
            LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", LogMessageBuilder.concat(new StringBuilder("["), pn.number, "] Incoming call")));
            if (!pn.isEmergency()) {
                Boolean contents = CountryCodes.contains(pn);
                LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", "PhoneCallReceiver incomingCall contents flag: " + contents.toString()));
                // Hang-up rule: with blockExtraNumbers true, numbers that CountryCodes.contains
                // rejects are blocked; with it false, numbers it accepts are blocked; and
                // international numbers are blocked whenever blockInternational is set. Example:
                // blockExtraNumbers false and contains true gives a block, while blockExtraNumbers
                // true, contains true and a domestic number gives none.
                if ((getBlockExtraNumbers() && !contents)
                        || (!blockExtraNumbers && contents)
                        || (blockInternational && pn.international)) {
                    endCall();
                    // The call is recorded right after the hang-up attempt, even if endCall
                    // silently failed.
                    CallBlockRecorder.record(context, pn.number, d.getTime(), Boolean.TRUE, Boolean.TRUE);
                    LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", LogMessageBuilder.concat(new StringBuilder("["), pn.number, "] Block incoming call")));
                }
            } else {
                LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", LogMessageBuilder.concat(new StringBuilder("["), pn.number, "] Emergency incoming call")));
            }

        }

        /**
         * Applies the same rule as handleIncomingCall but records nothing. It returns true when it
         * attempted a hang-up.
         */
        public final boolean handleOutgoingCall(PhoneNumber pn, Date d) {
            if (pn == null || pn.number.isEmpty()) {
                AppLogger.log("CALL", "OutgoingCall with null phone or empty.", LauncherApplication.getAppContext());
                return false;
            }
            boolean drop = false;

            LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", LogMessageBuilder.concat(new StringBuilder("["), pn.number, "] Outgoing call")));

            if (!pn.isEmergency()) {
                boolean contents = CountryCodes.contains(pn);
                if ((getBlockExtraNumbers() && !contents)
                        || (!blockExtraNumbers && contents)
                        || (blockInternational && pn.international)) {
                    LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", LogMessageBuilder.concat(new StringBuilder("["), pn.number, "] Block outgoing call")));
                    endCall();
                    drop = true;
                }
            } else {
                LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", LogMessageBuilder.concat(new StringBuilder("["), pn.number, "] Emergency outgoing call")));
            }

            return drop;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            AppLogger.log("CALL", "PhoneCallReceiver PhonecallStartEndDetector onCallStateChanged", LauncherApplication.getAppContext());

            // A repeated state is ignored, so the blocking check runs once per transition into
            // ringing.
            if (lastCallState == state) {
                //No change, debounce extras
                return;
            }

            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    AppLogger.log("CALL", "PhoneCallReceiver PhonecallStartEndDetector CALL_STATE_RINGING", LauncherApplication.getAppContext());

                    ringing = true;
                    callDate = new Date();

                    // The raw number is wrapped first because normalizePhoneNumber reads the
                    // field, not a parameter. The field is replaced only when normalization
                    // returns a result.
                    phoneNumber = new PhoneNumber(incomingNumber);
                    PhoneNumber normailzado = normalizePhoneNumber();
                    if (normailzado != null) {
                        phoneNumber = normailzado;
                    }

                    handleIncomingCall(phoneNumber, callDate);
                    break;

                // Off-hook and idle only renormalize the stored number; no blocking check happens
                // in these states.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", "PhoneCallReceiver PhonecallStartEndDetector CALL_STATE_OFFHOOK"));
                    PhoneNumber numero = normalizePhoneNumber();
                    if (numero != null) {
                        phoneNumber = numero;
                    }

                    break;

                case TelephonyManager.CALL_STATE_IDLE:
                    LoggerService.d(LauncherApplication.getAppContext(), new LogType("CALL", "PhoneCallReceiver PhonecallStartEndDetector CALL_STATE_IDLE"));
                    PhoneNumber number = normalizePhoneNumber();
                    if (number != null) {
                        phoneNumber = number;
                    }

                    break;
            }
            // Updated after handling, so the repeat-state check always compares against the
            // previously reported state.
            lastCallState = state;
        }

        public CallStateListener() throws SecurityException {

        }

        // Strips the SIM country prefix and leading zeros from non-international numbers.
        public final PhoneNumber normalizePhoneNumber() {
            Context appContext = LauncherApplication.getAppContext();
            SharedPreferences pref  = HomeLauncherUtils.getPrefs(appContext);
            String codiPais = pref.getString("simcountry", "00");
            // For a domestic number with simcountry "44", "+44020" first loses the "+44" prefix,
            // leaving "020", then its leading zeros, giving "20". A lone "0" survives because of
            // the (?!$) lookahead. International numbers come back as the same object, and null
            // stays null.
            if (phoneNumber != null && !phoneNumber.international) {
                if (phoneNumber.number.startsWith("+" + codiPais)) {
                    phoneNumber.number = phoneNumber.number.substring(codiPais.length() + 1);
                }
                return new PhoneNumber(phoneNumber.number.replaceFirst("^0+(?!$)", ""));
            } else {
                return phoneNumber;
            }
        }

        public void setPhoneNumber(PhoneNumber pn) {
            phoneNumber = pn;
        }

        public void showBlockScreen(String number, Date callDate, Date endTime, boolean block) {
            // Nothing is launched unless block is true. FLAG_ACTIVITY_NEW_TASK is required because
            // the context here is not an activity. The start extra is sent in milliseconds.
            if (block) {
                Intent intent = new Intent(context, BlockCall.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PhoneNumber pn = new PhoneNumber(number);
                intent.putExtra(BlockCall.EXTRA_NUMBER, pn.number);
                intent.putExtra(BlockCall.EXTRA_START, callDate.getTime());

                context.startActivity(intent);
            }
        }
    }
}
