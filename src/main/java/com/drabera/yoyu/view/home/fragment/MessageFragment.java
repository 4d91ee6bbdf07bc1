/*
 * Shows the user's dynamics as a vertical list with pull-to-refresh, and hands all fetching to an
 * IMessageBiz. Results come back through the IMessageFragment callbacks. Loading starts from
 * initData, the reload button, the swipe gesture or toTopAndLoad, and each of these paths ends in
 * biz().load(). The result callbacks setData, showNoData and showHttpError each stop the swipe
 * spinner, so a spinner started by load() stops whichever way the request ends. Reaching the
 * bottom of the list asks the biz for the next page, which arrives through AddNextData.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.IDynamic;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.DynamicModel;
import com.drabera.yoyu.view.home.adapter.MessageListAdapter;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYRefreshListener;

public class MessageFragment extends SKYFragment<IMessageBiz> implements IMessageFragment, SKYRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    /**
     * Only tv_reload is wired to this handler, so the switch has a single case, which restarts
     * loading with the spinner shown.
     */
    @OnClick(R.id.tv_reload)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                load();
                break;
        }
    }

    /**
     * The state container flState switches between the list, http_error_homepage and layout_empty.
     * The swipe layout reports to this fragment's onRefresh, and the adapter is given this
     * fragment.
     */
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_message_list);
        builder.toolbarIsOpen(true);
        builder.layoutStateId(R.id.flState);
        builder.toolbarLayoutId(R.layout.toolbar_message);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new MessageListAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, new DefaultItemAnimator());
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.layoutEmptyId(R.layout.layout_empty);
        builder.recyclerviewColorResIds(R.color.yellow);
        return builder;
    }

    /**
     * The loading state is shown before the first request is started.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.my_dynamics));
        showLoading();
        load();
    }

    /**
     * The body is posted to the swipe layout's queue instead of run at once, so the spinner is
     * switched on and the request started only after the view has been laid out.
     */
    @Override
    public void load() {
        swipRefesh().post(new Runnable() {
            @Override
            public void run() {
                swipRefesh().setRefreshing(true);
                biz().load();
            }
        });
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void showHttpError() {
        super.showHttpError();
        swipRefesh().setRefreshing(false);
    }

    /**
     * Reuses the empty layout and replaces its image and text with the no-dynamics variant. The
     * preceding showEmpty call also stops the spinner.
     */
    @Override
    public void showNoData() {
        showEmpty();
        mImg.setImageResource(R.mipmap.ic_no_dynamic);
        mEmptyText.setText(R.string.empty_dynamic);
    }

    /**
     * Replaces the whole list, as after a refresh. The spinner is stopped before the content
     * layout is shown.
     */
    @Override
    public void setData(List<DynamicModel.Dynamic> model) {
        swipRefesh().setRefreshing(false);
        showContent();
        recyclerAdapter().setItems(model);
    }

    /**
     * The new page is inserted before the current last position, and the row that is last
     * afterwards is redrawn. For example, with 10 rows the page goes in at index 9, which pushes
     * the old last row to the end.
     */
    @Override
    public void AddNextData(List<DynamicModel.Dynamic> model) {
        this.recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, model);
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
    }

    @Override
    public void setArticleTitle(int value) {
    }

    /**
     * Removes the row at value and redraws that position. The switch to the empty state depends on
     * the IDynamic model list reached through HNAHelper, not on the adapter count.
     */
    @Override
    public void refreshAdapter(int value) {
        if (HNAHelper.interfaces(IDynamic.class).getModelList().size() == 0) {
            showEmpty();
        }

        recyclerAdapter().delete(value);
        recyclerAdapter().notifyItemChanged(value);
    }

    /**
     * The cast expects every adapter item to be a DynamicModel.Dynamic, which is the type that
     * setData and AddNextData supply.
     */
    @Override
    public DynamicModel.Dynamic getData(int value) {
        return (DynamicModel.Dynamic) recyclerAdapter().getItem(value);
    }

    /**
     * Passes model as the change payload, so the adapter can rebind that row partially instead of
     * redrawing it fully.
     */
    @Override
    public void refreshItem(DynamicModel.Dynamic model, int value) {
        recyclerAdapter().notifyItemChanged(value, model);
    }

    /**
     * Scrolls to the top first, so the reloaded first page is in view, and then reloads with the
     * spinner.
     */
    @Override
    public void toTopAndLoad() {
        recyclerView().scrollToPosition(0);
        load();
    }

    /**
     * The swipe gesture already shows its own spinner, so the biz is called directly without the
     * posting that load() does.
     */
    @Override
    public void onRefresh() {
        biz().load();
    }

    /**
     * Asks the biz for the next page each time the list reaches the bottom. The return value is
     * false in every case.
     */
    @Override
    public boolean onScrolledToBottom() {
        biz().loadNextData();
        return false;
    }
}
