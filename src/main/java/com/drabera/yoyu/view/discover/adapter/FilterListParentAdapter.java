/*
 * Lists filter sections (SearchFilterModel.Details), each as a title above its own grid of labels.
 * Every bind creates a fresh FilterListAdapter for the section's typeDetail entries and lays it
 * out three columns wide. Selection tracked inside a FilterListAdapter therefore lasts only until
 * its row is rebound. Choices stored in ISpecialRadarBiz are restored by the child adapter when it
 * binds.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.http.response.SearchFilterModel;

import jc.sky.view.SKYDialogFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class FilterListParentAdapter extends SKYRVAdapter<SearchFilterModel.Details,SKYHolder> {

    public FilterListParentAdapter(SKYDialogFragment dialogFragment) {
        super(dialogFragment);
    }

    class ViewHolder extends SKYHolder {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.recyclerViewFilter)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
        }

        public void bindDetails(SearchFilterModel.Details details, int position){
            if(details != null){
                mTitle.setText(details.tabValue);
                // A new child adapter is built on each bind with the same dialog fragment as this
                // adapter, so a recycled row drops the previous section's adapter and its
                // selection fields.
                FilterListAdapter filterListAdapter = new FilterListAdapter(dialogFragment());
                recyclerView.setAdapter(filterListAdapter);
                // Three columns, vertical, not reversed; for example, seven labels fill rows of 3,
                // 3 and 1.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3, GridLayoutManager.VERTICAL,false));
                // The items are set after the adapter and layout manager are attached to the
                // RecyclerView.
                filterListAdapter.setItems(details.typeDetail);
            }
        }

        @Override
        public void bindData(Object object, int position) {
            bindDetails((SearchFilterModel.Details) object,position);
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_list_parent, parent, false);
        return new ViewHolder(view);
    }
}
