/*
 * Connects an ArticleAdapter.TagHolder to its row by binding the TagGroup field. Tag clicks are
 * wired later by the holder during bind, not here. unbind nulls the field and rejects a second
 * call.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.TagGroup;

public class ArticleAdapter$TagHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.TagHolder target;

    @UiThread
    public ArticleAdapter$TagHolder_ViewBinding(ArticleAdapter.TagHolder target, View source) {
        this.target = target;

        // Throws if tag_group is missing or is not the app's TagGroup.
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.TagHolder target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagGroup = null;
    }
}
