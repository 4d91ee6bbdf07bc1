/*
 * Shows one comment with its replies and lets the user like it, reply to it, delete it or go to
 * its article. Three static launchers put different Bundle keys together and open this screen with
 * a slide-from-bottom animation. build wires the layout, title bar, recycler view and
 * ReplayAdapter. initData asks ICommentDetailBiz to load, and the biz then calls back into
 * setCommentData, setReplayItems, the title methods, showIsDelete and hideProgress. Clicks go
 * through onViewClick, which reads ids and names back from the biz for reply dialogs and
 * navigation. The reply list is hidden when it empties and shown again when items arrive.
 */
package com.drabera.yoyu.view.article;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.fragment.ReplayDialogFragment;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.article.adapter.ReplayAdapter;
import com.drabera.yoyu.view.article.model.CommentDetailModel;
import com.drabera.yoyu.view.article.model.ReplayModel;
import com.drabera.yoyu.view.login.LoginAfterState;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ufreedom.floatingview.spring.ReboundListener;
import com.ufreedom.floatingview.spring.SpringHelper;

import java.util.ArrayList;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class CommentDetailActivity extends SKYActivity<ICommentDetailBiz> implements ICommentDetailActivity{

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.siv_header)
    RoundedImageView sivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_replay_content)
    TextView tvContent;
    @BindView(R.id.tv_replay_time)
    TextView tvTime;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_go_article)
    TextView tvGoArticle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvIsDelete;

    /**
     * All three launchers share key_type and key_comment_id. This one also passes the reply count
     * and the deleted flag, but no name or position.
     */
    public static void startDetailByCount(int type,long commentId,int count,int isDelete){
        Bundle bundle = new Bundle();
        bundle.putInt("key_type",type);
        bundle.putLong("key_comment_id",commentId);
        bundle.putInt("key_count",count);
        bundle.putInt("key_is_del",isDelete);
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(CommentDetailActivity.class, R.anim.slide_bottom_in, R.anim.slide_bottom_out,bundle);
    }

    /**
     * Passes the customer name and list position in place of the deleted flag.
     */
    public static void startDetailWithName(int type,long commentId,int count,int pos,String name){
        Bundle bundle = new Bundle();
        bundle.putInt("key_type",type);
        bundle.putLong("key_comment_id",commentId);
        bundle.putInt("key_count",count);
        bundle.putString("key_cus_name",name);
        bundle.putInt("key_position",pos);
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(CommentDetailActivity.class, R.anim.slide_bottom_in, R.anim.slide_bottom_out,bundle);
    }

    /**
     * Opens the screen aimed at a specific reply, passing the customer id, name and the replied-to
     * comment id, but no count.
     */
    public static void startReplayDetail(int type,long commentId,long cusId,String cusName,long replayCommentId){
        Bundle bundle = new Bundle();
        bundle.putInt("key_type",type);
        bundle.putLong("key_comment_id",commentId);
        bundle.putString("key_cus_name",cusName);
        bundle.putLong("key_cus_id",cusId);
        bundle.putLong("key_replay_id",replayCommentId);
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(CommentDetailActivity.class, R.anim.slide_bottom_in, R.anim.slide_bottom_out,bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        // The recycler view id and adapter set here are what recyclerView() and adapter() return
        // in the methods below.
        builder.layoutId(R.layout.fragment_comment);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_replay);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.recyclerviewAdapter(new ReplayAdapter(this));
        // Replies are listed top to bottom in a vertical list.
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null,null, false);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The Bundle is not read here; all loading is delegated to the biz, and its results arrive
        // through the ICommentDetailActivity callbacks below.
        biz().loadData();
    }


    @OnClick(value = {R.id.rl_title_back,R.id.tv_like_count,R.id.iv_like,R.id.tv_del,R.id.tv_go_article,R.id.replay_layout})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.rl_title_back:
                // Back from the title bar clears and commits the saved reply draft before
                // finishing, so an unsent reply is discarded. onKeyBack and close finish without
                // touching the draft.
                HNAHelper.getFileManage().replayDraft="";
                HNAHelper.getFileManage().commit();
                finish();
                break;
            case R.id.tv_like_count:
            // Tapping either the heart icon or the count text sends the same praise request.
            case R.id.iv_like:
                biz().praise();
                break;
            case R.id.replay_layout:
                // Users who are not logged in get the login dialog with action code 5 instead of
                // the reply dialog.
                if (!HNAHelper.getUserManage().isLoggedIn()) {
                    LoginAfterState.launchLoginDialogWithAction(5);
                }else{
                    // Mode 2 opens a reply to the comment itself, addressed to the biz's send
                    // name.
                    ReplayDialogFragment.createWithParent(2,biz().getArticleId(),biz().getArticleType(),biz().getCommentId(),biz().getSendName()).showAllowingStateLoss(getSupportFragmentManager());
                }
                break;
            case R.id.tv_del:
                biz().delComment();
                break;
            case R.id.tv_go_article:
                // Type 1 finishes this screen so the user returns to what is underneath. Any other
                // type opens the article on its own at page 0.
                if(biz().getType() == 1){
                    onKeyBack();
                }else {
                    ArticleVPActivity.launchSingle(biz().getArticleId(), biz().getArticleType(),0);
                }
                break;
        }
    }

    @Override
    public boolean onKeyBack() {
        finish();
        return true;
    }

    @Override
    public void setTitleName(int count) {
        // The title shows the reply count followed by a fixed suffix; updateTitleName writes the
        // same text.
        tvTitle.setText(count+"条回复");
    }

    @Override
    public void setCommentData(CommentDetailModel model) {
        // The same default avatar is used both while the head image loads and when it fails.
        Glide.with(sivHeader.getContext()).load(model.headImg).asBitmap()
                .placeholder(R.mipmap.ic_userheader_info) .error(R.mipmap.ic_userheader_info)
                .into(sivHeader);
        tvName.setText(model.cusName);
        if(model.isHot == 1){
            tvHot.setVisibility(View.VISIBLE);
        }else {
            tvHot.setVisibility(View.GONE);
        }
        tvLikeCount.setText(APPUtils.formatCount(model.likeCount));
        if(model.isLike == 1){
            ivLike.setImageResource(R.mipmap.like_on);
        }else {
            ivLike.setImageResource(R.mipmap.like_off);
        }
        tvContent.setText(model.content);
        tvTime.setText(APPUtils.formatTimeAgo(model.createTime));
        // The delete button appears only when a user is logged in and their id equals the comment
        // author's cusId; with no user it stays hidden.
        if (HNAHelper.getUserManage().getUser() != null && HNAHelper.getUserManage().getUser().getUserId() == model.cusId) {
            tvDel.setVisibility(View.VISIBLE);
        }else {
            tvDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setReplayItems(List<ReplayModel> data) {
        recyclerView().setVisibility(View.VISIBLE);
        adapter().setItems(data);
    }

    @Override
    public void setHint(String name) {

    }

    @Override
    public void addReplayData(ReplayModel model) {
        recyclerView().setVisibility(View.VISIBLE);
        // An empty adapter gets a fresh one-item list through setItems; otherwise the reply is
        // appended at the end. Example: with 3 replies the new one lands at index 3, and the list
        // scrolls to getItemCount()-1 = 3.
        if (adapter().getItemCount() == 0) {
            List<ReplayModel> list = new ArrayList<>();
            list.add(model);
            adapter().setItems(list);
        } else {
            adapter().add(adapter().getItemCount(), model);
        }
        adapter().notifyDataSetChanged();
        recyclerView().scrollToPosition(adapter().getItemCount()-1);
    }

    @Override
    public void changePraiseState(int state) {
        // State 1 means liked: the filled icon is set and a spring animation feeds each rebound
        // value into the icon's X and Y scale, so it pops in. Any other state just shows the empty
        // icon with no animation.
        if (state == 1) {
            ivLike.setImageResource(R.mipmap.like_on);
            SpringHelper.createWithTensionAndFriction(0.0F, 1.0F, 11.0, 15.0)
                    .reboundListener(new ReboundListener() {
                        @Override
                        public void onReboundUpdate(double v) {
                            ivLike.setScaleX((float) v);
                            ivLike.setScaleY((float) v);
                        }

                        @Override
                        public void onReboundEnd() {

                        }
                    }).start();
        } else {
            ivLike.setImageResource(R.mipmap.like_off);
        }
    }

    @Override
    public void updatePraiseCount(int count) {
        tvLikeCount.setText(APPUtils.formatCount(count));
    }

    @Override
    public void delReplay(int position) {
        // After removing the row, the list is hidden once no replies remain.
        adapter().delete(position);
        adapter().notifyDataSetChanged();
        if (adapter().getItemCount() == 0) {
            recyclerView().setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        tvTitle.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideListView() {
        recyclerView().setVisibility(View.GONE);
    }

    @Override
    public void showIsDelete(int isDelete) {
        // isDelete 0 shows the title and comment body; any other value hides both and shows the
        // deleted notice instead.
        if (isDelete == 0) {
            tvTitle.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            tvIsDelete.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            tvIsDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTitleName(int count) {
        tvTitle.setText(count+"条回复");
    }

    @Override
    public void showOrHideLook(int type) {
        // Type 1 hides the go-to-article link; onViewClick also treats type 1 as returning rather
        // than opening the article.
        if(type == 1){
            tvGoArticle.setVisibility(View.GONE);
        }else {
            tvGoArticle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void gotoReplay(int position, int isReplay, String name, int commentId) {
        // Position 1 opens a reply to the main comment, and only when isReplay is 0; with any
        // other isReplay value nothing happens.
        if (position == 1) {
            if(isReplay == 0){
                ReplayDialogFragment.createWithParent(2,biz().getArticleId(),biz().getArticleType(),biz().getCommentId(),name).showAllowingStateLoss(getSupportFragmentManager());
            }
        }else {
            // Other positions open a reply to a reply (mode 3), but only when commentId is not
            // 14017 and the biz holds a non-blank name. The dialog uses the biz's customer,
            // comment and replied-comment ids.
            if(commentId != 14017) {
                if (!StringUtils.isBlank(biz().getName())) {
                    ReplayDialogFragment.createWithReply(3
                            ,biz().getArticleId(),biz().getArticleType(),biz().getCusId(),name,biz().getCommentId(),biz().getReplayCommentId()).showAllowingStateLoss(getSupportFragmentManager());
                }
            }
        }
    }

    @Override
    public void close() {
        finish();
    }
}
