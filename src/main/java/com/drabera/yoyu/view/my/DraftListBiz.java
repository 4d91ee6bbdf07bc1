/*
 * Reads drafts and failed comments from the local comments store one page at a time, turns each
 * record into a list row and reports the result to the activity. page holds the current page, or
 * -1 once a short page has shown that nothing is left. footer is a single shared row appended
 * after a full page; its type is 2 while more may come and 1 after a short page. load must run
 * before loadDataNext, which does nothing once page is -1.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.db.IComments;
import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.db.model.CommentsImgDBModel;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.view.my.model.DraftListModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

class DraftListBiz extends SKYBiz<IDraftListActivity> implements IDraftListBiz {

    int page;
    DraftListModel footer = new DraftListModel();

    @Override
    public void load() {
        page = 1;
        List<CommentsDBModel> tempList = interfaces(IComments.class).loadDraftAndError(page);
        // A null or empty first page goes straight to the empty state.
        if (null != tempList && tempList.size() >= 1) {
            // The total is queried separately, so the title shows every matching record and not
            // just this page.
            long count = interfaces(IComments.class).loadDraftAndErrorCount();
            List<DraftListModel> models = toModels(tempList);
            if (models.size() > 0) {
                // a full page (20) means more may follow, so append the loading footer
                if (models.size() >= 20) {
                    footer.type = 2;
                    models.add(footer);
                } else
                    page = -1;
                // With 20 rows the activity receives 21 items, the footer last. With 7 rows it
                // receives 7, page becomes -1, and later loadDataNext calls stop.
                ui().setData(models,count);
            } else ui().setEmptyData();
        } else {
            ui().setEmptyData();
        }
    }

    @Override
    public void loadDataNext() {
        if (page == -1) return;
        page++;
        // toModels accepts a null query result and returns an empty list for it.
        List<DraftListModel> models = toModels(interfaces(IComments.class).loadDraftAndError(page));
        // Example: if page 2 returns 5 rows, page becomes -1 and the footer switches to type 1
        // before the 5 rows are passed on; a full 20 keeps type 2 and allows another page.
        if (models.size() >= 20) {
            footer.type = 2;
        } else {
            page = -1;
            footer.type = 1;
        }
        ui().addDataNext(models);
    }

    @Override
    public void deleteItem(long id, int position) {
        // The record is deleted from storage before the row is removed from the adapter.
        interfaces(IComments.class).deleteComments(id);
        ui().deleteAdapterItem(position);
    }

    @Override
    public void resend(long id) {
        CommentsDBModel delModel = interfaces(IComments.class).get(id);
        // State 2 is saved for the record before the commit service is started for the same id.
        delModel.setState(2);
        interfaces(IComments.class).update(delModel);
        display(IYoYuDisplay.class).startCommitCommentsService(id);
    }

    private List<DraftListModel> toModels(List<CommentsDBModel> tempList) {
        List<DraftListModel> models = new ArrayList<>();
        if (tempList != null) {
            for (CommentsDBModel commentsDBModel : tempList) {
                DraftListModel model = new DraftListModel();
                model.draftId = commentsDBModel.getId();
                model.title = commentsDBModel.getTitle();
                model.updateTime = commentsDBModel.getTimestamp();
                model.status = commentsDBModel.getState();
                // The cover comes from getConver when that returns one. Otherwise the first
                // attached image is used, and with neither, content stays unset.
                CommentsImgDBModel coverModel = interfaces(IComments.class).getConver(commentsDBModel.getId());
                if (null != coverModel) {
                    model.content=coverModel.getImageUrl();
                } else {
                    List<CommentsImgDBModel> commentsImg = commentsDBModel.getImages();
                    if (null != commentsImg && commentsImg.size() > 0) {
                        model.content = commentsImg.get(0).getImageUrl();
                    }
                }
                models.add(model);
            }
        }
        return models;
    }
}
