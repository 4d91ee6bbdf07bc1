/*
 * Common envelope that each answer model here extends. status carries code and message beside each
 * subclass's own data. code is an Integer, so it stays null rather than 0 when the key is missing.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModel {
    public static class Status {
        @SerializedName("code")
        @Expose
        public Integer code;
        @SerializedName("message")
        @Expose
        public String message;
    }

    @SerializedName("status")
    @Expose
    public Status status;

}
