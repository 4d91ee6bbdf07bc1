// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the description of a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int width = 5;
    private int color;

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @Override
    Overlay createOverlay() {
        // A bare Overlay here; the SDK returns a Polyline with its points, width and colour.
        return new Overlay();
    }
}
