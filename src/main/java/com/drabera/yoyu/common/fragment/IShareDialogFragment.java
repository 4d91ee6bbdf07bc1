/*
 * View contract tied by @Impl to ShareDialogFragment; it declares no members.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(ShareDialogFragment.class)
interface IShareDialogFragment {

}
