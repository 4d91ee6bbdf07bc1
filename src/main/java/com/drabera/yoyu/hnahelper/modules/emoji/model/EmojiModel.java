package com.drabera.yoyu.hnahelper.modules.emoji.model;

/**
 * Has no fields or methods, so an instance carries no data.
 */
public class EmojiModel {
}
