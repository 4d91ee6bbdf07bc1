/*
 * View contract of the emoji page. It holds the argument key under which the page number is
 * passed.
 */
package com.drabera.yoyu.view.comments.fragment;

import jc.sky.core.Impl;

@Impl(EmojiFragment.class)
interface IEmojiFragment {
    String KEY="key";
}
