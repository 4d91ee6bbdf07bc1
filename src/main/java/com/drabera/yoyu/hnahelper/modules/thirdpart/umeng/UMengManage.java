/*
 * Forwards analytics calls to Umeng's MobclickAgent. init configures it with the session's channel
 * and the normal scenario type. The resume and pause hooks pass the activity straight through.
 * Events are recorded against the HNAHelper instance as their context, so callers need no activity
 * of their own.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.umeng;

import android.content.Context;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.umeng.analytics.MobclickAgent;

import jc.sky.view.SKYActivity;

public class UMengManage implements UMengTracker {
    @Override
    public void init(Context context) {
        // The channel comes from the session, so events are attributed to whatever channel it
        // reports.
        String channel = HNAHelper.getSessionManage().getChannel();
        //声明AnalyticsConfig 对象
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(
                context, "YOUR_UMENG_APPKEY", channel, MobclickAgent.EScenarioType.E_UM_NORMAL, false);
        MobclickAgent.startWithConfigure(config);
    }

    @Override
    public void onResume(SKYActivity activity) {
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(SKYActivity activity) {
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onEvent(String id) {
        MobclickAgent.onEvent(HNAHelper.getInstance(), id);
    }

    @Override
    public void onEvent(String id, String content) {
        MobclickAgent.onEvent(HNAHelper.getInstance(), id, content);
    }
}
