package com.drabera.yoyu.view.search;

import android.os.Bundle;

import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

/**
 * Label (subscription) search screen; opens with the recommended subscription tags, or searches
 * the given text at once.
 */
public class SubscribeSearchActivity extends SearchActivity<ISubscribeSearchBiz> implements ISubscribeSearchActivity {

    public static void start(String keyword) {
        Bundle bundle = new Bundle();
        // The text goes under key_value, the same key UserCollectionActivity.start uses.
        bundle.putString("key_value", keyword);
        HNAHelper.display(IYoYuDisplay.class).intent(SubscribeSearchActivity.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The recommend state is switched on before the recommended tags are loaded.
        changeRecommendState();
        biz().loadRecommend(ISearchBiz.KEY_SUBSCRIBE);
    }
}
