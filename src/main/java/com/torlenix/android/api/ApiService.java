/*
 * Retrofit interface with two GET calls, resolved against RetroClient's base URL, whose JSON
 * replies become AppsResponse and VersionList.
 */
package com.torlenix.android.api;

import retrofit2.Call;

import retrofit2.http.GET;

public interface ApiService {


    @GET("mobilestores/https/cross_promo_sampleapps/cross_promo_samplephoto_apps.json")
    Call<AppsResponse> getMyJSON();

    @GET("mobilestores/https/cross_promo_photoapps/verison.json")
    Call<VersionList> getVersion();


}
