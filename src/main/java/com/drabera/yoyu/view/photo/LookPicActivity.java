package com.drabera.yoyu.view.photo;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.view.photo.adapter.PhotoPagerAdapter;
import com.drabera.yoyu.view.photo.fragment.LookPicFragment;

import java.util.ArrayList;
import java.util.List;

import jc.sky.SKYHelper;
import jc.sky.display.SKYDisplayModel;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class LookPicActivity extends SKYActivity<ILookPicBiz> implements ILookPicActivity {
    PhotoPagerAdapter adapter;

    /**
     * currentItem must be a valid index into imageUrls, and the list must be an ArrayList or the
     * cast throws.
     */
    public static void startWithImages(View view, List<String> imageUrls, int currentItem) {
        Bundle args = new Bundle();
        args.putStringArrayList(IMAGES, (ArrayList<String>) imageUrls);
        args.putInt(CURRENT_IMAGE_INDEX, currentItem);

        // The shared element is tagged with the current image's URL for the transition.
        SKYDisplayModel sharedView = new SKYDisplayModel(view, imageUrls.get(currentItem));
        SKYHelper.display(IYoYuDisplay.class)
                .intentSceneTransitionAnimation(LookPicActivity.class, args, sharedView);
    }

    /**
     * Wraps a single image; currentItem should be 0, since the list holds only that image.
     */
    public static void startWithImage(View shareView, String image, int currentItem) {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(image);
        Bundle args = new Bundle();
        args.putStringArrayList(IMAGES, (ArrayList<String>) imageUrls);
        args.putInt(CURRENT_IMAGE_INDEX, currentItem);

        SKYDisplayModel sharedView = new SKYDisplayModel(shareView, image);
        SKYHelper.display(IYoYuDisplay.class)
                .intentSceneTransitionAnimation(LookPicActivity.class, args, sharedView);
    }

    @BindView(R.id.pager) ViewPager pager;
    @Override protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_look_pic);
        builder.layoutBackground(R.color.alpha_80_black);
        builder.tintIs(false);
        return builder;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        // With no arguments the screen closes at once, so opening it only through the starters is
        // required.
        if (savedInstanceState == null) finish();
        else {
            // Delays the shared element transition so it can be resumed once the image is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) postponeEnterTransition();
            int current = savedInstanceState.getInt(CURRENT_IMAGE_INDEX);
            ArrayList<String> images = savedInstanceState.getStringArrayList(IMAGES);
            adapter = new PhotoPagerAdapter(images, getSupportFragmentManager());
            pager.setAdapter(adapter);
            pager.setCurrentItem(current);
        }
    }

    /**
     * Releases the current page's attacher before closing; instantiateItem returns the existing
     * fragment for that position.
     */
    @Override public boolean onKeyBack() {
        LookPicFragment fragment =
                (LookPicFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment != null) fragment.cleanupAttacher();
        return super.onKeyBack();
    }

    /**
     * Bound to the close button, which reuses the back-key path.
     */
    @OnClick(R.id.iv_close) public void onViewClicked() {
        onKeyBack();
    }
}
