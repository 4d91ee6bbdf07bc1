/*
 * Names AllSearchActivity through @Impl for this view contract, adding no members.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(AllSearchActivity.class)
interface IAllSearchActivity extends ISearchActivity {
}
