package com.zenvitor.device.network;

import com.zenvitor.device.Device;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The device's own data (name, version, model) sent to the server.
 */
public interface IDevicePetitions {

    @POST("device/info")
    Call<Void> device(@Body Device device);
}
