/*
 * Selection logic for avatar picking; adds nothing to the photo-select biz.
 */
package com.drabera.yoyu.view.photo;

class ChangeAvatarBiz extends SelectPhotoBiz<IChangeAvatarActivity> implements IChangeAvatarBiz {
}
