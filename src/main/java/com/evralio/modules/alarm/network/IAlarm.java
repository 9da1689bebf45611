/*
 * Declares the two alarm endpoints: a form-encoded POST that reports one alarm and a GET that
 * returns the alarm list.
 */
package com.evralio.modules.alarm.network;

import com.evralio.modules.alarm.AlarmData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IAlarm {

    /**
     * The flag is sent under the form name isOk, while the worker input stores it under the key
     * isok.
     */
    @FormUrlEncoded
    @POST("alarm/notif")
    Call<Void> pastAlarm(
            @Field("date") Long fecha,
            @Field("aid") Integer idAlarm,
            @Field("msg") String mensaje,
            @Field("isOk") Boolean isOk
    );

    @GET("syncdata/alarm")
    Call<List<AlarmData>> syncDataAlarms();
}
