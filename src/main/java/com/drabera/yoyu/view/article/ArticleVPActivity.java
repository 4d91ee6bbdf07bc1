/*
 * Hosts a horizontally paged set of article fragments under one shared bottom bar (like, comment,
 * share, more) and a pop-up menu, and hands most user actions to the fragment on the current page.
 * Callers start it through the static launch methods, which pack parallel id and type arrays plus
 * a start position into a Bundle. Loading starts through biz().loadData() and the tabs arrive in
 * setVPData. Page changes update currentArticleId, notify the trigger, and allow swipe-to-close
 * only on the first page. Once a scroll settles, audio on the neighbouring pages is paused. A
 * video holder registered by a fragment lets rotation switch that item into and out of full
 * screen.
 */
package com.drabera.yoyu.view.article;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.fragment.ReplayDialogFragment;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlayableHolder;
import com.drabera.yoyu.view.article.adapter.ArticlePagerAdapter;
import com.drabera.yoyu.view.article.model.ArticleModel;
import com.drabera.yoyu.view.article.model.ArticleTab;
import com.drabera.yoyu.view.home.adapter.BottomAdapter;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;
import com.drabera.yoyu.view.home.model.BottomModel;
import com.drabera.yoyu.view.login.LoginAfterState;
import com.drabera.yoyu.view.my.view.PopBottomFrameLayout;
import com.drabera.yoyu.view.subscribe.IDetailLabelListBiz;
import com.drabera.yoyu.view.subscribe.ISubscribeDetailBiz;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;
import com.jude.swipbackhelper.SwipeListener;
import com.ufreedom.floatingview.spring.SpringHelper;

import java.util.ArrayList;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class ArticleVPActivity extends SKYActivity<IArticleVPBiz> implements ViewPager.OnPageChangeListener, IArticleVPActivity, SwipeListener {


    @BindView(R.id.tv_like_count)
    TextView tvlikecount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.cons_bottom)
    RelativeLayout consBottom;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.fl_content)
    public PopBottomFrameLayout flContent;

    /**
     * -1 means no settled page has been handled since the data was (re)loaded. onPageScrolled uses
     * this to skip list syncing and neighbour pausing on the first settle, and onNewIntent resets
     * it.
     */
    private int lastPosition = -1;
    private String fragmentTag;

    SwipeBackPage swipeBackPage;

    ArticlePagerAdapter pagerAdapter;
    /**
     * Holder of the video item that rotation should resize; set by setVideoController and cleared
     * in detach. onConfigurationChanged does nothing while it is null.
     */
    private PlayableHolder videoController;
    /**
     * Video item height saved on entering landscape so that returning to portrait can restore it.
     */
    private int portraitHeight;
    /**
     * Id of the article on the selected page; set in onPageSelected and read by onPageScrolled to
     * tell the list screens which article is shown.
     */
    long currentArticleId;


    /**
     * Ids and types are parallel lists, where index i of each describes page i; position is the
     * page to open first. Longs.toArray and Ints.toArray throw on null elements.
     */
    public static void launch(List<Long> id, List<Integer> type, int position) {
        Bundle bundle = new Bundle();
        bundle.putLongArray("key_id", Longs.toArray(id));
        bundle.putIntArray("key_type", Ints.toArray(type));
        bundle.putInt("key_position", position);
        HNAHelper.display(IYoYuDisplay.class).intent(ArticleVPActivity.class, bundle);
    }

    public static void launchRecommend(List<Long> id, List<Integer> type, int recommend, long msgId) {
        Bundle bundle = new Bundle();
        bundle.putLongArray("key_id", Longs.toArray(id));
        bundle.putIntArray("key_type", Ints.toArray(type));
        bundle.putInt("key_recommend_id", recommend);
        // The recommend value is stored under its own key and also as the start position, so the
        // pager opens on the page at that index.
        bundle.putInt("key_position", recommend);
        HNAHelper.display(IYoYuDisplay.class).intent(ArticleVPActivity.class, bundle);
    }

    /**
     * Wraps one article in one-element lists, so the pager holds a single page.
     */
    public static void launchSingle(long id, int type, int position) {
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        List<Integer> types = new ArrayList<>();
        types.add(type);
        launch(ids, types, position);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_article_vp);
        builder.swipBackIsOpen(true);
        builder.recyclerviewId(R.id.rv_bottom);
        builder.recyclerviewAdapter(new BottomAdapter(this));
        builder.recyclerviewLinearManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL,
                false));
        builder.tintColor(android.R.color.transparent);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // SwipeBackHelper.onCreate must run before getCurrentPage, and onPostCreate finishes the
        // setup below. The related offset of 300 moves the previous screen along during a swipe.
        SwipeBackHelper.onCreate(this);
        swipeBackPage = SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)
                .setScrimColor(android.R.color.transparent)
                .setSwipeSensitivity(0.5f)
                .setSwipeRelateEnable(true)
                .setSwipeRelateOffset(300);

        pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // A limit of 1 keeps the page on each side alive, which is what lets onPageScrolled reach
        // the neighbours to pause their audio.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(this);
        swipeBackPage.addListener(this);
        setupBottomMenu();
        // Loading runs last, after the adapter, listeners and menu exist, because setVPData relies
        // on pagerAdapter and swipeBackPage.
        biz().loadData();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        lastPosition = -1;
        biz().initBundle(getIntent());
    }

    /**
     * Attaches the menu list to the pop-up frame so that a click toggles it. It then fills three
     * entries with menu ids 1, 2 and 3. Index 2 is the keep entry that setCollect relabels, so
     * this order must hold.
     */
    private void setupBottomMenu() {
        flContent.attach(recyclerView(), new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                flContent.toggle();
            }
        });
        List<BottomModel> datas = new ArrayList<BottomModel>();
        BottomModel model = new BottomModel();
        model.title = getString(R.string.menu_copyright_error);
        model.type = 3;
        model.menuId = 1;
        datas.add(model);

        model = new BottomModel();
        model.title = getString(R.string.menu_typesetting_error);
        model.type = 3;
        model.menuId = 2;
        datas.add(model);

        model = new BottomModel();
        model.title = getString(R.string.menu_keep);
        model.type = 3;
        model.menuId = 3;
        datas.add(model);
        adapter().setItems(datas);
    }

    @Override
    public void setVPData(List<ArticleTab> data, int position) {
        pagerAdapter.setArticles(data);
        pager.setCurrentItem(position);
        if (position == 0) {
            swipeBackPage.setDisallowInterceptTouchEvent(false);
        } else {
            swipeBackPage.setDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset == 0 && positionOffsetPixels == 0 && lastPosition != position) {
            final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
            if (fragment != null) {
                fragment.isLoad();
                if (lastPosition != -1) {
                    // Relies on currentArticleId having already been set by onPageSelected for
                    // this page.
                    biz(IDiscoverVPBiz.class).scrollPositionIndex(currentArticleId);
                    biz(ISubscribeDetailBiz.class).scrollPositionIndex(currentArticleId);
                    biz(IDetailLabelListBiz.class).scrollPositionIndex(currentArticleId);
                }
            }
            if (pager.getCurrentItem() > 0) {
                final ArticleFragment preFragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem() - 1);
                if (preFragment != null && lastPosition != -1) {
                    preFragment.pauseAudioPlayers();
                }
            }
            // Bounds check so that the last page, which has no next neighbour, is skipped.
            if (pager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
                final ArticleFragment nextFragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem() + 1);
                if (nextFragment != null && lastPosition != -1) {
                    nextFragment.pauseAudioPlayers();
                }
            }
            lastPosition = position;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The null checks cover the time before data arrives; after that, position indexes the
        // article list directly.
        if (pagerAdapter != null && pagerAdapter.getArticles() != null) {
            currentArticleId = pagerAdapter.getArticles().get(position).articleId;
            HNAHelper.common(ITrigger.class).notifyLookState(currentArticleId);
        }
        // Applies the same page-0 rule as setVPData on every page change.
        if (swipeBackPage != null) {
            if (position == 0) {
                swipeBackPage.setDisallowInterceptTouchEvent(false);
            } else {
                swipeBackPage.setDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    public void indexChangeState(int collect) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().collect(collect);
        }
        setCollect(collect);
    }

    @Override
    public void controlViewPagerMove(boolean isMove) {
        pager.requestDisallowInterceptTouchEvent(isMove);

    }

    @Override
    public void changePraiseState(int state) {

        if (state == 1) {
            ivLike.setImageResource(R.mipmap.like_24_red);
            SpringHelper.createWithTensionAndFriction(0f, 1f, 11.0, 15.0).reboundListener(new com.ufreedom.floatingview.spring.ReboundListener() {
                @Override
                public void onReboundUpdate(double value) {
                    ArticleVPActivity.this.ivLike.setScaleX((float) value);
                    ArticleVPActivity.this.ivLike.setScaleY((float) value);
                }

                @Override
                public void onReboundEnd() {
                }
            }).start();
        } else {
            ivLike.setImageResource(R.mipmap.like_24);
        }
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().praiseState(state);

        }
    }

    @Override
    public void setPraiseState(int state, int count) {
        if (state == 1) {
            ivLike.setImageResource(R.mipmap.like_24_red);
            tvlikecount.setText(APPUtils.formatCount(count));
        } else {
            ivLike.setImageResource(R.mipmap.like_24);
            tvlikecount.setText(APPUtils.formatCount(count));
        }
    }

    @Override
    public void feedback(final int type) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().feedBackArticle(type);

        }

    }

    @Override
    public void handleCollect() {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().handleCollect();
        }
    }

    @Override
    public void setCollect(int collect) {
        // Index 2 is the third entry built in setupBottomMenu. collect 1 shows the saved label and
        // any other value the keep label. notifyItemChanged(2) redraws only that row.
        BottomModel bottom = (BottomModel) adapter().getItem(2);
        if (collect == 1) {
            bottom.title = getString(R.string.menu_keep_save);
        } else {
            bottom.title = getString(R.string.menu_keep);
        }
        adapter().notifyItemChanged(2);
    }

    @Override
    public void setFragmentTag(String tag) {
        this.fragmentTag = tag;
    }

    @Override
    public void setLikeCount(int likeCount) {
        tvlikecount.setText(APPUtils.formatCount(likeCount));
    }

    @Override
    public void setCommentCount(int commentCount) {

        tvCommentCount.setText(APPUtils.formatCount(commentCount));

    }

    @Override
    public void addComment(ArticleModel data) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().addComment(data);
        }

    }

    @Override
    public void refreshComment(int articleTotalComment) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().refreshComment(articleTotalComment);
        }

    }

    @Override
    public void setPosition(int position) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().setPosition(position);
        }
    }

    @Override
    public long getArticleId() {
        long id = 0;
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            id = fragment.biz().getArticleId();
            return id;
        }
        return id;
    }

    @Override
    public int getArticleType() {
        int type = 0;
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            type = fragment.biz().getArticleType();
            return type;
        }
        return type;

    }

    @Override
    public void addReplay(ArticleModel.Replay replay) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().addReplay(replay);
        }
    }

    @Override
    public void refreshReplay(long articleTotalComment, int id) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().refreshReplay(articleTotalComment, id);

        }
    }

    @Override
    public void loadNextData() {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().loadNextData();
        }
    }

    @Override
    public void updateCommentCount(int type) {
        int commentCount = Integer.valueOf(tvCommentCount.getText().toString());
        if (type == 1) {
            commentCount = commentCount + 1;
        } else {
            commentCount = commentCount - 1;
        }
        tvCommentCount.setText(APPUtils.formatCount(commentCount));
    }

    @Override
    public void like(int type, int resetType, long mReplayId) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().replayLike(type, resetType, mReplayId);
        }

    }

    @Override
    public void changeReplayPraiseState(int state) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().changeReplayPraiseState(state);
        }
    }

    @Override
    public void updateCommentReplayCount(int type) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().updateCommentReplayCount(type);

        }
    }

    @Override
    public void updateDelCommentReplayCount(int count) {
        // Subtracts the removed count from the shown one; for example "10" with count 3 becomes 7
        // before formatting.
        int commentCount = Integer.valueOf(tvCommentCount.getText().toString()) - count;
        tvCommentCount.setText(APPUtils.formatCount(commentCount));

    }

    @Override
    public void onScroll(float percent, int edgeFlag) {
    }

    @Override
    public void onEdgeTouch() {
    }

    @Override
    public void onScrollToClose() {
    }

    @Override
    public boolean onKeyBack() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoController.getPlayerView().exitFullScreen();
            return true;
        } else {
            swipeBackPage.scrollToFinishActivity();
            return true;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (videoController != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setFullScreen(true);
                hideSystemUi();
                consBottom.setVisibility(View.GONE);
                View mPlayable = videoController.getItemView();
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mPlayable.getLayoutParams();
                // Saved before the height is overwritten with MATCH_PARENT, otherwise portrait
                // could not restore it.
                portraitHeight = layoutParams.height;
                mPlayable.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                mPlayable.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.setMargins(0, 0, 0, 0);
                // Posting defers the scroll until after the resized item has been laid out, so the
                // scroll targets its new size.
                mPlayable.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.scrollToPosition2(videoController.getPosition());
                        fragment.setRefreshEnabled(false);
                    }
                });

            } else {
                setFullScreen(false);
                showSystemUi();
                consBottom.setVisibility(View.VISIBLE);
                View mPlayable = videoController.getItemView();
                mPlayable.getLayoutParams().height = portraitHeight;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mPlayable.getLayoutParams();
                layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.article_margin_top), 0, 0);
                mPlayable.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.scrollToPosition2(videoController.getPosition());
                        fragment.setRefreshEnabled(true);

                    }
                });
            }
        }
    }


    //显示System Ui
    private void showSystemUi() {
        // On API 19 and later, SYSTEM_UI_FLAG_VISIBLE clears the hide flags so the bars return.
        // Below API 12 nothing changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    //隐藏System Ui
    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky keeps the bars hidden; an edge swipe shows them briefly and then
            // they hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * true sets FLAG_FULLSCREEN and lets the window extend past the screen decorations; false
     * clears both flags.
     */
    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_like, R.id.iv_comment, R.id.iv_share, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Clears the stored last-article value and commits it before closing through
                // onKeyBack. In landscape, that means leaving full screen rather than closing.
                HNAHelper.getFileManage().lastArticle = "";
                HNAHelper.getFileManage().commit();
                onKeyBack();
                break;
            case R.id.iv_like:
                final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
                if (fragment != null) {
                    fragment.biz().like();
                }

                break;
            case R.id.iv_comment:
                final ArticleFragment fragment2 = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
                if (!HNAHelper.getUserManage().isLoggedIn()) {
                    LoginAfterState.launchLoginDialog(3, fragment2.biz().getArticleId(), fragment2.biz().getArticleType());
                } else {
                    if (fragment2 != null) {
                        fragment2.biz().scrollToComment();
                        ReplayDialogFragment.createWithType(1, fragment2.biz().getArticleId(), fragment2.biz().getArticleType()).showAllowingStateLoss(getSupportFragmentManager());
                    }
                }

                break;
            case R.id.iv_share:
                final ArticleFragment fragment3 = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
                if (fragment3 != null) {
                    fragment3.biz().share();
                }
                break;
            case R.id.iv_more:
                flContent.toggle();
                break;
        }
    }

    /**
     * Called by a fragment whose item holds a video, so that rotation can resize that item.
     */
    public void setVideoController(PlayableHolder holder) {
        this.videoController = holder;
    }

    @Override
    protected void detach() {
        super.detach();
        // Drops the holder when the activity detaches so the item view is not kept.
        videoController = null;
    }

    public void updateLabel2(long id, int type) {
        final ArticleFragment fragment = (ArticleFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) {
            fragment.biz().updateLabel(id, type);
        }
    }
}
