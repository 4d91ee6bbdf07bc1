/*
 * Attaches a tilt scroll effect to each built fragment's recycler view, skipping ArticleFragment
 * and fragments that have no recycler view; every other lifecycle callback does nothing.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import android.os.Bundle;

import com.drabera.yoyu.common.animation.jazzy.HNAJazzyRecyclerViewScrollListener;
import com.drabera.yoyu.common.animation.jazzy.HNATiltEffect;
import com.drabera.yoyu.view.article.ArticleFragment;

import jc.sky.core.plugin.SKYFragmentInterceptor;
import jc.sky.view.SKYFragment;

public class FragmentInterceptor
        implements SKYFragmentInterceptor
{
    @Override
    public void onFragmentCreated(SKYFragment fragment, Bundle bundle, Bundle savedInstanceState)
    {

    }

    @Override
    public void buildAfter(SKYFragment fragment)
    {
        // ArticleFragment is excluded by type, even when it has a recycler view.
        if(fragment instanceof ArticleFragment)
        {
            return;
        }
        // A fragment without a recycler view has nothing to attach the listener to.
        if(fragment.recyclerView()==null)
        {
            return;
        }
        // Each call builds its own listener and effect instance rather than sharing one across
        // fragments.
        HNAJazzyRecyclerViewScrollListener mOnScrollListener = new HNAJazzyRecyclerViewScrollListener();
        mOnScrollListener.setEffect(new HNATiltEffect());
        fragment.recyclerView().addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onFragmentStart(SKYFragment fragment)
    {

    }

    @Override
    public void onFragmentResume(SKYFragment fragment)
    {

    }

    @Override
    public void onFragmentPause(SKYFragment fragment)
    {

    }

    @Override
    public void onFragmentStop(SKYFragment fragment)
    {

    }

    @Override
    public void onFragmentDestroy(SKYFragment fragment)
    {

    }
}
