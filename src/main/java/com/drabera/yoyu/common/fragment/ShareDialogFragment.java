/*
 * A bottom-anchored, full-width share sheet. newInstance stores the content in arguments that
 * ShareDialogBiz reads, and onViewClicked routes each tapped icon to the matching biz action.
 * Image shares pass the tapped view's id through downloadShareImg so that share can pick the
 * platform later. The cancel row and the back key both dismiss the dialog.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.tencent.tauth.IUiListener;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class ShareDialogFragment extends SKYDialogFragment<IShareDialogBiz> implements IShareDialogFragment {

    /**
     * Set through setListener; shareQQ receives null when it is not set.
     */
    IUiListener listener;

    /**
     * Must be called before the shareQQ icon is tapped, because the field is read at click time.
     */
    public void setListener(IUiListener listener) {
        this.listener = listener;
    }

    public static ShareDialogFragment newInstance(String title, String summary, String target, String url) {
        ShareDialogFragment dfm = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putString("key_summary", summary);
        // Stored under "key_targe", the exact key ShareDialogBiz.initBiz reads back.
        bundle.putString("key_targe", target);
        bundle.putString("key_url", url);
        dfm.setArguments(bundle);
        return dfm;
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen_Share;
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.fragment_dialog_share);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Anchors the dialog window to the bottom of the screen; together with isFullWidth, the
        // sheet spans the full width.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean onKeyBack() {
        // Dismisses even if state has already been saved. The cancel row reuses this method to
        // close the sheet.
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    protected boolean isCancel() {
        return true;
    }

    @OnClick({ R.id.iv_friend, R.id.iv_web, R.id.iv_wechat, R.id.iv_qq, R.id.iv_link, R.id.iv_weibo, R.id.rl_cancel })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_web:
                biz().shareWeb();
                break;
            case R.id.iv_link:
                biz().shareLink();
                break;
            case R.id.iv_qq:
                biz().shareQQ(listener);
                break;
            case R.id.rl_cancel:
                onKeyBack();
                break;
            case R.id.iv_friend:
            case R.id.iv_wechat:
            case R.id.iv_weibo:
                // The view id is the only record of the chosen platform and is later matched in
                // ShareDialogBiz.share.
                biz().downloadShareImg(view.getId());
                break;
        }
    }
}
