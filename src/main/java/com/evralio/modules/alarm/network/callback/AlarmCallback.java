/*
 * Callback for the alarm report POST; it stores the report's four values so the identical request
 * can be sent again.
 */
package com.evralio.modules.alarm.network.callback;

import android.content.Context;

import com.evralio.launcher_reloaded.LauncherApplication;
import com.evralio.modules.alarm.network.IAlarm;

import retrofit2.Call;

import unnamed.AppLogger;
import unnamed.BaseCallback;
import unnamed.ServiceClientFactory;

public class AlarmCallback extends BaseCallback<Void> {

    private Long date;
    private Integer aid;
    private String msg;
    private Boolean isOk;
    private IAlarm service;

    public AlarmCallback(Context context, Long date, Integer aid, String msg, Boolean isOk) {
        super(context);
        this.date = date;
        this.aid = aid;
        this.msg = msg;
        this.isOk = isOk;
    }

    public void responseSuccess() {
        AppLogger.log("ALARM", "Alarm Pass request successfully", LauncherApplication.getAppContext());
    }

    public void reponseNull() {
        AppLogger.log("GEO", "Error geo/ callback. (Null response)", mContext);
    }

    @Override
    public boolean retry() {
        // The service is created on the first retry, unless setService has already supplied one,
        // and is reused on later retries.
        if (service == null) {
            service = new ServiceClientFactory(mContext).createService(IAlarm.class);
        }
        Call<Void> call = service.pastAlarm(date, aid, msg, isOk);
        // Enqueueing with this object as the callback sends the resent call's result back to this
        // same instance.
        call.enqueue(this);
        return true;
    }

    public void setService(IAlarm service) {
        this.service = service;
    }
}
