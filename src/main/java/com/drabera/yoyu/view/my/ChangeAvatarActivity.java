/*
 * Reuses the inherited photo picker to choose one avatar image, with the finish button enabled
 * from the start and the selection count hidden. Confirming needs network access. With nothing
 * selected the screen just closes; otherwise the first selected path goes to CropImageActivity,
 * whose close also finishes this screen.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.adapter.PhotoAdapter;

import java.util.ArrayList;

import jc.sky.view.SKYBuilder;

/**
 * 更换头像界面
 */
public class ChangeAvatarActivity extends SelectPhotoActivity<IChangeAvatarBiz> implements IChangeAvatarActivity {

    /**
     * Opens this screen with the slide-from-bottom enter and exit animations.
     */
    public static void initAnimations() {
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(ChangeAvatarActivity.class, R.anim.slide_bottom_in, R.anim.slide_bottom_out);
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
    protected void initData(Bundle state) {
        super.initData(state);
        tvCheckCount.setVisibility(View.GONE);
        tvFinish.setTextColor(ContextCompat.getColor(ChangeAvatarActivity.this, R.color.font_yellow));
        // Enabled even with no selection, so confirming with nothing chosen reaches the close
        // branch of confirmSelection.
        rlFinish.setEnabled(true);
    }

    @Override
    protected void confirmSelection() {
        // The network check comes first; without a connection only a toast is shown, even when
        // nothing is selected.
        if (APPUtils.isNetworkAvailable()) {
            ArrayList<String> paths = ((PhotoAdapter) adapter()).getSelectedPaths();
            if (paths == null || paths.size() < 1) {
                close();
            } else {
                // Only the first selected path is used, even if more were selected.
                String path = paths.get(0);
                CropImageActivity.startCropImage(path);
            }
        } else {
            HNAHelper.getToast().show(R.string.http_error);
        }
    }

    @Override
    public void close() {
        finish();
    }
}
