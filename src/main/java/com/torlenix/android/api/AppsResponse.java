/*
 * Holds the promo server's JSON reply, read by Gson: a version number and the list of AppItem
 * entries.
 */
package com.torlenix.android.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The promo server's versioned app list.
 */
public class AppsResponse {

    /**
     * Integer rather than int, so a reply without version leaves it null.
     */
    @Expose
    @SerializedName("version")
    private Integer version;
    @Expose
    @SerializedName("apps")
    private List<AppItem> apps;

    public Integer getVersion() {
        return version;
    }

    public List<AppItem> getApps() {
        return apps;
    }
}
