package com.evralio.main.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Peticiones al servicio web para comprobar las credenciales.
 */
public interface SettingsPetitions {

    /**
     * Form-encoded POST of the user and pass fields to device/checkcred; the body is read as a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("device/checkcred")
    Call<Boolean> checkCredentials(@Field("user") String user, @Field("pass") String pass);


}
