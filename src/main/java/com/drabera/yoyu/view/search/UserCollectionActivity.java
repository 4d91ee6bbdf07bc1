package com.drabera.yoyu.view.search;

import android.os.Bundle;

import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

/**
 * Search screen over my collections; searches the given text at once.
 */
public class UserCollectionActivity extends SearchActivity<IUserCollectionBiz> implements IUserCollectionActivity {

    public static void start(String keyword) {
        Bundle bundle = new Bundle();
        // key_value is the same key SubscribeSearchActivity.start uses.
        bundle.putString("key_value", keyword);
        HNAHelper.display(IYoYuDisplay.class).intent(UserCollectionActivity.class, bundle);
    }
}
