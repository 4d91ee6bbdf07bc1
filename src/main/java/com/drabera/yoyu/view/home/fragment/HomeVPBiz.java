/*
 * Relays the home pager's loading, tip and selection calls to its fragment, and touches shared
 * helper state only for the error tip. loadTab builds the tab list from the cached app init file.
 * When that file gives no tabs, it starts the init-config request once per instance.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.model.TabModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

class HomeVPBiz extends SKYBiz<IHomeVPFragment> implements IHomeVPBiz {
    /**
     * Set on the first loadTab that finds no tabs; later loadTab calls with no tabs skip the
     * request.
     */
    boolean initConfigRequested;


    @Override
    public void commitLoading(int process) {
        ui().commitLoading(process);
    }

    @Override
    public void commitLoadingHide() {
        ui().commitLoadingHide();
    }

    @Override
    public void showErrorTip() {
        // The error tip state is written and committed before IHomeBiz.checkTip runs and before
        // the tip is shown.
        HNAHelper.getAttachmentManage().errorTipState = 1;
        HNAHelper.getAttachmentManage().commit();
        biz(IHomeBiz.class).checkTip();
        ui().showErrorTip();
    }

    @Override
    public void hideErrorTip() {
        ui().hideErrorTip();
    }

    @Override
    public void showComplete() {
        ui().showOkTip();
    }

    @Override
    public void goTopAndLoad() {
        ui().loadIndex();
    }

    @Override
    public void loadTab() {
        // Tabs come from the cached app init file; a missing file leaves the tabs unset and starts
        // the init-config request.
        final AppInitModel appInitModel = HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class);
        final List<AppInitModel.NavigateLabelVoList> navigateLabelVoLists = appInitModel == null ? null : appInitModel.data.navigateLabelVoList;
        if (navigateLabelVoLists != null && navigateLabelVoLists.size() >= 1) {
            final ArrayList<TabModel> lists = new ArrayList<>();
            for (AppInitModel.NavigateLabelVoList voList : navigateLabelVoLists) {
                // One tab per label, in file order, carrying its name and id.
                lists.add(new TabModel(voList.name, voList.id));
            }
            ui().setTab(lists);
        } else if (!initConfigRequested) {
            initConfigRequested = true;
            display(IYoYuDisplay.class).startInitAppConfig();
        }
    }

    @Override
    public void selectNewest() {
        // The host biz is told first, then this fragment switches to the newest tab.
        biz(IHomeBiz.class).setSelectHome();
        ui().selectNewest();
    }
}
