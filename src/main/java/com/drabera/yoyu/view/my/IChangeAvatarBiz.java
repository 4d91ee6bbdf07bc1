/*
 * Reuses the photo-picking biz contract unchanged and binds it to ChangeAvatarBiz.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;

@Impl(ChangeAvatarBiz.class)
public interface IChangeAvatarBiz extends ISelectPhotoBiz {
}
