/*
 * Business class for the more dialog; it adds nothing to SKYBiz.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.SKYBiz;

class MoreBiz extends SKYBiz<IMoreDialogFragment> implements IMoreBiz {
}
