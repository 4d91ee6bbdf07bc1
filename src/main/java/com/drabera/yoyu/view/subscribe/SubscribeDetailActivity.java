/*
 * Shows one subscription source: a collapsing header with its image and name, a follow button, and
 * a paged RecyclerView of articles filled by SubscribeDetailBiz. launch packs the id, name and
 * image URL into extras and opens the screen with a shared-element transition. initData hands a
 * Bundle to the biz, wires scroll-to-bottom paging and starts the first load. The biz calls back
 * into setTop, setItems, addNextData, setLoadMoreState, updateAttention and showEmptyLayout, while
 * pull-to-refresh and the reload button both restart loadData. The AppBarLayout offset listener,
 * attached only between onResume and onPause, gates pull-to-refresh and fades the toolbar title.
 */
package com.drabera.yoyu.view.subscribe;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.view.home.view.CenterLayoutManager;
import com.drabera.yoyu.view.subscribe.adapter.SubscribeSourceAdapter;
import com.ufreedom.floatingview.Floating;

import java.util.List;

import jc.sky.SKYHelper;
import jc.sky.display.SKYDisplayModel;
import jc.sky.display.SKYIDisplay;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.adapter.recycleview.SKYRecycleviewUtils;
import jc.sky.view.common.SKYRefreshListener;

public class SubscribeDetailActivity extends SKYActivity<ISubscribeDetailBiz> implements AppBarLayout.OnOffsetChangedListener, ISubscribeDetailActivity, SKYRefreshListener {
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.tv_right)
    TextView mIvSub;


    /**
     * Created in initData and shared with the adapter before any rows are bound.
     */
    private Floating floatingView;

    /**
     * The two SKYDisplayModel pairs tie the caller's image and title views to
     * VIEW_NAME_HEADER_IMAGE and VIEW_NAME_HEADER_TITLE for the transition. The Bundle carries
     * KEY_ID, KEY_NAME and KEY_URL for SubscribeDetailBiz.init.
     */
    public static void launch(long id, String name, String url, View imageView, View headerTitle) {
        SKYDisplayModel m1 = new SKYDisplayModel(imageView, VIEW_NAME_HEADER_IMAGE);
        SKYDisplayModel m2 = new SKYDisplayModel(headerTitle, VIEW_NAME_HEADER_TITLE);
        Bundle extras = new Bundle();
        extras.putLong(ISubscribeDetailActivity.KEY_ID, id);
        extras.putString(ISubscribeDetailActivity.KEY_NAME, name);
        extras.putString(ISubscribeDetailActivity.KEY_URL, url);
        SKYHelper.display(SKYIDisplay.class).intentSceneTransitionAnimation(
                SubscribeDetailActivity.class,
                extras,
                m1,
                m2);

    }

    /**
     * Sets the layout, state container and HTTP error layout, and a transparent tint that does not
     * fit system windows. It also sets up a RecyclerView with SubscribeSourceAdapter, a vertical
     * CenterLayoutManager and a swipe refresh whose listener is this activity.
     */
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_subscribe_detail);
        builder.tintIs(false);
        builder.tintFitsSystem(false);
        builder.layoutStateId(R.id.flState);
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.tintColor(android.R.color.transparent);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new SubscribeSourceAdapter(this));
        builder.recyclerviewLinearManager(new CenterLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.orange);
        return builder;
    }

    @OnClick(value = {R.id.rl_title_back, R.id.tv_reload, R.id.toolbar, R.id.rl_right})
    @Instrumented
    public void onClick(View view) {
        // VdsAgent.onClick receives every click before the switch acts on it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Tapping the toolbar expands the header and jumps the list back to its first row.
            case R.id.toolbar:
                mAppBarLayout.setExpanded(true);
                recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_title_back:
                onKeyBack();
                break;
            // The follow button; doAttention chooses follow or unfollow from the biz's cached
            // attentionState.
            case R.id.rl_right:
                biz().doAttention();
                break;
            // Reload restarts paging from offset 0 through loadData.
            case R.id.tv_reload:
                biz().loadData();
                break;
            default:
                break;
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        floatingView = new Floating(this);
        ((SubscribeSourceAdapter) adapter()).setFloating(floatingView);
        // Only the image gets its transition name in code, matching the name launch gives the
        // caller's image view.
        ViewCompat.setTransitionName(ivImg, VIEW_NAME_HEADER_IMAGE);
        // On Lollipop and later the list starts invisible and fades in over 500 ms once the
        // shared-element enter transition ends, so rows are hidden while the header is still
        // moving.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            recyclerView().setAlpha(0);

            Transition transition = getWindow().getSharedElementEnterTransition();
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    recyclerView().animate().setDuration(500).alpha(1);
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        }




        // The toolbar title starts hidden; onOffsetChanged fades it in once the header is mostly
        // collapsed.
        tvTitle.setAlpha(0);
        // init must run before loadData, because it sets the subscribeId the request uses; it also
        // fills the header and starts the follow-state query.
        biz().init(savedInstanceState);

        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The view binding sets mAppBarLayout to null when it is cleared, so a scroll
                // event after that returns early.
                if (mAppBarLayout == null) {
                    return;
                }
                // Each scroll that ends at the bottom asks for the next page; loadNextData returns
                // at once when loadState is 1.
                boolean enable = SKYRecycleviewUtils.isSlideToBottom(recyclerView);
                if (enable) {
                    biz().loadNextData();
                }
            }
        });

        // First page load; setItems or showEmptyLayout follows from the biz.
        biz().loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed; onPause removes the same listener, so attach and detach
        // stay paired.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * Always returns false; next pages come from the scroll listener added in initData.
     */
    @Override
    public boolean onScrolledToBottom() {
        return false;
    }

    @Override
    public void setTop(String url, String name) {
        tvTitle.setText(name);
        tvName.setText(name);
        // url must not be null, since trim is called on it; Glide shows logo_64 both while loading
        // and on failure.
        String imageUrl = url.trim();
        Glide.with(ivImg.getContext())
                .load(imageUrl)
                .asBitmap()
                .placeholder(com.drabera.yoyu.R.mipmap.logo_64)
                .error(com.drabera.yoyu.R.mipmap.logo_64)
                .into(ivImg);

    }

    /**
     * Receives a full first page whose last element is the null footer placeholder added by
     * loadData. It hides the empty layout, stops the refresh spinner, replaces the list and
     * applies the load-more state.
     */
    @Override
    public void setItems(List<RecommendModel.Item> list, int loadMoreState) {
        showContent();
        showEmptyLayout(0);
        swipRefesh().setRefreshing(false);
        adapter().setItems(list);
        setLoadMoreState(loadMoreState);
    }

    /**
     * Inserts at itemCount - 1: with 20 articles plus the footer (21 items), the next page starts
     * at index 20 and the footer stays last. Pages from loadNextData carry no null of their own.
     */
    @Override
    public void addNextData(List<RecommendModel.Item> list, int loadMoreState) {
        // the last position holds the load-more footer
        adapter().addList(adapter().getItemCount() - 1, list);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void setLoadMoreState(int loadMoreState) {
        // The biz passes 0 when more pages may follow, 1 after a short page, and 2 after a failed
        // next-page request.
        LoadMoreUtils.setLoadMoreState(recyclerView(), adapter(), loadMoreState);
    }

    @Override
    public void closeLoading() {
        swipRefesh().setRefreshing(false);
    }

    /**
     * 0 hides the empty layout and any other value shows it; loadData passes 1 when the first page
     * is empty.
     */
    @Override
    public void showEmptyLayout(int state) {
        if (state == 0) {
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 styles the button as a follow action and any other value shows the followed styling;
     * values come from isFocused or updateAttention in the biz.
     */
    @Override
    public void updateAttention(int state) {
        if (state == 0) {
            mIvSub.setTextColor(ContextCompat.getColor(mIvSub.getContext(), R.color.font_black_8));
            mIvSub.setText(R.string.search_attention);
            mIvSub.setBackgroundResource(R.drawable.shape_bg_edit_stoke_black);
        } else {
            mIvSub.setTextColor(ContextCompat.getColor(mIvSub.getContext(), R.color.font_black_3));
            mIvSub.setText(R.string.search_has_attention);
            mIvSub.setBackgroundResource(R.drawable.shape_bg_edit_stoke_line);
        }
    }

    @Override
    public void scrollPositionIndex(int position) {
        // position indexes the adapter list, footer included, and scrolling goes through the
        // CenterLayoutManager set in build.
        layoutManager().smoothScrollToPosition(recyclerView(), null, position);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // verticalOffset is 0 only when the header is fully expanded, so pull-to-refresh cannot
        // start while the header is partly collapsed.
        if (verticalOffset == 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }


        // The title fades in once the header has moved up by rlTop height / 1.5 - 50 pixels,
        // computed in double. For example, a 300 px rlTop gives 300 / 1.5 - 50 = 150, so offsets
        // of -150 or lower show the title.
        if (verticalOffset <= -(rlTop.getHeight() / 1.5 - 50)) {
            tvTitle.animate().alpha(1);
        } else {
            tvTitle.animate().alpha(0);
        }
    }

    /**
     * Pull-to-refresh reloads from the first page, which also resets the id lists kept for article
     * paging.
     */
    @Override
    public void onRefresh() {
        biz().loadData();
    }


}
