package com.torlenix.android.api;

import p5.a_2;
import p5.c_2;

/**
 * All fields are boxed and start out null, so a key missing from the response leaves the getter
 * returning null. Unboxing that value without a check throws.
 */
public class VersionList {

    @a_2
    @c_2("photo_version")
    private Integer photoVersion;
    @a_2
    @c_2("video_version")
    private Integer videoVersion;
    @a_2
    @c_2("healthm_version")
    private Integer healthmVersion;
    @a_2
    @c_2("healthw_version")
    private Integer healthwVersion;
    @a_2
    @c_2("outdoingpht_version")
    private Integer outdoingpht_version;

    public void setOutdoingpht_version() {
        this.outdoingpht_version = outdoingpht_version;
    }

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
     * The getter name is spelled differently from the field it returns.
     */
    public Integer getOutDoingPhtVersion() {
        return outdoingpht_version;
    }

}
