/*
 * Empty view contract that @Impl maps to PerfectOneActivity.
 */
package com.drabera.yoyu.view.login;

import jc.sky.core.Impl;

@Impl(PerfectOneActivity.class)
interface IPerfectOneActivity {
}
