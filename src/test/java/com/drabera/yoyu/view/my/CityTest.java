/*
 * Robolectric tests of the location city screen reached from the city row of the my tab. With both
 * location permissions granted, the screen shows its location error layout and hides the city
 * text, and picking the third configured city must finish the screen, store that city's name and
 * id, and show the name on the tab. Without the permissions, the no-service layout shows instead.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location city, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class CityTest extends MyAreaTest {

    @Test
    public void withNoFixTheErrorShowsAndAPickedCityOfTheConfigIsStoredAndShown() throws Exception {
        // Granting both permissions before the tab opens is what separates this test from the
        // second one, which gets the no-service prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        openMyTab();
        LocationCityActivity screen = openEntry(R.id.rl_city, LocationCityActivity.class);
        // the location stand-in has no fix
        assertEquals(View.VISIBLE, screen.findViewById(R.id.location_error_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_city).getVisibility());

        // the cities of the app config
        RecyclerView cities = screen.findViewById(R.id.recyclerView);
        // With three cities, index 2 is the last row; getChildAt(2) needs all three rows laid out.
        assertEquals(3, cities.getAdapter().getItemCount());
        assertEquals("三亚", text(cities.getChildAt(2), R.id.city_name));
        assertEquals("Sanya", text(cities.getChildAt(2), R.id.city_name_en));
        cities.getChildAt(2).findViewById(R.id.cardView).performClick();
        // The asserts that follow expect the click to have finished the screen, saved name and id
        // 1003, and refreshed the tab's label.
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("三亚", HNAHelper.getFileManage().cityName);
        assertEquals(1003, HNAHelper.getFileManage().cityId);
        assertEquals("三亚", text(myTab().getView(), R.id.city_name));
    }

    @Test
    public void withoutTheLocationPermissionTheSettingsPromptShowsAndNoFixIsSought() throws Exception {
        // No permission is granted here, so the error layout must stay hidden.
        openMyTab();
        LocationCityActivity screen = openEntry(R.id.rl_city, LocationCityActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_service_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.location_error_layout).getVisibility());
    }
}
