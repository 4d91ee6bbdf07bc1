/*
 * Fetches the app init config and keeps it when it is newer than the local one. loadApp writes a
 * newer reply to the APP_FILE cache, commits its version and signals the home tags. It then hands
 * the recommended labels to addTag, which saves them as tag rows through IApp.
 */
package com.drabera.yoyu.service;

import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.db.IApp;
import com.drabera.yoyu.db.model.TagDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.http.IAppHttp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

import retrofit2.Call;

class InitAppBiz extends SKYBiz<IInitAppService> implements IInitAppBiz {

    @Override
    public void loadApp() {
        int versioncode = 0;
        AppInitModel initModel = HNAHelper.fileCacheManage().readObjectFile(APP_FILE, AppInitModel.class);
        // The stored version counts only while its cached file exists; without the file, 0 is
        // sent, so any reply above 0 is saved. Example: a stored version of 5 with the file
        // present sends 5, a reply of 6 is saved and a reply of 5 is ignored.
        if (initModel != null) {
            versioncode = HNAHelper.getFileManage().initVersion;
        }
        Call<AppInitModel> call = http(IAppHttp.class).init(versioncode);
        try {
            AppInitModel model = call.execute().body();
            if (model == null) {
                return;
            }
            if (model.status.code == 0) {
                if (model.data.version > versioncode) {
                    HNAHelper.fileCacheManage().writeObjectFile(APP_FILE, model);
                    HNAHelper.getFileManage().initVersion = model.data.version;
                    HNAHelper.getFileManage().commit();
                    HNAHelper.common(ITrigger.class).notifyHomeTag();
                    biz(IInitAppBiz.class).addTag(model.data.recommendLabels);
                }
            }
        } catch (IOException e) {
            // Network failures are only printed, and only when logging is on; the cached config
            // and version stay as they were.
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addTag(List<String> tags) {
        // A null or empty label list saves no tags and calls deleteAllError instead.
        if (tags == null || tags.size() < 1) {
            interfaces(IApp.class).deleteAllError();
            return;
        }
        List<TagDBModel> tagDBModels = new ArrayList<>();
        TagDBModel tagDBModel = null;
        for (String tag : tags) {
            tagDBModel = new TagDBModel();
            tagDBModel.setName(tag);
            tagDBModels.add(tagDBModel);
        }
        interfaces(IApp.class).addTags(tagDBModels);
    }
}
