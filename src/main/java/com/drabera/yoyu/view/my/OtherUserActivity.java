/*
 * Shows another user's profile: a collapsing header with avatar, name, gender icon, four counts
 * and a follow button, above a two-column staggered grid of that user's content with a load-more
 * footer. IOtherUserBiz does the loading. An automatic pull refresh in initData starts it, and the
 * biz fills the screen through setUserInfo, setData, AddNextData and showNoData. The app bar
 * offset decides whether pulling is allowed and whether the collapsed title and divider show,
 * while the grid's scroll offset decides the back-to-top button. attentionStatus keeps the follow
 * state locally so a tap can choose between a follow and a confirmed unfollow.
 */
package com.drabera.yoyu.view.my;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.SpaceItemDecoration;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.http.response.MyInfoModel;
import com.drabera.yoyu.view.home.adapter.HomePageAdapter;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.photo.LookOnePicActivity;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

/**
 *    @desc ：他人用户概况页面
 */
public class OtherUserActivity extends SKYActivity<IOtherUserBiz> implements AppBarLayout.OnOffsetChangedListener, PullDownListener,IOtherUserActivity, SKYFooterListener {


    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_be_keep)
    TextView tvBeKeep;
    @BindView(R.id.tv_be_liked)
    TextView tvBeLiked;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;
    @BindView(R.id.rl_title_back)
    RelativeLayout mTvBack;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.float_btn)
    TextView mFloatBtn;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    /**
     * Follow state, set from setUserInfo and updateAttention. It is -1 until the first of these
     * runs.
     */
    private int attentionStatus = -1;
    /**
     * Null until setUserInfo runs, then the avatar address or an empty string. The header tap
     * passes it on.
     */
    String avatarUrl;

    /**
     * Passes the tapped view so the display can animate from it. start opens the same screen with
     * the same single userId key but without the transition.
     */
    public static void startWithTransition(long userId, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        HNAHelper.display(IYoYuDisplay.class).
                intentAnimation(OtherUserActivity.class,view,bundle);
    }

    public static void start(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        HNAHelper.display(IYoYuDisplay.class).
                intent(OtherUserActivity.class,bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_other_user);
        // Tinting is off and the tint colour is transparent. Unlike the fans list, no loading or
        // empty layout is registered; the empty state is mEmptyLayout inside this layout instead.
        builder.tintIs(false);
        builder.tintFitsSystem(false);
        builder.tintColor(android.R.color.transparent);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new HomePageAdapter(this));
        builder.recyclerviewStaggeredGridyoutManager(StaggeredGridLayoutManager.VERTICAL,2,null,null,false);
        builder.recyclerviewLoadingMore(this);
        builder.layoutHttpErrorId(R.layout.http_error_user);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView().addItemDecoration(new SpaceItemDecoration(24));
        // The title starts invisible and onOffsetChanged fades it in once the header has mostly
        // collapsed.
        tvTitle.setAlpha(0f);
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerLayoutManager();
        // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to close
        // gaps after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView().setItemAnimator(new DefaultItemAnimator());
        // The bundle reaches the biz before the pull manager is set up and asked to refresh, so
        // its values are in place before onRefresh can call load.
        biz().initBundle(savedInstanceState);
        HNAHelper.getPullManage().setup(this,frameLayout,this);
        HNAHelper.getPullManage().autoRefresh(frameLayout);
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView,dx,dy);
                if(mAppBarLayout != null){
                    // The back-to-top button appears only once the grid has scrolled further than
                    // the app bar is tall. With a 600 px app bar, an offset of 600 hides it and
                    // 601 shows it.
                    if(recyclerView.computeVerticalScrollOffset() <= mAppBarLayout.getHeight() ){
                        mFloatBtn.setVisibility(View.GONE);
                    }else{
                        mFloatBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered here and removed in onPause, so it is attached once and gets
        // no offsets while the screen is paused.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 only when the app bar is fully expanded and is negative as it collapses,
        // so pulling is allowed only at 0.
        if (verticalOffset == 0) {
            frameLayout.setEnabled(true);
        }else{
            frameLayout.setEnabled(false);
        }

        // This is double division. With rlTop 300 px tall the threshold is -200, so offsets of
        // -200 or lower show the title and divider and -199 hides them.
        if (verticalOffset <= -rlTop.getHeight() / 1.5) {
            tvTitle.animate().alpha(1f);
            line.setVisibility(View.VISIBLE);
        } else {
            tvTitle.animate().alpha(0f);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onScrolledToBottom() {
        // No next page is requested while a pull refresh runs. It returns true then, and false
        // after asking for the next page.
        if(frameLayout.isRefreshing()){
            return true;
        }
        biz().loadNextData();
        return false;
    }

    @Override
    public void onRefresh() {
        biz().load();
    }

    @Override
    public void showNoData() {
        // Ends the pull animation and shows mEmptyLayout. Rows already in the adapter are not
        // cleared.
        frameLayout.refreshComplete();
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List<HomePageModel.ContentEntity> contents) {
        // Hides the empty view again, since showNoData may have shown it on an earlier refresh.
        mEmptyLayout.setVisibility(View.GONE);
        recyclerAdapter().setItems(contents);
        showContent();
    }

    @Override
    public void AddNextData(List<HomePageModel.ContentEntity> items) {
        // New rows go in ahead of the last row, which stays the footer, and the last row is then
        // redrawn.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() -1,items);
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() -1);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setUserInfo(MyInfoModel userInfoModel) {
        tvName.setText(userInfoModel.data.userBaseInfo.userName);
        tvTitle.setText(userInfoModel.data.userBaseInfo.userName);
        // A null imgUrl is stored as an empty string before it is loaded and kept for the header
        // tap.
        avatarUrl = userInfoModel.data.userBaseInfo.imgUrl == null? "" :userInfoModel.data.userBaseInfo.imgUrl;
        Glide.with(getApplicationContext())
                .load(avatarUrl)
                .placeholder(R.mipmap.ic_userheader_lg)
                .error(R.mipmap.ic_userheader_lg)
                .bitmapTransform(new CropCircleTransformation(getApplicationContext()).setBorderWidth(1f))
                .into(ivHeader);
        // Gender 1 picks the male icon and 2 the female icon. Any other value leaves ivSex as the
        // layout set it.
        switch (userInfoModel.data.userBaseInfo.gender) {
            case 1:
                ivSex.setImageResource(R.mipmap.ic_persona_male);
                break;
            case 2:
                ivSex.setImageResource(R.mipmap.ic_persona_female);
                break;
        }

        // Stored before the button is updated, so the next tap on tvAttention reads the same state
        // the button shows.
        attentionStatus = userInfoModel.data.attentionStatus;
        updateAttentionButton(attentionStatus);

        tvFollow.setText(String.valueOf(userInfoModel.data.followCount));
        tvFans.setText(String.valueOf(userInfoModel.data.fansCount));
        tvBeLiked.setText(String.valueOf(userInfoModel.data.likedCount));
        tvBeKeep.setText(String.valueOf(userInfoModel.data.keepCount));

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void updateAttention(int attentionType) {
        // attentionType: 0 为未关注\ 1 为已关注\ 2为互相关注
        updateAttentionButton(attentionType);
        attentionStatus = attentionType;
    }

    @Override
    public void showOrHideEditBtn(boolean isShow) {
        if (isShow) {
            mEditLayout.setVisibility(View.VISIBLE);
        } else {
            mEditLayout.setVisibility(View.GONE);
        }
    }

    /**
     * true shows tvAttention and false hides it.
     */
    @Override
    public void hideAttentionBtn(boolean isShow) {
        if (isShow) {
            tvAttention.setVisibility(View.VISIBLE);
        } else {
            tvAttention.setVisibility(View.GONE);
        }
    }

    /**
     * setBackground needs API 16, which is why this method and its callers require JELLY_BEAN.
     * Values other than 0, 1 and 2 leave the text, colour and background as they were.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void updateAttentionButton(int userRelation) {
        // 0为未关注\ 1为已关注\ 2为互相关注
        switch (userRelation) {
            case 0:
                tvAttention.setText(R.string.no_focus);
                tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font));
                tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_yellow_default));
                break;
            case 1:
                tvAttention.setText(R.string.focused);
                tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(),R.drawable.shape_btn_gray));
                break;
            case 2:
                tvAttention.setText(R.string.focused_each);
                tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(),R.drawable.shape_btn_gray));
                break;
        }
    }

    @OnClick({R.id.rl_title_back,R.id.rl_title_back_error,R.id.iv_header,R.id.edit_layout,R.id.tv_attention,R.id.ll_follow,R.id.ll_fans,R.id.float_btn,R.id.tv_reload})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.rl_title_back:
            case R.id.rl_title_back_error:
                finish();
                break;
            case R.id.iv_header:
                LookOnePicActivity.start(avatarUrl,ivHeader);
                break;
            case R.id.edit_layout:
                ProfileInfoActivity.intent(null);
                break;
            case R.id.tv_attention:
                if(HNAHelper.getUserManage().isLoggedIn()){
                    // Only status 0 follows at once. 1, 2 or any other value, including -1, first
                    // asks for confirmation before unfollowing.
                    if (attentionStatus == 0) {
                        biz().addAttention();
                    }else{
                        display(IDialogDisplay.class).showTipDialog(HNAHelper.getInstance().getString(R.string.tip_cancel_attention_user), HNAHelper.getInstance().getString(R.string.confirm), HNAHelper.getInstance().getString(R.string.cancel), 0, true,
                                new TipDialogFragment.ITip() {
                                    @Override
                                    public void onButtonClick(int which) {
                                        // Button 1 confirms and unfollows, and button 2 only
                                        // closes the dialog. Other values do nothing.
                                        switch (which) {
                                            case 1:
                                                biz().cancelAttention();
                                                display(IDialogDisplay.class).hideTipDialog();
                                                break;
                                            case 2:
                                                display(IDialogDisplay.class).hideTipDialog();
                                                break;
                                        }
                                    }
                                });
                    }
                }else{
                    // setLanding is called before LoginActivity.start, the same order as in every
                    // login branch here.
                    setLanding();
                    LoginActivity.start();
                }
                break;
            case R.id.ll_follow:
                if(HNAHelper.getUserManage().isLoggedIn()){
                    // Passes this user's id, gender and intentType 2 to the follows screen.
                    MyAttentionActivity.startForUser(biz().getOtherUserId(),biz().getOtherUserGender(),2);
                }else{
                    setLanding();
                    LoginActivity.start();
                }
                break;
            case R.id.ll_fans:
                if(HNAHelper.getUserManage().isLoggedIn()){
                    // With intentType 2 and a user other than the logged-in one, MyFansActivity
                    // builds a gendered title. Gender 2 and a server total of 5 give "她的粉丝(5)",
                    // since the bundle carries no type and the biz keeps type 1.
                    MyFansActivity.startForUser(biz().getOtherUserId(),biz().getOtherUserGender(),2);
                }else{
                    setLanding();
                    LoginActivity.start();
                }
                break;
            case R.id.float_btn:
                // Expands the header and jumps to the top, then hides the button at once instead
                // of waiting for the scroll listener.
                mAppBarLayout.setExpanded(true);
                recyclerView().scrollToPosition(0);
                mFloatBtn.setVisibility(View.GONE);
                break;
            case R.id.tv_reload:
                HNAHelper.getPullManage().autoRefresh(frameLayout);
                break;
        }
    }
}
