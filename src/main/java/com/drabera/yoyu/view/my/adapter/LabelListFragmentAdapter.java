/*
 * Adapter for a collection list whose last row may be a LoadMoreModelForCollection footer.
 * getItemViewType maps footer models to type 1 and all other items to type 0. newViewHolder
 * inflates the layout for that type, and each holder's bindData casts the item to its model class.
 * With a staggered grid, onHolderAttached makes the footer row span every column. Item rows open
 * ThemeActivity on tap and ask the dialog display for a delete dialog on long press.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.my.model.LoadMoreModelForCollection;
import com.drabera.yoyu.view.play.ThemeActivity;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class LabelListFragmentAdapter extends SKYRVAdapter {

    public LabelListFragmentAdapter(SKYFragment ui) {
        super(ui);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1; getItemViewType yields only those two.
        SKYHolder skyHolder = null;
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_fragment, parent, false);
                skyHolder = new ViewHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                skyHolder = new FooterViewHolder(v);
                break;
        }
        return skyHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast holds because newViewHolder creates only SKYHolder subclasses.
        onHolderAttached((SKYHolder) holder);
    }

    /**
     * 判断是否是瀑布流holder，如果是，且为footer，设置为全屏幕
     *
     * @param holder SKYHolder
     */
    public void onHolderAttached(SKYHolder holder) {
        // The base attach handling runs before the span change.
        super.onViewAttachedToWindow(holder);
        if (isStaggeredItem(holder)) {
            setFullSpanIfLoadMore(holder, holder.getLayoutPosition());
        }
    }

    /**
     * 判断是否是瀑布流布局Item
     */
    private boolean isStaggeredItem(SKYHolder holder) {
        // Only a staggered grid gives its items StaggeredGridLayoutManager.LayoutParams, so with
        // any other layout manager this returns false and the span is left alone.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null &&
                lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    /**
     * 如果是加载更多栏，设置满屏幕
     */
    private void setFullSpanIfLoadMore(SKYHolder holder, int position) {
        // Skips positions at or past getItemCount, so getItem is never asked for a missing row.
        if (position < getItemCount()) {
            Object temp = getItem(position);
            if (temp instanceof LoadMoreModelForCollection) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // Full span puts the footer on its own row across all columns instead of in one
                // column; in a two-column grid, for example, it stretches over both.
                layoutParams.setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 must match the case in newViewHolder that builds FooterViewHolder; TYPE_FOOTER in
        // the biz interfaces uses the same value.
        if (position < getItemCount()) {
            Object temp = getItem(position);
            if (temp instanceof LoadMoreModelForCollection) {
                return 1;
            }
        }
        return 0;
    }

    public class ViewHolder extends SKYHolder {

        @BindView(R.id.item_layout)
        FrameLayout mItemLayout;

        @BindView(R.id.image)
        ScaleImageView ivImg;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.view_above)
        TextView tvViewAbove;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void bindData(Object model, int position) {
            // The cast throws ClassCastException if a type-0 row holds anything other than
            // CollectionModel.Content.
            bindContent((CollectionModel.Content) model, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {
            // A null cover or title becomes an empty string, so load and setText always receive a
            // value.
            String url = content.coverPic == null ? "" : content.coverPic;
            Glide.with(ivImg.getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_place_holder_lg)
                    .error(R.mipmap.ic_place_holder_lg)
                    .centerCrop()
                    .into(ivImg);
            String name = content.title == null ? "" : content.title;
            tvName.setText(name);

            // Drawable alpha runs from 0 to 255, so 125 leaves the overlay background about 49
            // percent opaque. This assumes the view has a background; a null one would throw here.
            tvViewAbove.getBackground().setAlpha(125);
        }

        @OnClick(R.id.item_layout)
        public void onClick() {
            // getAdapterPosition can be NO_POSITION while a layout change is pending. Such a tap
            // is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Reads the item at the current adapter position, not the position it was bound at.
            // The right item therefore opens even after rows above it were inserted or deleted.
            CollectionModel.Content content = (CollectionModel.Content) getItem(position);
            ThemeActivity.launch(content.id);
        }

        @OnLongClick(R.id.item_layout)
        public boolean onLong() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                // Returning false leaves the long press unconsumed. Returning true below consumes
                // it, so no ordinary click follows.
                return false;
            }
            CollectionModel.Content content = (CollectionModel.Content) getItem(position);
            // The item id goes to the delete dialog as a string, along with the fixed value 6.
            display(IDialogDisplay.class)
                    .showDeleteDialog(String.valueOf(content.id), 6);
            return true;
        }
    }


    public class FooterViewHolder extends SKYHolder {

        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public FooterViewHolder(View v) {
            super(v);
        }

        @Override
        public void bindData(Object model, int position) {
            showFooterState((LoadMoreModelForCollection) model, position);
        }

        public void showFooterState(LoadMoreModelForCollection model, int position) {
            // Only 3 (spinner plus loading text) and 1 (no spinner, end-of-list text) change the
            // views. Any other value leaves whatever the recycled holder showed before.
            switch (model.pageIndex) {
                case 1:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
                case 3:
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
            }
        }

    }

}
