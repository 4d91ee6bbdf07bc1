/*
 * Biz for the long-press dialog, typed to ILongPressDialogFragment, adding nothing to SKYBiz.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.SKYBiz;

class LongPressBiz extends SKYBiz<ILongPressDialogFragment> implements ILongPressBiz {
}
