/*
 * Loads the fans or follows list page by page from IUserHttp and pushes the results to
 * IMyFansActivity. An otherUserId of -1 selects the logged-in user's list; any other id selects
 * that user's list of the stored type. load always starts from cursor 0 and replaces the rows,
 * while loadNextData continues from lastCursor only while hasMorePages is 1. Every non-empty first
 * page gets the one shared footerModel appended, and the adapter redraws it from its pageIndex.
 * Following or unfollowing reloads the whole list from the start.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;

import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.AddAttentionModel;
import com.drabera.yoyu.http.response.AttentionModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.view.my.model.LoadMoreModel;

import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

/**
 *    @desc ：我（或他人）的粉丝页面业务
 */
class MyFansBiz extends SKYBiz<IMyFansActivity> implements IMyFansBiz {

    /**
     * Copy of the server's hasNext from the last page that had rows. A value of 1 lets
     * loadNextData run, and it is 0 before the first load.
     */
    private int hasMorePages;
    /**
     * One footer instance is reused across pages. Its pageIndex is 3 while more pages remain and 1
     * when none do.
     */
    private LoadMoreModel footerModel = new LoadMoreModel();
    /**
     * createTime of the last real row received, sent as the cursor for the next page.
     */
    private long lastCursor;
    // 其他人userId, 后类型
    private long otherUserId = -1;
    private int otherUserGender = -1;
    private int intentType = -1;
    // 列表类型：1 粉丝，0 关注
    private int type = 1;


    @Override
    public void init(Bundle savedInstanceState) {

        // Only fills the fields when a bundle is given; otherwise the -1 defaults and type 1 stay.
        if (savedInstanceState != null) {
            otherUserId = savedInstanceState.getLong("userId");
            otherUserGender = savedInstanceState.getInt("userGender");
            intentType = savedInstanceState.getInt("intent_type");
            // type falls back to 1 when the key is absent, as with the bundle built by
            // MyFansActivity.startForUser.
            type = savedInstanceState.getInt("type", 1);
        }

        biz(IMyFansBiz.class).load();
    }

    @Override
    public int getOtherUserGender() {
      return otherUserGender;
    }

    @Override
    public int getIntentType() {
      return intentType;
    }

    @Override
    public int getType() {
      return type;
    }

    @Override
    public long getCurUserId() {
        return otherUserId;
    }

    @Override
    public MyFansActivity getActivity() {
        return ui().getActivity();
    }

    @Override
    public void load() {
        String token = HNAHelper.getUserManage().getToken();
        // The own-list request always passes 1 as its last argument and does not use type.
        AttentionModel attentionModel = httpBody(otherUserId == -1 ? http(IUserHttp.class).getAttentionList(token, 0, 1)
            : http(IUserHttp.class).getOtherAttentionList(token, 0, type, otherUserId));
        if (attentionModel.status.code.intValue() == 0) {
            List<AttentionModel.Attention> items = attentionModel.data.attentionList;
            if (items != null && items.size() > 0) {
                hasMorePages = attentionModel.data.hasNext;
                // The cursor is read before the footer is appended, so it comes from a real row
                // and not from footerModel.
                lastCursor = items.get(items.size() - 1).createTime;
                if (attentionModel.data.hasNext == 1) {
                    footerModel.pageIndex = 3;
                }else {
                    footerModel.pageIndex = 1;
                }
                items.add(footerModel);
                // 设置粉丝标题数值
                ui().setAttentionTitle(attentionModel.data.attentionCount);
                (ui()).setData(items);
            } else {
                ui().showNoData();
            }
        } else {
            HNAHelper.toast().show(attentionModel.status.message);
        }
    }

    @Override
    public void loadNextData() {
        // No request is made before the first successful non-empty load, since hasMorePages starts
        // at 0.
        if (hasMorePages != 1) return;
        String token = HNAHelper.getUserManage().getToken();
        AttentionModel model = httpBody(otherUserId == -1 ? http(IUserHttp.class).getAttentionList(token, lastCursor, 1)
            : http(IUserHttp.class).getOtherAttentionList(token, lastCursor, type, otherUserId));
        if (model.status.code.intValue() == 0) {
            List<AttentionModel.Attention> items = model.data.attentionList;
            // An empty page keeps the old cursor, clears hasMorePages, and sets pageIndex to 1
            // before AddNextData redraws the footer row.
            if (items != null && items.size() > 0) {
                hasMorePages = model.data.hasNext;
                lastCursor = items.get(items.size() - 1).createTime;
                if (model.data.hasNext == 1) {
                    footerModel.pageIndex = 3;
                }else {
                    footerModel.pageIndex = 1;
                }
                (ui()).AddNextData(items);
            } else {
                hasMorePages = 0;
                footerModel.pageIndex = 1;
                (ui()).AddNextData(items);
            }
        } else {
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void attention(long curUserId, int position) {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        // The dialog is closed right after the call, before the status is checked, so it goes away
        // on both success and a server error code.
        AddAttentionModel addAttentionModel = httpBody(http(IUserHttp.class).attention(token, String.valueOf(curUserId)));
        display(IDialogDisplay.class).close();
        if (addAttentionModel.status.code.intValue() == 0) {
            HNAHelper.toast().show(HNAHelper.getInstance().getString(R.string.focus_success));
            // Reloads from the first page rather than updating the row at position.
            biz(IMyFansBiz.class).load();
            HNAHelper.common(ITrigger.class).notifyAttention();
        } else {
            HNAHelper.toast().show(addAttentionModel.status.message);
        }
    }

    @Override
    public void cancelAttention(long curUserId, int position) {
      String token = HNAHelper.getUserManage().getToken();

      display(IDialogDisplay.class).loading(R.string.loading);
      BaseModel baseModel = httpBody(http(IUserHttp.class).cancelAttention(token, String.valueOf(curUserId)));
      display(IDialogDisplay.class).close();
      if (baseModel.status.code.intValue() == 0) {
        HNAHelper.toast().show(HNAHelper.getInstance().getString(R.string.focus_cancel));
        biz(IMyFansBiz.class).load();
        HNAHelper.common(ITrigger.class).notifyAttention();
      } else {
        HNAHelper.toast().show(baseModel.status.message);
      }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException error) {
        // Shows the error layout, then leaves the return value to the base class.
        // interceptBizError does the same for other failures.
        showHttpError();
        return super.interceptHttpError(error);
    }

    @Override
    public boolean interceptBizError(Throwable error) {
        showHttpError();
        return super.interceptBizError(error);
    }
}
