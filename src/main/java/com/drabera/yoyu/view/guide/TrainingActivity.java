/*
 * Shows the guide as a swipeable pager of four pages with a tab strip. initData builds the page
 * numbers 1 to 4 and hands them to TrainingPagerAdapter along with the support fragment manager.
 * It then attaches the tab strip to the pager.
 */
package com.drabera.yoyu.view.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;
import com.drabera.yoyu.view.guide.adapter.TrainingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class TrainingActivity extends SKYActivity<ITrainingBiz> implements ITrainingActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.smart_tab)
    SmartTabLayout smartTab;

    final List<Integer> pageNumbers = new ArrayList<>();

    TrainingPagerAdapter pagerAdapter;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_training);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pageNumbers.add(1);
        pageNumbers.add(2);
        pageNumbers.add(3);
        pageNumbers.add(4);
        pagerAdapter = new TrainingPagerAdapter(pageNumbers, getSupportFragmentManager());
        // The adapter is set before smartTab.setViewPager, so the pager already holds its pages
        // when the tab strip is bound to it.
        viewPager.setAdapter(pagerAdapter);
        smartTab.setViewPager(viewPager);
    }

}
