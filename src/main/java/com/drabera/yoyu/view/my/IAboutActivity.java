package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;

/**
 * View interface for the about screen; it has no methods.
 */
@Impl(AboutActivity.class)
interface IAboutActivity {

}
