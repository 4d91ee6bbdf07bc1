/*
 * Reacts to a screen transporter according to its target class: a tab switch, a queued follow-up
 * screen, a deferred user action picked by an integer code, or a JSON reply to a web-view script
 * callback. CallBack returns true for four of the target classes, and false for LoginAfterIntent
 * and for any unmatched class. Every branch reads its inputs from the transporter's Bundle. The
 * LoginAction branch also writes its JSON result into that same Bundle before runJsCallback reads
 * it back.
 */
package com.drabera.yoyu.view.login.utils;

import android.os.Bundle;

import com.google.gson.Gson;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.common.fragment.IReplayBiz;
import com.drabera.yoyu.common.fragment.ReplayDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.article.ICommentDetailBiz;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.fragment.MyAttentionFragment;
import com.drabera.yoyu.view.home.model.BottomModel;
import com.drabera.yoyu.view.login.LoginAfterIntent;
import com.drabera.yoyu.view.login.LoginAfterState;
import com.drabera.yoyu.webview.IWebViewBiz;
import com.drabera.yoyu.webview.WebViewNewActivity;
import com.drabera.yoyu.webview.action.LoginAction;
import com.drabera.yoyu.webview.model.callback.LoginBackModel;

import jc.sky.modules.log.L;
import jc.sky.modules.screen.IScreenCallBack;
import jc.sky.modules.screen.SKYActivityTransporter;

public class CloseCallBack implements IScreenCallBack {

    @Override
    public boolean CallBack(SKYActivityTransporter activityTransporter) {
        // Stays false unless a branch sets it, and the LoginAfterIntent branch never does, so that
        // case returns false after queuing its next step.
        boolean isEnd=false;

        if(activityTransporter.toClazz().equals(MyAttentionFragment.class)){
            HNAHelper.biz(IHomeBiz.class).setSelectTabMyInfo();
            isEnd=true;

        }else if(activityTransporter.toClazz().equals(BottomModel.class)){
            isEnd=true;

        }else if(activityTransporter.toClazz().equals(LoginAfterIntent.class)){
            Bundle bundle=activityTransporter.getBundle();
            try {
                // The string under key_class names the next screen's class, and the original
                // bundle is passed on unchanged; if no class of that name exists, the exception is
                // swallowed and no next step is queued.
                SKYActivityTransporter skyActivityTransporter=new SKYActivityTransporter(Class.forName(bundle.getString("key_class")));
                skyActivityTransporter.setBundle(bundle);
                HNAHelper.screenHelper().setNextStep(skyActivityTransporter);
            } catch (ClassNotFoundException e) {
            }

        }else if(activityTransporter.toClazz().equals(LoginAfterState.class)){
            Bundle bundle=activityTransporter.getBundle();
            // Bundle.getInt returns 0 for a missing key, which falls to the default case and does
            // nothing, yet isEnd is still set to true below.
            switch (bundle.getInt("key_action")){
                case 1:
                    HNAHelper.common(IUserCommon.class).collect(bundle.getLong("key_id"),bundle.getInt("key_type"));
                    break;
                case 2:
                    HNAHelper.common(IUserCommon.class).cancelCollect(bundle.getLong("key_id"),bundle.getInt("key_type"));
                    break;
                case 3:
                    // Cases 1 to 3 call their helpers without an isExist check, while cases 4 to 6
                    // act only when the matching biz is present.
                    ReplayDialogFragment.createWithType(1,bundle.getLong("key_id"),bundle.getInt("key_type"))
                            .showAllowingStateLoss(HNAHelper.screenHelper().getCurrentActivity().getSupportFragmentManager());
                    break;

                case 4:
                    if(HNAHelper.isExist(IReplayBiz.class)){
                        HNAHelper.biz(IReplayBiz.class).publish(bundle.getString("key_content"));
                    }
                    break;

                case 5:
                    if(HNAHelper.isExist(ICommentDetailBiz.class)){
                        HNAHelper.biz(ICommentDetailBiz.class).showKeyBoard();
                    }
                    break;

                case 6:
                    if(HNAHelper.isExist(ICommentDetailBiz.class)){
                        HNAHelper.biz(ICommentDetailBiz.class).checkIsSelf(bundle.getLong("key_user_id"),
                                bundle.getLong("key_comment_id"),bundle.getInt("key_position")
                                ,bundle.getString("key_user_name"),bundle.getLong("key_parent_id"));
                    }
                    break;

                    default:
                        break;
            }
            isEnd=true;

        }else if(activityTransporter.toClazz().equals(LoginAction.class)){
            Bundle bundle=activityTransporter.getBundle();
            //登录
           LoginBackModel l =new LoginBackModel();
            l.status="1";
            l.backUrl=bundle.getString("key_back_url");
            l.userInfo=HNAHelper.getUserManage().toUserInfo(HNAHelper.getUserManage().getUser());
            // Must come before runJsCallback, which reads key_call_back_value back out of this
            // same bundle.
            bundle.putString("key_call_back_value",new Gson().toJson(l));
            runJsCallback(activityTransporter);


            // Runs after the script callback has been issued, so the page is answered before any
            // tab or screen change.
            switch (bundle.getString("key_type")){
                case "UserInfoAction":
                    HNAHelper.biz(IHomeBiz.class).setSelectTabMyInfo();
                    break;

                case "orderListAction":
                    // orderListAction does the same tab switch as UserInfoAction, with a landing
                    // step before it and a web view opened after it.
                    HNAHelper.screenHelper().toLanding();
                    HNAHelper.biz(IHomeBiz.class).setSelectTabMyInfo();
                    WebViewNewActivity.openWithAnimation(19, null);
                    break;
                    default:
                        break;
            }

            isEnd=true;

        }

        return isEnd;

    }

    private void runJsCallback(SKYActivityTransporter activityTransporter){
        // Both values come from the transporter's bundle; the LoginAction branch put the value
        // there just before calling this.
        String url=activityTransporter.getBundle().getString("key_call_back");
        String value=activityTransporter.getBundle().getString("key_call_back_value");
        if(HNAHelper.isLogOpen()){
            L.i(url+":"+value);
        }
        // Without a live IWebViewBiz the script is not run, although the log line above still
        // records it.
        if(HNAHelper.isExist(IWebViewBiz.class)){
            HNAHelper.biz(IWebViewBiz.class).exeJS(url,value);
        }
    }
}
