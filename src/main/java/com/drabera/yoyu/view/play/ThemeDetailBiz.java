/*
 * Loads one special topic, chosen by the id passed in the bundle, and turns it into header, user,
 * share and list data for the IThemeDetailActivity view, then handles follow and favorite toggles.
 * init must run before load, since every request uses themeId. load records userId, attention and
 * fav; getUserId, isAttention and isFav expose them, and the follow calls send userId. Each toggle
 * shows a loading dialog around its request and shows the server message on a non-zero status
 * code; otherwise it flips its flag and updates the view.
 */
package com.drabera.yoyu.view.play;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IPlayHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.AddAttentionModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.PlayThemeDetailModel;
import com.drabera.yoyu.view.my.fragment.ISpecialListBiz;
import com.drabera.yoyu.view.play.model.ThemeDetailModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

class ThemeDetailBiz extends SKYBiz<IThemeDetailActivity> implements IThemeDetailBiz {

    /**
     * Read once in init; Bundle.getLong yields 0 when key_id is absent, and that 0 is then sent
     * with every request.
     */
    long themeId;

    /**
     * Topic author as recorded by load; it stays 0 while no user has been returned, and attention
     * and cancelAttention send it as a decimal string.
     */
    long userId;

    /**
     * Follow state of the author; load changes it only when the response contains a user.
     */
    boolean attention;

    boolean fav;

    @Override
    public void init(Bundle bundle) {
        themeId = bundle.getLong("key_id");
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public void load() {
        // The response, its data and specialTopic are dereferenced without null checks. A missing part
        // throws here rather than showing a toast.
        PlayThemeDetailModel model = httpBody(http(IPlayHttp.class).playThemeDetail(themeId, HNAHelper.getUserManage().getToken()));
        // Any non-zero code counts as failure: the message is shown and the view keeps its
        // previous content.
        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
            return;
        }

        String title = model.data.specialTopic.title;
        // A blank header path becomes the empty string, so the view and the share data never
        // receive null or a whitespace-only cover.
        String cover = StringUtils.isBlank(model.data.specialTopic.headerPicPath) ? "" : model.data.specialTopic.headerPicPath;
        // A blank word detail falls back to a fixed text, which serves both as the share
        // description and as the header row's title.
        String desc = StringUtils.isBlank(model.data.specialTopic.wordDetail)
                ? "\u6e38\u9c7cAPP\u91cc\u7684\u8fd9\u4e2a\u5185\u5bb9\u4e0d\u9519\uff0c\u63a8\u8350\u4f60\u770b\u770b"
                : model.data.specialTopic.wordDetail;

        // Without a user, userId and attention keep their earlier values and the user area is
        // hidden.
        if (model.data.specialTopic.user == null) {
            ui().hideUser();
        } else {
            userId = model.data.specialTopic.user.userId;
            String userName = model.data.specialTopic.user.userName;
            String userHead = model.data.specialTopic.user.imgUrl;
            attention = model.data.specialTopic.user.attentionStatus == 1;

            ui().setUser(userHead, userName);
        }

        ui().setTop(title, cover);

        // switchFav and switchFocus are called only for a true status, so a false status leaves
        // whatever state the view already shows.
        fav = model.data.specialTopic.collectStatus == 1;
        if (fav) ui().switchFav(fav);

        if (attention) ui().switchFocus(attention);

        // request() only builds the call to read its URL; nothing is sent. The URL carries themeId
        // along with the fixed arguments shown.
        String url = HNAHelper.http(IH5Http.class).h5UrlSpecialDetail("uyu", 3, themeId).request().url().uri().toString();
        ui().setShareData(title, desc, url, cover);

        // Row order is header (type 4), one row per detail item (2 for vo.contentType 1, 1 for
        // vo.contentType 2), then footer (type 3). For example, two items give four rows.
        List<ThemeDetailModel> res = new ArrayList<>();

        ThemeDetailModel header = new ThemeDetailModel();
        header.themeType = 4;
        header.title = desc;
        res.add(header);

        // A null specialTopicDetailVoList throws. An item of any other vo.contentType is still added,
        // with default fields.
        for (PlayThemeDetailModel.SpecialTopicDetailVoList vo : model.data.specialTopicDetailVoList) {
            ThemeDetailModel item = new ThemeDetailModel();
            switch (vo.contentType) {
                case 1:
                    item.themeType = 2;
                    item.product = new ThemeDetailModel.Product();

                    item.product.score = vo.score;
                    item.product.productImage = vo.imgUrl;
                    item.product.productUrl = vo.sourceUrl;
                    item.product.productId = vo.productId;
                    item.product.productName = vo.sourceTitle;
                    // NumberUtils.toFloat gives 0 for a null or unparseable price, so "abc"
                    // becomes 0.0f instead of throwing.
                    item.product.price = NumberUtils.toFloat(vo.price);
                    item.product.enName = vo.nameEn;
                    break;
                case 2:
                    item.themeType = 1;

                    item.content = new ThemeDetailModel.Content();
                    item.content.contentTitle = vo.sourceTitle;
                    item.content.contentSubtitle = vo.descs;
                    item.content.contentUrl = vo.sourceUrl;
                    item.content.contentImage = vo.imgUrl;
                    break;
            }

            res.add(item);
        }

        ThemeDetailModel footer = new ThemeDetailModel();
        footer.themeType = 3;
        res.add(footer);

        ui().setData(res);
    }

    @Override
    public void attention() {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        AddAttentionModel model = httpBody(http(IUserHttp.class).attention(token, String.valueOf(userId)));
        display(IDialogDisplay.class).close();

        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
            return;
        }

        // The flag is set only after a zero status code, so isAttention never reports a follow the
        // server rejected.
        attention = true;
        ui().switchFocus(attention);
    }

    @Override
    public void cancelAttention() {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel model = httpBody(http(IUserHttp.class).cancelAttention(token, String.valueOf(userId)));
        display(IDialogDisplay.class).close();

        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
            return;
        }

        attention = false;
        ui().switchFocus(attention);
    }

    @Override
    public void collect() {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel model = httpBody(http(IHomeHttp.class).collect(
                themeId,
                2
        ));
        display(IDialogDisplay.class).close();
        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
            return;
        }

        fav = true;
        ui().switchFav(fav);

        HNAHelper.toast().show(R.string.collect_success);

        // Reloads the special list so it reflects the newly favorited topic.
        HNAHelper.biz(ISpecialListBiz.class).load();
    }

    @Override
    public void cancelCollect() {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IHomeHttp.class).cancelCollect(
                themeId,
                2
        ));
        display(IDialogDisplay.class).close();
        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
            return;
        }

        fav = false;
        ui().switchFav(fav);

        HNAHelper.toast().show(R.string.collect_cancel);

        // Reloads the special list so the removed topic no longer appears in it.
        HNAHelper.biz(ISpecialListBiz.class).load();
    }

    @Override
    public boolean isAttention() {
        return attention;
    }

    @Override
    public boolean isFav() {
        return fav;
    }
}
