/*
 * Avatar picker biz contract, bound to ChangeAvatarBiz, that adds no methods.
 */
package com.drabera.yoyu.view.photo;

import jc.sky.core.Impl;

@Impl(ChangeAvatarBiz.class)
public interface IChangeAvatarBiz extends ISelectPhotoBiz {

}
