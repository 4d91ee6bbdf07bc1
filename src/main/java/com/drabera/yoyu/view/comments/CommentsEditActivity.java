/*
 * Opens the composer on an existing comment. The two launchers put the id and a type in the
 * bundle: 1 for a comment loaded over the network, 2 for a locally saved one. initData hands the
 * bundle to the biz, then loads from the network or the local store by that type. onKeyBack asks
 * whether to save a draft, discard or cancel when the title, the content or any real image is
 * present, and otherwise closes at once.
 */
package com.drabera.yoyu.view.comments;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class CommentsEditActivity extends CommentsActivity<ICommentsEditBiz> implements ICommentsEditActivity {
	public static void launchLocalEdit(long id) {
		Bundle bundle = new Bundle();
		bundle.putLong("key_id", id);
		bundle.putInt("key_type", 2);
		HNAHelper.display(IYoYuDisplay.class).intentAnimation(CommentsEditActivity.class, R.anim.slide_bottom_in, R.anim.slide_bottom_out, bundle);
	}
	public static void launchNetEdit(long id) {
		Bundle bundle = new Bundle();
		bundle.putLong("key_id", id);
		bundle.putInt("key_type", 1);
		HNAHelper.display(IYoYuDisplay.class).intentAnimation(CommentsEditActivity.class, R.anim.slide_bottom_in, R.anim.slide_bottom_out, bundle);
	}

	@Override
	protected void initData(Bundle bundle) {
		super.initData(bundle);
		// The bundle goes to init before the type is queried; a type other than 1 or 2 loads
		// nothing.
		biz().init(bundle);
		switch (biz(ICommentsEditBiz.class).getType()) {
		case 1:
			biz(ICommentsEditBiz.class).loadNetEditData();
			break;

		case 2:
			biz(ICommentsEditBiz.class).loadLocalEditData();
			break;
		}
	}

	@Override
	public void close() {
		// Any open dialog is dismissed before the activity finishes.
		display(IDialogDisplay.class).close();
		finish();
	}

	@Override
	public boolean onKeyBack() {
		// Copied so that removing the placeholder does not change the adapter's own list.
		final ArrayList<String> data = new ArrayList<String>(recyclerAdapter().getItems());

		// 去掉最后一个＋号
		if (data.indexOf("add_pic") != -1) {
			// This removes the last item, which relies on the placeholder always sitting last, as
			// init places it; for example, a.jpg, b.jpg, add_pic leaves two images.
			data.remove(data.size() - 1);
		}

		if (StringUtils.isNotBlank(editTitle.getText().toString()) || StringUtils.isNotBlank(editContent.getText().toString()) || data.size() > 0) {
			display(IDialogDisplay.class).showEditTipDialog(new DeleteDialogDialogFragment.IDelete() {
				@Override
				public void onSelect(int index) {
					// Choice 1 saves a draft with status 1, choice 2 discards and closes, and
					// choice 3 only hides the dialog.
					switch (index) {
					case 1: {
						display(IDialogDisplay.class).hideDeleteDialog();
						biz().saveEdit(editTitle.getText().toString(), editContent.getText().toString(), data, 1);
					}
						break;

					case 2: {
						display(IDialogDisplay.class).hideDeleteDialog();
						close();
					}
						break;

					case 3: {
						display(IDialogDisplay.class).hideDeleteDialog();
					}
						break;
					}
				}
			});
		} else {
			close();
		}
		return true;
	}
}
