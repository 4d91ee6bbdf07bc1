/*
 * View contract tied by @Impl to LoadingDialogFragment; it declares no members.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(LoadingDialogFragment.class)
interface ILoadingDialogFragment {
}
