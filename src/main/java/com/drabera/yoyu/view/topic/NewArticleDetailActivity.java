/*
 * Shows one article as a RecyclerView list, with a bottom bar for comment, like, favourite and
 * share, plus a "more" menu that only the publisher sees. initData restores toHome, shows the
 * loading layout, wires up the pull-down and scroll listeners, then hands the saved-state bundle
 * to the biz and requests a load. The INewArticleDetailActivity methods are how loaded data and
 * action results reach the screen. They keep likeState, likeCount and isFav in step with the icons
 * and labels. hasData is set by setData and cleared by showNoData, and it gates the comment, like,
 * favourite and share taps. QQ share results come back through onActivityResult and the
 * IUiListener callbacks.
 */
package com.drabera.yoyu.view.topic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.common.fragment.MoreDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.view.home.HomeActivity;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.topic.adapter.ArticleDetailAdapter;
import com.drabera.yoyu.view.topic.model.LocalArticleDetailModel;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import jc.sky.SKYHelper;
import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class NewArticleDetailActivity extends SKYActivity<INewArticleDetailBiz> implements PullDownListener, INewArticleDetailActivity, IUiListener {
    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;
    /**
     * Shown only while row 0 is off screen and the list has scrolled. Tapping it jumps back to row
     * 0 and hides it.
     */
    @BindView(R.id.float_btn)
    TextView mFloatBtn;//向上滚动按钮
    @BindView(R.id.tv_fav)
    TextView mTvFav;//收藏
    @BindView(R.id.comments_mark)
    ImageView mIvFav;//收藏图标
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.comments_begin_layout)
    LinearLayout mCommentsCountLayout;//评论数量
    @BindView(R.id.comments_like_layout)
    LinearLayout mCommentsLikeLayout;//点赞数量
    @BindView(R.id.comments_mark_layout)
    LinearLayout mCommentsMarkLayout;//收藏
    @BindView(R.id.comments_like)
    ImageView mCommentsLikeImg;//点赞图标

    @BindView(R.id.share_layout)
    LinearLayout mShareLayout;
    /**
     * setLocalData makes this visible only to the article's own publisher, and its clicks are not
     * gated by hasData.
     */
    @BindView(R.id.more_layout)
    LinearLayout mMoreLayout_;
    @BindView(R.id.comments_begin_count)
    TextView mTvCommentsCount;//评论数量
    @BindView(R.id.comments_like_count)
    TextView mTvCommentsLikeCount;//点赞数量
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty_text)
    TextView mEmptyText;//缺省页
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.line)
    View mLine;

    private LinearLayoutManager layoutManager;
    /**
     * True after setData and false after showNoData. While it is false, comment, like, favourite
     * and share taps do nothing.
     */
    private boolean hasData;
    private String publisherId;
    private String publisherName;
    /**
     * Seeded by setBottomData, then moved by exactly one per praise, cancel or setLikeCount call;
     * for example, 9 becomes 10 after setActivedPraise.
     */
    private int likeCount;
    private int commentCount;
    /**
     * "1" means liked, while null or "0" means not liked. The like click reads it to choose
     * between praise and cancelPraise.
     */
    private String likeState;
    /**
     * Written only through updateIsFav. It decides whether the favourite tap calls collect or
     * cancelCollect.
     */
    private boolean isFav;
    /**
     * Filled by setShareData and passed to the share dialog as they are; they stay null until
     * setShareData runs.
     */
    private String shareTitle, shareContent, shareUrl, shareImageUrl;

    private final Animation likeAnimation = AnimationUtils.loadAnimation(SKYHelper.getInstance(), R.anim.anim_scale_like);

    /**
     * Stores the article id under KEY_ID and opens the screen without a shared-element view.
     */
    public static void start(String contentId) {
        Bundle bundle = new Bundle();
        bundle.putString(INewArticleDetailBiz.KEY_ID, contentId);
        HNAHelper.display(IYoYuDisplay.class).intent(NewArticleDetailActivity.class, bundle);
    }

    /**
     * Builds the same bundle as start, but opens the screen with an animation anchored on the
     * given view.
     */
    public static void startWithTransition(String contentId, View view) {
        Bundle bundle = new Bundle();
        bundle.putString(INewArticleDetailBiz.KEY_ID, contentId);
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(NewArticleDetailActivity.class, view, bundle);
    }

    /**
     * Also stores the caller's list position under POSITION next to the article id.
     */
    public static void startWithTransitionAndPosition(String contentId, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(INewArticleDetailBiz.KEY_ID, contentId);
        bundle.putInt(INewArticleDetailBiz.POSITION, position);
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(NewArticleDetailActivity.class, view, bundle);
    }

    /**
     * Declares the content, toolbar, state-container, loading, HTTP-error and empty layouts, and a
     * vertical list backed by ArticleDetailAdapter.
     */
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_topic_detail);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.toolbar_article_detail);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.layoutLoadingId(R.layout.loading_article_detail);
        builder.recyclerviewAdapter(new ArticleDetailAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null);
        builder.layoutEmptyId(R.layout.layout_empty);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // toHome survives recreation only through the saved state. On first creation the bundle is
        // null and toHome keeps its false default.
        if (savedInstanceState != null) {
            toHome = savedInstanceState.getBoolean(INewArticleDetailBiz.KEY_BOOL);
        }
        // The loading layout shows first. setData later calls showContent, and showNoData calls
        // showEmpty.
        showLoading();
        HNAHelper.getPullManage().setup(this, frameLayout, this);
        // Kept in a field because getScrollOffset reads the first visible position and view from
        // it.
        layoutManager = (LinearLayoutManager) recyclerLayoutManager();
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (recyclerView() != null) {
                    // If row 0 has no bound holder, it is off screen. The offset check keeps the
                    // button hidden when the list sits at the top.
                    if (recyclerView().findViewHolderForAdapterPosition(0) == null
                            && getScrollOffset() > 0) {
                        mFloatBtn.setVisibility(View.VISIBLE);
                    } else {
                        mFloatBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The biz gets the saved-state bundle before the load is requested.
        biz().initBundle(savedInstanceState);
        biz().loadData();
        // Turns the pull-down frame off; onRefresh is empty in any case.
        frameLayout.setEnabled(false);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void setData(List<LocalArticleDetailModel> list) {
        setBottomBarVisible(true);
        hasData = true;
        showContent();
        recyclerAdapter().setItems(list);
    }

    @Override
    public void setBottomData(ArticleDetailModel.ContentDetail data) {
        setBottomBarVisible(true);
        // A null count shows as 0. A string that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        int likes = data.likeCount == null ? 0 : Integer.valueOf(data.likeCount);
        int comments = data.commentCount == null ? 0 : Integer.valueOf(data.commentCount);
        mTvCommentsLikeCount.setText(String.format("%s", APPUtils.formatCount(likes) + " 赞"));
        mTvCommentsCount.setText(String.format("%s", APPUtils.formatCount(comments) + " 评论"));
        // The same null-to-"0" rule seeds the fields that the praise handlers later add to or
        // subtract from.
        this.likeCount = Integer.valueOf(data.likeCount == null ? "0" : data.likeCount);
        this.commentCount = Integer.valueOf(data.commentCount == null ? "0" : data.commentCount);
        this.likeState = data.likeStatus;
        //判断是否喜欢
        if (likeState != null && likeState.equals("1")) {
            updateIsLike(true);
        }

        // updateIsFav(true) already sets this text and colour, and the next lines set them again.
        // The else branch changes the label only, not the icon transition.
        if (data.favStatus != null && data.favStatus.equals("1")) {//已收藏
            updateIsFav(true);
            mTvFav.setText("已收藏");
            mTvFav.setTextColor(ContextCompat.getColor(mTvFav.getContext(), R.color.yellow));
        } else {
            mTvFav.setText("收藏");
            mTvFav.setTextColor(ContextCompat.getColor(mTvFav.getContext(), R.color.font_medium));
        }
    }

    @Override
    public void setLocalData(String pId, String pName, String custId) {
        this.publisherId = pId;
        this.publisherName = pName;
        // getUserId runs only when isLogin is true, because && stops at a false left side. The id
        // is compared to custId in its string form.
        boolean isLogin = HNAHelper.getUserManage().isLoggedIn();
        UserDBModel userDBModel = HNAHelper.getUserManage().getUser();

        if (isLogin && String.valueOf(userDBModel.getUserId()).equals(custId)) {//判断是否是自己
            mMoreLayout_.setVisibility(View.VISIBLE);
        } else {
            mMoreLayout_.setVisibility(View.GONE);
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * When true, the toolbar back button opens HomeActivity before finishing this screen.
     */
    private boolean toHome = false;

    @SuppressLint("SetTextI18n")
    @Override
    public void setActivedPraise() {
        // Only the state and the count change here; the icon transition is left to updateIsLike.
        likeState = "1";//已点赞
        likeCount += 1;
        mTvCommentsLikeCount.setText(APPUtils.formatCount(likeCount) + "赞");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setCancelActivedPraise() {
        // Mirrors setActivedPraise: it sets likeState to not-liked and takes one off the count,
        // with no floor at zero.
        likeState = "0";//未点赞
        likeCount -= 1;
        mTvCommentsLikeCount.setText(APPUtils.formatCount(likeCount) + "赞");
    }

    @Override
    public void refreshHeader(LocalArticleDetailModel header) {
        // Passing the header as a payload lets the adapter rebind row 0 partly instead of fully.
        recyclerAdapter().notifyItemChanged(0, header);
    }

    @Override
    public void setShareData(String title, String content, String shareUrl, String imageUrl) {
        this.shareTitle = title;
        this.shareContent = content;
        this.shareUrl = shareUrl;
        this.shareImageUrl = imageUrl;
    }

    @Override
    public void updateIsFav(boolean isFav) {
        this.isFav = isFav;
        // The cast needs the icon to be a TransitionDrawable. startTransition fades to its second
        // layer over 300 ms, and reverseTransition fades back.
        if (isFav) {
            ((TransitionDrawable) mIvFav.getDrawable()).startTransition(300);
            mTvFav.setText("已收藏");
            mTvFav.setTextColor(ContextCompat.getColor(mTvFav.getContext(), R.color.yellow));
        } else {
            ((TransitionDrawable) mIvFav.getDrawable()).reverseTransition(300);
            mTvFav.setText("收藏");
            mTvFav.setTextColor(ContextCompat.getColor(mTvFav.getContext(), R.color.font_medium));
        }
    }

    @Override
    public void updateIsLike(boolean isLike) {
        // The likeState set here decides whether the next like tap calls praise or cancelPraise.
        if (isLike) {
            likeState = "1";
            ((TransitionDrawable) mCommentsLikeImg.getDrawable()).startTransition(300);
        } else {
            likeState = "0";
            ((TransitionDrawable) mCommentsLikeImg.getDrawable()).reverseTransition(300);
        }
    }

    @Override
    public void showDelDialog() {
        display(IDialogDisplay.class).showTipDialog(getString(R.string.tip_delete_topic),
                getString(R.string.delete), getString(R.string.cancel), 0, true, new TipDialogFragment.ITip() {
                    @Override
                    public void onButtonClick(int option) {
                        // Option 1 deletes the article and then hides the dialog, and option 2
                        // only hides it; any other option leaves the dialog open.
                        switch (option) {
                            case 1:
                                biz().deleteArticle();
                                display(IDialogDisplay.class).hideTipDialog();
                                break;
                            case 2:
                                display(IDialogDisplay.class).hideTipDialog();
                                break;
                        }
                    }
                });
    }

    @Override
    public void setLikeCount(boolean add) {
        // Moves the count by one in either direction with no lower bound, then reformats the
        // label.
        if (add) {
            likeCount += 1;
        } else {
            likeCount -= 1;
        }
        mTvCommentsLikeCount.setText(APPUtils.formatCount(likeCount) + "赞");
    }

    @Override
    public void showNoData() {
        // With hasData false, every bottom-bar action except "more" is ignored. The empty page
        // gets the no-article image and text.
        setBottomBarVisible(false);
        hasData = false;
        showEmpty();
        mImg.setImageResource(R.mipmap.ic_no_draft_article);
        mEmptyText.setText(R.string.no_topic);
    }

    @Override
    public void showDeleteReplayDialog() {
        display(IDialogDisplay.class).showDeleteDialog(getResources().getString(R.string.delete_comment), true, new DeleteDialogDialogFragment.IDelete() {
            @Override
            public void onSelect(int option) {
                // Option 1 deletes the reply through the biz and option 3 only hides the dialog;
                // other options do nothing.
                switch (option) {
                    case 1:
                        biz().deleteReplay();
                        display(IDialogDisplay.class).hideDeleteDialog();
                        break;
                    case 3:
                        display(IDialogDisplay.class).hideDeleteDialog();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.float_btn, R.id.share_layout, R.id.more_layout, R.id.comments_like_layout, R.id.comments_begin_layout, R.id.comments_mark_layout, R.id.rl_title_back, R.id.tv_reload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back: {
                // Returns to the home screen first when the page was restored with toHome set.
                if (toHome) {
                    HomeActivity.launch();
                }
                finish();
                break;
            }
            case R.id.float_btn: {
                recyclerView().scrollToPosition(0);
                mFloatBtn.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_reload: {
                biz().loadData();
                break;
            }
            // This needs loaded data. A logged-out user goes through setLanding and then the login
            // screen. When logged in, a null or "0" likeState makes this tap a praise, and any
            // other value makes it a cancel.
            case R.id.comments_like_layout: {
                if (hasData) {
                    if (HNAHelper.getUserManage().isLoggedIn()) {
                        if (likeState == null || likeState.equals("0")) {//未点赞
                            biz().praise();
                        } else {//已点赞
                            biz().cancelPraise();
                        }
                    } else {
                        setLanding();
                        LoginActivity.start();
                    }
                }
                break;
            }
            case R.id.comments_begin_layout: {
                if (hasData) {
                    // Opens the reply editor for this article with the publisher id and name saved
                    // by setLocalData, followed by "0" and two empty strings.
                    NewReplayActivity.launch(biz().getArticleId(), publisherId, publisherName, "0","", "");
                }
                break;
            }
            case R.id.comments_mark_layout: {
                // Follows the same gating as the like button, but the choice comes from isFav
                // instead of likeState.
                if (hasData) {
                    if (HNAHelper.getUserManage().isLoggedIn()) {
                        if (!isFav) {
                            biz().collect();
                        } else {
                            biz().cancelCollect();
                        }
                    } else {
                        setLanding();
                        LoginActivity.start();
                    }
                }
                break;
            }

            case R.id.share_layout: {
                if (hasData) {
                    // Passing this activity as the listener sends share results to onComplete,
                    // onError or onCancel.
                    display(IDialogDisplay.class).showShareDialog(shareTitle, shareContent, shareUrl, shareImageUrl, this);
                }
                break;
            }
            // Option 1 edits the article. Option 2 goes through biz().showDelDialog rather than
            // this class's showDelDialog. Option 3 only closes the menu.
            case R.id.more_layout: {
                display(IDialogDisplay.class).showMoreDialog(new MoreDialogFragment.IMore() {
                    @Override
                    public void onOptionSelected(int id) {
                        switch (id) {
                            case 1:
                                biz().editArticle();
                                display(IDialogDisplay.class).hideMoreDialog();
                                break;
                            case 2:
                                biz().showDelDialog();
                                display(IDialogDisplay.class).hideMoreDialog();
                                break;
                            case 3:
                                display(IDialogDisplay.class).hideMoreDialog();
                                break;
                        }
                    }
                });
                break;
            }
        }
    }


    /**
     * Estimates the pixel offset by assuming every row is as tall as the first visible one.
     * Example: position 3, height 200 and top -50 give 3 * 200 + 50 = 650.
     */
    public int getScrollOffset() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(position);
        return position * view.getHeight() - view.getTop();
    }

    @Override
    public void onComplete(Object o) {
        HNAHelper.toast().show(R.string.share_success);
    }

    @Override
    public void onError(UiError e) {
        HNAHelper.toast().show(e.errorMessage);
    }

    @Override
    public void onCancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the QQ share
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 控制底部评论点赞收藏操作区域显示隐藏
     */
    private void setBottomBarVisible(boolean show) {
        // The divider line always follows the bar's visibility.
        if (show) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mBottomLayout.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Closes any open soft keyboard each time the screen resumes, before super.onResume runs.
        SKYKeyboardUtils.hideSoftInput(this);
        super.onResume();
    }
}
