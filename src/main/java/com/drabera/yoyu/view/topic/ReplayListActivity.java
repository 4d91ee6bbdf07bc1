/*
 * List screen for the comments of one article, with pull-to-refresh and paging at the bottom.
 * build configures the recycler view, adapter, toolbar, error layout and load-more listener.
 * initData passes the arguments to the IReplayListBiz and starts a refresh on frameLayout, with
 * this class as its PullDownListener. The biz answers through setData, addNextData and
 * addNewReplayData. The activity keeps hasMore and a paging cursor taken from the loaded items for
 * onScrolledToBottom. It also opens the reply screen and the delete-confirmation dialog.
 */
package com.drabera.yoyu.view.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.http.response.CommentListModel;
import com.drabera.yoyu.view.topic.adapter.CommentsListAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

public class ReplayListActivity extends SKYActivity<IReplayListBiz> implements PullDownListener,
        IReplayListActivity, SKYFooterListener {

    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;

    @BindView(R.id.rl_title_back)
    RelativeLayout mTitleBack;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.edit_comment)
    TextView mEditComment;

    /***
     * 给网络请求加载第一次显示
     */
    private String commentId;  //帖子Id 必传

    private String title;

    private String publisher;

    /**
     * Only the value 1 lets onScrolledToBottom ask for another page.
     */
    private int hasMore;  //是否有更多评论
    /**
     * Holds the createTime of the last loaded comment, the cursor passed to loadNextData; null
     * after a first page with fewer than two items.
     */
    private String lastCommentId; //最后一个评论Id


    /**
     * intentType decides what the rl_look tap does: 3 closes this screen, and 4 opens the article
     * detail first.
     */
    public static void launch(String articleId, String title, String puslishName, int
            intentType) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", articleId);
        bundle.putString("title", title);
        bundle.putString("publisher", puslishName);
        bundle.putInt("intentType", intentType);
        HNAHelper.display(IYoYuDisplay.class).intent(ReplayListActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_comments_list);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_replay_list);
        builder.recyclerviewLoadingMore(this);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new CommentsListAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.all_comments);
        mTvTitle.setTextColor(getResources().getColor(R.color.font));

        biz().initBundle(savedInstanceState);

        HNAHelper.getPullManage().setup(this, frameLayout, this);
        HNAHelper.getPullManage().autoRefresh(frameLayout);
    }

    @OnClick({R.id.rl_title_back, R.id.edit_comment, R.id.rl_look, R.id.tv_reload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.edit_comment:
                // replayId "0" and a blank name and content make the reply screen quote the
                // article and use the plain title.
                NewReplayActivity.launch(commentId, title, publisher, "0", "", "");

                break;
            case R.id.tv_reload:
                HNAHelper.getPullManage().autoRefresh(frameLayout);
                break;
            case R.id.rl_look: //跳转的详情页

                // Other intent types do nothing.
                switch (biz().getIntentType()) {
                    case 3:
                        finish();
                        break;
                    case 4:
                        NewArticleDetailActivity.start(biz().getCommentId());
                        finish();
                        break;
                }

                break;

        }
    }

    /**
     * Requests the next page, using the stored cursor, only when the last response set hasMore to
     * 1.
     */
    @Override
    public boolean onScrolledToBottom() {
        if (hasMore == 1) {
            biz().loadNextData(lastCommentId);
        }
        return false;
    }

    @Override
    public void onRefresh() {
        biz().loadData(); //重试
    }


    /**
     * Replaces all items, even with an empty list. Example: 21 items take the cursor from index
     * 19; with 0 or 1 items it becomes null.
     */
    @Override
    public void setData(List<CommentListModel.Comment> list, int hasMore) {

        showContent();
        // The next page comes before the time of the last comment, the item before the footer.
        lastCommentId = list.size() < 2 ? null : list.get(list.size() - 2).createTime;

        this.hasMore = hasMore;

        recyclerAdapter().setItems(list);  //第一次刷新界面 无数据也要显示
    }

    @Override
    public void setData(String commentId, String title, String publisher) {
        this.commentId = commentId;
        this.title = title;
        this.publisher = publisher;
    }

    /**
     * list must not be empty, since list.get(-1) would throw. The cursor is the page's own last
     * item, and the page is inserted before the adapter's final item, which is then redrawn.
     */
    @Override
    public void addNextData(List<CommentListModel.Comment> list, int hasMore) {
        //把底部的loading去掉
        lastCommentId = list.get(list.size() - 1).createTime;

        this.hasMore = hasMore;
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, list);
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
    }

    /**
     * New replies go to the top, and the list scrolls there so they are visible.
     */
    @Override
    public void addNewReplayData(List<CommentListModel.Comment> list) {
        recyclerAdapter().addList(0, list);
        recyclerView().scrollToPosition(0);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Result 1 deletes through the biz and hides the dialog, and 3 only hides it; other results
     * are ignored.
     */
    @Override
    public void showDeleteReplayDialog() {
        display(IDialogDisplay.class).showDeleteDialog(
                getResources().getString(R.string.delete_comment), true,
                new DeleteDialogDialogFragment.IDelete() {
                    @Override
                    public void onSelect(int result) {
                        switch (result) {
                            case 1:
                                //删除评论
                                biz().delete();
                                display(IDialogDisplay.class).hideDeleteDialog();
                                break;
                            case 3:
                                //取消
                                display(IDialogDisplay.class).hideDeleteDialog();
                                break;
                        }
                    }
                });
    }
}
