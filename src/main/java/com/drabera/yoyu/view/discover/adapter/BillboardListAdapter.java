package com.drabera.yoyu.view.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.view.discover.BillboardDetailActivity;
import com.drabera.yoyu.view.discover.model.BillboardListViewModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * Row types are 1 for an item, 2 for the top header and 3 for the load-more footer. These come
 * from each view model's type field.
 */
public class BillboardListAdapter extends SKYRVAdapter<BillboardListViewModel, SKYHolder> {


    public BillboardListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's layout comes from getItem(position).type, so the numbers in newViewHolder
        // must match it.
        return getItem(position).type;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        View view = null;
        // Any other type leaves holder null and it is returned as null.
        switch (viewType) {
            case 2: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billboard_list_top, parent, false);
                holder = new ItemTopHolder(view);
            }
            break;
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billboard_list, parent, false);
                holder = new ItemHolder(view);
            }
            break;
            case 3: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false);
                holder = new FooterViewHolder(view);
            }
            break;
        }
        return holder;
    }


    class FooterViewHolder extends SKYHolder {
        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @Override
        public void bindData(Object data, int position) {
            updateFooter((BillboardListViewModel) data, position);
        }

        public FooterViewHolder(View view) {
            super(view);
        }

        /**
         * Only footer states 3 (loading) and 1 (no more) change the views. Any other state keeps
         * what the recycled view showed before.
         */
        public void updateFooter(BillboardListViewModel viewModel, int position) {
            switch (viewModel.footer.state) {
                case 3: {
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                }
                break;
                case 1: {
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.not_more);
                }
                break;
            }
        }

    }

    class ItemHolder extends SKYHolder {
        @BindView(R.id.img)
        ScaleImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ItemHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object data, int position) {
            fillItem((BillboardListViewModel) data, position);
        }

        public void fillItem(BillboardListViewModel viewModel, int pos) {
            Glide.with(img.getContext()).load(viewModel.billboard.imageUrl).asBitmap().centerCrop().into(img);
            tvTitle.setText(viewModel.billboard.title);
            tvContent.setText(viewModel.billboard.content);
        }

        @OnClick(R.id.item)
        public void onClick() {
            // getAdapterPosition can be NO_POSITION while the layout is changing, which is why
            // item is null-checked.
            BillboardListViewModel item = getItem(getAdapterPosition());
            if (item != null) {
                BillboardDetailActivity.launch(item.billboard.id);
            }
        }
    }

    class ItemTopHolder extends SKYHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        public ItemTopHolder(View view) {
            super(view);
        }

        public void fillTopItem(BillboardListViewModel viewModel, int pos) {
            tvTitle.setText(viewModel.header.title);
            tvSubTitle.setText(viewModel.header.subTitle);
        }

        @Override
        public void bindData(Object data, int position) {
            fillTopItem((BillboardListViewModel) data, position);
        }
    }
}
