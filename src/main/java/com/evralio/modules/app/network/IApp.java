/*
 * Retrofit declaration of three POST calls for app data: adding one app, sending an app list for a
 * name-to-integer map, and uploading icon bytes keyed by string.
 */
package com.evralio.modules.app.network;

import com.evralio.modules.app.AppInfo;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IApp {
    @POST("v1/appwl/addapp")
    Call<Integer> addApp(@Body AppInfo app);

    @POST("appwl/")
    Call<HashMap<String, Integer>> appsInfo(@Body List<AppInfo> list);

    @POST("appwl/icon")
    Call<Void> appsIcon(@Body HashMap<String, byte[]> list);
}
