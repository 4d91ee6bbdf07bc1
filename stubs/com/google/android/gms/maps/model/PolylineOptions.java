// Stand-in for Google Maps (com.google.android.gms.maps.model): the description of a line through
// points.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Only points, geodesic, width and color exist; Google Maps offers more.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    boolean geodesic;
    float width = 10f;
    int color = 0xff000000;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
