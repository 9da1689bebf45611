/*
 * Builds the alarm service through ServiceClientFactory and starts one asynchronous call per
 * method, leaving the outcome to a callback object. makePastAlarm reads the four values stored in
 * the worker input and posts them, and makeSyncAlarm fetches the alarm list.
 */
package com.evralio.modules.alarm.network;

import android.content.Context;

import androidx.work.Data;

import com.evralio.modules.alarm.AlarmData;
import com.evralio.modules.alarm.network.callback.AlarmCallback;
import com.evralio.modules.alarm.network.callback.AlarmSyncCallback;

import java.util.List;

import retrofit2.Call;

import unnamed.ServiceClientFactory;

class AlarmRequest {

    public AlarmRequest() {
    }

    public void makePastAlarm(Context context, Data data){

        AlarmCallback callback;
        IAlarm service = new ServiceClientFactory(context).createService(IAlarm.class);

        Long alarmDate = data.getLong("date", 0);
        Integer alarmId = data.getInt("aid", 0);
        String alarmMsg = data.getString("msg");
        Boolean isok = data.getBoolean("isok", false);

        // The same four values go to the callback so that a retry can resend this exact request.
        Call<Void> callPast = service.pastAlarm(alarmDate, alarmId, alarmMsg, isok);
        callback = new AlarmCallback(context, alarmDate, alarmId, alarmMsg, isok);
        callPast.enqueue(callback);
    }

    public void makeSyncAlarm(Context context){
        AlarmSyncCallback callback;

        IAlarm service = new ServiceClientFactory(context).createService(IAlarm.class);

        Call<List<AlarmData>> syncAlarms = service.syncDataAlarms();
        callback = new AlarmSyncCallback(context);
        syncAlarms.enqueue(callback);
    }
}
