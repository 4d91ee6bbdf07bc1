/*
 * Analytics contract: one-time initialisation, activity resume and pause hooks, and events with an
 * id and optional content.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.umeng;

import android.content.Context;

import jc.sky.view.SKYActivity;

public interface UMengTracker {
    void init(Context context);

    void onResume(SKYActivity activity);

    void onPause(SKYActivity activity);

    void onEvent(String id);

    void onEvent(String id, String content);
}
