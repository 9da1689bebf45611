package com.zenvitor.update.network;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IUpdateUrl {

    @GET("ws-url")
    Call<HashMap<String, Object>> getUrl(@Query("version") String version);
}
