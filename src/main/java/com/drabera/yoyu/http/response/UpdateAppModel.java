/*
 * Carries the update check: data holds a VersionInfo plus the isNew and isCompatible int flags,
 * each 0 when absent.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 更新检查
 */
public class UpdateAppModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("version")
        public VersionInfo version;
        @Expose
        @SerializedName("isNew")
        public int isNew;
        @Expose
        @SerializedName("isCompatible")
        public int isCompatible;
    }

    /**
     * no is a String, so a dotted value keeps its dots; updateMode is also text, kept as sent.
     */
    public class VersionInfo {
        @Expose
        @SerializedName("no")
        public String no;
        @Expose
        @SerializedName("desc")
        public String desc;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("updateMode")
        public String updateMode;
        /**
         * fileSize is an int and reads 0 when the key is absent.
         */
        @Expose
        @SerializedName("fileSize")
        public int fileSize;
    }
}
