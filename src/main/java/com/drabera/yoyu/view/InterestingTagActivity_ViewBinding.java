/*
 * Butter Knife binding that wires the skip and go views of InterestingTagActivity to onViewClick
 * and undoes that on unbind.
 */
package com.drabera.yoyu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class InterestingTagActivity_ViewBinding implements Unbinder {
	private InterestingTagActivity target;

	private View skipView;

	private View goYoyuView;

	@UiThread
	public InterestingTagActivity_ViewBinding(InterestingTagActivity target) {
		// Binds against the window decor view, so the layout must already be set; findRequiredView
		// throws when an id is missing.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InterestingTagActivity_ViewBinding(final InterestingTagActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.rl_skip, "method 'onViewClick'");
		skipView = view;
		// Debounced, so taps landing in the same frame reach onViewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.go_yoyu, "method 'onViewClick'");
		goYoyuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind throws because target is already null; the listeners, which hold the
		// target, are removed.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		skipView.setOnClickListener(null);
		skipView = null;
		goYoyuView.setOnClickListener(null);
		goYoyuView = null;
	}
}
