/*
 * Retrofit POST endpoints: a form-encoded check that sends version and devid, and a sync call that
 * posts a map body and returns a map.
 */
package com.evralio.login.network;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginPetitions {

    @FormUrlEncoded
    @POST("device/checkpass")
    Call<Object> checkpass(@Field("version") String version, @Field("devid") String devid);

    @POST("device/syncall")
    Call<HashMap<String, Object>> syncAll(@Body HashMap<String, Object> params);

}
