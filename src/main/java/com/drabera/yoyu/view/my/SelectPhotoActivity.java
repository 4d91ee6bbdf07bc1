/*
 * Runs the photo picker screen: a three-column grid of images, a header with cancel, folder-title
 * and finish controls, and a pop-up folder list. The screen only shows what it is given. It asks
 * its biz to load all photos, then fills the grid and folder list through the ISelectPhotoActivity
 * callbacks the biz calls back into. The selection count turns the finish control on or off.
 * Cancel closes the screen with a slide-down transition. Finish, or a new camera shot, hands the
 * selected paths to biz().next.
 */
package com.drabera.yoyu.view.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.drabera.yoyu.view.my.adapter.PhotoAdapter;
import com.drabera.yoyu.view.my.adapter.PhotoFolderAdapter;
import com.drabera.yoyu.view.my.model.PhotoFolder;
import com.drabera.yoyu.view.my.model.PhotoImage;
import com.drabera.yoyu.view.my.view.PopTopFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/**
 * The ISelectPhotoActivity methods here are called by the biz. The grid adapter comes from
 * adapter() and is cast to PhotoAdapter wherever selection is read or changed.
 */
public class SelectPhotoActivity<T> extends SKYActivity<ISelectPhotoBiz> implements ISelectPhotoActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.fl_content)
    PopTopFrameLayout flContent;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_check_count)
    TextView tvCheckCount;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Both are loaded once in initAnimations. With fill-after set, the arrow stays at the last
     * animation's end angle until the other animation runs.
     */
    Animation rotate180Animation;
    Animation rotate360Animation;

    /**
     * Shows the folders given in setInitData. It is nulled in detach.
     */
    PhotoFolderAdapter folderAdapter;

    /**
     * Opens the picker from the bottom; paths already chosen come back selected under
     * "default_list".
     */
    public static void launch(ArrayList<String> currentList) {
        Bundle extras = new Bundle();
        // An empty list is left out, so the picker sees no "default_list" key rather than an empty
        // list.
        if (currentList != null && currentList.size() > 0) {
            extras.putStringArrayList("default_list", currentList);
        }
        HNAHelper.display(ICheckDisplay.class).intentAnimation(SelectPhotoActivity.class, R.anim.slide_bottom_in, R.anim.slide_bottom_out, extras);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_select_photo);
        builder.recyclerviewId(R.id.rv_content);
        // This adapter backs rv_content, the grid that adapter() returns elsewhere in this class.
        builder.recyclerviewAdapter(new PhotoAdapter(this, 1));
        builder.recyclerviewGridLayoutManager(GridLayoutManager.VERTICAL, 3, null, null);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        biz().loadAllPhoto(savedInstanceState);
        initAnimations();
        initFolderList();
        // Finish stays off until showSelectCount enables it for a non-zero count.
        rlFinish.setEnabled(false);
    }

    private void initAnimations() {
        this.rotate180Animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_180);
        this.rotate180Animation.setInterpolator(new LinearInterpolator());
        this.rotate180Animation.setFillAfter(true);

        this.rotate360Animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_360);
        this.rotate360Animation.setInterpolator(new LinearInterpolator());
        this.rotate360Animation.setFillAfter(true);
    }


    private void initFolderList() {
        // The folder list is a plain vertical list with a fixed size, hosted inside flContent.
        rvBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        folderAdapter = new PhotoFolderAdapter(this);
        rvBottom.setAdapter(folderAdapter);
        rvBottom.setHasFixedSize(true);

        // Hands the folder list to the pop-up frame. Its click listener flips the pop-up and arrow
        // the same way a tap on the centre title does.
        flContent.attach(rvBottom, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toggleCenterArrow();
            }
        });
    }

    @Override
    public void setInitData(List<PhotoImage> itemList, ArrayList<PhotoFolder> folderlist, ArrayList<String> defaultList) {
        // The full photo list goes to the grid first, so selectByPaths can then mark the paths
        // passed in from the caller.
        adapter().setItems(itemList);
        ((PhotoAdapter) adapter()).selectByPaths(defaultList);
        folderAdapter.setItems(folderlist);
    }

    @Override
    public void setFolderData(PhotoFolder folder) {
        tvCenter.setText(folder.name);
        // Picking a folder sets the title to the folder's name, flips the pop-up and arrow, and
        // replaces the grid with that folder's images.
        toggleCenterArrow();
        adapter().setItems(folder.images);
    }

    @Override
    public void deletePhotoByPosition(int position) {
        ((PhotoAdapter) adapter()).removeAt(position);
    }

    @Override
    public void showSelectCount(int count) {
        // The badge shows the number. The finish text turns yellow and the finish control becomes
        // clickable.
        tvCheckCount.setText(String.valueOf(count));
        tvCheckCount.setVisibility(View.VISIBLE);
        tvFinish.setTextColor(ContextCompat.getColor(this, R.color.font_yellow));
        rlFinish.setEnabled(true);
    }

    @Override
    public void hideSelectCount() {
        // Reverses showSelectCount: badge cleared and hidden, finish text dimmed and disabled.
        tvCheckCount.setText("");
        tvCheckCount.setVisibility(View.GONE);
        tvFinish.setTextColor(ContextCompat.getColor(this, R.color.font_light));
        rlFinish.setEnabled(false);
    }

    @Override
    public void notifySystemPhoto(PhotoImage image, File file) {
        ((PhotoAdapter) adapter()).selectImage(image);

        //send system camera photo action to album
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        // A captured photo is selected and then confirmed at once. It goes to the next step
        // together with anything already selected.
        confirmSelection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The biz handles the camera request (code 100) and calls notifySystemPhoto on success.
        biz().resultHandler(requestCode, resultCode, data);
    }

    /**
     * The three header controls are wired to this method by SelectPhotoActivity_ViewBinding.
     */
    @OnClick({R.id.rl_cancel, R.id.rl_center, R.id.rl_finish})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_cancel:
                onKeyBack();
                break;
            case R.id.rl_center:
                toggleCenterArrow();
                break;
            case R.id.rl_finish:
                confirmSelection();
                break;
        }
    }

    protected void confirmSelection() {
        ArrayList<String> paths = ((PhotoAdapter) adapter()).getSelectedPaths();
        // The biz trims its mark map to these paths and opens the preview.
        biz().next(paths);
    }


    private void toggleCenterArrow() {
        // If toggle() returns true the arrow runs rotate180Animation; otherwise it runs
        // rotate360Animation.
        if (flContent.toggle()) {
            ivCenter.startAnimation(rotate180Animation);
        } else {
            ivCenter.startAnimation(rotate360Animation);
        }
    }

    @Override
    protected void detach() {
        // Drops the adapter and animation references along with the base class teardown.
        super.detach();
        folderAdapter = null;
        rotate180Animation = null;
        rotate360Animation = null;
    }

    @Override
    public boolean onKeyBack() {
        finish();
        // Uses the same slide-bottom animations that launch passes when the screen opens.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        return true;
    }
}
