/*
 * Loads the interest tags for InterestingTagActivity and sends the ones the user picked.
 * getTagData shows the list when the request succeeds. A bad status, an empty list or an HTTP
 * error stores 0 and leaves for home, so the screen returns next launch. addLabel posts the chosen
 * ids and texts, which are held in two lists handed out by reference.
 */
package com.drabera.yoyu.view;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.TagModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;

class InterestingTagBiz extends SKYBiz<IInterestingTagActivity> implements IInterestingTagBiz {
    /**
     * The getters return these lists themselves, not copies, so whatever fills them changes what
     * addLabel sends.
     */
    private List<String> selectTagText = new ArrayList<String>();
    private List<String> selectTagId = new ArrayList<String>();

    @Override
    public void getTagData() {
        display(IDialogDisplay.class).loading(R.string.loading);
        TagModel tagModel = httpBody(http(IAppHttp.class).getInterestGuideLabel());
        if (tagModel.status.code != 0) {
            // 退出
            ui().setConfig(0);
            ui().close();
            return;
        }
        // A missing or empty tag list is handled the same way as a failed request.
        if (tagModel.data.interestGuides == null || tagModel.data.interestGuides.size() < 1) {
            // 退出
            ui().setConfig(0);
            ui().close();
            return;
        }
        if (tagModel.status.code == 0) {
            ui().setItems(tagModel.data.interestGuides);
        }
        display(IDialogDisplay.class).close();
    }

    /**
     * Any HTTP error this biz reports stores 0 and leaves for home before the base handling runs.
     */
    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // 退出
        ui().setConfig(0);
        ui().close();
        return super.interceptHttpError(e);
    }

    @Override
    public List<String> getSelectTagText() {
        return selectTagText;
    }

    @Override
    public List<String> getSelectTagId() {
        return selectTagId;
    }

    @Override
    public void addLabel() {
        // Nothing picked counts as a skip: 1 is stored and the server is not called.
        if (selectTagId.size() < 1) {
            // 退出
            ui().setConfig(1);
            ui().close();
        } else {
            display(IDialogDisplay.class).loading(R.string.loading);
            // Each list becomes one comma-joined string; ids "3" and "7" give "3,7".
            String ids = StringUtils.join(selectTagId.toArray(), ",");
            String labels = StringUtils.join(selectTagText.toArray(), ",");
            Call<BaseModel> call = http(IHomeHttp.class).mergeSubscribe(ids, labels, 0);
            display(IDialogDisplay.class).close();
            BaseModel baseModel = httpBody(call);
            // A failed subscribe stores 0 so the screen shows again next launch; success stores 1.
            if (baseModel.status.code != 0) {
                // 退出
                ui().setConfig(0);
                ui().close();
                return;
            }
            if (baseModel.status.code == 0) {
                // 退出
                ui().setConfig(1);
                ui().close();
            }
        }
    }
}
