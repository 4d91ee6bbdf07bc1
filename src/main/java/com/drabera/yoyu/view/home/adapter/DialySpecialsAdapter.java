/*
 * Shows daily specials in a RecyclerView on the SKY adapter base. Each item's status picks a
 * special row or a header in newViewHolder, and newLoadMoreHolder adds a footer row. ButterKnife
 * annotations bind holder fields and onClick methods to the row views. Clicking a special row
 * hands the item's type and author to the display helper. Clicking the footer opens the radar
 * screen, but only when the business layer returns a non-blank path.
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
import com.drabera.yoyu.common.customview.Width21SquareLayout;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.discover.SpecialRadarActivity;
import com.drabera.yoyu.view.home.fragment.IDiscoverBiz;
import com.drabera.yoyu.view.home.model.DiscoverModel;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class DialySpecialsAdapter extends SKYRVAdapter<DiscoverModel.Item, SKYHolder> {

    public DialySpecialsAdapter(SKYFragment skyFragment) {
        super(skyFragment);
    }

    // The item's status decides the row type: 1 is a special row, 2 the header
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
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dailyspecials, parent, false);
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
            // Header and footer have empty bindItem bodies, so their layouts appear just as
            // inflated. The cast still expects a DiscoverModel.Item.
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
            // The path is fetched from the IDiscoverBiz instance on each click. isBlank treats
            // null, empty and whitespace-only paths alike, and in those cases the click does
            // nothing.
            String path = DialySpecialsAdapter.this.biz(IDiscoverBiz.class).getRadarPath();
            if (!StringUtils.isBlank(path)) {
                SpecialRadarActivity.start(path);
            }
        }

    }

    class ItemHolder extends SKYHolder{

        @BindView(R.id.item)
        Width21SquareLayout width21SquareLayout;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.img)
        ScaleImageView img;
        @BindView(R.id.tv_title)
        TextView title;

        public ItemHolder(View view){
            super(view);
        }

        @Override
        public void bindData(Object o, int index) {
            bindItem((DiscoverModel.Item) o, index);
        }

        /**
         * Three model fields feed the row. subtitle is loaded by Glide as a center-cropped bitmap,
         * imageUrl becomes the title text, and title becomes the tag text.
         */
        public void bindItem(DiscoverModel.Item model, int index) {
            Glide.with(img.getContext()).load(model.subtitle).asBitmap().centerCrop().into(img);
            title.setText(model.imageUrl);
            tvTag.setText(model.title);
        }

        @OnClick(R.id.item)
        public void onClick(){
            // getAdapterPosition is read at click time, so the item matches the row's current
            // position in the adapter.
            DiscoverModel.Item item = DialySpecialsAdapter.this.getItem(getAdapterPosition());
            if (item != null){
                // The null check skips navigation when no item is found. Otherwise itemType and
                // author are passed unchanged to startTypeIntent on the IYoYuDisplay obtained
                // through HNAHelper.
                HNAHelper.display(IYoYuDisplay.class).startTypeIntent(item.itemType, item.author);
            }
        }

    }
}
