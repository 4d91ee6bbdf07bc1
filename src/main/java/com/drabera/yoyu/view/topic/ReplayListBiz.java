/*
 * Loads and manages the replies under one comment for the reply-list screen. initBundle must run
 * first: it reads the comment id, title, publisher and intent type and passes them to the UI.
 * loadData and loadNextData then fetch pages for that comment id with the current user's token.
 * One shared LoadMoreModel footer is appended to the first page, and its count is set from the
 * server's hasMore flag on each page. Deleting takes two calls: showDeleteReplayDialog stores the
 * reply id and delete later sends it, then reloads this list and the article detail.
 */
package com.drabera.yoyu.view.topic;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CommentListModel;
import com.drabera.yoyu.view.topic.model.LoadMoreModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class ReplayListBiz extends SKYBiz<IReplayListActivity> implements IReplayListBiz {
    private String commentId;
    private String title;
    private int intentType;
    private String publisher;
    /**
     * A single footer instance is reused across pages; its count is changed in place, so a later
     * page's hasMore also updates the footer object already in the list.
     */
    LoadMoreModel loadMoreModel = new LoadMoreModel();

    @Override
    public void initBundle(Bundle bundle) {
        if(null != bundle) {
            commentId = bundle.getString("commentId");
            title = bundle.getString("title");
            publisher = bundle.getString("publisher");
            // getInt yields 0 when the key is absent, so a missing intent type reads as 0.
            intentType = bundle.getInt("intentType");
            ui().setData(commentId, title,publisher);
        }
    }

    @Override
    public void loadData() {
        String token = HNAHelper.getUserManage().getToken();
        // An empty string as the last id requests the first page.
        CommentListModel commentListModel = httpBody(http(IHomeHttp.class).getCommentList(token, commentId,""));
        // Any non-zero status code shows the server's message as a toast and leaves the list as it
        // was.
        if (commentListModel.status.code == 0) {
            List<CommentListModel.Comment> comments = commentListModel.data.comments;
            if (comments != null) {
                // footer state: 3 shows the loading spinner, 1 shows the end of the list
                if (commentListModel.data.hasMore == 1) {
                    loadMoreModel.count = 3;
                } else {
                    loadMoreModel.count = 1;
                }
                comments.add(loadMoreModel);
            }else {
                // A null comment list becomes an empty list with no footer, so the UI gets no
                // footer row.
                comments = new ArrayList<>();
            }
            ui().setData(comments,commentListModel.data.hasMore);

        }else {
            HNAHelper.toast().show(commentListModel.status.message);
        }
    }

    @Override
    public void loadNextData(String lastId) {
        String token = HNAHelper.getUserManage().getToken();
        CommentListModel commentListModel = httpBody(http(IHomeHttp.class).getCommentList(token, commentId,lastId));
        if (commentListModel.status.code == 0) {
            List<CommentListModel.Comment> comments = commentListModel.data.comments;
            // A null or empty page sends nothing to the UI and leaves the footer's previous count
            // in place.
            if (comments != null && comments.size()>0) {
                if (commentListModel.data.hasMore == 1) {
                    loadMoreModel.count = 3;
                } else {
                    loadMoreModel.count = 1;
                }
                // The footer is not appended again here; only its count changed in place above.
                ui().addNextData(comments, commentListModel.data.hasMore);
            }

        }else {
            HNAHelper.toast().show(commentListModel.status.message);
        }
    }

    @Override
    public void addNewReplay(CommentListModel.Comment comment) {
        // The single new reply is wrapped in a one-element list to fit addNewReplayData.
        List<CommentListModel.Comment> comments = new ArrayList<CommentListModel.Comment>();
        comments.add(comment);
        ui().addNewReplayData(comments);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getPublisher() {
        return publisher;
    }

    @Override
    public void close() {
        ui().close();
    }

    /**
     * Set only by showDeleteReplayDialog and read by delete, so it stays null until the dialog has
     * been requested.
     */
    private String replayId;
    @Override
    public void showDeleteReplayDialog(String replayId) {
        this.replayId = replayId;
        ui().showDeleteReplayDialog();
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public int getIntentType() {
        return intentType;
    }

    @Override
    public void delete() {
        String token = HNAHelper.getUserManage().getToken();
        // The loading dialog is shown before the blocking request and closed as soon as it
        // returns, before the status is checked.
        display(IDialogDisplay.class).loading(R.string.loading_delete);
        BaseModel baseModel = httpBody(http(IHomeHttp.class).deleteReplay(token,replayId));
        display(IDialogDisplay.class).close();
        if (baseModel.status.code == 0) {
            HNAHelper.toast().show(R.string.delete_success);
            // On success the list reloads from its first page and the article detail biz reloads
            // its own data too.
            biz(IReplayListBiz.class).loadData();
            biz(INewArticleDetailBiz.class).loadData();
        }else {
            HNAHelper.toast().show(baseModel.status.message);
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // Both error hooks show the screen's error state first, then return whatever the base
        // handling decides.
        showHttpError();
        return super.interceptHttpError(e);
    }

    @Override
    public boolean interceptBizError(Throwable bizError) {
        showHttpError();
        return super.interceptBizError(bizError);
    }

}
