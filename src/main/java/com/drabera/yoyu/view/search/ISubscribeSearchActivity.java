/*
 * Names SubscribeSearchActivity through @Impl for this view contract, adding no members.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(SubscribeSearchActivity.class)
interface ISubscribeSearchActivity extends ISearchActivity {
}
