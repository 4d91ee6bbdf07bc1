package com.drabera.yoyu.hnahelper.modules.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.emoji.model.EmojiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：面板上的表情列表，以及把文字中的表情标签（如 "[微笑]"）显示成图片
 */
public class EmojiManage {

    /**
     * A bracketed run with no brackets inside. In "[[微笑]" the match starts at the second "[".
     */
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]+\\]");

    private final Context context;
    /**
     * The order added here is the order shown on the panel.
     */
    private final List<EmojiModel> emojis = new ArrayList<>();

    public EmojiManage(Context context) {
        this.context = context;
        emojis.add(new EmojiModel("[微笑]", R.mipmap.emoji_smile));
        emojis.add(new EmojiModel("[大笑]", R.mipmap.emoji_laugh));
        emojis.add(new EmojiModel("[哭]", R.mipmap.emoji_cry));
        emojis.add(new EmojiModel("[生气]", R.mipmap.emoji_angry));
        emojis.add(new EmojiModel("[惊讶]", R.mipmap.emoji_surprise));
        emojis.add(new EmojiModel("[爱心]", R.mipmap.emoji_heart));
        emojis.add(new EmojiModel("[赞]", R.mipmap.emoji_good));
        emojis.add(new EmojiModel("[再见]", R.mipmap.emoji_bye));
    }

    public int getEmojiCount() {
        return emojis.size();
    }

    public List<EmojiModel> getEmojiList() {
        return Collections.unmodifiableList(emojis);
    }

    /**
     * The picture of the emoji with this tag, or null when no emoji has it.
     */
    public Drawable getEmojiDrawable(String name) {
        for (EmojiModel emoji : emojis) {
            // Exact match, brackets included. "微笑" alone finds nothing.
            if (emoji.name.equals(name)) {
                return ContextCompat.getDrawable(context, emoji.resId);
            }
        }
        return null;
    }

    /**
     * The size in pixels an emoji takes in this view: its text size.
     */
    public int getEmojiSize(TextView view) {
        // Rounds the text size, e.g. 40.5f px gives 41.
        return Math.round(view.getTextSize());
    }

    /**
     * Shows each known emoji tag that starts within count characters from start as its picture,
     * size pixels square; unknown tags stay text.
     */
    public void addEmojis(Spannable text, int start, int count, int size) {
        Matcher matcher = TAG.matcher(text);
        int from = Math.max(0, start);
        // from is clamped at 0 and count below 0 is treated as 0. A start beyond the text makes to
        // smaller than from, so nothing is done.
        int to = Math.min(text.length(), from + Math.max(0, count));
        // A tag may begin before the changed range and end inside it, so look back to its "[".
        for (int i = Math.min(from, text.length() - 1); i >= 0; i--) {
            if (text.charAt(i) == '[') {
                from = i;
                break;
            }
            if (text.charAt(i) == ']' && i < from) {
                break;
            }
        }
        // find(from) resets the matcher and searches from that index. A match starting at or after
        // to ends the loop.
        while (from < to && matcher.find(from)) {
            if (matcher.start() >= to) {
                break;
            }
            // Old pictures over the match are removed, so a second pass does not stack spans or
            // leave one on a tag that no longer matches.
            for (ImageSpan old : text.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                text.removeSpan(old);
            }
            Drawable drawable = getEmojiDrawable(matcher.group());
            if (drawable != null) {
                // ImageSpan sizes itself from the drawable bounds, so unset bounds draw nothing.
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Matches cannot overlap, so the search goes on after this one.
            from = matcher.end();
        }
    }

    /**
     * The text with its emoji tags shown as pictures.
     */
    public CharSequence format(String text, int size) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        addEmojis(spannable, 0, spannable.length(), size);
        return spannable;
    }
}
