/*
 * Butter Knife binding for SplashActivity. It fills ivSplash, ivSlogan and tvTime and sends taps
 * on the splash image and the timer text to onViewClicked. It clears all of these on unbind.
 */
package com.drabera.yoyu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;

	private View splashView;

	private View timeView;

	@UiThread
	public SplashActivity_ViewBinding(SplashActivity target) {
		// Binds against the window decor view, so the layout must already be set; findRequiredView
		// throws when an id is missing.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SplashActivity_ViewBinding(final SplashActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_splash, "field 'ivSplash' and method 'onViewClicked'");
		// castView checks that the found view is an ImageView and throws on a mismatch.
		target.ivSplash = Utils.castView(view, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
		splashView = view;
		// Debounced, so taps landing in the same frame reach onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivSlogan = Utils.findRequiredViewAsType(source, R.id.iv_slogan, "field 'ivSlogan'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
		target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
		timeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Kept in a local so the view fields are cleared on that instance after this.target is
		// reset; a second unbind throws.
		SplashActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivSplash = null;
		target.ivSlogan = null;
		target.tvTime = null;

		splashView.setOnClickListener(null);
		splashView = null;
		timeView.setOnClickListener(null);
		timeView = null;
	}
}
