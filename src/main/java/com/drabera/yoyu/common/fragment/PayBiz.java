/*
 * Empty biz layer for the payment dialog that adds nothing to SKYBiz.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.SKYBiz;

class PayBiz extends SKYBiz<IPayDialogFragment> implements IPayBiz {
}
