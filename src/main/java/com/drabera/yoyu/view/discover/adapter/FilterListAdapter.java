/*
 * Shows one group of filter labels (SearchFilterModel.Detail) as toggle buttons and tracks which
 * one is chosen. The adapter-wide selectedDetail and selectedPosition remember the current choice,
 * so a click can clear that row and redraw it before selecting the clicked one. Binding also
 * restores choices stored in ISpecialRadarBiz. A row is marked selected when its code and label
 * match the saved path and path name, or when its labelId equals the saved city id. A click writes
 * the choice back to the biz, as a city when the code is blank or as a path when labelId is 0.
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
import com.drabera.yoyu.http.response.SearchFilterModel;
import com.drabera.yoyu.view.discover.ISpecialRadarBiz;

import jc.sky.view.SKYDialogFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * 过滤条件子列表Adapter
 */
public class FilterListAdapter extends SKYRVAdapter<SearchFilterModel.Detail,SKYHolder> {

    /**
     * Detail currently drawn as selected, or null. It is paired with selectedPosition, where -1
     * means nothing is selected.
     */
    private SearchFilterModel.Detail selectedDetail = null;
    private int selectedPosition = -1;

    public FilterListAdapter(SKYDialogFragment dialogFragment) {
        super(dialogFragment);
    }


    class ViewHolder extends SKYHolder {

        @BindView(R.id.tv_filter)
        TextView mTvFilter;

        public ViewHolder(View view) {
            super(view);
        }

        public void bindDetail(SearchFilterModel.Detail detail, int position){
            if(detail != null){
                // Fake bold is set on the view's own paint, so it must be reset for unselected
                // rows or a recycled row would stay bold.
                TextPaint tp = mTvFilter.getPaint();
                if(detail.selected == 0){//默认是否是选中
                    mTvFilter.setTextColor(mTvFilter.getResources().getColor(R.color.font_black_8));
                    mTvFilter.setBackground(mTvFilter.getResources().getDrawable(R.drawable.shape_btn_gray_stoke_default));
                    tp.setFakeBoldText(false);
                }else {
                    mTvFilter.setTextColor(mTvFilter.getResources().getColor(R.color.font_yellow));
                    mTvFilter.setBackground(mTvFilter.getResources().getDrawable(R.drawable.shape_btn_yellow_stoke_default));
                    tp.setFakeBoldText(true);
                }

                //恢复已保存的选中路径
                String path = biz(ISpecialRadarBiz.class).getPath();
                // A match needs a non-blank path, an equal code and an equal label name.
                // detail.labelName must be non-null here or equals throws.
                if(StringUtils.isNotBlank(path) && path.equals(detail.code) && detail.labelName.equals(biz(ISpecialRadarBiz.class).getPathName())){
                    selectedDetail = detail;
                    selectedDetail.selected = 1;
                    // The position comes from the biz, not from the bind position, so it is only
                    // as current as the last stored click.
                    selectedPosition = biz(ISpecialRadarBiz.class).getSelectPathPosition();
                    mTvFilter.setTextColor(mTvFilter.getResources().getColor(R.color.font_yellow));
                    mTvFilter.setBackground(mTvFilter.getResources().getDrawable(R.drawable.shape_btn_yellow_stoke_default));
                    tp.setFakeBoldText(true);

                }

                // A city id of 0 counts as no saved city, so this check never restores a label
                // whose labelId is 0.
                long cityId = biz(ISpecialRadarBiz.class).getCityId();
                if(cityId != 0 && cityId == detail.labelId){
                    selectedDetail = detail;
                    selectedDetail.selected = 1;
                    selectedPosition = biz(ISpecialRadarBiz.class).getSelectCityPosition();
                    mTvFilter.setTextColor(mTvFilter.getResources().getColor(R.color.font_yellow));
                    mTvFilter.setBackground(mTvFilter.getResources().getDrawable(R.drawable.shape_btn_yellow_stoke_default));
                    tp.setFakeBoldText(true);
                }



                // The text is set last, after every styling branch has run.
                mTvFilter.setText(detail.labelName);
            }
        }

        @OnClick(R.id.tv_filter)
        public void onViewClick() {

            SearchFilterModel.Detail detail = getItem(getAdapterPosition());

            // Clicks on an already selected label are ignored, so a second tap never toggles it
            // off.
            if(detail.selected == 0){//默认是否是选中
                // The old choice is cleared only when both fields are set. Its row is redrawn with
                // its own detail as the payload.
                if(selectedDetail !=null && selectedPosition != -1){
                    selectedDetail.selected = 0;
                    notifyItemChanged(selectedPosition,selectedDetail);
                    selectedDetail = null;
                    selectedPosition = -1;
                }
                detail.selected = 1;
                selectedDetail = detail;
                selectedPosition = getAdapterPosition();
                // Redraws the clicked row so bindDetail applies the selected style.
                notifyItemChanged(getAdapterPosition(),detail);
                // A code that is null, empty or only whitespace (per StringUtils.isBlank) is
                // stored as a city id.
                if(StringUtils.isBlank(detail.code)){//设置城市ID
                    biz(ISpecialRadarBiz.class).setSelectCityPosition(getAdapterPosition());
                    biz(ISpecialRadarBiz.class).setCityId(detail.labelId);
                }else {//设置雷达类型
                    // Only labels with a code and labelId 0 are saved as a path. A label with a
                    // code and a nonzero labelId changes the on-screen selection but nothing in
                    // the biz.
                    if(detail.labelId == 0){
                        biz(ISpecialRadarBiz.class).setSelectPathPosition(getAdapterPosition());
                        biz(ISpecialRadarBiz.class).setPath(detail.code);
                        biz(ISpecialRadarBiz.class).setPathName(detail.labelName);
                    }
                }

            }
        }

        @Override
        public void bindData(Object object, int position) {
            bindDetail((SearchFilterModel.Detail) object, position);
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolder(view);
    }
}
