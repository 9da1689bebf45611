/*
 * Describes the GET request that fetches the current endpoint, sending the version as query
 * parameter v.
 */
package com.zenvitor.utils.urltask;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IurlTaskService {

    @GET("current-url.json")
    Call<UrlTaskModel> getUrlTask(@Query("v") String version);
}
