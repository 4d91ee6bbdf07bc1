// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the picture of a marker or info window (a view
// or a drawable resource).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final View view;
    final int resourceId;

    BitmapDescriptor(View view, int resourceId) {
        this.view = view;
        this.resourceId = resourceId;
    }
}
