/*
 * Wires the entrance holder to its layout. Twelve views, forming four slots of icon, title and
 * subtitle, are stored on the holder. Four clickable rows, rl_1 to rl_4, each get a listener that
 * forwards to the holder's onClick. The rows are also kept in fields here so that unbind can
 * remove their listeners, because each listener keeps a reference to the holder. Binding happens
 * once when the holder is built, and unbind may run only once afterwards.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DiscoverAdapter$Entrance_ViewBinding implements Unbinder {
  private DiscoverAdapter.Entrance target;

  /**
   * Kept only so unbind can detach the listener set on this row; the three fields below serve the
   * same purpose for the other rows.
   */
  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  @UiThread
  public DiscoverAdapter$Entrance_ViewBinding(final DiscoverAdapter.Entrance target, View source) {
    this.target = target;

    // Reused for each of the four rows in turn.
    View view;
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_1, "field 'tvSubTitle1'", TextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_2, "field 'tvSubTitle2'", TextView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvSubTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_3, "field 'tvSubTitle3'", TextView.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    target.tvSubTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_4, "field 'tvSubTitle4'", TextView.class);
    // Throws if the layout has no rl_1; the label string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    rl1View = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset it posts to the view
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four rows share one handler on the holder, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onClick'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscoverAdapter.Entrance target = this.target;
    // Throws on a second call because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon1 = null;
    target.tvTitle1 = null;
    target.tvSubTitle1 = null;
    target.ivIcon2 = null;
    target.tvTitle2 = null;
    target.tvSubTitle2 = null;
    target.ivIcon3 = null;
    target.tvTitle3 = null;
    target.tvSubTitle3 = null;
    target.ivIcon4 = null;
    target.tvTitle4 = null;
    target.tvSubTitle4 = null;

    // Clearing the listeners drops their references to the holder before the row fields are
    // nulled; the rows must still be set here, so this runs only after a completed constructor.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
  }
}
