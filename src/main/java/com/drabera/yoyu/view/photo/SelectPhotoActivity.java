/*
 * Lets the user pick photos from a three-column grid, switch folders from a sliding bottom panel
 * and confirm the selection. The biz loads photos from the launch extras and calls back
 * setInitData, setFolderData and the selection-count methods. The activity forwards every activity
 * result to the biz through resultHandler and sends the chosen paths to biz().next. The finish
 * button stays disabled until showSelectCount enables it.
 */
package com.drabera.yoyu.view.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.display.ICheckDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.photo.adapter.PhotoAdapter;
import com.drabera.yoyu.view.photo.adapter.PhotoFolderAdapter;
import com.drabera.yoyu.view.photo.model.PhotoFolder;
import com.drabera.yoyu.view.photo.model.PhotoImage;
import com.drabera.yoyu.view.photo.view.PopBottomFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class SelectPhotoActivity<T> extends SKYActivity<ISelectPhotoBiz> implements ISelectPhotoActivity {

    @BindView(R.id.rl_cancel) RelativeLayout rlCancel;
    @BindView(R.id.rv_content) RecyclerView rvContent;
    @BindView(R.id.fl_content) PopBottomFrameLayout flContent;
    @BindView(R.id.rl_bottom) RelativeLayout rlBottom;
    @BindView(R.id.rv_bottom) RecyclerView rvBottom;
    @BindView(R.id.tv_checkCount) TextView tvCheckCount;
    @BindView(R.id.tv_center) TextView tvCenter;
    @BindView(R.id.iv_center) ImageView ivCenter;
    @BindView(R.id.rl_center) RelativeLayout rlCenter;
    @BindView(R.id.rl_finish) RelativeLayout rlFinish;
    @BindView(R.id.tv_finish) TextView tvFinish;

    PhotoFolderAdapter folderAdapter;
    Animation rotate180Anim;
    Animation rotate360Anim;

    /**
     * The previous selection goes into extras only when non-empty, so a null or empty list leaves
     * no default_list key; the screen slides in from the bottom.
     */
    public static void launch(ArrayList<String> currentList) {
        Bundle extras = new Bundle();
        if (currentList != null && currentList.size() > 0) {
            extras.putStringArrayList("default_list", currentList);
        }
        HNAHelper.display(ICheckDisplay.class).intentAnimation(SelectPhotoActivity.class, R.anim.slide_bottom_in, R.anim.slide_bottom_out, extras);
    }

    /**
     * The main grid has 3 columns backed by a PhotoAdapter; the folder list gets its own adapter
     * in initFolderList.
     */
    @Override protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_select_photo);
        builder.recyclerviewId(R.id.rv_content);
        builder.recyclerviewAdapter(new PhotoAdapter(this, 1));
        builder.recyclerviewGridLayoutManager(1, 3, null, null);
        return builder;
    }

    /**
     * Finish starts disabled and is enabled only once showSelectCount reports a selection.
     */
    @Override protected void initData(Bundle data) {
        biz().loadAllPhoto(data);
        initAnimations();
        initFolderList();
        rlFinish.setEnabled(false);
    }


    /**
     * Both rotations use a linear interpolator and keep their final frame, so the arrow stays
     * turned after the panel opens or closes.
     */
    private void initAnimations() {
        rotate180Anim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_180);
        rotate180Anim.setInterpolator(new LinearInterpolator());
        rotate180Anim.setFillAfter(true);// 设置保持动画最后的状态
        rotate360Anim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_360);
        rotate360Anim.setInterpolator(new LinearInterpolator());
        rotate360Anim.setFillAfter(true);// 设置保持动画最后的状态
    }

    /**
     * flContent.show attaches the folder list as the panel content, with a click handler that
     * toggles the panel just as tapping the center title does.
     */
    private void initFolderList() {
        rvBottom.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        folderAdapter = new PhotoFolderAdapter(this);
        rvBottom.setAdapter(folderAdapter);
        rvBottom.setHasFixedSize(true);

        flContent.show(rvBottom, new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toggleBottomPanel();
            }
        });
    }



    /**
     * restoreSelection runs after setItems, so the saved paths are applied to the newly set
     * images.
     */
    @Override public void setInitData(List<PhotoImage> photoImages, ArrayList<PhotoFolder> photoFolders, ArrayList<String> selectedList) {
        recyclerAdapter().setItems(photoImages);
        ((PhotoAdapter) recyclerAdapter()).restoreSelection(selectedList);
        folderAdapter.setItems(photoFolders);
    }

    /**
     * Choosing a folder retitles the bar, closes the panel through toggleBottomPanel and replaces
     * the grid with that folder's images.
     */
    @Override public void setFolderData(PhotoFolder photoFolder) {
        tvCenter.setText(photoFolder.folderName);
        toggleBottomPanel();
        recyclerAdapter().setItems(photoFolder.images);
    }

    @Override public void deletePhotoByPosition(int position) {
        ((PhotoAdapter) recyclerAdapter()).removePhotoAt(position);
    }

    /**
     * Any count shows the badge, turns the finish text yellow and enables finish; hideSelectCount
     * reverses all three.
     */
    @Override public void showSelectCount(int count) {
        tvCheckCount.setText(String.valueOf(count));
        tvCheckCount.setVisibility(View.VISIBLE);
        tvFinish.setTextColor(ContextCompat.getColor(this, R.color.font_yellow));
        rlFinish.setEnabled(true);
    }

    @Override public void hideSelectCount() {
        tvCheckCount.setText("");
        tvCheckCount.setVisibility(View.GONE);
        tvFinish.setTextColor(ContextCompat.getColor(this, R.color.font_light));
        rlFinish.setEnabled(false);
    }

    /**
     * Adds the new image to the grid and asks the media scanner to index the file, so other apps
     * can see it. It then finishes the selection at once with whatever is currently selected.
     */
    @Override public void notifySystemPhoto(PhotoImage photoImage, File file) {
        ( (PhotoAdapter) recyclerAdapter()).addPhoto(photoImage);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        finishSelection();
    }

    /**
     * Every result is passed on to the biz with its request and result codes.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        biz().resultHandler(requestCode, resultCode, data);
    }

    /**
     * Each click is reported to the GrowingIO VdsAgent before it is handled; cancel behaves like
     * the back key.
     */
    @OnClick({R.id.rl_cancel, R.id.rl_center, R.id.rl_finish})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_cancel:
                onKeyBack();
                break;
            case R.id.rl_center:
                toggleBottomPanel();
                break;
            case R.id.rl_finish:
                finishSelection();
                break;
        }
    }

    protected void finishSelection() {
        ArrayList<String> selectList = ((PhotoAdapter) recyclerAdapter())
                .getSelectedPaths();
        biz().next(selectList);
    }


    /**
     * The arrow animation follows the boolean returned by flContent.toggle: true starts
     * rotate180Anim and false starts rotate360Anim.
     */
    private void toggleBottomPanel() {
        if (flContent.toggle()) {
            ivCenter.startAnimation(rotate180Anim);
        } else {
            ivCenter.startAnimation(rotate360Anim);
        }
    }


    /**
     * Drops the folder adapter and both animations when the framework detaches the view.
     */
    @Override protected void detach() {
        super.detach();
        folderAdapter = null;
        rotate180Anim = null;
        rotate360Anim = null;
    }

    /**
     * Closes with the same slide animations used to open the screen, and returns true so the key
     * counts as handled.
     */
    @Override public boolean onKeyBack() {
        finish();
        overridePendingTransition(R.anim.slide_bottom_in,
                R.anim.slide_bottom_out);
        return true;
    }
}
