package com.drabera.yoyu.view.home.model;

/**
 * One row of a bottom menu: its title, icon, layout type (1 text, 2 icon and text, 3 centred
 * text) and the menu id its click acts on.
 */
public class BottomModel {

    public String title;
    public int icon;
    /**
     * Only 1, 2 and 3 are listed as layout types.
     */
    public int type;
    public int menuId;
}
