/*
 * Binds the inherited photo-selection logic to the change-avatar screen without adding behavior.
 */
package com.drabera.yoyu.view.my;

class ChangeAvatarBiz extends SelectPhotoBiz<IChangeAvatarActivity> implements IChangeAvatarBiz {
}
