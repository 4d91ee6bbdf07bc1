/*
 * Avatar picker view contract that adds close to the photo-select view.
 */
package com.drabera.yoyu.view.photo;

import jc.sky.core.Impl;

@Impl(ChangeAvatarActivity.class)
interface IChangeAvatarActivity extends ISelectPhotoActivity {
    void close();
}
