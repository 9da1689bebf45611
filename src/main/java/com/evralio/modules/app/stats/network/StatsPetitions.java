/*
 * Retrofit declaration of one POST to stats/update that sends a string map and expects no response
 * body.
 */
package com.evralio.modules.app.stats.network;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatsPetitions {

    @POST("stats/update")
    Call<Void> send_stats(
            @Body HashMap<String, String> request);
}
