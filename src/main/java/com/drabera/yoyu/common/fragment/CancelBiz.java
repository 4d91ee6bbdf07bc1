/*
 * Empty business object that pairs ICancelDialogFragment with ICancelBiz for the cancel dialog.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.SKYBiz;

class CancelBiz extends SKYBiz<ICancelDialogFragment> implements ICancelBiz {
}
