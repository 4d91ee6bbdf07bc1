/*
 * Hosts the main search screen: build wires the layouts and a RecyclerView with SearchAdapter and
 * this class as its load-more listener, and initData ties the header icon to the opening
 * transition and sets up keyboard handling. A search starts from the title button, the IME search
 * action, the ENTER or SEARCH key, or a recommended tag, and each path hands the field's text to
 * biz().search. The biz calls back through ISearchActivity to switch among the default, recommend
 * and list panels, fill or append rows and set the load-more footer, and reaching the bottom asks
 * the biz for the next page. Category buttons open other search screens with the current text, or
 * web pages.
 */
package com.drabera.yoyu.view.search;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.common.model.CommonTagModel;
import com.drabera.yoyu.common.view.SearchEditText;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.view.search.adapter.SearchAdapter;
import com.drabera.yoyu.view.search.model.SearchModel;
import com.drabera.yoyu.webview.WebViewActivity;
import com.ufreedom.floatingview.Floating;

import java.util.ArrayList;
import java.util.List;

import jc.sky.SKYHelper;
import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.display.SKYDisplayModel;
import jc.sky.display.SKYIDisplay;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

import org.apache.commons.lang3.StringUtils;

public class SearchActivity<T> extends SKYActivity<ISearchBiz>
        implements View.OnKeyListener, TextView.OnEditorActionListener, TagGroup.OnTagClickListener,
        ISearchActivity, SKYFooterListener {


    @BindView(R.id.editSearch)
    SearchEditText editSearch;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.cons_recommend)
    ConstraintLayout consRecommend;

    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    @BindView(R.id.cons_default)
    ConstraintLayout consDefault;

    @BindView(R.id.llBackground)
    ConstraintLayout llBackground;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Created in initData and handed to SearchAdapter.
     */
    private Floating floating;

    /**
     * Opens this screen with a shared-element transition from view; initData gives ivSearch the
     * same VIEW_NAME_HEADER_SEARCH name so the two views pair up.
     */
    public static void intent(View view) {
        SKYDisplayModel model = new SKYDisplayModel(view, VIEW_NAME_HEADER_SEARCH);
        SKYHelper.display(SKYIDisplay.class).intentSceneTransitionAnimation(SearchActivity.class, model);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_search);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_search);
        builder.layoutEmptyId(R.layout.layout_search_empty);
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.recyclerviewId(R.id.recyclerView);
        // Registers this activity as the SKYFooterListener, so reaching the list bottom calls
        // onScrolledToBottom.
        builder.recyclerviewLoadingMore(this);
        builder.recyclerviewAdapter(new SearchAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null);
        return builder;
    }

    @Override
    protected void initData(Bundle state) {
        ViewCompat.setTransitionName(ivSearch, VIEW_NAME_HEADER_SEARCH);
        editSearch.setOnEditorActionListener(this);
        floating = new Floating(this);
        ((SearchAdapter) adapter()).setFloating(floating);
        focusSearchInput();
        // Any scroll state change, including the start of a drag, hides the soft keyboard.
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SKYKeyboardUtils.hideSoftInput(SearchActivity.this);
            }
        });
    }

    /**
     * With no search value from the biz, the keyboard opens on editSearch after a delay; with one,
     * the keyboard is hidden and focus moves to llBackground instead of the field.
     */
    protected void focusSearchInput() {
        if (StringUtils.isBlank(biz().getSearchValue())) {
            SKYKeyboardUtils.showSoftInputDelay(this, editSearch);
        } else {
            SKYKeyboardUtils.hideSoftInput(this);
            llBackground.requestFocus();
        }
    }

    @Override
    public boolean onScrolledToBottom() {
        // Each bottom report goes to the biz, which decides whether a page is left;
        // ContentSearchBiz returns at once when pageSize is 1.
        biz().loadNextData();
        return false;
    }

    @OnClick({R.id.rl_title_back, R.id.rl_title_right, R.id.tv_hotel, R.id.tv_passenger,
            R.id.tv_commodity, R.id.tv_article, R.id.tv_source, R.id.tv_subscription})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.rl_title_right:
                // The title button searches the field's current text, blank included, and the biz
                // decides what a blank query does.
                editSearch.clearFocus();
                biz().search(editSearch.getText().toString());
                break;
            case R.id.tv_hotel:
                SKYKeyboardUtils.hideSoftInput(this);
                // Only the URL of the built request is taken and opened in the web view, after the
                // keyboard is hidden.
                WebViewActivity.openHideCollect(
                        HNAHelper.http(IH5Http.class).h5UrlHotel().request().url().uri().toString());
                break;
            case R.id.tv_passenger:
                SKYKeyboardUtils.hideSoftInput(this);
                WebViewActivity.open(
                        HNAHelper.http(IH5Http.class).h5UrlPlaneTicket("uyu")
                                .request().url().uri().toString());
                break;
            case R.id.tv_commodity:
                // The commodity and article buttons open ContentSearchActivity with a hint, the
                // current text and the matching type, 7 or 6.
                ContentSearchActivity.startContentSearch(
                        R.string.hint_commodity, editSearch.getText().toString(),
                        ISearchActivity.TYPE_COMMONDITY);
                break;
            case R.id.tv_article:
                ContentSearchActivity.startContentSearch(
                        R.string.hint_article, editSearch.getText().toString(),
                        ISearchActivity.TYPE_ADVISORY);
                break;
            case R.id.tv_source:
                // The source and subscription screens receive the current text as their starting
                // value.
                SourceSearchActivity.launchWithValue(editSearch.getText().toString());
                break;
            case R.id.tv_subscription:
                SubscribeSearchActivity.start(editSearch.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // ENTER matches on any key action, SEARCH only on ACTION_DOWN; either one runs the same
        // steps as the IME search action.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                || (keyCode == KeyEvent.KEYCODE_SEARCH
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            SKYKeyboardUtils.hideSoftInput(this);
            editSearch.clearFocus();
            llBackground.setFocusable(true);
            llBackground.setFocusableInTouchMode(true);
            biz().search(editSearch.getText().toString());
            return true;
        }
        // Back closes the screen directly only once consDefault is gone, which both
        // changeRecommendState and changeListState cause; otherwise false lets normal key handling
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && consDefault.getVisibility() == View.GONE) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void changeRecommendState() {
        // consDefault is hidden here and in changeListState, so after either call exactly one of
        // the three panels shows.
        consDefault.setVisibility(View.GONE);
        consRecommend.setVisibility(View.VISIBLE);
        recyclerView().setVisibility(View.GONE);
    }

    @Override
    public void changeListState() {
        consRecommend.setVisibility(View.GONE);
        consDefault.setVisibility(View.GONE);
        recyclerView().setVisibility(View.VISIBLE);
    }

    @Override
    public void setRecommend(List<CommonTagModel> list) {
        // The tags are set, and clicks on them come back to onTagClick.
        showContent();
        tagGroup.setBeanTags(list);
        tagGroup.setOnTagClickListener(this);
    }

    @Override
    public void setSearchValue(String value) {
        // Used when a keyword is set from outside the field: the spinner shows at once, and the
        // cursor is placed after the last character.
        showProgressBar();
        SKYKeyboardUtils.hideSoftInput(SearchActivity.this);
        editSearch.setText(value);
        Editable etext = editSearch.getText();
        Selection.setSelection(etext, etext.length());
        editSearch.clearFocus();
        llBackground.setFocusable(true);
        llBackground.setFocusableInTouchMode(true);
    }

    @Override
    public void onTagClick(TagGroup.TagView view) {
        // The field is filled first, so it shows the tag's text while that text is searched.
        setSearchValue(view.getText().toString());
        biz().search(view.getText().toString());
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setData(List<SearchModel> list, int pageSize) {
        showContent();
        hideProgressBar();
        changeListState();
        adapter().setItems(list);
        setLoadMoreState(pageSize);
    }

    @Override
    public void setData(ArrayList<SearchModel> list) {
        showContent();
        hideProgressBar();
        changeListState();
        adapter().setItems(list);
    }

    @Override
    public void setLoadMoreState(int pageSize) {
        // ContentSearchBiz also sends 2 here after a failed next-page request.
        LoadMoreUtils.setLoadMoreState(recyclerView(), adapter(), pageSize);
    }

    @Override
    public void addNextData(List<SearchModel> list, int pageSize) {
        // Rows go in before the last item, so a trailing entry stays last: with 30 results plus
        // the null that ContentSearchBiz appends, 31 items in all, the next page starts at index
        // 30.
        adapter().addList(adapter().getItemCount() - 1, list);
        setLoadMoreState(pageSize);
    }

    @Override
    public void setSearchHint(int hint) {
        // hint is a string resource id, resolved to text here.
        editSearch.setHint(getString(hint));
    }

    /**
     * SearchAdapter gets the current keyword; ContentSearchBiz sets it before each new search.
     */
    @Override
    public void setAdatperSearch(String value) {
        ((SearchAdapter) adapter()).setKeyword(value);
    }

    @Override
    public void updateItem(int position, boolean cancel) {
        // cancel true adds one subscriber and marks the row subscribed; false removes one, never
        // taking the total below zero, and marks it not subscribed.
        SearchModel model = (SearchModel) adapter().getItem(position);
        if (cancel) {
            model.subscribe.subscribeTotal++;
        } else {
            if (model.subscribe.subscribeTotal > 0) {
                model.subscribe.subscribeTotal--;
            }
        }
        model.subscribe.subscribed = cancel;
        adapter().notifyItemChanged(position);
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void showEmpty() {
        // Both overrides also hide the spinner, so the one shown when a search starts is not left
        // running behind the empty or error layout.
        super.showEmpty();
        hideProgressBar();
    }

    @Override
    public void showHttpError() {
        super.showHttpError();
        hideProgressBar();
    }

    @OnClick({R.id.tv_reload})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent first; tv_reload then asks the biz to repeat the
        // search.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_reload:
                biz().reSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; it runs the same steps as ENTER in onKey and
        // searches the field's text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SKYKeyboardUtils.hideSoftInput(this);
            editSearch.clearFocus();
            llBackground.setFocusable(true);
            llBackground.setFocusableInTouchMode(true);
            biz().search(editSearch.getText().toString());
            return true;
        }
        return false;
    }
}
