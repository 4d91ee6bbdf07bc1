/*
 * Drives the settings screen: it builds its layout and toolbar through the SKY builder, binds its
 * widgets through ButterKnife, and hands work to its ISettingBiz through biz(). That work covers
 * cache sizing and clearing, update checks, logout and launching WeChat. The biz reports back
 * through the ISettingActivity callbacks setCacheSize, logout and intentToStore. The notification
 * and picture switches are mirrored into the shared file-manage flags notifyFlag and picFlag as 1
 * or 0, and each change is persisted with commit. The cacheSize field holds the last value pushed
 * by setCacheSize and decides whether tapping the cache row offers a clear dialog.
 */
package com.drabera.yoyu.view.my;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.view.Switch;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

/**
 * 设置页面
 */

public class SettingActivity extends SKYActivity<ISettingBiz> implements ISettingActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    @BindView(R.id.toggle_notity)
    Switch mToggleNotify;
    @BindView(R.id.toggle_pic)
    Switch mTogglePic;
    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAboutLayaout;

    /**
     * Opens this screen through the app's display layer and passes the tapped view for the
     * animated transition; the third argument is left null.
     */
    public static void intent(View view){
        HNAHelper.display(IYoYuDisplay.class)
                .intentAnimation(SettingActivity.class, view,null);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        // Supplies the content layout and turns on a toolbar inflated from include_title.
        return builder
                .layoutId(R.layout.activity_setting)
                .toolbarIsOpen(true)
                .toolbarLayoutId(R.layout.include_title);
    }

    @Override
    protected void initData(Bundle state) {
        mTvTitle.setText(R.string.common_setting);
        // The size comes back through setCacheSize, which fills both mTvCache and the cacheSize
        // field.
        biz().getCacheSize();

        // The logout row doubles as a login entry: its label follows the login state, and
        // onViewClick branches on the same check.
        if (HNAHelper.getUserManage().isLoggedIn()){
            mTvLogout.setText(R.string.logout);
        }else {
            mTvLogout.setText(R.string.no_login);
        }
        // check_version is a format string whose single argument is the version name.
        mTvCheck.setText(getString(R.string.check_version, APPUtils.getVersionName()));

        // Both switches are synced from stored or system state each time the screen initializes,
        // before any click can change them.
        updateNotifyToggle();
        updatePicToggle();
    }

    private void updatePicToggle() {
        // Only 1 counts as on; 0 or any other value shows the switch off.
        if (HNAHelper.getFileManage().picFlag == 1) {
            mTogglePic.setChecked(true);
        }else{
            mTogglePic.setChecked(false);
        }
    }

    private void updateNotifyToggle() {
        // The notification switch follows the system notification setting, not the saved flag, so
        // on every init the flag is overwritten to match it and committed.
        boolean enabled = APPUtils.isNotificationEnabled(this);
        if (enabled){
            mToggleNotify.setChecked(true);
            HNAHelper.getFileManage().notifyFlag = 1;
        }else{
            mToggleNotify.setChecked(false);
            HNAHelper.getFileManage().notifyFlag = 0;
        }
        HNAHelper.getFileManage().commit();
    }

    /**
     * One handler serves all nine ids listed here; SettingActivity_ViewBinding wires each of them
     * and passes the clicked view in.
     */
    @OnClick({R.id.rl_title_back, R.id.rl_cache, R.id.rl_contact, R.id.rl_good,
            R.id.rl_about, R.id.rl_check,R.id.rl_logout,R.id.toggle_notity,R.id.toggle_pic})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toggle_notity://推送
                // The flag takes the switch's checked state at click time as 1 or 0 and is
                // committed at once.
                if (mToggleNotify.isChecked()){
                    HNAHelper.getFileManage().notifyFlag = 1;
                }else{
                    HNAHelper.getFileManage().notifyFlag = 0;
                }
                HNAHelper.getFileManage().commit();
                break;
            case R.id.toggle_pic://图片
                if (mTogglePic.isChecked()){
                    HNAHelper.getFileManage().picFlag = 1;
                }else{
                    HNAHelper.getFileManage().picFlag = 0;
                }
                HNAHelper.getFileManage().commit();
                break;
            case R.id.rl_cache://缓存
                //缓存是否为空
                if (StringUtils.isNotBlank(cacheSize)){
                    String content = "当前缓存"+cacheSize;
                    display(IDialogDisplay.class)
                            .showTipDialog(HNAHelper.getInstance().getString(R.string.clear_cache),
                                    content, HNAHelper.getInstance().getString(R.string.clear_no),
                                    HNAHelper.getInstance().getString(R.string.clear_yes),
                                    0, true, new TipDialogFragment.ITip() {
                                @Override
                                public void onButtonClick(int buttonCode) {
                                    // Only codes 1 and 2 act; any other code leaves the dialog
                                    // open.
                                    switch (buttonCode) {
                                        //取消
                                        case 1 : {
                                            display(IDialogDisplay.class).hideTipDialog();
                                            break;
                                        }
                                        //确认
                                        case 2 : {
                                            // The cache is cleared before the dialog hides;
                                            // clearCache itself resets the label to "0" through
                                            // setCacheSize.
                                            biz().clearCache();
                                            display(IDialogDisplay.class).hideTipDialog();
                                            break;
                                        }
                                        default:{
                                            break;
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.rl_contact://联系我们
                // The shown WeChat id is copied to the clipboard first, so it can be pasted once
                // intentToWx opens WeChat or shows the not-installed toast.
                ClipboardManager cm = (ClipboardManager) HNAHelper.getInstance()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mTvWx.getText().toString());
                HNAHelper.getToast().show(R.string.copy_wx);
                biz().intentToWx();
                break;
            case R.id.rl_good://商店
                display(IDialogDisplay.class).showPraiseDialog();
                break;
            case R.id.rl_about://关于
                AboutActivity.intent(mRlAboutLayaout);
                break;
            case R.id.rl_check://检查版本
                biz().checkUpdate();
                break;
            case R.id.rl_logout://退出
                // Logged in: showDeleteDialog asks for confirmation with an empty message and code
                // 4. Logged out: the same row opens the login dialog instead.
                if (HNAHelper.getUserManage().isLoggedIn()){
                    display(IDialogDisplay.class).showDeleteDialog("",4);
                }else{
                    LoginDialogFragment.newLoginInstance().show(getSupportFragmentManager());
                }
                break;
            case R.id.rl_title_back:
                onKeyBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void logout() {
        // Called by SettingBiz.logout after it has cleared the session and moved to the landing
        // screen; here it only closes this screen.
        finish();
    }

    @Override
    public void intentToStore() {
        // Targets the store details page for this package through the market scheme; if no
        // activity can handle it, the exception is swallowed and nothing is shown.
        Uri uri = Uri.parse("market://details?id=com.drabera.yoyu");

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // 没有可用的应用商店
        }
    }

    /**
     * Null until the biz first reports a size, which keeps the cache row inert.
     */
    private String cacheSize;

    @Override
    public void setCacheSize(String cacheSize) {
        // The label and the field are updated together, so the clear dialog shows the same text
        // the row displays.
        mTvCache.setText(cacheSize);
        this.cacheSize = cacheSize;
    }
}
