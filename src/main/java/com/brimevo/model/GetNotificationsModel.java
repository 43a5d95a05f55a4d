/*
 * Gson fills the private fields from the JSON keys named in @SerializedName, and the class exposes
 * only getters. A key missing from the response leaves its field null.
 */
package com.brimevo.model;

import com.google.gson.annotations.SerializedName;

/**
 * One notification or advertisement as the API returns it.
 */
public class GetNotificationsModel {

    /**
     * Keys must match the API's spelling and case exactly; a mismatch leaves the field null rather
     * than causing an error.
     */
    @SerializedName("PushNotyTitle")
    private String pushNotyTitle;
    @SerializedName("PushNotyDetailDescription")
    private String pushNotyDetailDescription;
    @SerializedName("PushNotyImage")
    private String pushNotyImage;
    @SerializedName("PushNotyImageAdType")
    private String pushNotyImageAdType;
    @SerializedName("PushNotyURL")
    private String pushNotyURL;
    /**
     * Kept as the raw text the API sends; any parsing into a date is left to the caller.
     */
    @SerializedName("PushNotyExpireDate")
    private String pushNotyExpireDate;

    public String getPushNotyTitle() {
        return pushNotyTitle;
    }

    public String getPushNotyDetailDescription() {
        return pushNotyDetailDescription;
    }

    public String getPushNotyImage() {
        return pushNotyImage;
    }

    public String getPushNotyImageAdType() {
        return pushNotyImageAdType;
    }

    public String getPushNotyURL() {
        return pushNotyURL;
    }

    public String getPushNotyExpireDate() {
        return pushNotyExpireDate;
    }
}
