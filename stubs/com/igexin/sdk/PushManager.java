// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): no push service runs, so there is no
// client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return null;
    }
}
