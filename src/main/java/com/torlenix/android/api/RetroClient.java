package com.torlenix.android.api;

import ea.c0_2;

import fa.a_2;

import java.util.concurrent.TimeUnit;

import n9.z_2;

/**
 * Every getApiService call builds a new client and service instance, so nothing is shared between
 * callers.
 */
public class RetroClient {
    /**
     * The trailing slash matters, because the endpoint paths are appended to this base.
     */
    private static final String ROOT_URL = "https://promo-server.example/";

    private static c0_2 getRetrofitInstance() {
        return new c0_2.b_2()

                .b(ROOT_URL)

                .f(okClient())

                .a(a_2.f())
                .d();
    }

    private static z_2 okClient() {
        return new z_2.a_2()

                .d(1, TimeUnit.MINUTES)
                .L(1, TimeUnit.MINUTES)

                .b();
    }

    public static ApiService getApiService() {
        return getRetrofitInstance().b(ApiService.class);
    }
}
