/*
 * Filter dialog with a two-column grid of filter categories and, below it, a vertical list of
 * detail entries. initData wires up the detail list and asks FilterBiz for categories, which come
 * back through setItems. Selection changes arrive via setSelectResult, updateResult and
 * recoverLastResult, which keep selectedResult and selectedPosition in step with the grid. Reset
 * rewrites the radar filter state and fetches again; confirm reloads radar data and closes.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.http.response.SearchFilterModel;
import com.drabera.yoyu.view.discover.ISpecialRadarBiz;
import com.drabera.yoyu.view.discover.adapter.FilterListHeaderAdapter;
import com.drabera.yoyu.view.discover.adapter.FilterListParentAdapter;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class FilterDialogFragment extends SKYDialogFragment<IFilterBiz> implements IFilterDialogFragment {

    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.recyclerViewContent)
    RecyclerView recyclerViewContent;
    private FilterListParentAdapter parentAdapter;
    /**
     * The grid item currently marked selected and its adapter position; -1 means none has been
     * recorded.
     */
    private SearchFilterModel.Result selectedResult = null;
    private int selectedPosition = -1;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.dialog_filter);
        builder.tintFitsSystem(false);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new FilterListHeaderAdapter(this));
        builder.recyclerviewGridLayoutManager(LinearLayoutManager.VERTICAL, 2, null, null);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail list gets its adapter and layout manager here, while the grid's are set
        // through the builder.
        parentAdapter = new FilterListParentAdapter(this);
        recyclerViewContent.setAdapter(parentAdapter);
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(recyclerViewContent.getContext(),LinearLayoutManager.VERTICAL, false));
        // Only setItems hides this overlay, so it stays up if the biz returns without sending
        // categories.
        mLoadingLayout.setVisibility(View.VISIBLE);
        biz().getFilter();
    }

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected int getSKYStyle() {
        return R.style.FilterDialogTheme_Right;
    }

    @Override
    public boolean onKeyBack() {
        dismissAllowingStateLoss();
        return false;
    }

    @OnClick({R.id.view_layout, R.id.reset, R.id.confirm, R.id.filter_layout})
    public void onViewClick(View view) {
        // filter_layout is bound to this handler but has no case, so its clicks fall to default
        // and do nothing.
        switch (view.getId()) {
            case R.id.view_layout:
                dismissAllowingStateLoss();
                break;
            case R.id.reset:
                // Resets city id, path and path name, then getFilter selects again whichever
                // categories appear in the new "TJLX" path.
                biz(ISpecialRadarBiz.class).setCityId(0L);
                biz(ISpecialRadarBiz.class).setPath("TJLX");
                biz(ISpecialRadarBiz.class).setPathName("");
                biz().getFilter();
                break;
            case R.id.confirm:
                // The radar reload runs before dismissing, using whatever filter state the radar
                // biz now holds.
                biz(ISpecialRadarBiz.class).loadData();
                dismissAllowingStateLoss();
                break;
            default:
        }
    }

    @Override
    public void setItems(List<SearchFilterModel.Result> resultList) {
        mLoadingLayout.setVisibility(View.GONE);
        recyclerAdapter().setItems(resultList);
    }

    @Override
    public void setContentList(List<SearchFilterModel.Details> detailsList) {
        parentAdapter.setItems(detailsList);
    }

    @Override
    public void setSelectResult(SearchFilterModel.Result result, int lastPosition) {
        selectedResult = result;
        selectedPosition = lastPosition;
    }

    @Override
    public void recoverLastResult() {
        //选中改为未选中，且恢复原来的未选中figure
        if (selectedResult != null) {
            // Clears the flag and passes the result as a RecyclerView payload, so only that
            // position is rebound.
            selectedResult.selected = 0;
            recyclerAdapter().notifyItemChanged(selectedPosition, selectedResult);
        }
    }

    @Override
    public void updateResult(SearchFilterModel.Result result, int lastPosition) {
        // Records the new selection and refreshes only its cell; the previous cell is left as is,
        // and recoverLastResult is the method that clears it.
        selectedResult = result;
        selectedPosition = lastPosition;
        recyclerAdapter().notifyItemChanged(lastPosition, result);
    }

    @Override
    public void setSelectPosition(int lastPosition) {
        // Moves the position without changing selectedResult, so a later recoverLastResult
        // notifies this new position.
        selectedPosition = lastPosition;
    }
}
