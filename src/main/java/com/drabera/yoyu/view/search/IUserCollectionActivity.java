/*
 * Names UserCollectionActivity through @Impl for this view contract, adding no members.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(UserCollectionActivity.class)
interface IUserCollectionActivity extends ISearchActivity {

}
