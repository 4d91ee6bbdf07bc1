/*
 * Opens the all-content search screen with the keyword stored under key_value; the screen's
 * behaviour comes from the shared search activity base and its biz.
 */
package com.drabera.yoyu.view.search;

import android.os.Bundle;

import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

public class AllSearchActivity extends SearchActivity<IAllSearchBiz> implements IAllSearchActivity {

    public static void startSearch(String keyword) {
        Bundle intent = new Bundle();
        intent.putString("key_value", keyword);
        HNAHelper.
                display(IYoYuDisplay.class).
                intent(AllSearchActivity.class, intent);
    }
}
