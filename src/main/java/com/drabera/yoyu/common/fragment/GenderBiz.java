/*
 * Empty biz that only ties the gender dialog interface to the SKYBiz base class.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.SKYBiz;

class GenderBiz extends SKYBiz<IGenderDialogFragment> implements IGenderBiz {
}
