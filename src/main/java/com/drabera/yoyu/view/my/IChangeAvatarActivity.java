/*
 * Adds close to the photo-picking view contract for the avatar-change screen.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;

@Impl(ChangeAvatarActivity.class)
interface IChangeAvatarActivity extends ISelectPhotoActivity {
    void close();
}
