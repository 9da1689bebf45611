package com.evralio.update.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IUpdatePetition {

    @FormUrlEncoded
    @POST("device/version")
    Call<Long> updateVersion(@Field("appName") String appName, @Field("versionCode") int versionCode,
                             @Field("deviceId") String deviceId, @Field("userId") String userId,
                             @Field("token") String token, @Field("locale") String locale,
                             @Field("brand") String brand, @Field("model") String model);
}
