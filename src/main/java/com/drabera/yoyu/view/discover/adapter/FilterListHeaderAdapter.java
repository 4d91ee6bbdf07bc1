/*
 * Shows the row of filter categories (SearchFilterModel.Result) and drives the detail list shown
 * beneath it. Selection is stored in each result's selected flag. When a selected result is bound,
 * its details go to IFilterBiz.setContentList, so the content list follows the highlighted
 * category. A click on an unselected category asks IFilterBiz to restore the last result, marks
 * this one, reports it through updateResult and stores its code as the path in ISpecialRadarBiz.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.IFilterBiz;
import com.drabera.yoyu.http.response.SearchFilterModel;
import com.drabera.yoyu.view.discover.ISpecialRadarBiz;

import jc.sky.view.SKYDialogFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * 过滤条件头部列表Adapter
 */
public class FilterListHeaderAdapter extends SKYRVAdapter<SearchFilterModel.Result,SKYHolder> {

    private SearchFilterModel.Result selectedResult = null;
    private int selectedPosition = -1;

    public FilterListHeaderAdapter(SKYDialogFragment dialogFragment) {
        super(dialogFragment);
    }


    class ViewHolder extends SKYHolder {

        @BindView(R.id.tv_filter)
        TextView mTvFilter;

        public ViewHolder(View view) {
            super(view);
        }

        public void bindResult(SearchFilterModel.Result result, int position){
            if(result != null){
                // The bold flag lives on the view's paint, so both branches set it and a recycled
                // row does not keep its old weight.
                TextPaint tp = mTvFilter.getPaint();
                if(result.selected == 0){//默认是否是选中
                    mTvFilter.setTextColor(mTvFilter.getResources().getColor(R.color.font_black_8));
                    mTvFilter.setBackground(mTvFilter.getResources().getDrawable(R.drawable.shape_btn_gray_stoke_default));
                    tp.setFakeBoldText(false);
                }else {
                    // Runs on every bind of the selected category, so redrawing it publishes its
                    // details again.
                    biz(IFilterBiz.class).setContentList(result.details);
                    mTvFilter.setTextColor(mTvFilter.getResources().getColor(R.color.font_yellow));
                    mTvFilter.setBackground(mTvFilter.getResources().getDrawable(R.drawable.shape_btn_yellow_stoke_default));
                    tp.setFakeBoldText(true);
                }
                mTvFilter.setText(result.name);
            }
        }

        @OnClick(R.id.tv_filter)
        public void onViewClick() {

            SearchFilterModel.Result result = getItem(getAdapterPosition());

            // Repeated clicks on the selected category do nothing.
            if(result.selected == 0){//默认是否是选中
                    // The previous category is restored before this one is marked. updateResult
                    // then receives the new state and its position.
                    biz(IFilterBiz.class).recoverLastResult();
                    result.selected = 1;
                    biz(IFilterBiz.class).updateResult(result,getAdapterPosition());
                    // Stores the category code as the path, overwriting any path saved by an
                    // earlier detail click.
                    biz(ISpecialRadarBiz.class).setPath(result.code);
            }
        }

        @Override
        public void bindData(Object object, int position) {
            // Casts the untyped item; anything other than a SearchFilterModel.Result throws
            // ClassCastException.
            bindResult((SearchFilterModel.Result) object, position);
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolder(view);
    }
}
