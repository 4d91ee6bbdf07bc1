/*
 * Bottom dialog where the user types a comment or reply, with the target passed as arguments that
 * ReplayBiz reads in initBiz. Every edit is saved as a draft in the shared file store and restored
 * on the next open. The confirm control switches between an idle label and a publish button as the
 * text turns blank or not. Tapping publish checks the network, shows a loading display and hands
 * the trimmed text to ReplayBiz.publish, which calls back setHint, showFailedText and close.
 * Pressing back with text asks whether to discard it; with empty text it just dismisses.
 */
package com.drabera.yoyu.common.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

import org.apache.commons.lang3.StringUtils;

public class ReplayDialogFragment extends SKYDialogFragment<IReplayBiz> implements
        DialogInterface.OnKeyListener, TextWatcher, IReplayDialogFragment {
    /**
     * Argument keys shared with ReplayBiz.initBiz; both sides must use the same names.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ARTICLEID = "key_articleId";
    public static final String KEY_ARTICLE_TYPE = "key_article_type";
    public static final String KEY_CUSTOMERID = "key_cusId";
    public static final String KEY_CUSTOMERNAME = "key_cusName";
    public static final String KEY_PARENT_ID = "key_parent_id";
    public static final String KEY_REPLAY_COMMENT_ID = "key_replay_comment_id";

    @BindView(R.id.et_replay)
    EditText etReplay;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.line)
    View line;

    /**
     * Stores only type, article id and article type, so ReplayBiz reads parentId, cusId and
     * replayCommentId as 0 and cusName as null.
     */
    public static ReplayDialogFragment createWithType(int type, long articleId, int articleType) {
        ReplayDialogFragment fragment = new ReplayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putLong(KEY_ARTICLEID, articleId);
        bundle.putInt(KEY_ARTICLE_TYPE, articleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds parentId and cusName but no cusId or replayCommentId, which fits the type 2 request
     * that sends only parentId.
     */
    public static ReplayDialogFragment createWithParent(int type, long articleId, int articleType, long parentId, String cusName) {
        ReplayDialogFragment fragment = new ReplayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putLong(KEY_ARTICLEID, articleId);
        bundle.putInt(KEY_ARTICLE_TYPE, articleType);
        bundle.putString(KEY_CUSTOMERNAME, cusName);
        bundle.putLong(KEY_PARENT_ID, parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores every key, since the type 3 request needs cusId and replayCommentId as well as
     * parentId.
     */
    public static ReplayDialogFragment createWithReply(int type, long articleId, int articleType, long cusId, String cusName, long parentId, long replayCommentId) {
        ReplayDialogFragment fragment = new ReplayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putLong(KEY_ARTICLEID, articleId);
        bundle.putInt(KEY_ARTICLE_TYPE, articleType);
        bundle.putLong(KEY_CUSTOMERID, cusId);
        bundle.putString(KEY_CUSTOMERNAME, cusName);
        bundle.putLong(KEY_PARENT_ID, parentId);
        bundle.putLong(KEY_REPLAY_COMMENT_ID, replayCommentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_dialog_replay);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The watcher is added before the draft is restored so that setText runs onTextChanged and
        // the button matches the restored text; this also saves the same draft again.
        etReplay.requestFocus();
        etReplay.addTextChangedListener(this);
        SKYKeyboardUtils.showSoftInputDelay(HNAHelper.screenHelper().getCurrentIsRunningActivity(), etReplay);
        APPUtils.applyEmojiLengthFilter(etReplay,400, null);
        // A stored draft "hello" fills the field and puts the cursor at position 5; a blank draft
        // leaves the field empty.
        String content = HNAHelper.getFileManage().replayDraft;
        if (!StringUtils.isBlank(content)) {
            etReplay.setText(content);
            etReplay.setSelection(content.length());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Pins the dialog to the bottom edge and routes its key events, including back, to onKey.
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected boolean isCancel() {
        return true;
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen_Replay;
    }


    @OnClick({R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // When offline, a tap only shows a toast. The loading display opens just before
                // publish, and ReplayBiz closes it after a response arrives.
                if (!APPUtils.isNetworkAvailable()) {
                    HNAHelper.getToast().show(R.string.check_net);
                    return;
                }
                display(IDialogDisplay.class).loading(R.string.loading_send);
                // The text is trimmed, so leading and trailing spaces are never posted.
                biz().publish(etReplay.getText().toString().trim());

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Blank includes whitespace only: "   " hides the publish button and greys the line, while
        // any visible character shows the button with an orange line.
        if (StringUtils.isBlank(text.toString())) {
            tvConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.GONE);
            line.setBackgroundColor(ContextCompat.getColor(line.getContext(), R.color.line));
        } else {
            tvConfirm.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText("发布");
            line.setBackgroundColor(ContextCompat.getColor(line.getContext(), R.color.orange));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String content = editable.toString();
        // Every change, including clearing the field, is written and committed, so the stored
        // draft follows the field as it is edited.
        HNAHelper.getFileManage().replayDraft = content;
        HNAHelper.getFileManage().commit();
    }


    @Override
    public void showOrHide(int type) {
    }

    @Override
    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public void setHint(String hint) {
        etReplay.setHint(hint);
    }

    @Override
    public void showCover(int type) {
    }

    /**
     * 0 labels the button for resending after a failed post; any other value restores the publish
     * label.
     */
    @Override
    public void showFailedText(int type) {
        if (type == 0) {
            btnConfirm.setText("重新发送");
        } else {
            btnConfirm.setText("发布");
        }
    }

    private void showCancelEditTip() {
        String content = HNAHelper.getInstance().getResources().getString(R.string.tip_cancel_edit);
        String cancel = HNAHelper.getInstance().getResources().getString(R.string.cancel_edit);
        String continued = HNAHelper.getInstance().getResources().getString(R.string.continue_edit);
        HNAHelper.display(IDialogDisplay.class).showTipDialog(content,
                "", cancel, continued, R.color.orange, true, new TipDialogFragment.ITip() {
                    @Override
                    public void onButtonClick(int index) {
                        // Button 1 discards: it dismisses, hides the tip and clears the saved
                        // draft. Button 2 keeps editing by reopening the keyboard and hiding the
                        // tip.
                        switch (index) {
                            case 1:
                                dismissAllowingStateLoss();
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                HNAHelper.getFileManage().replayDraft = "";
                                HNAHelper.getFileManage().commit();
                                break;
                            case 2:
                                SKYKeyboardUtils.showSoftInputDelay(HNAHelper.screenHelper().
                                        getCurrentIsRunningActivity(), etReplay);
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                break;
                        }
                    }
                });
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean ctrlPressed = false;
        // Only the release of back is acted on. Returning true for it stops the dialog's own back
        // handling from also cancelling it, while other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            String content = etReplay.getText().toString().trim();
            if (StringUtils.isBlank(content)) {
                dismissAllowingStateLoss();
            } else {
                // Closes whatever IDialogDisplay is showing before the discard prompt opens.
                display(IDialogDisplay.class).close();
                showCancelEditTip();
            }
            ctrlPressed = true;
        }
        return ctrlPressed;
    }
}
