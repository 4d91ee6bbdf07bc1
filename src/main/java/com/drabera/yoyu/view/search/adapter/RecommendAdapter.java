/*
 * Shows saved search tags in a RecyclerView, one item_search_recommend row per TagDBModel, with a
 * single view type. Binding writes the tag's name into the row's label. Tapping a row sends that
 * same name to the search biz as a new query, with an empty second argument.
 */
package com.drabera.yoyu.view.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.model.TagDBModel;
import com.drabera.yoyu.view.search.ISearchBiz;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class RecommendAdapter extends SKYRVAdapter<TagDBModel, SKYHolder> {
    public RecommendAdapter(SKYFragment fragment) {
        super(fragment);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Ignores viewType, because every row uses the same layout.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_recommend, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends SKYHolder<TagDBModel> {

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(TagDBModel item, int position) {
            bindTag(item, position);
        }

        @BindView(R.id.label_text) TextView tvContent;

        public void bindTag(TagDBModel item, int position) {
            // The label shows getName(), the same value onClick sends as the query, so the text
            // the user reads is the text that gets searched.
            tvContent.setText(item.getName());
        }

        @OnClick(R.id.constraintLayout)
        public void onClick() {
            //点击事件
            ISearchBiz biz = biz(ISearchBiz.class);
            // No null check here, unlike the hotel adapter, so a stale position reaching this call
            // would fail on model.getName().
            TagDBModel model = getItem(getAdapterPosition());
            biz.search(model.getName(),"");
        }
    }
}
