/*
 * Hosts the home screen's tab pager. initData wires a HomePagerAdapter, built on the child
 * fragment manager, to the ViewPager and the SmartTabLayout, then asks IHomeVPBiz to load the tab
 * list, which comes back through setTab. The biz side also drives a top progress bar through
 * commitLoading and a sliding tip bar through showOkTip, showErrorTip and hideErrorTip. Showing
 * either the bar or the tip hides the other. Views and click handling are bound by
 * HomeVPFragment_ViewBinding.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.adapter.HomePagerAdapter;
import com.drabera.yoyu.view.home.model.TabModel;
import com.drabera.yoyu.view.my.DraftListActivity;
import com.drabera.yoyu.view.search.SearchActivity;

import java.util.ArrayList;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

public class HomeVPFragment extends SKYFragment<IHomeVPBiz> implements IHomeVPFragment {

    HomePagerAdapter pagerAdapter;

    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.smart_tab)
    SmartTabLayout smartTab;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        return builder.layoutId(R.layout.fragment_home_vp);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pagerAdapter = new HomePagerAdapter(this.getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        smartTab.setViewPager(pager);
        // Runs after the adapter is attached, so that setTab fills an adapter that already exists.
        biz().loadTab();
    }

    @OnClick({R.id.rl_search, R.id.rl_tip})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                SearchActivity.intent(view);
                break;
            case R.id.rl_tip:
                // Hides the tip first, then opens the draft list and switches the home screen to
                // its my-info tab.
                biz(IHomeVPBiz.class).hideErrorTip();
                DraftListActivity.start();
                biz(IHomeBiz.class).setSelectTabMyInfo();
                break;
        }
    }

    @Override
    public void commitLoading(int progress) {
        progressBar.setProgress(progress);
        // At 100 the bar is hidden, and any other value shows it. The tip is hidden only when the
        // bar switches from hidden to shown. Example: 40 with the bar gone shows the bar and hides
        // the tip, and a following 70 only updates the progress.
        if (progress == 100) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
                rlTip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void commitLoadingHide() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOkTip() {
        tvTip.setText(getString(R.string.comments_ok));
        rlTip.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        rlTip.setBackgroundResource(R.color.green);
        rlTip.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_dialog_in));
        // A three-second timer with one-second ticks. Only onFinish acts: it calls hideErrorTip,
        // which hides whatever tip is visible, including this ok tip.
        new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // The view binding's unbind sets rlTip to null, so this check guards a timer that
                // finishes after the views are released.
                if(rlTip != null) {
                    hideErrorTip();
                }
            }
        }.start();
    }

    @Override
    public void showErrorTip() {
        // Does nothing while any tip is visible, so repeated errors do not restart the animation
        // and an ok tip still showing is not replaced.
        if (rlTip.getVisibility() == View.GONE) {
            tvTip.setText(getString(R.string.comments_error));
            rlTip.setBackgroundResource(R.color.error);
            rlTip.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            rlTip.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_dialog_in));
        }
    }

    @Override
    public void hideErrorTip() {
        if (rlTip.getVisibility() == View.VISIBLE) {
            rlTip.setVisibility(View.GONE);
            rlTip.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_dialog_out));
        }
    }

    @Override
    public void setTab(ArrayList<TabModel> tabList) {
        pagerAdapter.setTabs(tabList);
        // Bound again after the adapter's tabs change, so the strip is set up against the new tab
        // list.
        smartTab.setViewPager(pager);
    }

    @Override
    public void loadIndex() {
        // Takes the page at the current index, which must be a HomePageFragment for this cast to
        // hold.
        HomePageFragment fragment = (HomePageFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.toTopAndLoad();
        }
    }

    @Override
    public void selectNewest() {
        pager.setCurrentItem(1);
    }

}
