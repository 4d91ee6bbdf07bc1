/*
 * Drives the home screen by selecting tabs through ui().setSelectTab, setting tab badge text from
 * stored counters and routing pending push, splash and shared-link data to article, web view and
 * label screens. Pending push and splash targets are read from HNAHelper.getFileManage() and are
 * reset and committed once handled, so a later call finds type 0 and does nothing. mergeSubscribe
 * runs its request off the UI thread (see IHomeBiz) and then moves the screen flow forward and
 * refreshes discover. interceptHttpError runs a similar closing sequence for failed requests.
 * checkShowChangeCity asks the user whether to switch city through a tip dialog.
 */
package com.drabera.yoyu.view.home;

import android.content.res.Resources;
import android.net.Uri;

import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AttachmentManage;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CityBaseModel;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;
import com.drabera.yoyu.view.login.utils.CloseCallBack;
import com.drabera.yoyu.view.my.ProfileInfoActivity;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.webview.WebViewActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;
import jc.sky.modules.log.L;

import org.apache.commons.lang3.StringUtils;

class HomeBiz extends SKYBiz<IHomeActivity> implements IHomeBiz {

    private int  initIndex;

    /**
     * Returned by isTipPoi; nothing in this class reassigns it, so it stays true.
     */
    private boolean tipPoiEnabled = true;

    @Override
    public int getInitIndex() {
        return initIndex;
    }



    /**
     * Index 2 is the same tab that selectMyInfoGotoOderList, checkTip and setMyTabTip address.
     */
    @Override
    public void setSelectTabMyInfo() {
        ui().setSelectTab(2);
    }




    @Override
    public void selectMyInfoGotoOderList() {
        ui().setSelectTab(2);
        HNAHelper.screenHelper().toLanding();
    }

    @Override
    public void setSelectHome() {
        ui().setSelectTab(0);
    }

    @Override
    public void setSelectSubscribe() {
        ui().setSelectTab(1);
    }




    /**
     * Reads every pending push field first, opens the screen for the stored type, then resets
     * type, value and labelName. The share-tip fields are only read, and only type 17 uses them.
     */
    @Override
    public void pushGoto() {
        final int type = HNAHelper.getFileManage().pushType;
        final String value = HNAHelper.getFileManage().pushValue;
        final String labelName = HNAHelper.getFileManage().labelName;
        final String shareTipsDesc = HNAHelper.getFileManage().shareTipsDesc;
        final String shareTipsTitle = HNAHelper.getFileManage().shareTipsTitle;
        final String shareTipsPic = HNAHelper.getFileManage().shareTipsPic;

        if (HNAHelper.isLogOpen()) {
            L.i("pushGoto ->" + type + ":" + value);
        }

        // Nothing is pending when type is 0 or value is blank, and the stored fields are then left
        // as they are; for example, type 14 with value "  " stays stored.
        if (type == 0 || StringUtils.isBlank(value)) {
            return;
        }

        // For types 14, 16, 17 and 18, value must be a decimal long, because Long.valueOf throws
        // NumberFormatException otherwise and the reset below is not reached. Any other type
        // matches no case and is only cleared.
        switch (type) {

            // Types 14 and 16 both open a single article and differ only in the second
            // launchSingle argument, 5 versus 6.
            case 14:
                ArticleVPActivity.launchSingle(Long.valueOf(value), 5, 0);
                break;
            case 16:
                ArticleVPActivity.launchSingle(Long.valueOf(value), 6, 0);
                break;
            case 17: {
                // The title comes from the default_share resource, while description, picture and
                // share title come from the stored share tips, and value is passed as the long id.
                final String defaultTitle = HNAHelper.getInstance().getResources().getString(R.string.default_share);
                WebViewNewActivity.launchShareWebView(defaultTitle, shareTipsDesc, shareTipsPic,
                        shareTipsTitle, 9, Long.valueOf(value), 0);

                break;
            }
            case 18: {
                DetailLabelListActivity.start(0, Long.valueOf(value), labelName, 0);
                break;
            }
        }



        // Reset and commit after launching so the same push is not replayed on the next call.
        HNAHelper.getFileManage().pushType = 0;
        HNAHelper.getFileManage().pushValue = null;
        HNAHelper.getFileManage().labelName = null;
        HNAHelper.getFileManage().commit();
    }

    @Override
    public void checkTip() {
        final AttachmentManage manage = HNAHelper.getAttachmentManage();
        // Tab 2 gets an empty string only when all five attachment tip counters are zero. Any
        // nonzero counter sets a single space instead, the same marker that setMyTabTip uses.
        if (isZero(manage.firstTipCount) && isZero(manage.secondTipCount) && isZero(manage.thirdTipCount)
                && isZero(manage.fourthTipCount) && isZero(manage.fifthTipCount)) {
            ui().setTabCount("", 2);
        } else {
            ui().setTabCount(" ", 2);
        }
    }

    @Override
    public void showH5New() {
        // h5NewFlag 0 means the NEW label has not been shown yet. Setting it to 1 and committing
        // before the label is set means the label appears only on the first call.
        if (HNAHelper.getFileManage().h5NewFlag == 0) {
            HNAHelper.getFileManage().h5NewFlag = 1;
            HNAHelper.getFileManage().commit();
            ui().setTabCount(IHomeActivity.NEW, 0);
        }
    }



    @Override
    public void intentPoi() {

    }

    @Override
    public boolean isTipPoi() {
        return tipPoiEnabled;
    }


    @Override
    public void setSelectPrice() {
        ui().setSelectTab(0);
    }

    @Override
    public void checkLocation() {
        HNAHelper.common(ICommon.class).requestLocation();
    }

    /**
     * Opens the content named by the contentId, type and linkUrl query parameters, then clears the
     * activity's intent data so the link is not handled again.
     */
    @Override
    public void checkShareIntent(android.net.Uri data) {

        final android.net.Uri uri = data;

        if (uri != null) {
            try {
            String contentId = uri.getQueryParameter("contentId");
            // A missing or non-numeric type or contentId throws NumberFormatException, which is
            // caught and only logged, and the intent data is still cleared below.
            int type = Integer.valueOf(uri.getQueryParameter("type"));

            // Type 107 builds a hotel H5 URL from the IH5Http request with contentId as an int and
            // opens it in WebViewActivity. Type 7 opens a discover web view with the link's own
            // linkUrl, and any other type, for example 3, opens ArticleVPActivity with that type.
            if (type == 107) {
                String linkUrl = HNAHelper.http(IH5Http.class)
                        .h5UrlHotel("uyu", Integer.valueOf(contentId)).request().url().uri().toString();
                WebViewActivity.openHideCollect(linkUrl);
            } else if (type == 7) {
                WebViewNewActivity.launchDiscoverWebViewById(contentId, type, uri.getQueryParameter("linkUrl"));
            } else {
                ArticleVPActivity.launchSingle(Long.valueOf(contentId), type, 0);
            }
            } catch (NumberFormatException e) {
                if (HNAHelper.isLogOpen()) {
                    L.i("checkShareIntent -> " + uri);
                }
            }
            ui().setIntentDataNull();
        }
    }

    /**
     * Shows a two-button dialog about switching to the city in cityModel. Button 1 keeps the
     * current city and only hides the dialog; button 2 passes the new city's name and id to
     * ITrigger.notifyCityChange and then hides it.
     */
    @Override
    public void checkShowChangeCity(CityBaseModel cityModel) {


        final Resources resources = HNAHelper.getInstance().getResources();

        // cityModel, data and vcityInfo are dereferenced here and in the callback, so none may be
        // null.
        final String cityName = cityModel.data.vcityInfo.vcityName;

        // The city name fills both placeholders of tip_city_change_content.
        final String msg = String.format(resources.getString(R.string.tip_city_change_content), cityName,cityName);

        display(IDialogDisplay.class).showTipDialog(resources.getString(R.string.tip_city_change_title),
                msg,
                resources.getString(R.string.tip_city_change_btn_left),
                resources.getString(R.string.tip_city_change_btn_right), R.color.yellow, true, new TipDialogFragment.ITip() {
                    @Override
                    public void onButtonClick(int which) {
                        switch (which) {
                            case 1: {
                                //保持不变
                                display(IDialogDisplay.class).hideTipDialog();
                            }
                            break;
                            case 2: {
                                //切换城市
                                HNAHelper.common(ITrigger.class).notifyCityChange(cityModel.data.vcityInfo.vcityName,cityModel.data.vcityInfo.vcityId);
                                display(IDialogDisplay.class).hideTipDialog();
                            }

                            break;

                        }
                    }
                });


    }

    /**
     * Follows the same pattern as pushGoto for the splash target, except that the stored fields
     * are reset and committed before startTypeIntent runs, so the target counts as consumed before
     * the launch begins.
     */
    @Override
    public void splashGoto() {
        final int type = HNAHelper.getFileManage().splashType;
        final  String value = HNAHelper.getFileManage().splashValue;

        if (HNAHelper.isLogOpen()) {
            L.i("splashGoto ->" + type + ":" + value);
        }

        if (type == 0 || StringUtils.isBlank(value)) {
            return;
        }

        HNAHelper.getFileManage().splashType = 0;
        HNAHelper.getFileManage().splashValue = null;
        HNAHelper.getFileManage().labelName = null;
        HNAHelper.getFileManage().commit();

        display(IYoYuDisplay.class).startTypeIntent(type, value);
    }

    @Override
    public void loadDefault() {
        ui().loadDefault();
    }

    /**
     * A nonzero count shows the single-space marker on tab 2; for example, 3 gives " " and 0 gives
     * "".
     */
    @Override
    public void setMyTabTip(int canNotHandleOrderCount) {
        if (canNotHandleOrderCount == 0) {
            ui().setTabCount("", 2);
        } else {
            ui().setTabCount(" ", 2);
        }
    }

    private boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Shows a loading dialog, sends the merge request with two empty strings and the given type,
     * then finishes the flow from httpBody's result.
     */
    @Override
    public void mergeSubscribe(int type, int subscribeType) {

        display(IDialogDisplay.class).loading(R.string.loading_merge);

        final BaseModel model = httpBody(http(IHomeHttp.class).mergeSubscribe("", "", type));
        // Both branches close the dialog, open ProfileInfoActivity when subscribeType is 1, move
        // the screen flow forward, clear the next step, reload discover if it exists and send
        // loginNotify. Only status code 0 also calls loadTapAll first.
        if (model.status.code != 0) {
            display(IDialogDisplay.class).close();
            if (subscribeType == 1) {
                ProfileInfoActivity.intent(null);
            }

            HNAHelper.screenHelper().moveForward(new CloseCallBack(), false);
            HNAHelper.screenHelper().setNextStep(null);
            if (HNAHelper.isExist(IDiscoverVPBiz.class)) {
                HNAHelper.biz(IDiscoverVPBiz.class).loadDefault();
            }

            HNAHelper.common(ITrigger.class).loginNotify();
        } else {
            display(IDialogDisplay.class).close();
            if (model.status.code ==  0){
                biz(com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz.class).loadTapAll();
            }
            if (subscribeType == 1) {
                ProfileInfoActivity.intent(null);
            }
            HNAHelper.screenHelper().moveForward(new CloseCallBack(), false);
            HNAHelper.screenHelper().setNextStep(null);
            if (HNAHelper.isExist(IDiscoverVPBiz.class)) {
                HNAHelper.biz(IDiscoverVPBiz.class).loadDefault();
            }
            HNAHelper.common(ITrigger.class).loginNotify();
        }

    }



    /**
     * Closes the dialog and moves the flow forward. If a next step is pending it is only cleared;
     * otherwise discover is reloaded when present and loginNotify is sent. Always returns true.
     */
    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        display(IDialogDisplay.class).close();
        HNAHelper.screenHelper().moveForward(new CloseCallBack(), false);

        if (HNAHelper.screenHelper().getNextStep() != null) {
            HNAHelper.screenHelper().setNextStep(null);
        } else {
            if (HNAHelper.isExist(IDiscoverVPBiz.class)) {
                HNAHelper.biz(IDiscoverVPBiz.class).loadDefault();
            }
            HNAHelper.common(ITrigger.class).loginNotify();
        }

        return true;
    }
}
