/*
 * Starts the content search screen with hit, keyword and type in its extras under key_hit,
 * key_value and key_type.
 */
package com.drabera.yoyu.view.search;

import android.os.Bundle;

import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

public class ContentSearchActivity extends SearchActivity<IContentSearchBiz> implements IContentSearchActivity {

    public static void startContentSearch(int hit, String keyword, int type) {
        Bundle intent = new Bundle();
        intent.putInt("key_hit", hit);
        intent.putString("key_value", keyword);
        intent.putInt("key_type", type);
        HNAHelper.
                display(IYoYuDisplay.class).
                intent(ContentSearchActivity.class, intent);

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Runs after super.initData, so the data read by the base class is already in place when
        // the recommend state changes.
        changeRecommendState();
    }


}
