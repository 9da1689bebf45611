package com.evralio.modules.call;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import unnamed.AgendaContact;
import unnamed.HomeLauncherUtils;
import unnamed.KidsDatabase;

@RunWith(RobolectricTestRunner.class)
public class CallBlockTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean ringFrom(String number) {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        shadowOf(Looper.getMainLooper()).idle();
        boolean blocked = ShadowLog.getLogsForTag("CALL").stream().anyMatch(l -> l.msg.equals("[" + number + "] Block incoming call"));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, number);
        return blocked;
    }

    @Test
    public void listedNumbersAreBlockedAndOthersRingWhileTheDeviceIsActive() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        HomeLauncherUtils.getPrefs(app).edit().putBoolean("loged", true).putBoolean("sk_active", true).apply();
        AgendaContact listed = new AgendaContact();
        listed.name = "Stranger";
        listed.phone.number = "612345678";
        KidsDatabase.getInstance(app).replaceAgenda(List.of(listed));
        PhoneCallReceiver.callListener = null;

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ringFrom("612345678"));
        assertFalse(ringFrom("699999999"));
    }
}
