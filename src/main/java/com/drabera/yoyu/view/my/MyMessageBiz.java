/*
 * Fetches the user's messages page by page, passes them to IMyMessageActivity, and deletes either
 * one message or all messages on the server. loadData fetches page 1, records the newest message
 * id for clearMsg, and on success zeroes the stored unread counters and the home tab tip.
 * loadNextData appends later pages while hasMore is 1. interceptHttpError reads lastPageSize to
 * show a failure either in the footer or as the full error page.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.MessageModel;
import com.drabera.yoyu.view.home.IHomeBiz;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import retrofit2.Call;

/**
 * Page-numbered message list; nextPage restarts on each refresh and is advanced after every page
 * loaded.
 */
class MyMessageBiz extends SKYBiz<IMyMessageActivity> implements IMyMessageBiz {

  /**
   * msgId of the first message on page 1; clearMsg sends it with the clear request.
   */
  long lastMsgId ;

  int nextPage = 1;

  int hasMore = 0;

  /**
   * Holds -1 before any load, is set to 0 at the start of loadNextData, and otherwise holds the
   * size of the last page received; interceptHttpError checks it for 0.
   */
  int lastPageSize = -1;

  @Override
  public void loadData() {
    // A refresh always asks for page 1 and restarts nextPage at 2 when more pages exist.
    Call<MessageModel> data = http(IHomeHttp.class).getMessageList(1);

    MessageModel model = httpBody(data);

    if (model.status.code == 0) {
      if (model.data != null && model.data.msgList != null && model.data.msgList.size() >= 1) {
        hasMore = model.data.hasNext;
        if(model.data.hasNext == 1){
          nextPage = 2;
        }
        lastPageSize = model.data.msgList.size();
        lastMsgId = model.data.msgList.get(0).msgId;
        int loadMoreState = model.data.hasNext == 1 ? 0 : 1;
        // A null is appended as the last row, and the activity's addNextData inserts later pages
        // before the last item.
        model.data.msgList.add(null);
        ui().setData(model.data.msgList, loadMoreState);
        // Loading page 1 zeroes both persisted unread counters, saves them and clears the home tab
        // tip.
        HNAHelper.getFileManage().unreadCount = 0;
        HNAHelper.getFileManage().unreadTipCount = 0;
        HNAHelper.getFileManage().commit();
        biz(IHomeBiz.class).setMyTabTip(0);
      } else {
        ui().closeLoading();
        showEmpty();
      }
    } else {
      ui().closeLoading();
      showHttpError();
    }
  }

  @Override
  public void loadNextData() {
    // Reset before the hasMore check so that interceptHttpError, if it runs for this request, sees
    // 0 and updates only the footer.
    lastPageSize = 0;
    if (hasMore != 1) {
      return;
    }
    Call<MessageModel> data = http(IHomeHttp.class).getMessageList(nextPage);
    MessageModel model = httpBody(data);
    if (model.status.code == 0) {
      if (model.data != null && model.data.msgList != null && model.data.msgList.size() >= 1) {
        lastPageSize = model.data.msgList.size();
        hasMore = model.data.hasNext;
        int loadMoreState = model.data.hasNext == 1 ? 0 : 1;
        // nextPage is advanced so the next call requests the following page.
        nextPage += 1;
        ui().addNextData(model.data.msgList, loadMoreState);
      } else {
        ui().closeLoading();
        ui().setLoadMoreState(2);
      }
    } else {
      ui().closeLoading();
      showHttpError();
    }
  }

  @Override
  public void clearMsg() {
    display(IDialogDisplay.class).loading(R.string.loading_handle);
    // Sends 1 with lastMsgId here, while delMsg sends 0 with a single message id.
    Call<BaseModel> temp = http(IHomeHttp.class).delMsg(1, lastMsgId);
    BaseModel model = httpBody(temp);
    display(IDialogDisplay.class).close();
    if(model.status.code != 0){
      HNAHelper.getToast().show(model.status.message);
      return;
    }
    HNAHelper.getToast().show("操作成功");
    showEmpty();
  }

  @Override
  public void delMsg(int postion, long id) {
    display(IDialogDisplay.class).loading(R.string.loading_handle);
    Call<BaseModel> temp = http(IHomeHttp.class).delMsg(0, id);
    BaseModel model = httpBody(temp);
    display(IDialogDisplay.class).close();
    if(model.status.code != 0){
      HNAHelper.getToast().show(model.status.message);
      return;
    }
    HNAHelper.getToast().show("删除成功");
    // The row is removed locally only after the server accepts the delete.
    ui().refreshAdapter(postion);
  }

  @Override
  public boolean interceptHttpError(SKYHttpException e) {
    // The method returns true in every case after showing the error.
    if(lastPageSize == 0){
      ui().setLoadMoreState(2);
    }else {
      showHttpError();
    }
    return true;
  }
}
