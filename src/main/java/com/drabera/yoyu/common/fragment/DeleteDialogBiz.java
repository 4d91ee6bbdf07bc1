/*
 * Empty business object that pairs IDeleteDialogDialogFragment with IDeleteDialogBiz for the
 * delete dialog.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.SKYBiz;

class DeleteDialogBiz extends SKYBiz<IDeleteDialogDialogFragment> implements IDeleteDialogBiz {
}
