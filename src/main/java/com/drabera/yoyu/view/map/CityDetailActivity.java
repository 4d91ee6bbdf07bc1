package com.drabera.yoyu.view.map;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.map.adapter.CityDetailAdapter;
import com.drabera.yoyu.view.map.model.CityDetailModel;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Detail screen for one city. It shows a collapsing cover header, a pull-down refresh frame and a
 * list paged by the footer listener, and it serves the share and location-tip callbacks.
 */
public class CityDetailActivity extends SKYActivity<ICityDetailBiz> implements AppBarLayout.OnOffsetChangedListener, TipDialogFragment.ITip, PullDownListener, ICityDetailActivity, IUiListener,SKYFooterListener {
    @
    BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @
    BindView(R.id.iv_bg)
    ScaleImageView ivBg;
    @
    BindView(R.id.hnaFrame)
    HNAFrameLayout frameLayout;
    @
    BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.editUser)
    TextView tvEditUser;

    private String shareTitle;

    private String shareContent;

    private String shareUrl;

    private String shareImage;

    /**
     * The "key_id" and "key_name" keys must match the keys CityDetailBiz.initBundle reads. A
     * cityId of 0 makes getCityInfo return without loading anything.
     */
    public static void start(long cityId, String cityName) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_id", cityId);
        bundle.putString("key_name", cityName);
        HNAHelper.display(IDialogDisplay.class).intent(CityDetailActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_city_detail);
        builder.tintIs(false);
        builder.tintFitsSystem(false);
        builder.tintColor(android.R.color.transparent);
        builder.recyclerviewId(R.id.recyclerView);
        // The adapter gets this activity as its context. addNextData casts recyclerAdapter() back
        // to CityDetailAdapter, so the adapter type set here has to stay CityDetailAdapter.
        builder.recyclerviewAdapter(new CityDetailAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, new DefaultItemAnimator());
        // Reaching the list footer calls onScrolledToBottom, which asks the biz for the next page
        // of topics.
        builder.recyclerviewLoadingMore(this);
        builder.layoutHttpErrorId(R.layout.http_error_user);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loading stays visible until setItems calls showContent. If a request fails,
        // showHttpError replaces it.
        showLoading();
        biz().initBundle(savedInstanceState);
        // The toolbar title starts hidden. onOffsetChanged fades it in only after the header has
        // mostly collapsed.
        tvTitle.animate().alpha(0F);
        // The pull-down frame is initialised with this activity as its listener, so a pull reaches
        // onRefresh and reloads the city data.
        HNAHelper.getPullManage().setup(this, frameLayout, this);
        HNAHelper.getPullManage().attachHeader(frameLayout);
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mAppBarLayout == null) {
                    return;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added in onResume and removed in onPause, so offset callbacks only
        // arrive while the screen is in the foreground. The two calls have to stay paired, or a
        // listener is added twice or left behind.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0). Otherwise
        // a pull on a collapsed header would start a refresh instead of scrolling.
        if (verticalOffset == 0) {
            frameLayout.setEnabled(true);
        } else {
            frameLayout.setEnabled(false);
        }
        // The offset is negative as the bar collapses. For example, with a 300px cover the title
        // shows once the offset reaches -200 or below.
        if (verticalOffset <= -(ivBg.getHeight() / 1.5)) {
            tvTitle.animate().alpha(1F);
        } else {
            tvTitle.animate().alpha(0F);
        }
    }

    @Override
    public void onRefresh() {
        biz().getCityInfo();
    }

    @OnClick(
        value = {R.id.toolbar, R.id.rl_title_back, R.id.rl_share, R.id.rl_title_back_error, R.id.tv_reload}
    )
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Both back buttons finish the activity. The error-layout variant is needed because the
        // normal title bar is not reachable while the HTTP error layout is showing.
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_title_back_error:
                finish();
                break;
            case R.id.rl_share:
                // 分享
                display(IDialogDisplay.class).showShareDialog(shareTitle, shareContent, shareUrl, shareImage, this);
                break;
            case R.id.tv_reload:
                biz().getCityInfo();
                break;
            // Tapping the toolbar returns to the top: it expands the header and scrolls the list
            // to the first item.
            case R.id.toolbar:
                mAppBarLayout.setExpanded(true);
                recyclerView().scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * Share result callback. Success shows a toast; cancel does nothing.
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
    public void setCoverAndTitle(String coverImage, String cityName, String editUser) {
        tvTitle.setText(cityName);
        // The contributor line is hidden when the editor name is null, empty or whitespace.
        if (StringUtils.isBlank(editUser)) {
            tvEditUser.setVisibility(View.GONE);
        } else {
            tvEditUser.setVisibility(View.VISIBLE);
            tvEditUser.setText("由用户" + editUser + "编辑贡献");
        }
        // The same placeholder is used while loading and on error, so a failed cover still fills
        // the header.
        Glide.with(ivBg.getContext())
             .load(coverImage)
             .placeholder(R.mipmap.ic_place_holder_lg)
             .error(R.mipmap.ic_place_holder_lg)
             .centerCrop().into(ivBg);
    }

    @Override
    public void setItems(List<CityDetailModel> items) {
        recyclerAdapter().setItems(items);
        showContent();
    }

    @Override
    public void setShareData(String shareTitle, String shareContent, String shareUrl, String shareImage) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
    }

    @Override
    public void requestLocation() {
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                biz().getLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
            }

            @Override
            public void onLocationFailed() {
                setLocationError();
            }
        });
    }

    @Override
    public void setLocationError() {
        display(IDialogDisplay.class)
                .showTipDialog(HNAHelper.getInstance().getString(R.string.poi_gps),
                        HNAHelper.getInstance().getString(R.string.poi_setting),
                        HNAHelper.getInstance().getString(R.string.cancel), this);
    }

    @Override
    public void addNextData(List<HomePageModel.ContentEntity> contents) {
        ((CityDetailAdapter) recyclerAdapter()).addContents(contents);
    }

    /**
     * Action 1 opens the system app settings and closes the tip. Action 2 only closes the tip.
     */
    @Override
    public void onButtonClick(int action) {
        switch (action) {
            case 1:
                APPUtils.openAppSettings(HNAHelper.getInstance());
                display(IDialogDisplay.class).hideTipDialog();
                break;
            case 2:
                display(IDialogDisplay.class).hideTipDialog();
                break;
        }
    }

    /**
     * Returning false after queuing the next page request.
     */
    @Override
    public boolean onScrolledToBottom() {
        biz().getMoreCityInfo();
        return false;
    }
}
