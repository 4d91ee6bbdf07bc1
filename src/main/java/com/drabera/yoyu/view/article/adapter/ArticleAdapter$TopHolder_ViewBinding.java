/*
 * Connects an ArticleAdapter.TopHolder to the article header row. It binds seven fields: cover
 * image, avatar, name, author, title, update time and read count. The avatar and the name each get
 * a debounced listener, and both call the holder's click(), so tapping either opens the same
 * screen. unbind clears the fields and both listeners and may run only once.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArticleAdapter$TopHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.TopHolder target;

    /**
     * Kept so that unbind can detach the avatar's listener after the holder field is nulled.
     */
    private View viewSivHeader;

    /**
     * Same purpose for the name view.
     */
    private View viewTvName;

    @UiThread
    public ArticleAdapter$TopHolder_ViewBinding(final ArticleAdapter.TopHolder target, View source) {
        this.target = target;

        View view;
        // sivTop is bound as a field only and has no click behaviour.
        target.sivTop = Utils.findRequiredViewAsType(source, R.id.siv_top, "field 'sivTop'", ScaleImageView.class);
        // One lookup fills sivHeader and registers the click. The cast throws if siv_header is not
        // a RoundedImageView.
        view = Utils.findRequiredView(source, R.id.siv_header, "field 'sivHeader' and method 'click'");
        target.sivHeader = Utils.castView(view, R.id.siv_header, "field 'sivHeader'", RoundedImageView.class);
        viewSivHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        // The name is bound and made clickable in the same way, with the same target method.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'click'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        // The remaining four header texts are fields only.
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.TopHolder target = this.target;
        // Repeat calls throw; the first unbind has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivTop = null;
        target.sivHeader = null;
        target.tvName = null;
        target.tvAuthor = null;
        target.tvTitle = null;
        target.tvUpdateTime = null;
        target.tvLookCount = null;

        viewSivHeader.setOnClickListener(null);
        viewSivHeader = null;
        viewTvName.setOnClickListener(null);
        viewTvName = null;
    }
}
