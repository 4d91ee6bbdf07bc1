/*
 * Holds one tab's tag, fragment class, arguments and index, plus a mutable fragment slot that the
 * navigator fills once it finds or creates the fragment.
 */
package com.drabera.yoyu.view.home.view.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabEntry {

    public final String tag;
    public final Class<?> fragmentClass;
    public final Bundle args;
    public Fragment fragment;
    public final int index;

    TabEntry(String tag, Class<?> fragmentClass, Bundle args, int index) {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.args = args;
        this.index = index;
    }
}
