/*
 * Builds the discover pager's tabs from the cached app config and otherwise forwards events to the
 * pager UI. loadTab turns each cached channel into a DiscoverVPModel and passes the list to
 * setTab. When nothing is cached, it starts the app config request instead. The blacklist methods
 * send HTTP requests, and the city dialog and its selected position are only stored.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.v4.app.DialogFragment;

import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.http.IBlackListHttp;
import com.drabera.yoyu.view.home.model.DiscoverVPModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

class DiscoverVPBiz extends SKYBiz<IDiscoverVPFragment> implements IDiscoverVPBiz {
    /**
     * Set once and never reset, so startInitAppConfig runs at most once per biz instance. Later
     * empty loads do nothing.
     */
    boolean initConfigStarted;
    DialogFragment cityDialog;
    int selectCityPosition;

    @Override
    public void loadTab() {
        // A null cache means no tabs, so the config is requested as for an empty list.
        AppInitModel initModel = HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class);
        List<AppInitModel.TopNavigateChannelVoList> models = initModel == null ? null : initModel.data.topNavigateChannelVoList;
        if (models == null || models.size() < 1) {
            // no tabs cached yet: request the app config once
            if (!initConfigStarted) {
                initConfigStarted = true;
                display(IYoYuDisplay.class).startInitAppConfig();
            }
        } else {
            ArrayList<DiscoverVPModel> tabs = new ArrayList<DiscoverVPModel>();
            for (AppInitModel.TopNavigateChannelVoList channelVoList : models) {
                // Each channel becomes a tab carrying its name, 0 and its channelId, in cache
                // order.
                tabs.add(new DiscoverVPModel(channelVoList.channelName, 0, channelVoList.channelId));
            }
            ui().setTab(tabs);
        }
    }


    @Override
    public void loadTabUpdate(int categoryId, String categoryName) {
    }

    @Override
    public void changeSubscribeState(long channelId, int state) {
        ui().changeSubscribeState(channelId, state);
    }

    @Override
    public void changePraiseState(long channelId, int state) {
        ui().changePraiseState(channelId, state);
    }

    @Override
    public void changeCollectState(long channelId, int state) {
        ui().changeCollectState(channelId, state);
    }

    @Override
    public void goTop() {
        ui().topAndLoad();
    }

    @Override
    public void loadTapAll() {
        ui().loadTabAll();
    }

    @Override
    public void scrollPositionIndex(long channelId) {
        ui().scrollPositionIndex(channelId);
    }

    @Override
    public void changeLookState(long channelId) {
        ui().changeLookState(channelId);
    }

    @Override
    public void loadDefault() {
        ui().loadDefault();
    }

    @Override
    public void getDialogFragment(DialogFragment cityDialog) {
        this.cityDialog = cityDialog;
    }

    @Override
    public void setSelectCityPosition(int position) {
        selectCityPosition = position;
    }

    @Override
    public void contentAddBlacklist(long contentId, long sourceId, int position) {
        // The request body is built by IBlackListHttp and run by httpBody on the HTTP background
        // thread.
        httpBody(http(IBlackListHttp.class).contentAddBlacklist(contentId, sourceId, position));
    }

    @Override
    public void sourceAddBlacklist(long sourcerId, long contentId, int position) {
        httpBody(http(IBlackListHttp.class).sourceAddBlacklist(sourcerId, contentId, position));
    }
}
