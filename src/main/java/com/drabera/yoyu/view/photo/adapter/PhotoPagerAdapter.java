/*
 * Pages through a list of image URIs, building one picture fragment per page from the URI and its
 * index. The page count is the list size, and the list is held by reference rather than copied.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drabera.yoyu.view.photo.fragment.LookPicFragment;

import java.util.List;

/**
 * 图片查看
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> imageUris;

    public PhotoPagerAdapter(List<String> list, FragmentManager fm) {
        super(fm);
        this.imageUris = list;
    }

    @Override
    public Fragment getItem(int pos) {
        // The index is passed along so the fragment can tell whether it is the page the viewer
        // opened on.
        return LookPicFragment.newInstance(imageUris.get(pos), pos);
    }

    @Override
    public int getCount() {
        return imageUris.size();
    }
}
