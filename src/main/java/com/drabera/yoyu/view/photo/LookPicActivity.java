/*
 * Full-screen pager for a list of picture paths or URLs. Static starters pack the list, the start
 * index and, when picking a post's pictures, a pick flag and the cover index into a Bundle, then
 * open the screen through the display helper. initData reads that Bundle back and builds the
 * pager. In pick mode, initPick also shows a thumbnail strip, a cover label and a Next button, and
 * a page listener keeps them in step with swipes. Next hands the pictures, their labels from the
 * business layer and the cover index to the post being written, or starts a new one, then closes
 * the photo picker and this screen.
 */
package com.drabera.yoyu.view.photo;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.comments.CommentsActivity;
import com.drabera.yoyu.view.comments.ICommentsBiz;
import com.drabera.yoyu.view.my.SelectPhotoActivity;
import com.drabera.yoyu.view.photo.adapter.LookPicAdapter;
import com.drabera.yoyu.view.photo.adapter.PhotoPagerAdapter;
import com.drabera.yoyu.view.photo.fragment.LookPicFragment;

import java.util.ArrayList;
import java.util.List;

import jc.sky.SKYHelper;
import jc.sky.display.SKYDisplayModel;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class LookPicActivity extends SKYActivity<ILookPicBiz> implements ILookPicActivity {
    /**
     * Builds one page per picture; getFragment and onKeyBack also use it to reach the current
     * page.
     */
    PhotoPagerAdapter adapter;

    /** While picking a post's pictures: the pictures, their thumbnails and the cover's index. */
    ArrayList<String> images;
    /**
     * Set only by initPick; outside pick mode these stay null and cover stays 0.
     */
    LookPicAdapter thumbs;
    int cover;

    /** The pictures just picked for a new post, from the last one. */
    public static void start(ArrayList<String> paths, int currentItem) {
        // A new post's cover starts at 0, the first picture.
        pick(paths, currentItem, 0);
    }

    /** The pictures of the post being written, with its labels and its cover. */
    public static void startWithMarks(ArrayList<String> paths, int currentItem) {
        // The cover comes from the post being written, so the comments business layer must exist
        // when this is called.
        pick(paths, currentItem, SKYHelper.biz(ICommentsBiz.class).getConverPosition());
    }

    /** The post's pictures from the tapped one. */
    public static void launch(View view, ArrayList<String> paths, int currentItem) {
        startWithMarks(paths, currentItem);
    }

    private static void pick(ArrayList<String> paths, int currentItem, int cover) {
        Bundle args = new Bundle();
        args.putStringArrayList(IMAGES, paths);
        args.putInt(CURRENT_IMAGE_INDEX, currentItem);
        args.putBoolean(PICK, true);
        // Negative covers are clamped, so -1 becomes 0 and the first picture is the cover.
        args.putInt(COVER, Math.max(cover, 0));
        SKYHelper.display(IYoYuDisplay.class).intent(LookPicActivity.class, args);
    }

    public static void startWithImages(View view, List<String> imageUrls, int currentItem) {
        Bundle args = new Bundle();
        // The cast requires the caller's list to be an ArrayList, or it throws ClassCastException.
        args.putStringArrayList(IMAGES, (ArrayList<String>) imageUrls);
        args.putInt(CURRENT_IMAGE_INDEX, currentItem);

        // currentItem must be a valid index, because its URL keys the shared-element transition.
        // PICK is not set, so this opens a plain viewer.
        SKYDisplayModel sharedView = new SKYDisplayModel(view, imageUrls.get(currentItem));
        SKYHelper.display(IYoYuDisplay.class)
                .intentSceneTransitionAnimation(LookPicActivity.class, args, sharedView);
    }

    public static void startWithImage(View shareView, String image, int currentItem) {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(image);
        Bundle args = new Bundle();
        args.putStringArrayList(IMAGES, (ArrayList<String>) imageUrls);
        // With a one-item list, ViewPager clamps any other index to 0 when setCurrentItem runs.
        args.putInt(CURRENT_IMAGE_INDEX, currentItem);

        SKYDisplayModel sharedView = new SKYDisplayModel(shareView, image);
        SKYHelper.display(IYoYuDisplay.class)
                .intentSceneTransitionAnimation(LookPicActivity.class, args, sharedView);
    }

    /**
     * Bound by the ButterKnife binding. rvThumbs and tvCover are looked up by hand in initPick
     * because only pick mode uses them.
     */
    @BindView(R.id.pager) ViewPager pager;
    RecyclerView rvThumbs;
    TextView tvCover;
    @Override protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_look_pic);
        builder.layoutBackground(R.color.alpha_80_black);
        builder.tintIs(false);
        return builder;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        // The starters' Bundle arrives here. Without one there are no pictures to show, so the
        // screen closes at once.
        if (savedInstanceState == null) finish();
        else {
            // On API 21 and later the shared-element enter transition is held until it is resumed;
            // the call is skipped on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) postponeEnterTransition();
            int current = savedInstanceState.getInt(CURRENT_IMAGE_INDEX);
            ArrayList<String> images = savedInstanceState.getStringArrayList(IMAGES);
            adapter = new PhotoPagerAdapter(images, getSupportFragmentManager());
            pager.setAdapter(adapter);
            pager.setCurrentItem(current);
            // getBoolean returns false when PICK is absent, so URLs opened by startWithImages or
            // startWithImage get no pick controls.
            if (savedInstanceState.getBoolean(PICK)) {
                initPick(images, current, savedInstanceState.getInt(COVER));
            }
        }
    }

    private void initPick(ArrayList<String> images, int current, int cover) {
        this.images = images;
        this.cover = cover;
        rvThumbs = ButterKnife.findById(this, R.id.rv_thumbs);
        tvCover = ButterKnife.findById(this, R.id.tv_cover);
        View next = ButterKnife.findById(this, R.id.tv_next);
        rvThumbs.setVisibility(View.VISIBLE);
        tvCover.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        tvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCoverClicked();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClicked();
            }
        });
        // Items go in before the selection, and the selection before the cover label, so the strip
        // and label match the opening page.
        thumbs = new LookPicAdapter(this);
        rvThumbs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvThumbs.setAdapter(thumbs);
        thumbs.setItems(images);
        thumbs.setSelectedPosition(current);
        showCover(current);
        // Swipes, and thumbnail taps that reach selectPic, both end up here. The strip and the
        // cover label then follow the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                thumbs.setSelectedPosition(position);
                showCover(position);
            }
        });
    }

    private void showCover(int position) {
        // Example: with cover 2, page 2 shows the cover text and every other page shows the
        // set-cover text.
        tvCover.setText(position == cover ? R.string.cover : R.string.set_cover);
    }

    /** A thumbnail was tapped: its picture is shown. */
    public void selectPic(int position) {
        pager.setCurrentItem(position);
    }

    @Override
    public LookPicFragment getFragment() {
        // Asks the adapter for the page at the current position, the same lookup onKeyBack uses.
        return (LookPicFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
    }

    void onCoverClicked() {
        // The cover becomes whichever page is showing; the label is refreshed because no page
        // change fires.
        cover = pager.getCurrentItem();
        showCover(cover);
    }

    /**
     * The picked pictures go to the post being written, with their labels and the cover, or a new
     * post is begun with them; the picker closes.
     */
    void onNextClicked() {
        // If a comments business layer exists, its photos, labels and cover are replaced. The
        // photos are a copy of this screen's list.
        if (HNAHelper.isExist(ICommentsBiz.class)) {
            ICommentsBiz comments = biz(ICommentsBiz.class);
            comments.setPhotoData(new ArrayList<>(images));
            comments.setPhotoMark(biz().getMap());
            comments.setCoverPosition(cover);
        } else {
            CommentsActivity.launch(new ArrayList<>(images), cover);
        }
        // The photo picker is closed before this screen, so back navigation does not return to it.
        HNAHelper.screenHelper().finishInstance(SelectPhotoActivity.class);
        finish();
    }

    @Override public boolean onKeyBack() {
        LookPicFragment fragment =
                (LookPicFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
        // The current page's attacher is cleaned up before the normal back handling runs.
        if (fragment != null) fragment.cleanupAttacher();
        return super.onKeyBack();
    }

    /**
     * The close button goes through the same path as the back key.
     */
    @OnClick(R.id.iv_close) public void onViewClicked() {
        onKeyBack();
    }
}
