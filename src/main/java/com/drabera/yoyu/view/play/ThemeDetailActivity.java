/*
 * Shows one theme's detail: a header image and title, an optional author bar, a content list, a
 * favorite/share bottom bar and a follow button. Loading and state live in IThemeDetailBiz, which
 * reports back through the IThemeDetailActivity callbacks (setTop, setData, setUser, setShareData
 * and the switch methods). start and startWithView pass the theme id in a bundle; initData reads
 * the home flag, initializes the biz, shows the loading layout and starts the load. A scroll
 * listener cross-fades a compact head bar with the title as the author bar scrolls off and shows a
 * back-to-top button once the header has passed. Clicks go through one onClick; favorite and
 * follow require a logged-in user, and the activity is its own listener for share results.
 */
package com.drabera.yoyu.view.play;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.play.adapter.ThemeDetailAdapter;
import com.drabera.yoyu.view.play.model.ThemeDetailModel;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/**
 * 专辑详情页面
 *
 */
public class ThemeDetailActivity extends SKYActivity<IThemeDetailBiz> implements IThemeDetailActivity, IUiListener {
    //region bind view
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.pub_focus)
    TextView pubFocus;
    @BindView(R.id.iv_title_head)
    ImageView ivTitleHead;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.iv_recycler_img)
    ScaleImageView ivRecyclerImg;
    @BindView(R.id.tv_recycler_head_title)
    TextView tvRecyclerHeadTitle;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.float_btn)
    TextView mFloatBtn;
    /**
     * Loaded once in initAnimation and applied to the bottom bar when list data arrives.
     */
    Animation bottomAnim;
    LinearLayoutManager layoutManager;
    //endregion bind view

    //region field define
    /**
     * 是否来自首页
     */
    private boolean fromHome = false;
    /**
     * 是否显示用户栏
     */
    private boolean hasUser = false;
    /**
     * Filled by setShareData and read when the share button is clicked; until then all four are
     * null.
     */
    private String shareTitle, shareDesc, shareImage, shareUrl;
    //endregion field define


    /**
     * @param id 专辑id
     */
    public static void start(long id) {
        // The id is stored under "key_id" for the biz to read from the same bundle passed to
        // initData.
        Bundle bundle = new Bundle();
        bundle.putLong("key_id", id);
        HNAHelper.display(IDialogDisplay.class).intent(ThemeDetailActivity.class, bundle);
    }

    /**
     * @param id 专辑id
     */
    public static void startWithView(long id, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_id", id);
        // Same as start, but passes the view to the display so the screen opens with an animation
        // tied to it.
        HNAHelper.display(IDialogDisplay.class).intentAnimation(ThemeDetailActivity.class, view, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_theme_detail);
        // The loading layout stays up after showLoading until setData calls showContent.
        builder.layoutLoadingId(R.layout.loading_theme_detail);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.toolbar_theme_detail);
        builder.recyclerviewId(R.id.recyclerView);
        // The recycler is created by the builder, so recyclerView() and recyclerLayoutManager()
        // are available in initData.
        builder.recyclerviewAdapter(new ThemeDetailAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            // "isToHome" tells the screen to switch Home to its first tab when back is pressed. If
            // it is absent, the value is false.
            fromHome = bundle.getBoolean("isToHome");
        }
        biz().init(bundle);
        // The head bar starts fully transparent; only scrolling past the author bar fades it in.
        llHead.setAlpha(0);
        // Attaching the header to the recycler makes it scroll with the list, so the scroll
        // offsets below include its height.
        header.attachTo(recyclerView());

        initAnimation();

        // showLoading runs before load so the loading layout covers the screen until data is set.
        showLoading();
        biz().load();

        // The cast holds because build configures a vertical LinearLayoutManager.
        layoutManager = (LinearLayoutManager) recyclerLayoutManager();
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Skips the update when the bound views have already been cleared.
                if (llHead == null || recyclerView == null || tvTitle == null)
                    return;
                if (hasUser) {
                    // At the top of the list the head bar is hidden and the title is fully opaque.
                    if (recyclerView.computeVerticalScrollOffset() <= 0) {
                        llHead.setVisibility(View.GONE);
                        llHead.setAlpha(0);
                        tvTitle.setAlpha(1);
                    } else if (recyclerView.computeVerticalScrollOffset() <= rlUser.getHeight()) {
                        // Fades by how far the user bar has scrolled: offset 60 with a 120 px bar
                        // gives alpha 0.5, so head bar and title are each half visible.
                        float alpha = Float.valueOf(recyclerView.computeVerticalScrollOffset()) / Float.valueOf(rlUser.getHeight());
                        llHead.setAlpha(alpha);
                        tvTitle.setAlpha(1 - alpha);
                    } else {
                        llHead.setVisibility(View.VISIBLE);
                        llHead.setAlpha(1);
                        tvTitle.setAlpha(0);
                    }
                }

                // Runs whether or not the user bar is shown: the button appears only once the
                // scroll offset exceeds the header's height.
                if (recyclerView.computeVerticalScrollOffset() <= header.getHeight()) {
                    mFloatBtn.setVisibility(View.GONE);
                } else {
                    mFloatBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        bottomAnim = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_dialog_in);
        bottomAnim.setInterpolator(new LinearInterpolator());
        // setFillAfter keeps the bar at the animation's final position instead of snapping back
        // when it ends.
        bottomAnim.setFillAfter(true);
    }

    //region implements of IThemeDetailActivity

    @OnClick({R.id.rl_title_back, R.id.float_btn, R.id.rl_user, R.id.ll_head, R.id.pub_focus, R.id.ll_fav, R.id.ll_share})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_title_back:
                if (fromHome) {
                    biz(IHomeBiz.class).setSelectHome();
                }
                finish();
                break;
            case R.id.float_btn:
                // Jumps straight to the top and hides the button at once rather than waiting for
                // the scroll callback.
                recyclerView().scrollToPosition(0);
                mFloatBtn.setVisibility(View.GONE);
                break;
            case R.id.rl_user:
            // The user bar and the compact head bar both open the author's profile, with rlUser
            // used for the transition.
            case R.id.ll_head:
                OtherUserActivity.startWithTransition(biz().getUserId(), rlUser);
                break;
            case R.id.pub_focus: {
                // Toggles follow based on the biz's current state; a logged-out user gets
                // setLanding followed by the login screen instead.
                if (HNAHelper.getUserManage().isLoggedIn()) {
                    if (biz().isAttention()) {
                        biz().cancelAttention();
                    } else {
                        biz().attention();
                    }
                } else {
                    setLanding();
                    LoginActivity.start();
                }
            }
            break;
            case R.id.ll_fav: {
                if (HNAHelper.getUserManage().isLoggedIn()) {
                    // Chooses collect or cancel from the biz's fav flag, so the button always
                    // flips the current state.
                    if (biz().isFav()) {
                        biz().cancelCollect();
                    } else {
                        biz().collect();
                    }
                } else {
                    setLanding();
                    LoginActivity.start();
                }
            }
            break;
            case R.id.ll_share:
                // Passing this as the listener routes the share outcome to onComplete, onError or
                // onCancel below.
                display(IDialogDisplay.class).showShareDialog(shareTitle, shareDesc, shareImage, shareUrl, this);
                break;
        }
    }

    /**
     * 设置顶部信息
     */
    @Override
    public void setTop(String title, String imgUrl) {
        // The title bar always shows the fixed theme label; the theme's own title goes into the
        // recycler header.
        tvTitle.setText(getString(R.string.theme));
        tvRecyclerHeadTitle.setText(title);
        // The same placeholder is used while loading and when loading fails.
        Glide.with(ivRecyclerImg.getContext())
                .load(imgUrl)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.placeholder_650_360)
                .error(R.mipmap.placeholder_650_360)
                .into(ivRecyclerImg);
    }

    @Override
    public void setData(List<ThemeDetailModel> items) {
        showContent();
        // Posted to the bottom bar's queue so the animation is applied after showContent's
        // changes, on a later turn of the main thread.
        llBottom.post(new Runnable() {
            @Override
            public void run() {
                llBottom.setAnimation(bottomAnim);
            }
        });
        recyclerAdapter().setItems(items);
    }

    /**
     * 切换收藏状态显示
     */
    @Override
    public void switchFav(boolean isFav) {
        // Requires ivFav's drawable to be a TransitionDrawable; favoriting runs it forward over
        // 300 ms and unfavoriting reverses it.
        if (isFav) {
            ((TransitionDrawable)ivFav.getDrawable()).startTransition(300);
            tvFav.setTextColor(ContextCompat.getColor(this, R.color.font_yellow));
            tvFav.setText(getString(R.string.faved));
        } else {
            ((TransitionDrawable)ivFav.getDrawable()).reverseTransition(300);
            tvFav.setTextColor(ContextCompat.getColor(this, R.color.font_extra_light));
            tvFav.setText(getString(R.string.fav));
        }
    }

    @Override
    public void switchFocus(boolean isFocus) {
        // Followed and unfollowed states differ in text, background selector and text color.
        if (isFocus) {
            pubFocus.setText(R.string.focused);
            pubFocus.setBackgroundResource(R.drawable.selector_btn_yellow);
            pubFocus.setTextColor(ContextCompat.getColor(this, R.color.font));
        } else {
            pubFocus.setText(R.string.focus);
            pubFocus.setBackgroundResource(R.drawable.selector_btn_yellow_stoke);
            pubFocus.setTextColor(ContextCompat.getColor(this, R.color.selector_color_yellow));
        }
    }

    @Override
    public void setShareData(String shareTitle, String shareDesc, String shareImage, String shareUrl) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareImage = shareImage;
        this.shareUrl = shareUrl;
    }

    @Override
    public void hideUser() {
        // Also turns off the scroll fading, since there is no author bar to measure.
        rlUser.setVisibility(View.GONE);
        hasUser = false;
    }

    /**
     * 对用户相关栏进行处理
     */
    @Override
    public void setUser(String head, String userName) {
        hasUser = true;
        rlUser.setVisibility(View.VISIBLE);
        // The same avatar goes into both the compact head bar and the author bar, each
        // circle-cropped with a border width of 1.
        Glide.with(ivTitleHead.getContext())
                .load(head)
                .placeholder(R.mipmap.ic_user_image_oval)
                .error(R.mipmap.ic_user_image_oval)
                .bitmapTransform(new CropCircleTransformation(ivTitleHead.getContext()).setBorderWidth(1))
                .into(ivTitleHead);
        tvTitleHead.setText(userName);

        Glide.with(ivUserHead.getContext())
                .load(head)
                .placeholder(R.mipmap.ic_user_image_oval)
                .error(R.mipmap.ic_user_image_oval)
                .bitmapTransform(new CropCircleTransformation(ivUserHead.getContext()).setBorderWidth(1))
                .into(ivUserHead);
        tvName.setText(userName);
    }
    //endregion implements of IThemeDetailActivity

    //region implements of IUiListener

    @Override
    public void onComplete(Object o) {
        HNAHelper.toast().show(R.string.share_success);
    }

    @Override
    public void onError(UiError e) {
        // A share error shows its message; a cancel does nothing.
        HNAHelper.toast().show(e.errorMessage);
    }

    @Override
    public void onCancel() {

    }

    //endregion implements of IUiListener
    @Override
    protected void onResume() {
        // Hides the soft keyboard each time the screen resumes, before the base class's own
        // resume.
        SKYKeyboardUtils.hideSoftInput(this);
        super.onResume();
    }
}
