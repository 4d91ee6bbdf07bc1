/*
 * Reads the city id, name and image URL from the location dialog's arguments and passes them to
 * setValue.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;

import jc.sky.core.SKYBiz;

class LocationBiz extends SKYBiz<ILocationDialogFragment> implements ILocationBiz {

    @Override
    public void init(Bundle bundle) {
        // A null bundle skips setValue; a missing key yields 0 for the id or null for the strings.
        if (bundle != null) {
            long cityId = bundle.getLong(ILocationDialogFragment.KEY_CITY_ID);
            String cityName = bundle.getString(ILocationDialogFragment.KEY_CITY_NAME);
            String cityImg = bundle.getString(ILocationDialogFragment.KEY_CITY_IMG);
            ui().setValue(cityImg, cityName, cityId);
        }
    }
}
