/*
 * Screen for writing a reply to an article or to another reply, with a 140-character counter, an
 * emoji panel and a per-article draft. launch packs the target's ids, names and text into a
 * Bundle. initData builds the emoji pager and fades, then hands the Bundle to the INewReplayBiz,
 * which calls back setData, setTitle and setContent. After that it attaches the length filter and
 * this TextWatcher. Each edit passes through onTextChanged, which refreshes the counter and send
 * button and records the changed range for afterTextChanged. Sending passes the text with all
 * spaces removed to biz().send, and leaving saves the trimmed text as the draft.
 */
package com.drabera.yoyu.view.topic;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.WrapContentViewPager;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.ICheckDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.EmojiInputFilter;
import com.drabera.yoyu.view.comments.model.IllegalWord;
import com.drabera.yoyu.view.comments.adapter.EmojiPagerAdapter;

import java.io.UnsupportedEncodingException;
import java.util.List;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class NewReplayActivity extends SKYActivity<INewReplayBiz> implements TextWatcher, INewReplayActivity {

    @BindView(R.id.rl_title_back)
    RelativeLayout mBackLayout;

    @BindView(R.id.tv_send)
    TextView mSendTv;

    @BindView(R.id.tv_content_count)
    TextView mContentCount;

    @BindView(R.id.edit)
    EditText mEdit;

    @BindView(R.id.replay_title)
    TextView mReplayTitle;

    @BindView(R.id.replay_name)
    TextView mReplayName;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_face)
    ImageView ivFace;

    @BindView(R.id.view_pager)
    WrapContentViewPager viewPager;

    @BindView(R.id.smart_tab)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.card_emoji)
    CardView cardEmoji;

    @BindView(R.id.view_background)
    View viewBackground;

    @BindView(R.id.iv_rectangle)
    ImageView ivRectangle;

    @BindView(R.id.rl_send)
    RelativeLayout mSendLayout;

    /**
     * Shared 200 ms fades built in initAnimationsAndPager; the same instance is started on the
     * card, backdrop and arrow together, so both must exist before showEmoji or hideEmoji runs.
     */
    AlphaAnimation showAnimation;
    AlphaAnimation hideAnimation;


    /**
     * Range from the last onTextChanged (start and inserted length), kept because afterTextChanged
     * receives no range of its own.
     */
    private int changeStart;
    private int changeCount;

    /**
     * A blank replayName makes the header quote the article (title and publisher). A replayId that
     * is blank or "0" picks the plain title.
     */
    public static void launch(String articleId, String title, String publishName, String replayId, String replayName,
                              String replayTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", articleId);
        bundle.putString("title", title);
        bundle.putString("publisher", publishName);
        bundle.putString("replyCustId", replayId);
        bundle.putString("replayCusName", replayName);
        bundle.putString("replayContent", replayTitle);
        HNAHelper.display(ICheckDisplay.class).intent(NewReplayActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_new_comment);
        return builder;
    }

    /**
     * The pager and fades are created before anything can be clicked, and the filter and watcher
     * are attached only after initBundle. The filter gets 140 * 2 = 280, while the visible counter
     * counts down from 140.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initAnimationsAndPager();
        biz().initBundle(savedInstanceState); //获取传过来的参数

        //设置过滤器
        APPUtils.applyEmojiLengthFilter(mEdit, 140 * 2, new EmojiInputFilter());
        mEdit.addTextChangedListener(this);

        SKYKeyboardUtils.showSoftInputDelay(this, mEdit);  //打开键盘

    }

    /**
     * Both quoted views are disabled so they only display. With no target name the article is
     * quoted, otherwise the reply being answered. Text is set first and then passed to showEmoji
     * with each view's own emoji size.
     */
    @Override
    public void setData(String articleId, String title, String publisher, String replayCusName,
                        String replayContent) {
        mReplayName.setEnabled(false);
        mReplayTitle.setEnabled(false);
        if (StringUtils.isBlank(replayCusName)) {
            mReplayTitle.setText(title);
            mReplayName.setText(publisher);
            HNAHelper.common(ICommon.class).showEmoji(mReplayTitle, title, HNAHelper.getEmojiManage().getEmojiSize(mReplayTitle), 0);
            HNAHelper.common(ICommon.class).showEmoji(mReplayName, publisher, HNAHelper.getEmojiManage().getEmojiSize(mReplayName), 0);
        } else {
            mReplayTitle.setText(replayContent);
            mReplayName.setText(replayCusName);
            HNAHelper.common(ICommon.class).showEmoji(mReplayTitle, replayContent, HNAHelper.getEmojiManage().getEmojiSize(mReplayTitle), 0);
            HNAHelper.common(ICommon.class).showEmoji(mReplayName, replayCusName, HNAHelper.getEmojiManage().getEmojiSize(mReplayName), 0);
        }

    }

    @Override
    public void close() {
        finish();
    }

    /**
     * The face icon toggles by checking cardEmoji: GONE opens the panel, any other state closes
     * it. Tapping the backdrop only closes it.
     */
    @OnClick({R.id.rl_title_back, R.id.iv_face, R.id.view_background})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.iv_face:

                if (cardEmoji.getVisibility() == View.GONE) {
                    showEmoji();
                } else {
                    hideEmoji();
                }

                break;
            case R.id.view_background:
                hideEmoji();
                break;
        }
    }

    /**
     * Serves both hardware back and the title back button. The trimmed text is saved as this
     * article's draft even when empty, then the keyboard is hidden and the screen finished;
     * returning true consumes the key.
     */
    @Override
    public boolean onKeyBack() {
        String content = mEdit.getText().toString().trim();
        biz().saveContent(content);
        SKYKeyboardUtils.hideSoftInput(NewReplayActivity.this);
        finish();
        return true;
    }

    /**
     * false turns the button yellow and installs a fresh listener on every call. On click with a
     * network, the text is trimmed and stripped of every space before biz().send, so later
     * sensitive-word offsets refer to that stripped string. Without a network only a toast
     * appears.
     */
    private void updateSendButton(final TextView view, boolean isDisable) {
        if (isDisable) {
            view.setTextColor(getResources().getColor(R.color.font_light));
            view.setClickable(false);
        } else {
            view.setTextColor(getResources().getColor(R.color.font_yellow));
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (APPUtils.isNetworkAvailable()) {
                        String content = mEdit.getText().toString().trim().replace(" ", "");

                        biz().send(content);
                    } else {
                        HNAHelper.toast().show(R.string.no_connect);
                    }
                }
            });
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Works from the whole field, not from s, so a field of only spaces disables sending. Example:
     * 132 kept characters give 140 - 132 = 8, which is at most 10 and shows red; 125 give 15 in
     * the light colour.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = mEdit.getText().toString().trim().replace(" ", "");

        updateSendButton(mSendTv, StringUtils.isBlank(content));


        int size = 140 - content.length();
        mContentCount.setText(String.valueOf(size));

        if (size <= 10) {
            mContentCount.setTextColor(getResources().getColor(R.color.font_red));
        } else {
            mContentCount.setTextColor(getResources().getColor(R.color.font_extra_light));
        }

        HNAHelper.common(ICommon.class).updateTextViewCount(mEdit, mContentCount, 140 * 2, 10);

        changeStart = start;
        changeCount = count;
    }

    /**
     * Only the range just typed or pasted is handed to the emoji manager. Setting the selection to
     * its own end collapses any selection to a caret. Exceptions are printed and not rethrown out
     * of the watcher.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {

            HNAHelper.getEmojiManage().addEmojis(s, changeStart, changeCount, HNAHelper.getEmojiManage().getEmojiSize(mEdit));

            int index = mEdit.getSelectionEnd();
            mEdit.setSelection(index);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the face icon to its selected form and fades the card, backdrop and arrow in together.
     */
    @Override
    public void showEmoji() {
        //关闭键盘
        ivFace.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_face_sel));
        cardEmoji.startAnimation(showAnimation);
        cardEmoji.setVisibility(View.VISIBLE);

        viewBackground.startAnimation(showAnimation);
        viewBackground.setVisibility(View.VISIBLE);

        ivRectangle.startAnimation(showAnimation);
        ivRectangle.setVisibility(View.VISIBLE);
        SKYKeyboardUtils.hideSoftInput(NewReplayActivity.this);

    }

    /**
     * Mirrors showEmoji, but the keyboard is not reopened here.
     */
    @Override
    public void hideEmoji() {
        ivFace.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_face));
        cardEmoji.startAnimation(hideAnimation);
        cardEmoji.setVisibility(View.GONE);

        viewBackground.startAnimation(hideAnimation);
        viewBackground.setVisibility(View.GONE);

        ivRectangle.startAnimation(hideAnimation);
        ivRectangle.setVisibility(View.GONE);
    }

    /**
     * Inserts text at the caret, or over the selection, only while the field has focus; otherwise
     * mEmojiEditable stays null. The guard compares 4000 minus the GBK byte length of the current
     * text with the character length of text. Example: with 3995 bytes used and a 6-character
     * name, 5 < 6, so the insert is dropped. If GBK is unavailable the check is skipped and the
     * insert proceeds.
     */
    @Override
    public void setEditEmoji(String text) {
        int selectionStart = 0;
        int selectionEnd = 0;
        int size = 0;
        Editable mEmojiEditable = null;

        String newCharacter = text;
        int newCharacterLength = newCharacter.length();

        if (mEdit.hasFocus()) {
            mEmojiEditable = mEdit.getText();
            selectionStart = mEdit.getSelectionStart();
            selectionEnd = mEdit.getSelectionEnd();
            //最多4000
            size = 4000;
        }


        if (mEmojiEditable != null) {
            String str = mEmojiEditable.toString();
            try {
                if (size - str.getBytes("GBK").length < newCharacterLength) {
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            // getSelectionStart returns -1 when the field has no selection or cursor, so the start
            // is clamped to 0 before replace.
            if (selectionStart < 0) selectionStart = 0;
            if (selectionStart < 0) {
                selectionEnd = 0;
            }

            mEmojiEditable.replace(selectionStart, selectionEnd, newCharacter);
        }
    }

    /**
     * Each pass copies the field's current text, which still carries earlier spans, adds one light
     * red span and sets it back, so every word ends up marked.
     */
    @Override
    public void setContentIlleagelWord(List<IllegalWord> illegalWords) {
        for (int i = 0; i < illegalWords.size(); i++) {
            final IllegalWord iw = illegalWords.get(i);
            SpannableStringBuilder builder = new SpannableStringBuilder(mEdit.getText());
            BackgroundColorSpan red = new BackgroundColorSpan(Color.parseColor("#FFB2B2"));
            // Flag 1 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. start and end are offsets into the text
            // that was sent, which had its spaces removed, so they are mapped back to the field.
            String text = builder.toString();
            int spanStart = toFieldOffset(text, iw.start);
            // The end is exclusive, so the last character (end - 1) is mapped and one is added;
            // spaces after the word stay outside the span. Example: field "  a b c", sent "abc",
            // word at 1..3 maps to 4 and 6 + 1 = 7. An empty match gives a zero-width span.
            int spanEnd = iw.end > iw.start ? toFieldOffset(text, iw.end - 1) + 1 : spanStart;
            builder.setSpan(red, spanStart, spanEnd, 1);
            mEdit.setText(builder);
        }
    }

    /**
     * Leading characters up to ' ' are skipped as trim does. After that only ' ' is skipped,
     * matching replace(" ", ""), so tabs and newlines inside still count. An offset past the last
     * kept character returns text.length().
     */
    private static int toFieldOffset(String text, int offset) {
        int i = 0;
        while (i < text.length() && text.charAt(i) <= ' ') i++;
        int kept = 0;
        for (; i < text.length(); i++) {
            if (text.charAt(i) != ' ') {
                if (kept == offset) return i;
                kept++;
            }
        }
        return text.length();
    }

    /**
     * A blank id or "0" means the reply targets the article itself.
     */
    @Override
    public void setTitle(String replyCustId) {
        if (StringUtils.isBlank(replyCustId) || replyCustId.equals("0")) {
            mTvTitle.setText(R.string.replay_title);
        } else {
            mTvTitle.setText(R.string.replay);
        }
    }

    /**
     * Restores a draft and moves the caret to its end so typing continues after it.
     */
    @Override
    public void setContent(String content) {
        mEdit.setText(content);
        Editable editable = mEdit.getText();

        Selection.setSelection(editable, editable.length());
    }

    /***
     * 处理emoji动画和pagerer
     */
    private void initAnimationsAndPager() {
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(200);

        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(200);

        EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(emojiPagerAdapter);

        smartTabLayout.setViewPager(viewPager);
    }


}
