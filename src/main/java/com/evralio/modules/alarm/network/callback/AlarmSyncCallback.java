/*
 * Receives the alarm list from the sync GET and stores it through HomeworkDao after AlarmFunction
 * converts it. A failing status runs one recovery branch on a new thread. The 610, 404, 401 and
 * default branches refresh state or run the update check, then resend the same call with this
 * object as the callback.
 */
package com.evralio.modules.alarm.network.callback;

import android.content.Context;

import com.evralio.modules.alarm.AlarmData;
import com.evralio.modules.alarm.AlarmFunction;
import com.evralio.modules.alarm.network.IAlarm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.ErrorSyncer;
import unnamed.HomeLauncherUtils;
import unnamed.HomeworkDao;
import unnamed.ServiceClientFactory;
import unnamed.UpdateChecker;

public class AlarmSyncCallback implements Callback<List<AlarmData>> {

    /**
     * Failure budget for the instance. Retries reuse this same instance, so after the first
     * failure, any later failing response is ignored.
     */
    protected int counter = 1;
    protected Context mContext;
    /**
     * Created lazily by retry unless setService supplies it, then reused for every retry.
     */
    private IAlarm service;

    public AlarmSyncCallback(Context context) {
        mContext = context;
    }

    /**
     * Sets the changeVersion preference and calls AppUtils.registerFcmListener before resending
     * the sync call.
     */
    private void failure610() {
        refreshSNS();
        this.retry();
    }

    /**
     * Sends an empty list through the same conversion and insert used on success, and does not
     * retry.
     */
    public void failure612() {

        List<AlarmData> alarmData = new ArrayList<>();

        HomeworkDao homeworkDao = HomeworkDao.INSTANCE;
        homeworkDao.insertAlarms(AlarmFunction.trasnformAlarmList(alarmData));
    }

    /**
     * Runs the update check, then the token refresh, then resends the call.
     */
    private void failure404() {
        getWSUrl();
        refreshToken();
        retry();
    }

    private void failure401() {
        refreshToken();
        retry();
    }

    private void failureDefault(int code) {
        retry();
    }

    public static void handleFailure610(AlarmSyncCallback alarmSyncCallback) {
        alarmSyncCallback.failure610();
    }

    public static void handleFailure404(AlarmSyncCallback alarmSyncCallback) {
        alarmSyncCallback.failure404();
    }

    public static void handleFailure401(AlarmSyncCallback alarmSyncCallback) {
        alarmSyncCallback.failure401();
    }

    public static void handleFailureDefault(AlarmSyncCallback alarmSyncCallback, int i) {
        alarmSyncCallback.failureDefault(i);
    }


    private void refreshSNS() {
        HomeLauncherUtils.getPrefs(mContext).edit().putBoolean("changeVersion", true).apply();
        AppUtils.registerFcmListener();
    }

    private void refreshToken() {
        ErrorSyncer evralioWS = new ErrorSyncer(mContext);
        evralioWS.refreshToken(null, null);
    }

    public boolean getWSUrl() {
        UpdateChecker updateCheck = new UpdateChecker(mContext);
        updateCheck.checkUpdate();
        return true;
    }

    @Override
    public void onFailure(Call<List<AlarmData>> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<List<AlarmData>> call, Response<List<AlarmData>> response) {
        // isSuccessful covers status codes 200 to 299; any other code, including a redirect, goes
        // to responseFailure.
        if (response.isSuccessful()) {
            responseSuccess(response.body());
        } else {
            responseFailure(response.code());
        }
    }

    public void reponseNull() {
        AppLogger.log("ALARM", "Error alarmSync/ callback. (Null response)", mContext);
    }

    public void responseFailure(int code) {
        // The counter is checked and decremented before the thread starts, so only the first
        // failing response runs a branch.
        if (counter > 0) {
            counter--;
            // Each branch runs on a new thread, so responseFailure returns at once, and any retry
            // is enqueued from that thread.
            new Thread(() -> {
                switch (code) {
                    // Codes 640 and 641 end handling with no retry and nothing stored.
                    case 640:
                    case 641:
                        break;
                    case 610:
                        handleFailure610(AlarmSyncCallback.this);
                        break;
                    case 612:
                        failure612();
                        break;
                    case 404:
                        handleFailure404(AlarmSyncCallback.this);
                        break;
                    case 401:
                        handleFailure401(AlarmSyncCallback.this);
                        break;
                    default:
                        handleFailureDefault(AlarmSyncCallback.this, code);
                        break;
                }
            }).start();
        }
    }

    /**
     * The server list is converted by AlarmFunction.trasnformAlarmList before insertAlarms on
     * HomeworkDao.INSTANCE.
     */
    public void responseSuccess(List<AlarmData> alarms) {
        HomeworkDao homeworkDao = HomeworkDao.INSTANCE;
        homeworkDao.insertAlarms(AlarmFunction.trasnformAlarmList(alarms));
    }

    public boolean retry() {
        // No service can be built without a context, so retry sends nothing and returns false.
        if (mContext == null) {
            return false;
        }

        if (service == null) {
            service = new ServiceClientFactory(mContext).createService(IAlarm.class);
        }
        Call<List<AlarmData>> call = service.syncDataAlarms();
        call.enqueue(this);

        return true;
    }

    public void setService(IAlarm service) {
        this.service = service;
    }

}
