/*
 * Reads the update details from the dialog's argument bundle and passes the content and type to
 * the dialog. On update, it opens a download dialog that carries the version, size, type and url
 * that init read.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import jc.sky.core.SKYBiz;

class AppUpadateBiz extends SKYBiz<IAppUpadateDialogFragment> implements IAppUpadateBiz {
    String version;
    long fileSize;
    int type = 1;
    String url;
    String content;

    @Override
    public void init(Bundle data) {
        version = data.getString("key_version");
        fileSize = data.getLong("key_file_size");
        content = data.getString("key_content");
        // Replaces the default of 1. Bundle.getInt returns 0 for a missing key, and setValue then
        // hides the cancel button.
        type = data.getInt("key_is");
        url = data.getString("key_url");
        ui().setValue(content, type);
    }

    @Override
    public void update(FragmentManager supportFragmentManager) {
        DownloadDialogFragment.newInstance(version, fileSize, type, url).showAllowingStateLoss(supportFragmentManager);
    }
}
