/*
 * Checks incoming patches with Tinker's DefaultPatchListener unchanged; the constructor only
 * forwards the context.
 */
package com.drabera.yoyu.hnahelper.modules.hotfix;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

/**
 * 收到补丁时的检查，使用 Tinker 默认的处理
 */
public class PatchListener extends DefaultPatchListener {

    public PatchListener(Context context) {
        super(context);
    }
}
