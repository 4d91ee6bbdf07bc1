package com.drabera.yoyu.common.customview.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The app's banner: isInit() is true until its pages have been set, so a list holder sets the pages
 * up once and later binds keep what the banner shows.
 */
public class MyConvenientBanner<T> extends ConvenientBanner<T> {

    private boolean pagesSet;

    public MyConvenientBanner(Context context) {
        super(context);
    }

    public MyConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isInit() {
        return !pagesSet;
    }

    @Override
    public ConvenientBanner<T> setPages(com.bigkoo.convenientbanner.holder.CBViewHolderCreator holderCreator, java.util.List<T> data) {
        // The banner counts as set up after any call, even one with empty data.
        pagesSet = true;
        return super.setPages(holderCreator, data);
    }
}
