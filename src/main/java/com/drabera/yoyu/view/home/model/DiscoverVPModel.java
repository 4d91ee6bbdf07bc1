package com.drabera.yoyu.view.home.model;

/**
 * One tab of a home pager: its title, the page type (0 recommend, 1 followed sources, 2 VR) and
 * the channel id (0 for the fixed tabs).
 */
public class DiscoverVPModel {

    public String title;
    public int type;
    public long id;

    /**
     * Fixed tabs pass 0 as id.
     */
    public DiscoverVPModel(String title, int type, long id) {
        this.title = title;
        this.type = type;
        this.id = id;
    }
}
