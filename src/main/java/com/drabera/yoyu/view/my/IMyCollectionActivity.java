/*
 * Interface with no methods, bound to MyCollectionActivity by @Impl.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;

@Impl(MyCollectionActivity.class)
interface IMyCollectionActivity {

}
