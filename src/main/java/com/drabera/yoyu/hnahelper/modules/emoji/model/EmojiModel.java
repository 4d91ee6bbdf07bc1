package com.drabera.yoyu.hnahelper.modules.emoji.model;

/**
 * One emoji of the panel: the tag that stands for it in text, e.g. "[微笑]", and its picture.
 */
public class EmojiModel {

    public String name;

    public int resId;

    public EmojiModel(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
