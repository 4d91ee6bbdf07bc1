package com.drabera.yoyu.view.map;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;
import com.drabera.yoyu.view.map.adapter.ScenicDetailAdapter;
import com.drabera.yoyu.view.map.model.PoiDetailModel;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

/**
 * Detail screen for one POI. It gets the POI id from launch(), drives a collapsing app bar, a
 * pull-down frame and a recycler list, and receives share callbacks through IUiListener.
 */
public class ScenicDetailActivity extends SKYActivity<IScenicDetailBiz> implements
        AppBarLayout.OnOffsetChangedListener, TipDialogFragment.ITip, PullDownListener,
        IScenicDetailActivity, IUiListener {


    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_bg)
    ScaleImageView ivBg;
    @BindView(R.id.hnaFrame)
    HNAFrameLayout frameLayout;
    @BindView(R.id.rl_top)
    FrameLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.editUser)
    TextView tvEditUser;

    private String shareTitle;
    private String shareDescription;
    private String shareUrl;
    private String shareImageUrl;

    /**
     * The id goes into the extras under "id", which is the key ScenicDetailBiz.initBundle reads.
     * The biz skips fetching when the id is 0.
     */
    public static void launch(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        HNAHelper.display(IYoYuDisplay.class).intent(ScenicDetailActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_scenic_detail);
        // Tinting is off and the colour is transparent so the cover image can draw under the
        // status bar.
        builder.tintIs(false);
        builder.tintFitsSystem(false);
        builder.tintColor(android.R.color.transparent);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new ScenicDetailAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null,
                new DefaultItemAnimator());
        // This layout holds rl_title_back_error and tv_reload. Those ids are bound for clicks, so
        // the layout must keep both of them.
        builder.layoutHttpErrorId(R.layout.http_error_user);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The biz reads the id here and at once asks for a location. The detail request is sent
        // only after the city lookup succeeds.
        biz().initBundle(savedInstanceState);
        // The title starts hidden and fades in only when the app bar collapses far enough (see
        // onOffsetChanged).
        tvTitle.animate().alpha(0);
        HNAHelper.getPullManage().setup(this,frameLayout,this);
        HNAHelper.getPullManage().setup(frameLayout);
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView _recyclerView, final int dx, final int dy) {
                super.onScrolled(_recyclerView, dx, dy);
                if (ScenicDetailActivity.this.mAppBarLayout == null) {
                    return;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This registers the listener again rather than removing it, so the listener stays
        // attached while the activity is paused.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-down is allowed only when the app bar is fully expanded (offset 0). Otherwise it
        // would fight the collapse gesture.
        if(verticalOffset==0) {
            frameLayout.setEnabled(true);
        } else {
            frameLayout.setEnabled(false);
        }
        // Offsets are zero or negative while collapsing. With rlTop 300px tall, the title shows
        // once the offset reaches -200 or less.
        if (verticalOffset <= -(rlTop.getHeight() / 1.5)) {
            tvTitle.animate().alpha(1);
        } else {
            tvTitle.animate().alpha(0);
        }
    }

    @OnClick({R.id.rl_title_back, R.id.rl_share, R.id.toolbar, R.id.rl_title_back_error,
            R.id.tv_reload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                // Tapping the toolbar expands the bar and jumps the list to the top together, so
                // both return to their start state.
                mAppBarLayout.setExpanded(true);
                recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_share:
                // The share fields stay null until setShareData runs after a successful load, so
                // sharing before that passes nulls.
                display(IDialogDisplay.class).showShareDialog(shareTitle,shareDescription,shareUrl,
                        shareImageUrl,this);
                break;
            case R.id.rl_title_back_error:
                finish();
                break;
            case R.id.tv_reload:
                biz().getPoiDetail();
                break;
            default:
                break;
        }
    }


    @Override
    public void requestLocation() {
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                // The biz treats Double.MIN_VALUE on both coordinates as a failed fix.
                biz().getLocation(bdLocation.getLatitude(),bdLocation.getLongitude());
            }

            @Override
            public void onLocationFailed() {
                setLocationError();
            }
        });
    }

    @Override
    public void setLocationError() {
        // This shows the dialog with a settings button and a cancel button. onTipClick gets 1 for
        // confirm and 2 for cancel.
        display(IDialogDisplay.class).showTipDialog(HNAHelper.getInstance().getString(R.string.poi_gps),HNAHelper.getInstance().getString(R.string.poi_setting),
                HNAHelper.getInstance().getString(R.string.cancel),this);
    }

    @Override
    public void onButtonClick(int which) {
        switch (which) {
            case 1: // 点击了确认
                APPUtils.openAppSettings(HNAHelper.getInstance());
                display(IDialogDisplay.class).hideTipDialog();
                break;
            case 2: // 点击了取消
                display(IDialogDisplay.class).hideTipDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void setItems(List<PoiDetailModel> data) {
        recyclerAdapter().setItems(data);
        // Switches from the loading or error state to the list.
        this.showContent();
    }

    @Override
    public void setCoverAndTitle(final String cover, final String title, String editUser) {
        tvTitle.setText(title);
        // A null, empty or whitespace-only name hides the contributor line altogether.
        if (StringUtils.isBlank(editUser)) {
            tvEditUser.setVisibility(View.GONE);
        } else {
            tvEditUser.setVisibility(View.VISIBLE);
            tvEditUser.setText("由用户" + editUser + "编辑贡献");
        }
        // The same placeholder is used while loading and on error, so a null or broken cover still
        // shows an image.
        Glide.with(ivBg.getContext())
                .load(cover)
                .placeholder(R.mipmap.ic_place_holder_lg)
                .error(R.mipmap.ic_place_holder_lg)
                .centerCrop()
                .into(ivBg);
    }

    @Override
    public void setShareData(String title, String description, String url, String imageUrl) {
        shareTitle=title;
        shareDescription=description;
        shareUrl=url;
        shareImageUrl=imageUrl;
    }

    @Override
    public void onComplete(Object o) {
        HNAHelper.toast().show(R.string.share_success);
    }

    @Override
    public void onError(UiError uiError) {
        // Shows the error text held in UiError's errorMessage.
        HNAHelper.toast().show(uiError.errorMessage);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void reload() {
        // Pull-down refresh fetches the POI detail again with the id kept in the biz.
        biz().getPoiDetail();
    }
}
