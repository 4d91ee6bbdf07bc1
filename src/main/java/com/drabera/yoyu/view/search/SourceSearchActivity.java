/*
 * Search screen for content sources, built on SearchActivity with an ISourceSearchBiz. It starts
 * either by listing sources straight away (key_load) or by showing the keyboard and loading
 * recommended source tags.
 */
package com.drabera.yoyu.view.search;

import android.os.Bundle;

import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.SKYHelper;
import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.display.SKYIDisplay;

// 搜索内容源
public class SourceSearchActivity
    extends SearchActivity<ISourceSearchBiz>
    implements ISourceSearchActivity {

  /**
   * The text goes under key_value, the same key SearchBiz.initBiz reads to search at once.
   */
  public static void launchWithValue(String text) {
    Bundle bundle = new Bundle();
    bundle.putString("key_value", text);
    HNAHelper.display(IYoYuDisplay.class).intent(SourceSearchActivity.class, bundle);
  }

  public static void launchWithLoad() {
    Bundle bundle = new Bundle();
    bundle.putInt("key_load", 1);
    SKYHelper.display(SKYIDisplay.class).intent(SourceSearchActivity.class, bundle);
  }

  @Override
  protected void initData(Bundle saveInstanceState) {
    super.initData(saveInstanceState);
    editSearch.setHint(getString(com.drabera.yoyu.R.string.hint_source));
    // The hint is set before any search starts, so the input shows the source wording even while
    // loading.
    changeRecommendState();

    // initData gets the launch extras: launchWithLoad's key_load lists the sources at once.
    if (saveInstanceState != null && saveInstanceState.getInt("key_load") == 1) {
      // The keyboard is hidden and focus moves to the background, so the list opens without the
      // input taking focus.
      SKYKeyboardUtils.hideSoftInput(this);
      llBackground.requestFocus();
      // A blank keyword lists the sources there are to follow (SourceSearchBiz).
      biz().search("");
    } else {
      SKYKeyboardUtils.showSoftInputDelay(this, editSearch);
      biz().loadRecommend("search_tags_recmd_source");// 获取推荐搜索的tag
    }

  }

  /**
   * The base class's focusSearchInput is replaced with nothing here; initData alone decides
   * whether the keyboard appears.
   */
  @Override
  protected void focusSearchInput() {
    // 内容源搜索时不执行
  }

}
