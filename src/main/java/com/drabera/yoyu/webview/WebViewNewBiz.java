/*
 * Pre-fills the shared state from the launch Bundle before the parent's type switch runs: type,
 * id, collect flag and a share model built from the content, title, image and URL keys. A null
 * Bundle skips this step.
 */
package com.drabera.yoyu.webview;

import android.os.Bundle;

import com.drabera.yoyu.webview.model.ShareActionModel;

class WebViewNewBiz  extends WebViewBiz<IWebViewNewActivity> implements IWebViewNewBiz {

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("intent_type");
            id = bundle.getLong("key_id");
            isCollect = bundle.getInt("key_isCollect");

            shareModel = new ShareActionModel();
            shareModel.shareContent = bundle.getString("key_content");
            shareModel.shareTitle = bundle.getString("key_share_title");
            shareModel.shareImgUrl = bundle.getString("key_share_img");
            shareModel.shareUrl = bundle.getString("intent_url");
        }
        // The parent switch runs afterwards, so types 25 and 32, which build their own share
        // model, replace the one set here.
        super.initBundle(bundle);
    }
}
