/*
 * Connects a comment-photo item holder to its views. The constructor finds the image tile, the
 * add-picture frame and the cover label inside the source view and stores them on the holder. Taps
 * on the first two are sent to the holder's onClick. unbind undoes all of this and works only
 * once.
 */
package com.drabera.yoyu.view.comments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.my.view.SquareFrameLayout;
import com.drabera.yoyu.view.my.view.SquaredImageView;

public class CommentsPhotoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CommentsPhotoAdapter.ItemHolder target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View viewSivImage;

  private View viewSflAddPic;

  @UiThread
  public CommentsPhotoAdapter$ItemHolder_ViewBinding(final CommentsPhotoAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.siv_image, "field 'sivImage' and method 'onClick'");
    target.sivImage = Utils.castView(view, R.id.siv_image, "field 'sivImage'", SquaredImageView.class);
    viewSivImage = view;
    // The debouncing listener turns a quick burst of taps into a single onClick call on the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfl_add_pic, "field 'sflAddPic' and method 'onClick'");
    target.sflAddPic = Utils.castView(view, R.id.sfl_add_pic, "field 'sflAddPic'", SquareFrameLayout.class);
    viewSflAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsPhotoAdapter.ItemHolder target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivImage = null;
    target.sflAddPic = null;
    target.tvCover = null;

    // Removing the listeners means the views no longer point back at the holder through their
    // click handlers.
    viewSivImage.setOnClickListener(null);
    viewSivImage = null;
    viewSflAddPic.setOnClickListener(null);
    viewSflAddPic = null;
  }
}
