package com.brimevo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The API's answer to a posted device token; "s" means success.
 */
public class SuccessModel {

    /**
     * Kept as text, not a boolean: callers compare the string.
     */
    @SerializedName("Success")
    private String success;

    public String getSuccess() {
        return success;
    }
}
