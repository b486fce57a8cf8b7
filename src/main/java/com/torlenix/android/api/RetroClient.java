/*
 * Builds an ApiService through Retrofit, with Gson turning JSON replies into objects and OkHttp
 * waiting up to one minute to connect and one minute per read. Each getApiService call builds a
 * new client and Retrofit instance.
 */
package com.torlenix.android.api;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RetroClient {
    private static final String ROOT_URL = "https://promo-server.example/";

    private static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder()

                .baseUrl(System.getProperty("promo.url", ROOT_URL))

                .client(okClient())

                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient okClient() {
        return new OkHttpClient.Builder()

                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)

                .build();
    }

    public static ApiService getApiService() {
        return getRetrofitInstance().create(ApiService.class);
    }
}
