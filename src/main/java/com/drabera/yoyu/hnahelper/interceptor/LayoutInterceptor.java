/*
 * Ends the pull-down refresh animation when a screen, built from either an activity or a fragment,
 * leaves the loading state. The framework calls one hook per state. Each non-loading hook looks up
 * the HNAFrameLayout by id and calls refreshComplete, so the header closes whether data, nothing
 * or an error came back. Activity hooks search the activity's window, while fragment hooks search
 * only the fragment's own root view.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import butterknife.ButterKnife;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

import jc.sky.core.plugin.SKYLayoutInterceptor;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYFragment;

/**
 * Every state except loading calls refreshComplete() on the view with id hnaFrame, if the screen has one.
 * Loading is left empty on purpose so a running pull is not touched.
 */
public class LayoutInterceptor implements SKYLayoutInterceptor {
    @Override
    public void showContent(SKYActivity activity) {

        // The framework may call this with no activity; returning early avoids a lookup on null.
        if (null == activity) return;
        // The cast assumes any view with this id is an HNAFrameLayout. If another view type
        // carries the id, a ClassCastException is thrown. A missing view yields null and is
        // skipped below.
        HNAFrameLayout hnaFrame = (HNAFrameLayout) ButterKnife.findById(activity, R.id.hnaFrame);
        if (hnaFrame != null) {
            // In PullManage's setup, completion reaches the header's state callback, which unlocks
            // touch. Skipping this call would leave the frame swallowing touches.
            hnaFrame.refreshComplete();
        }
    }

    @Override
    public void showEmpty(SKYActivity activity) {

        if (null == activity) return;
        HNAFrameLayout hnaFrame = (HNAFrameLayout) ButterKnife.findById(activity, R.id.hnaFrame);
        if (hnaFrame != null) {
            hnaFrame.refreshComplete();
        }
    }

    @Override
    public void showBizError(SKYActivity activity) {

        if (null == activity) return;
        HNAFrameLayout hnaFrame = (HNAFrameLayout) ButterKnife.findById(activity, R.id.hnaFrame);
        if (hnaFrame != null) {
            hnaFrame.refreshComplete();
        }
    }

    @Override
    public void showLoading(SKYActivity activity) {

    }

    @Override
    public void showHttpError(SKYActivity activity) {

        if (null == activity) return;
        HNAFrameLayout hnaFrame = (HNAFrameLayout) ButterKnife.findById(activity, R.id.hnaFrame);
        if (hnaFrame != null) {
            hnaFrame.refreshComplete();
        }
    }

    @Override
    public void showContent(SKYFragment fragment) {

        // getView() is null before the fragment's view exists and after it is destroyed, so both
        // cases return without work.
        if (null == fragment || null == fragment.getView()) return;

        // Searching the fragment's root, not the activity, finds the frame that belongs to this
        // fragment even if other fragments on screen have one too.
        HNAFrameLayout hnaFrame = (HNAFrameLayout) ButterKnife.findById(fragment.getView(), R.id.hnaFrame);
        if (hnaFrame != null) {
            hnaFrame.refreshComplete();
        }
    }

    @Override
    public void showEmpty(SKYFragment fragment) {

        if (null == fragment || null == fragment.getView()) return;

        HNAFrameLayout hnaFrame = (HNAFrameLayout) ButterKnife.findById(fragment.getView(), R.id.hnaFrame);
        if (hnaFrame != null) {
            hnaFrame.refreshComplete();
        }
    }

    @Override
    public void showBizError(SKYFragment fragment) {

        if (null == fragment || null == fragment.getView()) return;

        HNAFrameLayout hnaFrame = (HNAFrameLayout) ButterKnife.findById(fragment.getView(), R.id.hnaFrame);
        if (hnaFrame != null) {
            hnaFrame.refreshComplete();
        }
    }

    @Override
    public void showLoading(SKYFragment fragment) {

    }

    @Override
    public void showHttpError(SKYFragment fragment) {

        if (null == fragment || null == fragment.getView()) return;

        HNAFrameLayout hnaFrame = (HNAFrameLayout) ButterKnife.findById(fragment.getView(), R.id.hnaFrame);
        if (hnaFrame != null) {
            hnaFrame.refreshComplete();
        }
    }
}
