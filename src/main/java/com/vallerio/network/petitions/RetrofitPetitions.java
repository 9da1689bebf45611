/*
 * Declares four POST endpoints in Retrofit 1 callback style; each call returns immediately and
 * delivers its result or failure to the given Callback. Three send form-encoded fields and
 * checkpass sends a map as the request body.
 */
package com.vallerio.network.petitions;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RetrofitPetitions {

    @FormUrlEncoded
    @POST("/father/webtoken")
    void webToken(@Field("id") String id, @Field("version") String version, Callback<String> callback);

    @FormUrlEncoded
    @POST("/device/sns")
    void sendAmazonSNS(@Field("reg") String reg, Callback<Void> callback);

    @FormUrlEncoded
    @POST("/father/unlink")
    void logout(@Field("id") String email, Callback<Void> callback);

    @POST("/father/checkpass")
    void checkpass(@Body Map<String, Object> params, Callback<HashMap<String, String>> callback);

}
