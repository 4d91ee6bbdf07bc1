package com.drabera.yoyu.view.map;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.view.map.adapter.HotelsAdapter;
import com.drabera.yoyu.view.search.model.HotelModel;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

/**
 * List of recommended hotels for a keyword, with pull-to-refresh and load-more on scroll.
 */
public class HotelsActivity extends SKYActivity<IHotelsBiz> implements PullDownListener, IHotelsActivity, SKYFooterListener {

    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;


    public static void launch(String key) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, key);
        HNAHelper.display(IYoYuDisplay.class).intent(HotelsActivity.class, bundle);
    }

    @OnClick(R.id.rl_title_back)
    public void onViewClick() {
        finish();
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_hotels);
        skyBuilder.toolbarIsOpen(true);
        skyBuilder.toolbarLayoutId(R.layout.include_title);
        skyBuilder.recyclerviewId(R.id.rv_hotel);
        skyBuilder.recyclerviewLoadingMore(this);
        skyBuilder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, new DefaultItemAnimator());
        skyBuilder.recyclerviewAdapter(new HotelsAdapter(this));
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("酒店推荐");
        biz().init(savedInstanceState);
        // Binding comes before autoRefresh so that the refresh callback reaches onRefresh.
        HNAHelper.getPullManage().setup(this, frameLayout, this);
        HNAHelper.getPullManage().autoRefresh(frameLayout);
    }

    @Override
    public void onRefresh() {
        biz().getData();
    }

    @Override
    public boolean onScrolledToBottom() {
        if (biz(IHotelsBiz.class).isHasNext()) {
            biz(IHotelsBiz.class).loadNextData();
        }
        // Loading is started here when more pages exist. The returned false comes from this method
        // in every case.
        return false;
    }

    @Override
    public void setData(List<HotelModel> items) {

        this.showContent();
        // A header row (itemType 9) is put at position 0 and changes the list passed in by the
        // caller.
        HotelModel header = new HotelModel();
        header.itemType = 9;
        items.add(0, header);
        recyclerView().scrollToPosition(0);
        recyclerAdapter().setItems(items);
    }

    @Override
    public void addNextData(List<HotelModel> items) {
        // Inserts the new items before the last item, which is the footer row added by HotelsBiz.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, items);
    }
}
