/*
 * Request body with one field, which Gson writes under the key "DeviceToken"; the value is set
 * once in the constructor.
 */
package com.brimevo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body posted with a device token.
 */
public class PostDeviceTokenModel {

    @SerializedName("DeviceToken")
    private String deviceToken;

    public PostDeviceTokenModel(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
