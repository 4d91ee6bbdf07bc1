/*
 * Lists city guide entries in a RecyclerView on the SKY adapter base. getCustomViewType reads each
 * item's status, newViewHolder uses it to inflate a city row or a header, and newLoadMoreHolder
 * supplies a footer row. ButterKnife annotations wire the row views to holder fields and onClick
 * methods. Clicking the footer opens the city list, and clicking a city row opens that city's
 * detail screen.
 */
package com.drabera.yoyu.view.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.view.discover.CityListActivity;
import com.drabera.yoyu.view.home.model.DiscoverModel;
import com.drabera.yoyu.view.map.CityDetailActivity;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class CityGuideAdapter extends SKYRVAdapter<DiscoverModel.Item, SKYHolder>{

    public CityGuideAdapter(SKYFragment skyFragment) {
        super(skyFragment);
    }

    // The item's status decides the row type: 1 is a city row, 2 the header
    @Override
    public int getCustomViewType(int pos) {
        return getItem(pos).status;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        SKYHolder holder = null;
        switch (viewType){
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_guide, parent, false);
                holder = new ItemHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_header, parent, false);
                holder = new HeaderHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_footer, parent, false);
        return new FooterHolder(view);
    }

    class HeaderHolder extends SKYHolder{

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object o, int index) {
            // Header and footer bindItem bodies are empty, so those rows show the inflated layout
            // unchanged. The cast still requires the bound object to be a DiscoverModel.Item.
            bindItem((DiscoverModel.Item) o, index);
        }

        public void bindItem(DiscoverModel.Item item, int index) {

        }
    }

    class FooterHolder extends SKYHolder{

        public FooterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object o, int index) {
            bindItem((DiscoverModel.Item) o, index);
        }

        public void bindItem(DiscoverModel.Item item, int index) {

        }

        @OnClick(R.id.ll_item)
        public void onClick(){
            CityListActivity.start(1);
        }
    }

    class ItemHolder extends SKYHolder{

        @BindView(R.id.img)
        ScaleImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object o, int index) {
            bindItem((DiscoverModel.Item) o, index);
        }

        /**
         * The image is loaded from the item's subtitle field and the visible title comes from its
         * imageUrl field. Glide decodes the image as a bitmap and center-crops it into the view.
         */
        public void bindItem(DiscoverModel.Item item, int index) {
            Glide.with(img.getContext()).load(item.subtitle).asBitmap().centerCrop().into(img);
            tvTitle.setText(item.imageUrl);
        }

        @OnClick(R.id.item)
        public void onClick(){
            // The position is read at click time rather than at bind time, so the item looked up
            // matches the row's current place in the adapter.
            DiscoverModel.Item item = CityGuideAdapter.this.getItem(getAdapterPosition());
            if (item != null){
                // author must parse as a decimal long, or Long.valueOf throws
                // NumberFormatException. imageUrl, the same field shown as the title, is passed as
                // the second argument.
                CityDetailActivity.start(Long.valueOf(item.author), item.imageUrl);
            }
        }
    }
}
