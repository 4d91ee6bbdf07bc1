/*
 * Connects an emoji holder to its views. The image view is stored on the holder. The row container
 * is not kept on the holder, but it gets a debounced listener that calls the holder's no-argument
 * onClick. unbind clears both, and calling it a second time throws.
 */
package com.drabera.yoyu.view.comments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class EmojiAdapter$ItemHolder_ViewBinding implements Unbinder {
  private EmojiAdapter.ItemHolder target;

  /**
   * The only reference to the row container. unbind uses it to remove the click listener.
   */
  private View viewRlEmoji;

  @UiThread
  public EmojiAdapter$ItemHolder_ViewBinding(final EmojiAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_emoji, "method 'onClick'");
    viewRlEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiAdapter.ItemHolder target = this.target;
    // Once the target has been cleared, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmoji = null;

    viewRlEmoji.setOnClickListener(null);
    viewRlEmoji = null;
  }
}
