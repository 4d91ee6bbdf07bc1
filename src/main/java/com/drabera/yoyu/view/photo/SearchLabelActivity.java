/*
 * Shows a search screen for picking a name or a label. Typing in the search box asks
 * SearchLabelBiz for suggestions, the results fill a recycler list, and tapping the default row
 * hands the typed text back through INewLabelBiz and closes the screen. The biz reads the launch
 * extras in init and calls setLayoutHideOrShow to prefill the box. Text changes and the Enter key
 * both call search, while scrolling to the bottom pages through either the search results or the
 * automated suggestions, depending on searchMode. The biz keeps a load-more item as the list's
 * last row, so appended pages are inserted just before it.
 */
package com.drabera.yoyu.view.photo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.SearchEditText;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.EmojiInputFilter;
import com.drabera.yoyu.view.photo.adapter.SuggestListAdapter;
import com.drabera.yoyu.view.photo.model.SuggestModel;

import java.util.List;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

import org.apache.commons.lang3.StringUtils;

public class SearchLabelActivity extends SKYActivity<ISearchLabelBiz> implements TextWatcher, View.OnKeyListener, ISearchLabelActivity, SKYFooterListener {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.edit_search) SearchEditText editSearch;
    @BindView(R.id.empty_layout) LinearLayout emptyLayout;
    @BindView(R.id.tv_default) TextView tvDefault;
    @BindView(R.id.default_layout) LinearLayout mDefaultLayout;
    @BindView(R.id.recycler_list) RecyclerView recycleListView;
    @BindView(R.id.header_layout) LinearLayout mHeaderLayout;
    @BindView(R.id.progress)        CircularProgressView mProgressBar;
    @BindView(R.id.tv_def_text)     TextView tvDefText;
    /**
     * Set to 1 when Enter triggers a search and back to 0 whenever automated suggestion data
     * arrives; onScrolledToBottom reads it to choose loadNext or automatedNext.
     */
    private int searchMode = 0;//自动联想数据（0），手动搜索（1）

    /**
     * Packs the arguments into extras under the keys that SearchLabelBiz.init reads back;
     * intentType 0 selects name mode and any other value selects label mode.
     */
    public static void launch(String title, int type, int intentType, String tag, String name) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putInt("type", type);
        extras.putInt("intent_type", intentType);
        extras.putString("tag", tag);
        extras.putString("name", name);
        HNAHelper.display(IYoYuDisplay.class).intent(SearchLabelActivity.class,extras);
    }

    @Override protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_search_suggest);
        builder.recyclerviewLoadingMore(this);
        builder.recyclerviewId(R.id.recycler_list);
        builder.recyclerviewAdapter(new SuggestListAdapter(this));
        builder.recyclerviewLinearLayoutManager(1, null, null);
        return builder;
    }

    /**
     * biz().init prefills the search box through setLayoutHideOrShow before the text listener is
     * attached. When init runs in-line, that prefill therefore searches explicitly rather than
     * through onTextChanged. The emoji filter keeps emoji out of the box.
     */
    @Override protected void initData(Bundle data) {
        biz().init(data);
        editSearch.setOnKeyListener(this);
        editSearch.addTextChangedListener(this);
        editSearch.setFilters(new InputFilter[]{new EmojiInputFilter()});

        //延时弹出键盘
        SKYKeyboardUtils.showSoftInputDelay(this, editSearch);
        updateCreateButtonText();
    }

    /**
     * Only the Enter key-down is consumed: it hides the keyboard, switches paging to search mode
     * and searches the current text. Every other key returns false, so the box still handles it.
     */
    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            SKYKeyboardUtils.hideSoftInput(this);
            searchMode = 1;
            biz().search(editSearch.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the list with a fresh first page, which ends with the load-more item, and shows the
     * default row echoing the typed text.
     */
    @Override public void setData(List<SuggestModel> data) {
        showContent();
        recyclerAdapter().setItems(data);
        showDefaultLayout();
    }

    @Override
    public void addNextData(List<SuggestModel> data) {
        // Inserts at itemCount - 1 so the new page lands before the trailing load-more item; with
        // 21 items already shown, the new rows start at position 20.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, data);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * With no results the default row stays visible with the typed text, so the user can still
     * create it as a new entry.
     */
    @Override public void showEmpty(String name) {
        recycleListView.setVisibility(View.GONE);
        showDefaultLayout();
        updateCreateButtonText();
    }

    private void showDefaultLayout() {
        mDefaultLayout.setVisibility(View.VISIBLE);
        tvDefault.setText(editSearch.getText().toString());
    }

    /**
     * The caption follows the intent type from the launch extras: 0 shows the create-name text,
     * and anything else shows the create-label text.
     */
    private void updateCreateButtonText() {
        if (biz(ISearchLabelBiz.class).getCurIntentType() == 0) {
            tvDefText.setText("创建名称");
        } else {
            tvDefText.setText("创建标签");
        }
    }

    @Override public void hideEmpty() {
        emptyLayout.setVisibility(View.GONE);
        recycleListView.setVisibility(View.VISIBLE);
    }

    @Override public void notifyData() {
        recyclerAdapter().notifyDataSetChanged();
    }

    /**
     * Name mode (intentType 0) titles the screen with the name suffix, stretches the header to
     * fill its parent with zero margins and prefills the name. Label mode prefills the tag
     * instead. In both modes a non-blank prefill runs a search at once.
     */
    @Override public void setLayoutHideOrShow(int intentType, String tag, String title, String name) {
        if (intentType == 0) {
            tvTitle.setText(title + "名称");
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            linearParams.setMargins(0, 0, 0, 0);
            mHeaderLayout.setLayoutParams(linearParams);
            editSearch.setText(name);
            APPUtils.moveCursorToEnd(editSearch);
            editSearch.setFocusable(true);
            if (StringUtils.isNotBlank(name)) {
                biz().search(name);
            }
        } else {
            tvTitle.setText(title + "标签");
            editSearch.setText(tag);
            APPUtils.moveCursorToEnd(editSearch);
            if (StringUtils.isNotBlank(tag)) {
                biz().search(tag);
            }
        }
    }

    @Override public void deleteItem(int position) {

    }

    /**
     * Automated results reset searchMode to 0, so later bottom scrolls go to automatedNext.
     */
    @Override public void setAutomaedData(List<SuggestModel> data) {
        searchMode = 0;
        showContent();
        recyclerAdapter().setItems(data);
    }

    /**
     * Redraws only the last row, the load-more item, after the biz has changed its count.
     */
    @Override public void updateLastItem() {
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
    }

    @Override public void addAutomaedData(List<SuggestModel> data) {
        searchMode = 0;
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, data);
    }

    /**
     * Paging is left to the biz, which checks its own flags before requesting; this method always
     * returns false.
     */
    @Override public boolean onScrolledToBottom() {
        if (searchMode == 0) {
            biz().automatedNext();
        } else {
            biz().loadNext();
        }
        return false;
    }

    /**
     * Back closes the screen. Tapping the default row rejects text longer than 15 characters with
     * a toast. Otherwise name mode passes the edit text to setSelectAddress, label mode passes the
     * default row text to setSelectLabel, and the screen closes. The default row mirrors the edit
     * text, so both paths normally send the same string.
     */
    @OnClick({R.id.default_layout, R.id.rl_title_back}) public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.default_layout:
                if (biz(ISearchLabelBiz.class).getCurIntentType() == 0) {
                    if (editSearch.getText().toString().length()> 15){
                        HNAHelper.toast().show(R.string.max_tag_size_15);
                    } else {
                        biz(INewLabelBiz.class).setSelectAddress(editSearch.getText().toString());
                        finish();
                    }
                } else {
                    if (editSearch.getText().toString().length()> 15){
                        HNAHelper.toast().show(R.string.max_tag_size_15);
                    } else {
                        biz(INewLabelBiz.class).setSelectLabel(tvDefault.getText().toString());
                        finish();
                    }
                }
                break;
        }
    }


    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * A blank keyword hides the list, clears any items and hides the default row. Any other
     * keyword shows the default row with the text and runs a new search on every change, so each
     * keystroke issues a request.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = editSearch.getText().toString();
        if (StringUtils.isBlank(keyword)) {
            //关键字为空,清空搜索结果
            recycleListView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            recycleListView.setVisibility(View.GONE);
            if (recyclerAdapter() != null && recyclerAdapter().getItemCount() > 0) {
                recyclerAdapter().clear();
            }
            mDefaultLayout.setVisibility(View.GONE);
        } else {
            mDefaultLayout.setVisibility(View.VISIBLE);
            tvDefault.setText(editSearch.getText().toString());
            recycleListView.setVisibility(View.VISIBLE);
            biz().search(keyword);
        }
    }

    @Override public void afterTextChanged(Editable s) {}


    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void addTagToAdapter(String tag) {

    }

    /**
     * Setting empty text fires onTextChanged, which clears the list and hides the default row.
     */
    @Override
    public void clearEdit() {
        editSearch.setText("");
    }
}
