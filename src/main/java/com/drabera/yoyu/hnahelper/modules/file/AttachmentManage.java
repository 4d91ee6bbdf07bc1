/*
 * Holds per-feature int states, tip counters and the error-tip flag as @Property-keyed fields of a
 * SKYProperties subclass. It returns its own tag, "StateConfig", and keeps the parent's default
 * file location.
 */
package com.drabera.yoyu.hnahelper.modules.file;

import android.content.Context;
import android.support.annotation.NonNull;

import jc.sky.modules.appconfig.Property;
import jc.sky.modules.appconfig.SKYProperties;

public class AttachmentManage extends SKYProperties {

    @Property("draft")
    public int draftState;

    @Property("order")
    public int orderState;

    @Property("keep")
    public int keepState;

    @Property("dynamics")
    public int dynamicsState;

    @Property("product")
    public int productState;

    /**
     * 我的页面各入口的提示数，都为0时不显示提示
     */
    @Property("firstTipCount")
    public int firstTipCount;

    @Property("secondTipCount")
    public int secondTipCount;

    @Property("thirdTipCount")
    public int thirdTipCount;

    @Property("fourthTipCount")
    public int fourthTipCount;

    @Property("fifthTipCount")
    public int fifthTipCount;

    /**
     * 首页网络错误提示：1 已提示
     */
    @Property("errorTip")
    public int errorTipState;


    @Override
    public String initTag() {
        // Differs from FileManage's "AppConfig", which is what sets this group of keys apart from
        // that class.
        return "StateConfig";
    }

    @Override
    public int initType() {
        // Same type value that FileManage returns.
        return 2;
    }

    public AttachmentManage(@NonNull Context context) {
        super(context);
    }
}
