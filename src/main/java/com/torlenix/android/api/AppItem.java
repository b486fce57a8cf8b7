package com.torlenix.android.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One promoted app of the cross-promotion list, as the promo server sends it and as it is cached
 * again as JSON in the "user" preferences.
 */
public class AppItem {

    @Expose
    @SerializedName("app_name")
    private String appName;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
