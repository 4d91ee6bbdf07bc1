package com.drabera.yoyu.view.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.FilterDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discover home of version B, its billboards, cities and deals radar. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverHomeTest extends BScreenTest {

    /** The deals' titles shown. */
    private static List<String> deals(SpecialRadarActivity radar) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < radar.recyclerView().getAdapter().getItemCount() - 1; i++) {
            titles.add(text(row(radar.recyclerView(), i), R.id.tv_content));
        }
        return titles;
    }

    @Test
    public void radarListsLoadsMoreSortsByPriceAndFilters() throws Exception {
        SpecialRadarActivity radar = open(SpecialRadarActivity.class, new Intent(app, SpecialRadarActivity.class).putExtra("key", "TJLX"));
        assertEquals(15, radar.recyclerView().getAdapter().getItemCount());
        assertEquals(Arrays.asList("三亚5天4晚自由行", "海航旅行", "2999", "元起"), texts(row(radar.recyclerView(), 0)));
        toEnd(radar.recyclerView());
        assertEquals(17, radar.recyclerView().getAdapter().getItemCount());
        assertEquals(radar.getString(R.string.not_more), text(row(radar.recyclerView(), 16), R.id.tv_title));

        click(radar.findViewById(R.id.price_layout));
        assertEquals(Arrays.asList("北京故宫一日游", "海口骑楼老街2日游"), deals(radar).subList(0, 2));
        click(radar.findViewById(R.id.price_layout));
        assertEquals(Arrays.asList("曼谷6日跟团游", "黄山云海4日游"), deals(radar).subList(0, 2));

        // the filter: the radar's kinds, the departure cities and the kind's types narrow the list
        click(radar.findViewById(R.id.filter_layout));
        FilterDialogFragment filter = (FilterDialogFragment) radar.getSupportFragmentManager().findFragmentByTag(FilterDialogFragment.class.getName());
        assertEquals(Arrays.asList("推荐路线", "海岛度假"), texts(filter.recyclerView()));
        RecyclerView groups = (RecyclerView) filter.getView().findViewById(R.id.recyclerViewContent);
        assertEquals(Arrays.asList("出发城市", "北京", "上海", "三亚", "玩法", "自由行", "跟团游"), texts(groups));
        click(row((RecyclerView) row(groups, 0).findViewById(R.id.recyclerViewFilter), 1));
        click(row((RecyclerView) row(groups, 1).findViewById(R.id.recyclerViewFilter), 0));
        click(filter.getView().findViewById(R.id.confirm));
        assertEquals(Arrays.asList("苏州园林3日游", "三亚亚龙湾酒店3晚", "丽江古城5日游"), deals(radar));
    }

    @Test
    public void radarFilterWithNothingFoundShowsEmptyAndResetGoesBackToTheRecommended() throws Exception {
        SpecialRadarActivity radar = open(SpecialRadarActivity.class, new Intent(app, SpecialRadarActivity.class).putExtra("key", "TJLX"));
        click(radar.findViewById(R.id.filter_layout));
        FilterDialogFragment filter = (FilterDialogFragment) radar.getSupportFragmentManager().findFragmentByTag(FilterDialogFragment.class.getName());
        // the island kind from Shanghai: none
        click(row(filter.recyclerView(), 1));
        RecyclerView groups = (RecyclerView) filter.getView().findViewById(R.id.recyclerViewContent);
        assertEquals(Arrays.asList("出发城市", "北京", "上海", "三亚", "玩法", "自由行"), texts(groups));
        click(row((RecyclerView) row(groups, 0).findViewById(R.id.recyclerViewFilter), 1));
        click(filter.getView().findViewById(R.id.confirm));
        assertTrue(radar.findViewById(R.id.empty_layout).isShown());

        click(radar.findViewById(R.id.filter_layout));
        filter = (FilterDialogFragment) radar.getSupportFragmentManager().findFragmentByTag(FilterDialogFragment.class.getName());
        click(filter.getView().findViewById(R.id.reset));
        click(filter.getView().findViewById(R.id.confirm));
        assertFalse(radar.findViewById(R.id.empty_layout).isShown());
        assertEquals(15, radar.recyclerView().getAdapter().getItemCount());
    }
}
