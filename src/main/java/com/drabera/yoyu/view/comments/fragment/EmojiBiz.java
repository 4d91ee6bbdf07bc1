/*
 * Logic object for the emoji page. It adds nothing to SKYBiz.
 */
package com.drabera.yoyu.view.comments.fragment;

import jc.sky.core.SKYBiz;

class EmojiBiz extends SKYBiz<IEmojiFragment> implements IEmojiBiz {
}
