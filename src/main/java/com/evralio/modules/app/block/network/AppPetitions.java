/*
 * Declares Retrofit endpoints that read category time records, upload a list of them, and post an
 * app notification as a form.
 */
package com.evralio.modules.app.block.network;

import com.evralio.modules.app.block.models.CategoryTime;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AppPetitions {
    @GET("v1/appwl/categorytime")
    Call<List<CategoryTime>> getAllCategoryTime();

    /**
     * Fetches one record, with the given category id placed in the path as text.
     */
    @GET("v1/appwl/categorytime/{id}")
    Call<CategoryTime> getCategoryTime(
            @Path("id") String categoryId
    );

    /**
     * Sends the whole list in one PUT body and expects no response content.
     */
    @PUT("v1/appwl/categorytime/")
    Call<Void> putCategoryTime(
            @Body List<CategoryTime> category
    );

    /**
     * Sends pkg and kind as form fields rather than a serialised body.
     */
    @FormUrlEncoded
    @POST("appwl/notif")
    Call<Void> appNotif(@Field("pkg") String packageName,
                        @Field("kind") int kind);
}
