/*
 * Maps three snake_case JSON keys to camelCase fields; it extends nothing, so it reads a flat
 * object with no data wrapper.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThirdWeiboModel {

    @Expose
    @SerializedName("screen_name")
    public String screenName;
    @Expose
    @SerializedName("profile_image_url")
    public String profileImageUrl;
    @Expose
    @SerializedName("gender")
    public String gender;
}
