/*
 * Interest tag screen that the splash opens while interestConfig is 0. On start it asks its biz
 * for the tags and shows them in a vertical list. Skipping, pressing back or the biz finishing
 * writes interestConfig and opens home. With 0 stored the splash shows this screen again next
 * launch; with 1 it goes straight home.
 */
package com.drabera.yoyu.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.TagModel;
import com.drabera.yoyu.view.adapter.InterestTagAdapter;
import com.drabera.yoyu.view.home.HomeActivity;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class InterestingTagActivity extends SKYActivity<IInterestingTagBiz> implements IInterestingTagActivity {

    public static void start() {
        HNAHelper.display(IYoYuDisplay.class).intent(InterestingTagActivity.class);
    }


    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_interesting);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_interesting);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new InterestTagAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        biz().getTagData();
    }

    @OnClick({R.id.rl_skip, R.id.go_yoyu})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_skip:
                // Skipping stores 1, so later launches go straight home.
                setConfig(1);
                close();
                break;
            case R.id.go_yoyu:
                // The biz sends the picks and then calls setConfig and close itself.
                biz().addLabel();
                break;
        }
    }

    @Override
    public boolean onKeyBack() {
        // Back counts as a skip: 1 is stored, home opens and true marks the key as handled.
        setConfig(1);
        close();
        return true;
    }

    @Override
    public void setConfig(int config) {
        HNAHelper.getFileManage().interestConfig = config;
        HNAHelper.getFileManage().commit();
    }

    @Override
    public void close() {
        HomeActivity.launch();
        finish();
    }

    @Override
    public void setItems(List<TagModel.InterestGuide> items) {
        adapter().setItems(items);
    }
}
