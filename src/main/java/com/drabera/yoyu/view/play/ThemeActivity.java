/*
 * A theme screen: a collapsing header with title, subtitle, background and favourite button, above
 * a two-column staggered list of HomePageModel.ContentEntity items with pull-to-refresh and
 * load-more. User actions go to IThemeBiz, while the IThemeActivity methods such as setData,
 * addNextData, setTop and switchFav update the views. The app bar offset decides both whether
 * pull-to-refresh is enabled and how far the toolbar title has faded in. Share values stored by
 * setShareData wait until the share dialog uses them.
 */
package com.drabera.yoyu.view.play;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.adapter.HomePageAdapter;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.my.SelectPhotoActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

public class ThemeActivity extends SKYActivity<IThemeBiz> implements AppBarLayout
        .OnOffsetChangedListener, PullDownListener, IThemeActivity, IUiListener, SKYFooterListener {

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.float_btn)
    ImageView mFloatBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bg)
    ScaleImageView ivBg;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_content_sub_title)
    TextView tvContentSubTitle;
    @BindView(R.id.tv_content_fav)
    TextView tvContentFav;
    /**
     * Set only from the launch Bundle's KEY_BOOL; stays false when the Bundle or the key is
     * absent.
     */
    private boolean toHome = false;
    /**
     * The share fields stay null until setShareData runs, so a share tap before then passes nulls.
     */
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private String shareImageUrl;

    /**
     * The Bundle carries only KEY_TID, so toHome stays false.
     */
    public static void launch(long tid) {
        Bundle bundle = new Bundle();
        bundle.putLong(IThemeActivity.KEY_TID, tid);
        HNAHelper.display(IDialogDisplay.class).intent(ThemeActivity.class, bundle);
    }


    public static void launchWithAnimation(long tid, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong(IThemeActivity.KEY_TID, tid);
        HNAHelper.display(IDialogDisplay.class).intentAnimation(ThemeActivity.class, view, bundle);
    }

    /**
     * Uses transparent tint without system fitting, loading and HTTP-error layouts inside flState,
     * and a HomePageAdapter in a vertical two-column staggered grid. this is registered as the
     * load-more listener for onScrolledToBottom.
     */
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_theme);
        builder.tintIs(false);
        builder.tintFitsSystem(false);
        builder.layoutStateId(R.id.flState);
        builder.layoutLoadingId(R.layout.loading_theme);
        builder.layoutHttpErrorId(R.layout.http_error_theme);
        builder.tintColor(android.R.color.transparent);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new HomePageAdapter(this));
        builder.recyclerviewLoadingMore(this);
        builder.recyclerviewStaggeredGridyoutManager(StaggeredGridLayoutManager.VERTICAL, 2, null,
                null, false);
        return builder;
    }

    /**
     * tid holds the whole launch Bundle. toHome is read only when it is non-null, but biz().init
     * receives it even when null. init runs before the automatic refresh started at the end.
     */
    @Override
    protected void initData(Bundle tid) {
        if (tid != null) {
            toHome = tid.getBoolean(IThemeActivity.KEY_BOOL);
        }
        biz().init(tid);
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, dragging or settling, hides the floating button; it comes
                // back once scrolling stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    mFloatBtn.setVisibility(View.GONE);
                } else {
                    mFloatBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mAppBarLayout == null) {
                }
            }
        });
        showLoading();
        // The pull manager is bound to frameLayout with this as the PullDownListener before the
        // first refresh is started.
        HNAHelper.getPullManage().setup(this, frameLayout, this);
        HNAHelper.getPullManage().autoRefresh(frameLayout);
    }

    @OnClick({R.id.toolbar, R.id.rl_title_back, R.id.rl_title_back_error, R.id.rl_share,
            R.id.float_btn, R.id.tv_content_fav, R.id.tv_reload})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.toolbar:
                mAppBarLayout.setExpanded(true);
                recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_title_back:
            case R.id.rl_title_back_error:
                // When launched with the home flag, Home's first tab is selected before this
                // screen closes.
                if (toHome) {
                    biz(IHomeBiz.class).setSelectHome();
                }
                finish();
                break;
            case R.id.rl_share:
                // shareImageUrl is passed before shareUrl in this call. this receives the outcome
                // through onComplete, onError or onCancel.
                display(IDialogDisplay.class).showShareDialog(shareTitle, shareText, shareImageUrl,
                        shareUrl, this);
                break;
            case R.id.float_btn:
                SelectPhotoActivity.launch(null);
                break;
            case R.id.tv_content_fav:
                // Without a login the favourite state is left alone: setLanding runs, the login
                // screen opens, and the method returns before reaching the biz.
                if (!HNAHelper.getUserManage().isLoggedIn()) {
                    setLanding();
                    LoginActivity.start();
                    return;
                }
                if (biz().isFav()) {
                    biz().cancelCollect();
                } else {
                    biz().collect();
                }
                break;
            case R.id.tv_reload:
                HNAHelper.getPullManage().autoRefresh(frameLayout);
                break;
        }
    }


    /**
     * The listener is added here and removed in onPause, so it is active only while resumed and is
     * never registered twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setLanding();
        SKYKeyboardUtils.hideSoftInput(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * An offset of 0 means the app bar is fully expanded, and only then is pull-to-refresh
     * enabled. A pull cannot start while the header is partly collapsed.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            frameLayout.setEnabled(true);
        } else {
            frameLayout.setEnabled(false);
        }

        // The title fades in after the bar collapses by two thirds of rlTop's height. If rlTop is
        // 300 px tall, the threshold is -200.0, so an offset of -250 gives alpha 1 and -150 gives
        // alpha 0.
        if (verticalOffset <= -rlTop.getHeight() / 1.5) {
            tvTitle.animate().alpha(1);
        } else {
            tvTitle.animate().alpha(0);
        }

    }

    /**
     * More pages are requested only while isHasNext is true; the return value is always false.
     */
    @Override
    public boolean onScrolledToBottom() {
        if (biz().isHasNext()) {
            biz().loadNextData();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        biz().loadData();
    }

    @Override
    public void setData(List<HomePageModel.ContentEntity> list) {
        showContent();
        recyclerAdapter().setItems(list);
    }

    /**
     * With 21 items counted, the new list is inserted from index 20. The adapter must hold at
     * least the footer slot, or the index would be -1.
     */
    @Override
    public void addNextData(List<HomePageModel.ContentEntity> list) {
        // New items go in before the last slot, which keeps the footer at the end; the footer is
        // redrawn for its new state.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, list);
        updateLastItem();
    }

    @Override
    public void setTop(String url, String title, String subTitle, boolean isLike) {
        // The collapsed title starts transparent and appears only when onOffsetChanged fades it
        // in.
        tvTitle.setAlpha(0);
        tvTitle.setText(title);
        tvContentTitle.setText(title);
        tvContentSubTitle.setText(subTitle);
        // Loads the background as a center-cropped bitmap, with R.mipmap.gradient shown while
        // loading and on failure.
        Glide.with(ivBg.getContext()).load(url).asBitmap().placeholder(R.mipmap.gradient).error(R
                .mipmap.gradient).centerCrop().into(ivBg);
        // This styling duplicates switchFav, so change both together.
        if (isLike) {
            tvContentFav.setText(getString(R.string.faved));
            tvContentFav.setTextColor(ContextCompat.getColor(this, R.color.font_medium));
            tvContentFav.setBackgroundResource(R.drawable.shape_btn_white_default);
        } else {
            tvContentFav.setText(getString(R.string.fav));
            tvContentFav.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvContentFav.setBackgroundResource(R.drawable.shape_bg_white_stoke);
        }
    }

    /**
     * Redraws the last adapter position, the footer slot that addNextData inserts before.
     */
    @Override
    public void updateLastItem() {
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
    }

    @Override
    public void setShareData(String shareTitle, String shareText, String shareUrl, String
            shareImageUrl) {
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        this.shareImageUrl = shareImageUrl;
    }

    /**
     * entity is sent as the change payload, so the adapter can receive it in a partial bind of pos
     * instead of a full rebind.
     */
    @Override
    public void udpateItem(HomePageModel.ContentEntity entity, int pos) {
        recyclerAdapter().notifyItemChanged(pos, entity);
    }

    @Override
    public void switchFav(boolean isLike) {
        if (isLike) {
            tvContentFav.setText(getString(R.string.faved));
            tvContentFav.setTextColor(ContextCompat.getColor(this, R.color.font_medium));
            tvContentFav.setBackgroundResource(R.drawable.shape_btn_white_default);
        } else {
            tvContentFav.setText(getString(R.string.fav));
            tvContentFav.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvContentFav.setBackgroundResource(R.drawable.shape_bg_white_stoke);
        }
    }

    /**
     * Does the toolbar tap's expand-and-scroll, then starts a refresh like the reload button.
     */
    @Override
    public void goTop() {
        mAppBarLayout.setExpanded(true);
        recyclerView().scrollToPosition(0);
        HNAHelper.getPullManage().autoRefresh(frameLayout);
    }

    /**
     * Share callbacks: success shows share_success, an error shows its errorMessage, and a cancel
     * does nothing.
     */
    @Override
    public void onComplete(Object o) {
        HNAHelper.toast().show(R.string.share_success);
    }

    @Override
    public void onError(UiError error) {
        HNAHelper.toast().show(error.errorMessage);
    }

    @Override
    public void onCancel() {
    }

}
