/*
 * Gson-mapped payload carrying a list of independent actions, each with an alias, an action, a
 * project and a parameter block of search text, start, end, type, hotel flag and city id.
 * @SerializedName pins each JSON key to the same name as its field. Every field carries @Expose,
 * so all of them still take part when Gson is built to skip fields without that annotation.
 */
package com.drabera.yoyu.view.map.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultyBean {

    @Expose
    @SerializedName(value = "noDependActions")
    public List<NoDependAction> noDependActions;

    /**
     * Non-static inner class, so creating one in code needs an enclosing MultyBean instance; the
     * same holds for ActionParams and NoDependAction.
     */
    public class NoDependAction {
        @Expose
        @SerializedName(value = "alias")
        public String alias;

        /**
         * 操作action
         */
        @Expose
        @SerializedName(value = "action")
        public String action;
        /**
         * 项目project
         */
        @Expose
        @SerializedName(value = "project")
        public String project;

        @Expose
        @SerializedName(value = "params")
        public ActionParams params;

        public class ActionParams {

            @Expose
            @SerializedName(value = "searchText")
            public String searchText;

            @Expose
            @SerializedName(value = "start")
            public int start;

            @Expose
            @SerializedName(value = "end")
            public int end;

            @Expose
            @SerializedName(value = "type")
            public int type;

            @Expose
            @SerializedName(value = "hasHotel")
            public int hasHotel;

            @Expose
            @SerializedName(value = "vcityId")
            public long vcityId;
        }
    }
}
