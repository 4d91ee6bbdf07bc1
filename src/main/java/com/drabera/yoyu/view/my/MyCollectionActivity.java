/*
 * Shows the user's collections as swipeable tabs and triggers loading of the selected tab's list.
 * The pager's adapter supplies the pages and the tab strip follows the pager. Selecting a page
 * stores its index in the biz. Once the pager comes to rest, the biz loads the list for that
 * stored index. The back button closes the screen.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.adapter.CollectionPagerAdapter;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class MyCollectionActivity extends SKYActivity<IMyCollectionBiz> implements ViewPager.OnPageChangeListener, IMyCollectionActivity {
    @BindView(R.id.smart_tab)
    SmartTabLayout smartTab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    CollectionPagerAdapter adapter;

    public static void start() {
        HNAHelper.display(IYoYuDisplay.class).intent(MyCollectionActivity.class);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_collection);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.my_fav));
        adapter = new CollectionPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        // Keeps up to two pages on either side of the current one alive, so nearby tabs keep their
        // views when switching.
        pager.setOffscreenPageLimit(2);
        smartTab.setViewPager(pager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        biz().setType(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is the pager's idle state, so loading waits until a swipe or selection has
        // settled instead of running during the drag.
        if (state == 0) {
            biz().load();
        }
    }

    @OnClick(R.id.rl_title_back)
    public void onViewClick() {
        finish();
    }

}
