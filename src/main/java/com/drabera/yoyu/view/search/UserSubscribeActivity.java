package com.drabera.yoyu.view.search;

import android.os.Bundle;

import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

/**
 * Search screen over my subscriptions; searches the given text at once.
 */
public class UserSubscribeActivity extends SearchActivity<IUserSubscribeBiz> implements IUserSubscribeActivity {

    /**
     * Opens the subscription search screen through the display helper, with the keyword under
     * "key_value".
     */
    public static void start(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("key_value", keyword);
        HNAHelper.display(IYoYuDisplay.class).intent(UserSubscribeActivity.class, bundle);
    }
}
