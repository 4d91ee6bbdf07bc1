// Stand-in for UMeng's analytics SDK (com.umeng.analytics): takes the configuration and the page and
// event calls, and reports nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Empty bodies; UMeng's SDK records and sends these.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static class UMAnalyticsConfig {
        public UMAnalyticsConfig(Context context, String appKey, String channelId,
                                 EScenarioType scenarioType, boolean crashEnable) {
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
