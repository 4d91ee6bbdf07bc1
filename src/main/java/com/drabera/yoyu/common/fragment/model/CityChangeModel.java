/*
 * Holds one city entry for Gson, which maps the JSON keys vcityId, name and isSelect onto cityId,
 * cityName and selected.
 */
package com.drabera.yoyu.common.fragment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityChangeModel {

    @Expose
    @SerializedName(value = "vcityId")
    public long cityId;

    @Expose
    @SerializedName(value = "name")
    public String cityName;

    @Expose
    @SerializedName(value = "isSelect")
    public int selected;

}
