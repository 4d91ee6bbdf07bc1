/*
 * Names SourceSearchActivity through @Impl, adding only the KEY_LOAD string.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(SourceSearchActivity.class)
interface ISourceSearchActivity extends ISearchActivity {

    String KEY_LOAD = "key_load";
}
