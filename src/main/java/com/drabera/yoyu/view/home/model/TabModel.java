package com.drabera.yoyu.view.home.model;

/**
 * A home tab: its title and the id of the label whose list it shows.
 */
public class TabModel {

    public String name;
    public long id;

    public TabModel(String name, long id) {
        this.name = name;
        // id is the label whose list the tab shows.
        this.id = id;
    }
}
