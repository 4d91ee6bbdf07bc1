/*
 * Feedback screen where the user types up to 1000 characters through an emoji filter. The send
 * button is enabled only while the trimmed text is non-blank. A send click checks network
 * availability, then hands the trimmed text to the biz, which calls close to finish the activity.
 * The TextWatcher callbacks keep the character counter and the feedText field current.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.EmojiInputFilter;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class FeedBackActivity extends SKYActivity<IFeedBackBiz> implements TextWatcher, IFeedBackActivity {
    /**
     * Opens the screen through the display, animating from the given view and passing no extras.
     */
    public static void intent(View view) {
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(FeedBackActivity.class, view, null);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.rl_send)
    RelativeLayout mRlSendLayout;
    @BindView(R.id.et_feed)
    EditText mEtFeed;
    @BindView(R.id.tv_content_count)
    TextView mCount;
    /**
     * Trimmed editor text as of the last afterTextChanged. It is null before the first change, but
     * send stays disabled until then.
     */
    private String feedText;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_feedback);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_new_comment);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.feed_title);
        mTvSend.setText(R.string.send_);

        // The limit of 1000 is the same one passed to the counter in onTextChanged.
        APPUtils.applyEmojiLengthFilter(mEtFeed, 1000,new EmojiInputFilter());
        mEtFeed.addTextChangedListener(this);

        // Send starts disabled because the editor starts empty and no text change has fired yet.
        disableSend();

        //键盘显示
        SKYKeyboardUtils.showSoftInputDelay(this, mEtFeed);
    }

    /**
     * Disabling the layout is what stops the click; the text colour only signals the state.
     */
    private void disableSend() {
        mRlSendLayout.setEnabled(false);
        mTvSend.setTextColor(ContextCompat.getColor(this, R.color.font_light));
    }

    private void enableSend() {
        mRlSendLayout.setEnabled(true);
        mTvSend.setTextColor(ContextCompat.getColor(this, R.color.yellow));
    }

    @Override
    public void close() {
        finish();
    }

    @OnClick({R.id.rl_send, R.id.rl_title_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.rl_send:
                //检查网络
                if (!APPUtils.isNetworkAvailable()) {
                    HNAHelper.getToast().show(R.string.http_error);
                    return;
                }
                // feedText is non-blank here, because the send layout is enabled only in that
                // case.
                biz().send(feedText);

                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter is refreshed on every change, using the same 1000 limit as the input filter.
        HNAHelper.common(ICommon.class).updateTextViewCount(mEtFeed, mCount, 1000, 100);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because the text is trimmed, whitespace-only input such as "   " keeps send disabled.
        feedText = mEtFeed.getText().toString().trim();
        if (StringUtils.isNotBlank(feedText)) {
            enableSend();
        } else {
            disableSend();
        }
    }
}
