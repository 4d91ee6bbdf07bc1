/*
 * Declares TipBiz, an SKYBiz for ITipDialogFragment implementing ITipBiz, without members.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.SKYBiz;

class TipBiz extends SKYBiz<ITipDialogFragment> implements ITipBiz {
}
