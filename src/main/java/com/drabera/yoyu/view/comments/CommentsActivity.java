/*
 * Runs the post editor: a title field, a body field, an emoji panel and a photo grid whose list
 * ends with an "add_pic" tile while fewer than nine photos are shown. initData hands the bundle to
 * the biz layer, then binds the listeners, sets the publish button state and builds the emoji
 * pager. Each text watcher records the changed range, lets the emoji manager process it, refreshes
 * the counter and the button, and sends the text to the biz for checking. The public interface
 * methods further down set text, photos, emoji and word highlights. The placeholder tile is
 * removed from a copy of the list before photos are counted, saved or checked.
 */
package com.drabera.yoyu.view.comments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.GridAutofitLayoutManager;
import com.drabera.yoyu.common.customview.WrapContentViewPager;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.common.fragment.ToastDialogFragment;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.comments.adapter.CommentsPhotoAdapter;
import com.drabera.yoyu.view.comments.adapter.EmojiPagerAdapter;
import com.drabera.yoyu.view.comments.model.IllegalWord;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

/**
 * 图片文字编写页
 */
public class CommentsActivity<T> extends SKYActivity<ICommentsBiz> implements ICommentsActivity {

    @BindView(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.view_pager)
    WrapContentViewPager viewPager;
    @BindView(R.id.card_emoji)
    CardView cardEmoji;
    @BindView(R.id.iv_rectangle)
    ImageView ivRectangle;
    @BindView(R.id.view_background)
    View viewBackground;
    @BindView(R.id.recyclerView_photo)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 淡入效果
     */
    AlphaAnimation fadeInAnimation;
    /**
     * 淡出效果
     */
    AlphaAnimation fadeOutAnimation;

    /**
     * Set by close(int) for types 1 and 2; any other type leaves the previous value, which starts
     * out as null.
     */
    protected String toastMessage;

    /**
     * 启动图片文本编辑页的入口
     */
    public static void launch(ArrayList<String> imgList, int cover_position) {
        // Packs the chosen image paths and the cover index into a bundle and opens this screen
        // through the display helper.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("key_imgs", imgList);
        bundle.putInt("key_imgs_conver", cover_position);
        HNAHelper.display(IYoYuDisplay.class).intent(CommentsActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_comments);
        builder.recyclerviewId(R.id.recyclerView_photo);
        builder.recyclerviewAdapter(new CommentsPhotoAdapter(this));
        // Passes one third of the screen width to the grid manager; for example, 1080 px gives
        // 360.
        builder.recyclerviewGridManager(new GridAutofitLayoutManager(this, APPUtils.getScreenWidth()/3));
        return builder;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        // The biz is initialised first. updateButtonState runs after the listeners are bound, so
        // it sees whatever text and photos exist at that point.
        biz().init(savedInstanceState);

        // 监听事件
        bindListeners();

        // 设置右上角按钮状态
        updateButtonState();

        //动画效果
        initAnimations();

    }

    private void initAnimations() {
        fadeInAnimation = new AlphaAnimation(0F, 1F);
        fadeInAnimation.setDuration(200);
        fadeOutAnimation = new AlphaAnimation(1F, 0F);
        fadeOutAnimation.setDuration(200);
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        smartTabLayout.setViewPager(viewPager);
    }

    /**
     * 绑定控件的动作监听事件
     */
    private void bindListeners() {
        // 限制文本最大输入字数
        APPUtils.applyEmojiLengthFilter(editTitle, 100, null);
        // The limits of 100 and 4000 match the maxLength values in setEditEmoji and the counter
        // limits in the watchers.
        APPUtils.applyEmojiLengthFilter(editContent, 4000, null);
        // 手机键盘事件
        editTitle.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断键盘回车按下事件
                if (event != null && event.getKeyCode() == 66) {
                    return true;
                }
                return false;
            }
        });
        // 添加控件文本监听器
        editTitle.addTextChangedListener(titleWatcher);
        editContent.addTextChangedListener(contentWatcher);
    }

    /**
     *  控制右上角按钮状态
     */
    private void updateButtonState() {
        // Works on a copy so the adapter keeps its tile. The placeholder is taken to be the last
        // item, so [a.jpg, add_pic] becomes [a.jpg] with size 1.
        List<String> list = new ArrayList(recyclerAdapter().getItems());
        // 去掉末尾的添加图片占位项
        if (list.indexOf("add_pic") != -1) {
            list.remove(list.size()-1);
        }
        // Publishing is enabled only when title and body are both non-blank and at least one real
        // photo remains.
        if (StringUtils.isNotBlank(editTitle.getText().toString())&&StringUtils.isNotBlank(editContent.getText().toString())&&list.size()>0) {
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.font_yellow));
            tvRight.setEnabled(true);
        } else {
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.font_extra_light));
            tvRight.setEnabled(false);
        }
    }

    /**
     * 控制按下手机返回键的情况
     * 判断之前有否有编辑过东西，如果有，弹出提示框，
     * 否则，直接关闭页面
     */
    @Override
    public boolean onKeyBack() {
        List<String> list = new ArrayList(recyclerAdapter().getItems());
        if (list.indexOf("add_pic") != -1) {
            list.remove(list.size()-1);
        }
        // Uses the same blank and photo tests as updateButtonState, but all three must be empty to
        // skip the dialog, so a single photo is enough to show it.
        if (!StringUtils.isNotBlank(editTitle.getText().toString())&&!StringUtils.isNotBlank(editContent.getText().toString())&&list.size()<=0) {
            close();
        } else {
            // Effectively final reference for the anonymous dialog callback.
            final List<String> finalList = list;
            display(IDialogDisplay.class).showEditTipDialog(new DeleteDialogDialogFragment.IDelete() {
                @Override
                public void onSelect(int option) {
                    switch (option) {
                        // 保存
                        case 1:
                            display(IDialogDisplay.class).hideDeleteDialog();
                            // Saves with type 1 and the stripped list, so the add_pic tile is not
                            // passed on.
                            biz().saveEdit(editTitle.getText().toString(), editContent.getText().toString(), finalList, 1);
                            break;
                        // 放弃保存
                        case 2:
                            display(IDialogDisplay.class).hideDeleteDialog();
                            // Discarding goes straight to the landing screen with no call to the
                            // biz.
                            HNAHelper.screenHelper().toLanding();
                            break;
                        // 继续编辑
                        case 3:
                            display(IDialogDisplay.class).hideDeleteDialog();
                            break;
                    }
                }
            });
        }
        // The back key is always reported as handled, so the system does not close the screen by
        // itself.
        return true;
    }

    @OnClick({R.id.rl_title_back, R.id.tv_right, R.id.iv_face, R.id.view_background})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.tv_right:
                // 获取添加图片列表
                ArrayList<String> list = new ArrayList(recyclerAdapter().getItems());
                // 去掉末尾的添加图片占位项
                if (list.indexOf("add_pic") != -1) {
                    list.remove(list.size()-1);
                }
                // Uses the three-argument checkContent with the stripped photo list, unlike the
                // one-argument check in the body watcher.
                biz().checkContent(editTitle.getText().toString(), editContent.getText().toString(), list);
                break;
            case R.id.iv_face:
                // The emoji card's visibility serves as the toggle state: GONE opens the panel,
                // and any other state closes it.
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
     * 标题输入监听事件
     */
    TextWatcher titleWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // afterTextChanged receives no range, so the start and the inserted length are kept
            // here. Pasting "ab" at offset 5 stores 5 and 2.
            titleChangeStart = start;
            titleChangeCount = count;
        }


        @Override
        public void afterTextChanged(Editable editable) {
            // Any exception is printed and swallowed, so typing does not crash, but the remaining
            // steps of that pass are skipped.
            try {
                //判断字符
                HNAHelper.getEmojiManage().addEmojis(editable, titleChangeStart, titleChangeCount, HNAHelper.getEmojiManage().getEmojiSize(editTitle));

                // Sets the cursor again at the selection end after the emoji manager has worked on
                // the changed range.
                int selectionEnd = editTitle.getSelectionEnd();
                editTitle.setSelection(selectionEnd);
                // The limit of 100 matches the title's length filter.
                HNAHelper.common(ICommon.class).updateTextViewCount(editTitle, tvTitleCount, 100, 10);

                updateButtonState();

                // Every title edit is sent to the biz for checking.
                biz().checkTitle(editTitle.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 内容输入监听事件
     */
    TextWatcher contentWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            contentChangeStart = start;
            contentChangeCount = count;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // 判断字符
                HNAHelper.getEmojiManage().addEmojis(editable, contentChangeStart, contentChangeCount, HNAHelper.getEmojiManage().getEmojiSize(editContent));

                int selectionEnd = editContent.getSelectionEnd();
                editContent.setSelection(selectionEnd);
                // Same steps as the title watcher, with the body's limit of 4000 and the
                // one-argument checkContent.
                HNAHelper.common(ICommon.class).updateTextViewCount(editContent, tvContentCount, 4000, 200);

                updateButtonState();

                biz().checkContent(editContent.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Carry the changed range from onTextChanged to afterTextChanged of the same edit. They are
     * declared after the watchers but are read only when the text changes.
     */
    private int titleChangeStart;
    private int titleChangeCount;
    private int contentChangeStart;
    private int contentChangeCount;

    @Override
    public void deletePhoto(int position) {
        // After a removal the add tile is restored if it was missing; nine photos with no tile
        // become eight photos plus add_pic.
        recyclerAdapter().delete(position);
        if (recyclerAdapter().getItems().indexOf("add_pic") == -1) {
            recyclerAdapter().add("add_pic");
        }
        updateButtonState();
    }

    @Override
    public void setPhotoData(List<String> list) {
        // Adds the tile only when it is absent and there are fewer than nine items, so nine photos
        // fill the grid with no tile. The caller's list is changed in place.
        if (list.indexOf("add_pic") == -1 && list.size() < 9) {
            list.add("add_pic");
        }
        recyclerAdapter().setItems(list);
        updateButtonState();
    }

    @Override
    public void close(int type) {
        switch (type) {
            case 1:
                //保存草稿箱
                toastMessage = HNAHelper.getInstance().getString(R.string.draft_success);
                break;
            case 2:
                //发布帖子
                toastMessage = HNAHelper.getInstance().getString(R.string.published);
                break;
        }
        // Shows the message for 2000 ms and closes the screen once the toast finishes.
        display(IDialogDisplay.class).showToast(toastMessage, 2000L, new ToastDialogFragment.IToastCallBack() {
            @Override
            public void onFinish2() {
                close();
            }
        });
    }

    @Override
    public void setInitData(String title, String content, ArrayList<String> arrayList) {
        editTitle.setText(title);
        //将光标移到编辑文字的最后一位
        Editable editable = editTitle.getText();
        Selection.setSelection(editable, editable.length());
        editContent.setText(content);

        // Same tile rule as setPhotoData, applied to the passed list in place.
        if (arrayList.indexOf("add_pic") == -1 && arrayList.size() < 9) {
            arrayList.add("add_pic");
        }
        recyclerAdapter().setItems(arrayList);
        updateButtonState();
    }

    @Override
    public void updateData() {
        recyclerAdapter().notifyDataSetChanged();
    }

    @Override
    public void showEmoji() {
        // Each of the three views fades in over 200 ms, and then the soft keyboard is hidden.
        viewPager.invalidate();
        ivFace.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_face_sel));
        cardEmoji.startAnimation(fadeInAnimation);
        cardEmoji.setVisibility(View.VISIBLE);
        viewBackground.startAnimation(fadeInAnimation);
        viewBackground.setVisibility(View.VISIBLE);
        ivRectangle.startAnimation(fadeInAnimation);
        ivRectangle.setVisibility(View.VISIBLE);
        // 隐藏键盘
        SKYKeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void hideEmoji() {
        viewPager.invalidate();
        // Mirrors showEmoji with the fade-out animation and the plain face icon; the keyboard is
        // not reopened.
        ivFace.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_face));
        cardEmoji.startAnimation(fadeOutAnimation);
        cardEmoji.setVisibility(View.GONE);
        viewBackground.startAnimation(fadeOutAnimation);
        viewBackground.setVisibility(View.GONE);
        ivRectangle.startAnimation(fadeOutAnimation);
        ivRectangle.setVisibility(View.GONE);
    }

    @Override
    public void setEditEmoji(String emoji) {
        int length = emoji.length();
        Editable editable = null;
        int start = 0, end = 0, maxLength = 0;
        // Inserts into whichever field has focus, using that field's limit. When neither field has
        // focus, editable stays null and nothing is inserted.
        if (editTitle.hasFocus()) {
            editable = editTitle.getText();
            start = editTitle.getSelectionStart();
            end = editTitle.getSelectionEnd();
            maxLength = 100;
        } else if (editContent.hasFocus()){
            editable = editContent.getText();
            start = editContent.getSelectionStart();
            end = editContent.getSelectionEnd();
            maxLength = 4000;
        }
        if (editable != null) {
            String content = editable.toString();
            try {
                // Counts the current text in GBK bytes, where a Chinese character takes two. A
                // title of 49 Chinese characters uses 98 bytes and leaves 2, so a two-char emoji
                // fits; at 99 bytes it is refused. If GBK is unavailable, the check is skipped and
                // the emoji is inserted.
                if (maxLength - content.getBytes("GBK").length < length) {
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // getSelectionStart returns -1 when there is no selection, so start is clamped to 0
            // before the selected range is replaced by the emoji.
            if (start < 0) {
                start = 0;
            }
            editable.replace(start, (start < 0 ? 0 : end), emoji);
        }
    }

    @Override
    public void setImgData(ArrayList<String> imgList) {
        // Unlike setPhotoData, the list is shown as given, with no add tile appended.
        recyclerAdapter().setItems(imgList);
    }

    @Override
    public void close() {
        // Closes any open dialog before moving to the landing screen.
        display(IDialogDisplay.class).close();
        HNAHelper.screenHelper().toLanding();
    }

    @Override
    public void setTitleIlleagelWord(List<IllegalWord> illegalWords) {
        // The watcher is detached while the highlights are rewritten and attached again at the
        // end.
        editTitle.removeTextChangedListener(titleWatcher);
        // Every BackgroundColorSpan in the field is removed first, so words that are no longer
        // flagged lose their highlight; this also removes any other background spans in the field.
        BackgroundColorSpan[] bgSpanArray = editTitle.getText().getSpans(0, editTitle.getText().length(), BackgroundColorSpan.class);
        for (int ii = 0; ii < bgSpanArray.length; ii++) {
            editTitle.getText().removeSpan(bgSpanArray[ii]);
        }
        for (IllegalWord illegalWord : illegalWords) {
            SpannableStringBuilder builder = new SpannableStringBuilder(editTitle.getText());
            BackgroundColorSpan bgSpan = new BackgroundColorSpan(
                    Color.parseColor("#FFB2B2"));
            // Each flagged word is highlighted in place from its start to its end offset, so both
            // offsets must lie within the current text.
            editTitle.getText().setSpan(bgSpan, illegalWord.start, illegalWord.end,
                    1);
        }
        editTitle.addTextChangedListener(titleWatcher);
    }

    @Override
    public void setContentIlleagelWord(List<IllegalWord> illegalWords) {
        // Same steps as setTitleIlleagelWord, applied to the body field and its own watcher.
        editContent.removeTextChangedListener(contentWatcher);
        BackgroundColorSpan[] bgSpanArray = editContent.getText().getSpans(0, editContent.getText().length(), BackgroundColorSpan.class);
        for (int ii = 0; ii < bgSpanArray.length; ii++) {
            editContent.getText().removeSpan(bgSpanArray[ii]);
        }
        for (IllegalWord illegalWord : illegalWords) {
            SpannableStringBuilder builder = new SpannableStringBuilder(editContent.getText());
            BackgroundColorSpan bgSpan = new BackgroundColorSpan(
                    Color.parseColor("#FFB2B2"));
            editContent.getText().setSpan(bgSpan, illegalWord.start, illegalWord.end,
                    1);
        }
        editContent.addTextChangedListener(contentWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, including the return from another screen.
        ensureCoverPosition();
    }

    /**
     * 默认封面
     */
    private void ensureCoverPosition() {
        // When no cover is set (-1) and the grid has items, the first item becomes the cover.
        if (biz().getConverPosition() == -1 && recyclerAdapter().getItemCount() != 0) {
            biz().setCoverPosition(0);
        }
    }
}
