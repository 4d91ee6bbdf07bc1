/*
 * Strips emoji code points from text entering a field and keeps every other character in its
 * order.
 */
package com.drabera.yoyu.hnahelper.modules.emoji;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤输入框中的表情符号：输入内容里的 emoji 被去掉，其他字符保留
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            // codePointAt joins a surrogate pair into one code point, and a charCount of 2 steps
            // past both halves.
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    // The builder is seeded only at the first emoji. For example, "ab", an emoji,
                    // then "c" gives kept "ab" and then "abc".
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += count;
        }
        // null keeps the input as typed
        return kept;
    }

    private static boolean isEmoji(int codePoint) {
        // A code point counts as emoji at or above 0x1F000, within 0x2600–0x27BF or 0xFE00–0xFE0F,
        // equal to 0x200D, or as an unpaired surrogate half.
        return codePoint >= 0x1F000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || Character.getType(codePoint) == Character.SURROGATE;
    }
}
