/*
 * Retrofit call that GETs the web endpoint with the URL as a query parameter and returns the reply
 * as a string-keyed map.
 */
package com.evralio.modules.web.network;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IWebMicroService{

    @GET("web")
    Call<HashMap<String, Object>> getURL(@Query("url") String url);

}
