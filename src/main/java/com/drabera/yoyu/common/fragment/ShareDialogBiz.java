/*
 * Holds the share content for ShareDialogFragment and carries out each share action the fragment
 * asks for. initBiz reads the title, summary, link target and thumbnail url from the fragment's
 * arguments once, and the share methods read those fields. The three image-based shares go through
 * downloadShareImg, which fetches a 100×100 thumbnail and then hands the view id and bitmap to
 * share. Copying the link and opening it in a browser use target alone.
 */
package com.drabera.yoyu.common.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.tencent.tauth.IUiListener;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;

class ShareDialogBiz extends SKYBiz<IShareDialogFragment> implements IShareDialogBiz {

    String title;
    String summary;
    /**
     * The link that is shared, copied and opened; url is used only to fetch the thumbnail.
     */
    String target;
    String url;

    @Override
    protected void initBiz(Bundle args) {
        super.initBiz(args);
        title = args.getString("key_title");
        summary = args.getString("key_summary");
        // The key must match the one ShareDialogFragment.newInstance writes; a missing key leaves
        // the field null.
        target = args.getString("key_targe");
        url = args.getString("key_url");
    }

    @Override
    public void shareQQ(IUiListener listener) {
        HNAHelper.getThirdPartManage().getTencentManage().shareQQ(listener, title, summary, target, url);
    }

    /**
     * @param viewId 想分享的平台 {@link R.id#iv_friend, R.id#iv_wechat, R.id#iv_weibo}
     */
    @Override
    public void downloadShareImg(final int viewId) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        try {
            ///如url为空，则返回app_logo
            RequestManager requests = Glide.with(HNAHelper.getInstance());
            // Blocks on Glide's get until the image is decoded and center-cropped to 100 by 100. A
            // null or whitespace-only url loads the launcher icon instead.
            final Bitmap share = StringUtils.isBlank(url) ? requests.load(R.mipmap.ic_launcher)
                    .asBitmap().centerCrop().into(100, 100).get() :
                    requests.load(url)
                    .asBitmap().centerCrop().into(100, 100).get();
            display(IDialogDisplay.class).close();
            // share runs through the executor returned by HNAHelper.mainLooper(). The bitmap is
            // final so the Runnable can capture it.
            HNAHelper.mainLooper().execute(new Runnable() {
                @Override public void run() {
                    biz(IShareDialogBiz.class).share(viewId, share);
                }
            });
        } catch (Exception ex) {
            HNAHelper.getToast().show("分享失败~");
            display(IDialogDisplay.class).close();
        }
    }

    @Override
    public void share(int id, Bitmap thumbBitmap) {
        // Ids other than the three image targets fall through with no effect.
        switch (id) {
            case R.id.iv_weibo:
                HNAHelper.getThirdPartManage().getWeiboManage().shareWebpage(title, summary, target, thumbBitmap);
                break;
            case R.id.iv_wechat:
                HNAHelper.getThirdPartManage().getTencentManage().shareWechat(thumbBitmap, title, summary, target);
                break;
            case R.id.iv_friend:
                HNAHelper.getThirdPartManage().getTencentManage().shareFriendCircle(thumbBitmap, title, summary, target);
                break;
        }
    }

    /**
     * 复制链接
     */
    @Override
    public void shareLink() {
        ClipboardManager manager = (ClipboardManager) HNAHelper.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(target);
        HNAHelper.getToast().show(R.string.copy_edit);
    }

    /**
     * 使用浏览器打开
     */
    @Override
    public void shareWeb() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(target));
        HNAHelper.screenHelper().getCurrentIsRunningActivity().startActivity(intent);
    }
}
