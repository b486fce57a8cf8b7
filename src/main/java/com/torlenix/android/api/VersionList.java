/*
 * Holds the version numbers Gson reads from the version JSON, one Integer field per key named in
 * @SerializedName. A key absent from the reply leaves its field null rather than zero.
 */
package com.torlenix.android.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionList {

    @Expose
    @SerializedName("photo_version")
    private Integer photoVersion;
    @Expose
    @SerializedName("video_version")
    private Integer videoVersion;
    @Expose
    @SerializedName("healthm_version")
    private Integer healthmVersion;
    @Expose
    @SerializedName("healthw_version")
    private Integer healthwVersion;
    @Expose
    @SerializedName("outdoingpht_version")
    private Integer outdoingpht_version;

    public void setOutdoingpht_version(Integer outdoingpht_version) {
        this.outdoingpht_version = outdoingpht_version;
    }

    /**
     * Unboxing a null result into an int throws NullPointerException, so callers must check it
     * whenever the key may be missing.
     */
    public Integer getPhotoVersion() {
        return photoVersion;
    }

    public void setPhotoVersion(Integer photoVersion) {
        this.photoVersion = photoVersion;
    }

    public Integer getVideoVersion() {
        return videoVersion;
    }

    public void setVideoVersion(Integer videoVersion) {
        this.videoVersion = videoVersion;
    }

    public Integer getHealthmVersion() {
        return healthmVersion;
    }

    public void setHealthmVersion(Integer healthmVersion) {
        this.healthmVersion = healthmVersion;
    }

    public Integer getHealthwVersion() {
        return healthwVersion;
    }

    public void setHealthwVersion(Integer healthwVersion) {
        this.healthwVersion = healthwVersion;
    }

    /**
     * Reads the outdoingpht_version field, which is filled from the outdoingpht_version key.
     */
    public Integer getOutDoingPhtVersion() {
        return outdoingpht_version;
    }

}
