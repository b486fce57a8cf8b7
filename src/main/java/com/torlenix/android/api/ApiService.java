package com.torlenix.android.api;

import ea.b_2;

import ga.f_2;

import y6.e_2;

public interface ApiService {


    /**
     * The path must match the served file name exactly, including its spelling.
     */
    @f_2("mobilestores/https/cross_promo_sampleapps/cross_promo_samplephoto_apps.json")
    b_2<e_2> getMyJSON();

    @f_2("mobilestores/https/cross_promo_photoapps/verison.json")
    b_2<VersionList> getVersion();


}
