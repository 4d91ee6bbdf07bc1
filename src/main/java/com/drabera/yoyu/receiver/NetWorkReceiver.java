package com.drabera.yoyu.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;

public class NetWorkReceiver extends BroadcastReceiver {


    /**
     * Hands each network change (declared in the manifest for CONNECTIVITY_CHANGE) to
     * ICommon.onNetWorkChange with whether a network is there now; the lint suppression only
     * silences the protected-broadcast check.
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        HNAHelper.common(ICommon.class).onNetWorkChange(APPUtils.isNetworkAvailable());
    }


}
