/*
 * Drives a RecyclerView of discover rows. Each DiscoverModel's total field picks one of five row
 * kinds: banner, four-slot entrance, city guide strip, daily specials strip or vertical hot list.
 * getItemViewType reads that value, newViewHolder inflates the matching layout and holder, and
 * each holder's bindData fills its views from the model's items. The city guide and hot holders
 * store the nested adapters they create in fields of this adapter. As a result, addCityGuideItem,
 * addHotItems and setLoadMoreState reach whichever nested adapter was bound most recently, and do
 * nothing before the first bind. The load-more state is also kept here, so a hot row bound later
 * starts with it.
 */
package com.drabera.yoyu.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.HNABetterRecyclerView;
import com.drabera.yoyu.common.customview.banner.MyConvenientBanner;
import com.drabera.yoyu.common.customview.transforms.DefaultTransformer;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.discover.SpecialRadarActivity;
import com.drabera.yoyu.view.home.model.DiscoverModel;

import java.util.List;

import jc.sky.common.utils.SKYAppUtil;
import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * 发现页列表适配器
 */
public class DiscoverAdapter extends SKYRVAdapter<DiscoverModel, SKYHolder> {

    /**
     * Read once in the constructor; only the banner height is derived from it.
     */
    int screenWidth;//屏幕宽度

    /**
     * Replaced on every Hot bind; null until the first one.
     */
    HotCardAdapter hotAdapter;
    /**
     * Null until setLoadMoreState is first called; bindHot passes the current value on even if it
     * is still null.
     */
    LoadMoreEnum loadMoreState;

    public DiscoverAdapter(SKYFragment fragment) {
        super(fragment);
        // Taken once here from the fragment's activity window, so later changes in window width do
        // not reach it.
        screenWidth = SKYAppUtil.getWindowsSize(activity()).widthPixels;
    }

    public void setLoadMoreState(LoadMoreEnum state){
        // The state is stored before it is forwarded, so a hot adapter created by a later bind can
        // pick it up in bindHot.
        this.loadMoreState = state;

        if (hotAdapter!=null){
            hotAdapter.setLoadMoreState(state);
        }
    }

    public void addHotItems(List<DiscoverModel.Item> items){
        if (hotAdapter!=null){
            // Inserts before the last position of the hot adapter: with 11 entries, the new items
            // go in at index 10 and the final entry stays last.
            hotAdapter.addList(hotAdapter.getItemCount()-1,items);
        }
    }

    /**
     * Replaced on each CityGuide bind; null before the first.
     */
    CityGuideAdapter cityGuideAdapter;
    public void addCityGuideItem(DiscoverModel.Item item){
        if (cityGuideAdapter!=null){
            // New guide items go in at index 0, so the newest one appears first in the horizontal
            // strip.
            cityGuideAdapter.add(0,item);
        }
    }

    /**
     * Row of view type 1: a full-width paging banner whose pages are the model's items.
     */
    class BannerHolder extends SKYHolder<DiscoverModel>{
        int turnInterval = 3000;//自动滚动时间
        @BindView(R.id.framlayout)
        FrameLayout framlayout;
        @BindView(R.id.convenient)
        MyConvenientBanner convenient;

        public BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(DiscoverModel model, int position) {
            bindBanner(model,position);
        }

        /**
         * Page view for one banner item: createView inflates a single ImageView per page, and
         * UpdateUI loads that item's image into it. The layout root must be an ImageView, or the
         * cast fails.
         */
        class BannerItemHolder implements Holder<DiscoverModel.Item>{
            private ImageView imageView;

            @Override
            public View createView(Context context) {
                // Inflated without a parent, so the banner attaches the page itself.
                imageView = (ImageView) LayoutInflater.from(context)
                        .inflate(R.layout.layout_banner_item,null,false);
                return imageView;
            }

            @Override
            public void UpdateUI(Context context, int position, DiscoverModel.Item data) {
                loadBannerImage(context,position,data);
            }

            public void loadBannerImage(Context context, int position, DiscoverModel.Item item){
                // Uses item.subtitle as the image source. The same placeholder shows while loading
                // and on failure, and the bitmap is center-cropped without animation to fill the
                // page.
                Glide.with(context)
                        .load(item.subtitle)
                        .asBitmap()
                        .dontAnimate()
                        .placeholder(R.mipmap.placeholder_650_360)
                        .centerCrop()
                        .error(R.mipmap.placeholder_650_360)
                        .into(imageView);
            }
        }

        public void bindBanner(final DiscoverModel model, int position){
            // Keeps a width-to-height ratio of 1.93: a 1080-pixel screen gives 1080 / 1.93 ≈
            // 559.6, truncated to 559.
            framlayout.getLayoutParams().height = (int)(screenWidth/1.93f);

            // Pages, indicators, transformer and auto-turning are set only when isInit returns
            // true; otherwise the banner keeps its current pages.
            if (convenient.isInit()){
                convenient.setPages(new CBViewHolderCreator<BannerItemHolder>() {
                    @Override
                    public BannerItemHolder createHolder() {
                        return new BannerItemHolder();
                    }
                }, model.items)
                .setPageIndicator(new int[]{R.drawable.shape_circle_indicator,
                        R.drawable.shape_circle_indicator_select})
                .setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageTransformer(new DefaultTransformer());

                // Auto-turning starts with turnInterval before notifyDataSetChanged refreshes the
                // pages with the new list.
                convenient.startTurning(turnInterval);

                convenient.notifyDataSetChanged();
            }

            // The listener is set on every bind, so the captured model is the one now shown. Its
            // position argument is the page index into model.items, not the row position.
            convenient.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    DiscoverModel.Item item = model.items.get(position);
                    // Items with a blank author open nothing; otherwise the item's type and author
                    // are handed to the display to choose the screen.
                    if (!StringUtils.isBlank(item.author)){
                        HNAHelper.display(IYoYuDisplay.class).startTypeIntent(item.itemType,item.author);
                    }

                }
            });
        }
    }

    /**
     * Row of view type 5: a vertical list of hot cards that the outer adapter can extend and whose
     * load-more state it can change.
     */
    class Hot extends SKYHolder<DiscoverModel>{
        @BindView(R.id.recyclerView)
        HNABetterRecyclerView recyclerView;

        @Override
        public void bindData(DiscoverModel data, int position) {
            bindHot(data,position);
        }

        public Hot(View itemView) {
            super(itemView);
        }

        /**
         * Nested scrolling is turned off for the inner list. A new HotCardAdapter is built on each
         * bind and stored in hotAdapter, so later addHotItems and setLoadMoreState calls act on it
         * and not on any earlier one.
         */
        public void bindHot(DiscoverModel model, int position){
            recyclerView.setNestedScrollingEnabled(false);

            hotAdapter = new HotCardAdapter(fragment());
            // The stored state is applied before the items are set, so the new adapter starts with
            // the value last passed to setLoadMoreState.
            hotAdapter.setLoadMoreState(loadMoreState);

            recyclerView.setAdapter(hotAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.VERTICAL,false));
            hotAdapter.setItems(model.items);
        }
    }

    class DialySpecials extends SKYHolder<DiscoverModel>{
        @BindView(R.id.recyclerView)
        HNABetterRecyclerView recyclerView;

        public DialySpecials(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(DiscoverModel data, int position) {
            bindDailySpecials(data,position);
        }

        /**
         * Unlike the hot and city guide rows, this row's adapter is a local variable, so nothing
         * outside this bind can add to it; its items scroll horizontally.
         */
        public void bindDailySpecials(DiscoverModel model, int position){

            recyclerView.setNestedScrollingEnabled(false);

            DialySpecialsAdapter adapter = new DialySpecialsAdapter(fragment());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL,false));
            adapter.setItems(model.items);
        }
    }

    class CityGuide extends SKYHolder<DiscoverModel>{
        @BindView(R.id.recyclerView)
        HNABetterRecyclerView recyclerView;

        public CityGuide(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(DiscoverModel data, int position) {
            bindCityGuide(data,position);
        }

        /**
         * A fresh CityGuideAdapter is stored on each bind. addCityGuideItem reaches only the one
         * from the latest bind, and items added to an earlier adapter are not carried over.
         */
        public void bindCityGuide(DiscoverModel model, int position){

            recyclerView.setNestedScrollingEnabled(false);

            cityGuideAdapter = new CityGuideAdapter(fragment());
            recyclerView.setAdapter(cityGuideAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL,false));
            cityGuideAdapter.setItems(model.items);
        }
    }

    /**
     * Row of view type 2: up to four entry slots, each an icon, title and subtitle inside a
     * clickable row.
     */
    class Entrance extends SKYHolder<DiscoverModel>{
        @BindView(R.id.iv_icon1)
        ImageView ivIcon1;
        @BindView(R.id.tv_title_1)
        TextView tvTitle1;
        @BindView(R.id.tv_sub_title_1)
        TextView tvSubTitle1;
        @BindView(R.id.iv_icon2)
        ImageView ivIcon2;
        @BindView(R.id.tv_title_2)
        TextView tvTitle2;
        @BindView(R.id.tv_sub_title_2)
        TextView tvSubTitle2;
        @BindView(R.id.iv_icon3)
        ImageView ivIcon3;
        @BindView(R.id.tv_title_3)
        TextView tvTitle3;
        @BindView(R.id.tv_sub_title_3)
        TextView tvSubTitle3;
        @BindView(R.id.iv_icon4)
        ImageView ivIcon4;
        @BindView(R.id.tv_title_4)
        TextView tvTitle4;
        @BindView(R.id.tv_sub_title_4)
        TextView tvSubTitle4;

        public Entrance(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(DiscoverModel data, int position) {
            bindEntrances(data,position);
        }

        /**
         * Fills up to four slots in order from model.items; extra items are ignored. A slot with
         * no item keeps what it showed before, which matters because RecyclerView reuses holders.
         * With three items, slots one to three are filled and slot four is left unchanged. A null
         * or empty list returns without touching any slot.
         */
        public void bindEntrances(DiscoverModel model, int position){
            if (model.items==null || model.items.size()<1){
                return;
            }

            if (model.items.size()>0){
                DiscoverModel.Item item1 = model.items.get(0);
                bindEntranceItem(ivIcon1,tvTitle1,tvSubTitle1,item1);
            }

            if (model.items.size()>1){
                DiscoverModel.Item item2 = model.items.get(1);
                bindEntranceItem(ivIcon2,tvTitle2,tvSubTitle2,item2);
            }

            if (model.items.size()>2){
                DiscoverModel.Item item3 = model.items.get(2);
                bindEntranceItem(ivIcon3,tvTitle3,tvSubTitle3,item3);
            }

            if (model.items.size()>3){
                DiscoverModel.Item item4 = model.items.get(3);
                bindEntranceItem(ivIcon4,tvTitle4,tvSubTitle4,item4);
            }

        }

        /**
         * The icon image comes from item.subtitle, the title text from item.imageUrl and the
         * subtitle text from item.linkUrl.
         */
        private void bindEntranceItem(ImageView iconView, TextView titleView,
                                      TextView subTitleView, DiscoverModel.Item item){
            Glide.with(iconView.getContext())
                    .load(item.subtitle)
                    .asBitmap()
                    .centerCrop()
                    .into(iconView);

            titleView.setText(item.imageUrl);
            subTitleView.setText(item.linkUrl);
        }

        @OnClick({R.id.rl_1,R.id.rl_2,R.id.rl_3,R.id.rl_4})
        @Instrumented
        public void onClick(View view){
            // Reports the click to the GrowingIO SDK before it is handled.
            VdsAgent.onClick(this, view);
            // The row's model is fetched by adapter position, so its items are read at click time
            // rather than at bind time.
            DiscoverModel item = getItem(getAdapterPosition());

            // Maps the tapped row to a slot: rl_2 gives index 1, which needs at least two items.
            // Any other id keeps index 0.
            int index=0;
            switch (view.getId()) {
                case R.id.rl_1:
                    index = 0;
                    break;
                case R.id.rl_2:
                    index = 1;
                    break;
                case R.id.rl_3:
                    index = 2;
                    break;
                case R.id.rl_4:
                    index = 3;
                    break;
            }

            // Nothing opens when the row has no items. The first slot opens SpecialRadarActivity
            // with its item's author; the other slots open only when the index is in range and the
            // item is not null.
            if (item.items==null || item.items.isEmpty()){
                return;
            }
            if (index==0){
                SpecialRadarActivity.start(item.items.get(0).author);
            }else {
                if (index<item.items.size() && item.items.size()>index){
                    DiscoverModel.Item item2 = item.items.get(index);
                    if (item2!=null){
                        HNAHelper.display(IYoYuDisplay.class).startTypeIntent(item2.itemType,item2.author);
                    }
                }
            }

        }

    }


    /**
     * Maps a view type to a layout and holder: 1 is the banner, 2 the entrance, 3 the city guide,
     * 4 the daily specials and 5 the hot list. Any other value returns a null holder.
     */
    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        View view = null;
        switch (viewType){
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_play_banner,parent,false);
                holder = new BannerHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_discover_entrance,parent,false);
                holder = new Entrance(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_discover_city_guide,parent,false);
                holder = new CityGuide(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_discover_dailyspecials,parent,false);
                holder = new DialySpecials(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_discover_hot,parent,false);
                holder = new Hot(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's total field is used directly as the view type, so it has to be one of the
        // values newViewHolder handles.
        DiscoverModel item = getItem(position);
        return item.total;
    }
}
