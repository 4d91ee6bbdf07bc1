/*
 * Shows city groups: each row is a CityListModel.FirstMenu with a title, a count of its cities and
 * a nested vertical list of those cities. Binding a row creates a fresh CityListAdapter for the
 * nested RecyclerView and passes it the menu's city list.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.http.response.CityListModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class CityListParentAdapter extends SKYRVAdapter<CityListModel.FirstMenu, SKYHolder> {
    public CityListParentAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list_parent, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends SKYHolder {
        @BindView(R.id.recyclerViewCity)
        RecyclerView recyclerView;
        @BindView(R.id.title_one)
        TextView mTitleOne;
        @BindView(R.id.title_two)
        TextView mTitleTwo;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object data, int position) {
            bindMenu((CityListModel.FirstMenu) data, position);
        }

        public void bindMenu(CityListModel.FirstMenu firstMenu, int position) {
            // A row whose menu or city list is null is left unbound and keeps its previous
            // content.
            if (firstMenu != null && firstMenu.cities != null) {
                mTitleOne.setText(StringUtils.isBlank(firstMenu.title) ? "" : firstMenu.title);
                // The count text is the list size followed by a fixed suffix, e.g. 12 cities
                // display as 12个城市.
                mTitleTwo.setText(firstMenu.cities.size() + "个城市");
                // A new adapter and layout manager are created on every bind, so each nested list
                // shows only the items passed to setItems below.
                CityListAdapter adapter = new CityListAdapter(activity());
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                adapter.setItems(firstMenu.cities);
            }


        }


    }
}
