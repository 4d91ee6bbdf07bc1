package com.drabera.yoyu.view.my;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;

import jc.sky.core.SKYBiz;

/**
 * Reads the cached app init file for the about text and passes it to the UI.
 */
class AboutBiz extends SKYBiz<IAboutActivity> implements IAboutBiz {
    @Override
    public void getAboutText() {
        //获取关于我们页面text文字
        AppInitModel appInitModel = HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class);
        // A missing cache file gives null, which is checked before data is accessed.
        if (appInitModel != null && appInitModel.data.aboutUyu != null) {
            String about = appInitModel.data.aboutUyu;
            ui().setAboutText(about);
        }
    }
}
