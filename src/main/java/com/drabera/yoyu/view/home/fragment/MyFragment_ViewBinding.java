package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the fields of MyFragment and sends clicks on twelve of its views to onClick.
 */
public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    private View ivHeaderView;
    private View tvNameView;
    private View tvEditInfoView;
    private View headerLayoutView;
    private View rlSettingView;
    private View rlCityView;
    private View rlFeedBackView;
    private View rightLayoutView;
    private View messageLayoutView;
    private View collectionLayoutView;
    private View orderLayoutView;
    private View blackOrderLayoutView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // Views that are both fields and click targets are looked up once, cast to the field type
        // and also kept here so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
        ivHeaderView = view;
        // Every click listener debounces, so a fast double tap starts one activity or dialog, not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onClick'");
        target.tvEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
        tvEditInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The views without a click handler (city name, scroll view, no-login label, badge) are
        // only assigned and need no listener cleanup.
        target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mTvCityName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_layout, "field 'mHeaderLayout' and method 'onClick'");
        target.mHeaderLayout = Utils.castView(view, R.id.header_layout, "field 'mHeaderLayout'", RelativeLayout.class);
        headerLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
        target.mRlSetting = Utils.castView(view, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onClick'");
        target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
        rlCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feed_back, "field 'mRlFeedBack' and method 'onClick'");
        target.mRlFeedBack = Utils.castView(view, R.id.rl_feed_back, "field 'mRlFeedBack'", RelativeLayout.class);
        rlFeedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onClick'");
        target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
        rightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'tvNoLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onClick'");
        target.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
        messageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onClick'");
        target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", RelativeLayout.class);
        collectionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_layout, "field 'orderLayout' and method 'onClick'");
        target.orderLayout = Utils.castView(view, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
        orderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_black_order, "field 'blackOrderLayout' and method 'onClick'");
        target.blackOrderLayout = Utils.castView(view, R.id.rl_black_order, "field 'blackOrderLayout'", RelativeLayout.class);
        blackOrderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null.
        MyFragment target = this.target;
        // A second unbind throws instead of acting on a cleared binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is nulled, so using any of them after unbind fails with a
        // NullPointerException.
        target.ivHeader = null;
        target.tvName = null;
        target.tvEditInfo = null;
        target.mTvCityName = null;
        target.mHeaderLayout = null;
        target.mRlSetting = null;
        target.mRlCity = null;
        target.mRlFeedBack = null;
        target.mScrollView = null;
        target.rightLayout = null;
        target.tvNoLogin = null;
        target.messageLayout = null;
        target.collectionLayout = null;
        target.orderLayout = null;
        target.blackOrderLayout = null;
        target.tvPoint = null;

        // Each listener is detached so the views no longer reference the fragment through the
        // anonymous listeners.
        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvEditInfoView.setOnClickListener(null);
        tvEditInfoView = null;
        headerLayoutView.setOnClickListener(null);
        headerLayoutView = null;
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
        rlCityView.setOnClickListener(null);
        rlCityView = null;
        rlFeedBackView.setOnClickListener(null);
        rlFeedBackView = null;
        rightLayoutView.setOnClickListener(null);
        rightLayoutView = null;
        messageLayoutView.setOnClickListener(null);
        messageLayoutView = null;
        collectionLayoutView.setOnClickListener(null);
        collectionLayoutView = null;
        orderLayoutView.setOnClickListener(null);
        orderLayoutView = null;
        blackOrderLayoutView.setOnClickListener(null);
        blackOrderLayoutView = null;
    }
}
