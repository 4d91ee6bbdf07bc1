/*
 * Drives a city detail list whose rows come in four kinds, each hosting a different block.
 * getItemViewType takes the row kind from the model's cityId, and newViewHolder inflates the
 * matching layout; for kinds 2 to 4 it also creates the nested adapter that the holder fills later
 * in bindData. These nested adapters are shared fields, so every holder of a kind uses the one
 * created last, and a kind's adapter stays null until its first holder is created. The hosting
 * screen must be a CityDetailActivity, because the constructor casts to it.
 */
package com.drabera.yoyu.view.map.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.discover.BillboardListActivity;
import com.drabera.yoyu.view.home.adapter.HomePageAdapter;
import com.drabera.yoyu.view.map.CityDetailActivity;
import com.drabera.yoyu.view.map.HotelsActivity;
import com.drabera.yoyu.view.map.ICityDetailBiz;
import com.drabera.yoyu.view.map.model.CityDetailModel;
import com.drabera.yoyu.view.topic.adapter.RecommendListAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class CityDetailAdapter extends SKYRVAdapter<CityDetailModel, SKYHolder> {

    /**
     * Nested adapters, one per row kind, are created in newViewHolder and read by the holders'
     * bind methods and by addItemsBeforeFooter.
     */
    private LinesListAdapter linesAdapter;
    private RecommendListAdapter recommendAdapter;
    private HomePageAdapter homePageAdapter;

    private CityDetailActivity activity;

    public CityDetailAdapter(SKYActivity activity) {

        super(activity);
        this.activity = (CityDetailActivity) activity;


    }

    /**
     * Adds topic items to the nested topic adapter just before its last entry, so a trailing
     * footer stays last; with 10 items present, the new ones go in at index 9. Does nothing for a
     * null or empty list, or before a kind-4 row has created homePageAdapter.
     */
    public void addItemsBeforeFooter(List items) {

        if (items != null && items.size() >= 1) {
            if (homePageAdapter != null && homePageAdapter.getItems() != null)
                homePageAdapter.addList(homePageAdapter.getItemCount() - 1, items);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The model's cityId doubles as the row kind, so it must be 1 to 4 for newViewHolder to
        // return a holder.
        return getItem(position).cityId;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {

        SKYHolder holder = null;
        View view = null;
        // Any other view type falls through to default and returns null.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_city_type_one, parent, false);
                holder = new TypeOneHolder(view);
                break;
            case 2:
                // Replaces the shared adapter, so every later bindLines call from any
                // TypeTwoHolder attaches this newest instance.
                linesAdapter = new LinesListAdapter(activity);
                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_city_type_two, parent, false);
                holder = new TypeTwoHolder(view);
                break;
            case 3://推荐酒店
                recommendAdapter = new RecommendListAdapter(activity);
                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_city_type_three, parent, false);
                holder = new TypeThreeHolder(view);
                break;

            case 4://精彩话题
                homePageAdapter = new HomePageAdapter(activity);
                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_city_type_four, parent, false);
                holder = new TypeFourHolder(view);
                break;
            default:
                break;

        }


        return holder;
    }


    /**
     * * 第一种布局
     */
    class TypeOneHolder extends SKYHolder {


        @BindView(R.id.title)
        TextView mTitile;
        @BindView(R.id.content)
        TextView mContentDes;
        @BindView(R.id.layout)
        RelativeLayout mLayout;


        public TypeOneHolder(View view) {
            super(view);
        }

        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void bindData(Object object, int position) {
            bindContent((CityDetailModel) object, position);
        }

        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindContent(CityDetailModel model, int position) {
            // Both texts come from the header: the city name is the title and coverImage is the
            // content line.
            mTitile.setText(model.header.cityName);
            mContentDes.setText(model.header.coverImage);

            // Only a header with sortIndex 1 shows the layout; a value of 2, for example, hides
            // it.
            if (model.header.sortIndex == 1) {
                mLayout.setVisibility(View.VISIBLE);
            } else {
                mLayout.setVisibility(View.GONE);
            }
        }


        @OnClick(R.id.layout)
        public void onViewClick() {

            // Reads the row at the holder's current adapter position, so a click after items shift
            // still maps to the city shown.
            CityDetailModel model = getItem(getAdapterPosition());

            // Opens the billboard list with an empty first argument and the header's cityId as a
            // string, so 42 becomes "42".
            BillboardListActivity.launch("", String.valueOf(model.header.cityId));

        }
    }

    /**
     * 第二种样式
     */
    class TypeTwoHolder extends SKYHolder {

        @BindView(R.id.layout)
        LinearLayout mLayout;
        @BindView(R.id.recycler_play_list)
        RecyclerView recyclerView;

        public TypeTwoHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object object, int position) {
            bindLines((CityDetailModel) object, position);
        }

        public void bindLines(CityDetailModel model, int position) {

            // The block shows only when plays holds at least one entry; a null model, a null list
            // or an empty list all hide it.
            if (model != null && model.plays != null && model.plays.size() != 0) {
                mLayout.setVisibility(View.VISIBLE);
                // Turning off nested scrolling lets the outer list carry the scroll instead of
                // this inner list.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(linesAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                linesAdapter.setItems(model.plays);
            } else {
                mLayout.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 第三种样式
     */
    class TypeThreeHolder extends SKYHolder {
        @BindView(R.id.recycler_hotel_list)
        RecyclerView mRecycleView;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public TypeThreeHolder(View view) {
            super(view);
        }


        @Override
        public void bindData(Object object, int position) {
            bindHotels((CityDetailModel) object, position);
        }

        public void bindHotels(CityDetailModel model, int position) {
            // Unlike the other kinds, an empty recommendRoutes hides only the RecyclerView, and
            // the clickable layout stays visible.
            if (model != null && model.recommendRoutes != null && model.recommendRoutes.size() != 0) {
                mRecycleView.setVisibility(View.VISIBLE);
                mRecycleView.setNestedScrollingEnabled(false);
                mRecycleView.setAdapter(recommendAdapter);
                mRecycleView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                recommendAdapter.setItems(model.recommendRoutes);
            } else {
                mRecycleView.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.layout)
        public void onViewClick() {
            // The city name comes from the ICityDetailBiz returned by biz, not from the row model,
            // and is passed to HotelsActivity.launch.
            ICityDetailBiz cityDetailBiz = biz(ICityDetailBiz.class);
            String cityName = cityDetailBiz.getCityName();
            HotelsActivity.launch(cityName);
        }
    }


    /**
     * 第四种布局
     */
    class TypeFourHolder extends SKYHolder {

        @BindView(R.id.layout)
        LinearLayout mLayout;
        @BindView(R.id.recycler_topic_list)
        RecyclerView mTopicListView;


        public TypeFourHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object object, int position) {
            bindTopics((CityDetailModel) object, position);
        }

        public void bindTopics(CityDetailModel model, int position) {
            // A non-empty contents list shows the topics; a null or empty list hides the layout.
            if (model.contents != null && model.contents.size() != 0) {
                mLayout.setVisibility(View.VISIBLE);
                mTopicListView.setAdapter(homePageAdapter);
                // Two columns stacked vertically, so topic cards of different heights pack into
                // staggered rows.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                mTopicListView.setLayoutManager(manager);
                // Fills the shared homePageAdapter, which addItemsBeforeFooter later inserts into.
                homePageAdapter.setItems(model.contents);
            } else {
                mLayout.setVisibility(View.GONE);
            }
        }

    }

}
