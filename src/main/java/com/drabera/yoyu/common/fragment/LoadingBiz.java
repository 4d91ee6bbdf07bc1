/*
 * Biz for the loading dialog, typed to ILoadingDialogFragment, adding nothing to SKYBiz.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.SKYBiz;

class LoadingBiz extends SKYBiz<ILoadingDialogFragment> implements ILoadingBiz {
}
