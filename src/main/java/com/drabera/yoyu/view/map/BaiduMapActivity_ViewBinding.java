/*
 * ButterKnife binding for BaiduMapActivity. The constructor resolves the map view, title text and
 * day list into the activity's fields and sends back-control clicks to onViewClick; unbind clears
 * the fields and that listener.
 */
package com.drabera.yoyu.view.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drabera.yoyu.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
    private BaiduMapActivity target;

    private View rlTitleBackView;

    @UiThread
    public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
        // Without a source view, the activity's decor view is the root searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTypeListView = Utils.findRequiredViewAsType(source, R.id.recycler_label_type_list, "field 'mTypeListView'", RecyclerView.class);
        // The back control has no field; its view is kept only so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
        rlTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiduMapActivity target = this.target;
        // A second unbind throws, since the first nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mTvTitle = null;
        target.mTypeListView = null;

        rlTitleBackView.setOnClickListener(null);
        rlTitleBackView = null;
    }
}
