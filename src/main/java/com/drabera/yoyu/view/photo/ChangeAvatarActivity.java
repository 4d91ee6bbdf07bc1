/*
 * Reuses the photo picker screen to choose one image for a new avatar, then forwards that image to
 * the crop screen. It keeps the picker's layout but hides the selection counter and leaves the
 * finish button enabled. Finishing with nothing chosen therefore just closes the screen.
 */
package com.drabera.yoyu.view.photo;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.photo.adapter.PhotoAdapter;

import java.util.ArrayList;

import jc.sky.view.SKYBuilder;

public class ChangeAvatarActivity extends SelectPhotoActivity<IChangeAvatarBiz> implements IChangeAvatarActivity {
    /**
     * Registers slide-from-bottom enter and exit animations for this screen with the display
     * helper.
     */
    public static void initAnimations() {
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(ChangeAvatarActivity.class,
                R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_select_photo);
        skyBuilder.recyclerviewId(R.id.rv_content);
        skyBuilder.recyclerviewAdapter(new PhotoAdapter(this, 2));
        skyBuilder.recyclerviewGridLayoutManager(1, 3, null, null);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle intentData) {
        super.initData(intentData);
        tvCheckCount.setVisibility(View.GONE);
        tvFinish.setTextColor(ContextCompat.getColor(this, R.color.font_yellow));
        rlFinish.setEnabled(true);
    }

    @Override
    protected void finishSelection() {
        // The network is checked first; without it no crop screen opens and only an error toast
        // appears.
        if (APPUtils.isNetworkAvailable()) {
            ArrayList<String> selectedPhotos = ((PhotoAdapter) recyclerAdapter()).getSelectedPaths();
            if ((selectedPhotos == null) || (selectedPhotos.size() < 1)) {
                close();
                return;
            }
            // Only the first selected path is used; any later selections are ignored.
            CropImageActivity.start(selectedPhotos.get(0));
            return;
        }
        HNAHelper.toast().show(R.string.http_error);
    }

    @Override
    public void close() {
        finish();
    }
}
