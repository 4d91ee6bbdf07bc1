/*
 * Shows one picture of a pager full-screen. Glide loads the URI into the image view; once a plain
 * bitmap arrives, a PhotoView attacher adds zoom, tap and long-press handling. A tap either leaves
 * the viewer or, when the host intent marks picking, opens the label screen. The label that comes
 * back is stored with the last tap's fractional position in a per-URI map owned by the activity's
 * biz, then drawn over the picture. Only the page matching the activity's current index resumes
 * the postponed enter transition, after its first draw. A long press offers to save the picture
 * through the background biz.
 */
package com.drabera.yoyu.view.photo.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.label.AnimateLabelView;
import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.view.photo.NewLabelActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

public class LookPicFragment extends SKYFragment<ILookPicFragmentBiz> implements
        com.bumptech.glide.request.RequestListener, ILookPicFragment, uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    String imageUri;
    int position;
    /**
     * Index the activity was opened at, compared with position to decide which page resumes the
     * enter transition.
     */
    int currentIndex;

    private uk.co.senab.photoview.PhotoViewAttacher photoAttacher;

    /** While a post's pictures are picked: where the picture was last tapped, as fractions. */
    private float tapX = 0.5f;
    /**
     * Both start at 0.5, the centre, which a label made before any tap on the picture itself will
     * use.
     */
    private float tapY = 0.5f;

    /**
     * Arguments survive re-creation of the fragment by the state pager adapter, so the URI and
     * index are kept there rather than only in fields.
     */
    public static LookPicFragment newInstance(String imageUri, int position) {
        LookPicFragment fragment = new LookPicFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URI, imageUri);
        args.putInt(IMAGE_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_look_pic);
        return builder;
    }


    @Override
    protected void buildAfter(View view) {
        super.buildAfter(view);
        // Using the URI as the transition name gives each page a distinct name, as long as the
        // URIs in the list differ.
        ViewCompat.setTransitionName(ivImage, getArguments().getString(IMAGE_URI));
    }

    @Override
    protected void initData(Bundle bundle) {
        imageUri = bundle.getString(IMAGE_URI);
        position = bundle.getInt(IMAGE_POSITION);
        // Requires the activity intent to carry extras; when the key is absent, the index is 0.
        currentIndex = getActivity().getIntent().getExtras().getInt("current_image_index");
        setImage(imageUri);
        // Labels already stored for this URI are redrawn, so they reappear when the pager
        // re-creates this page.
        if (isPicking()) {
            List<CommentsImgMarkDBModel> marks = activityBiz().getMap().get(imageUri);
            if (marks != null) {
                for (CommentsImgMarkDBModel mark : marks) {
                    showLabel(mark);
                }
            }
        }
    }

    /**
     * Read from the activity intent on each call; an absent PICK flag counts as false.
     */
    private boolean isPicking() {
        return getActivity().getIntent().getExtras().getBoolean(LookPicActivity.PICK);
    }

    /**
     * Looks up the photo package's ILookPicBiz, not the same-named interface in this package; its
     * map holds every page's labels keyed by image URI.
     */
    private com.drabera.yoyu.view.photo.ILookPicBiz activityBiz() {
        return biz(com.drabera.yoyu.view.photo.ILookPicBiz.class);
    }

    /**
     * Builds a mark at the last tap's fractions, appends it to this URI's list in the shared map
     * (creating the list on first use) and draws it at once. For example, a tap at (0.3, 0.7)
     * followed by a returned label stores offsets 0.3 and 0.7. labelType is narrowed to int, so
     * values outside int range wrap.
     */
    @Override
    public void newLabel(String label, String desc, long labelType) {
        CommentsImgMarkDBModel mark = new CommentsImgMarkDBModel();
        mark.setName(label);
        mark.setText(desc);
        mark.setType((int) labelType);
        mark.setOffsetX(tapX);
        mark.setOffsetY(tapY);
        ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> map = activityBiz().getMap();
        List<CommentsImgMarkDBModel> marks = map.get(imageUri);
        if (marks == null) {
            marks = new ArrayList<>();
            map.put(imageUri, marks);
        }
        marks.add(mark);
        showLabel(mark);
    }

    /**
     * The label view is sized from the full screen metrics, not the image bounds, and is added to
     * the image view's parent, so ivImage must already sit inside a ViewGroup.
     */
    private void showLabel(CommentsImgMarkDBModel mark) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AnimateLabelView labelView = new AnimateLabelView(getContext(), metrics.widthPixels, metrics.heightPixels, mark.getType());
        labelView.setLabelInfo(mark);
        labelView.alwaysWave();
        ((ViewGroup) ivImage.getParent()).addView(labelView);
    }

    /**
     * SOURCE caches the original downloaded data on disk rather than transformed results; this
     * fragment is the listener, so its callbacks below decide who sets the drawable.
     */
    @Override
    public void setImage(String imageUri) {
        Glide.with(ivImage.getContext()).load(imageUri)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .listener(LookPicFragment.this).into(ivImage);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // These are fractions of the displayed picture from PhotoView's photo-tap callback, and
        // they place the next label.
        tapX = x;
        tapY = y;
        onViewClicked();
    }

    @Override
    public boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target target,
                     boolean isFirstResource) {
        // On a load failure the postponed transition is still started, so the activity does not
        // wait on it; returning false leaves error handling to Glide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().startPostponedEnterTransition();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target,
                     boolean isFromMemoryCache, boolean isFirstResource) {
        // The view may already be unbound when a load finishes; returning true tells Glide the
        // result was handled, so it touches nothing.
        if (ivImage == null) return true;
        // Only plain bitmaps are set by hand and get the zoom attacher. Anything else, such as a
        // GIF drawable, goes to the else branch, where false lets Glide put it into the view
        // itself.
        if (resource instanceof GlideBitmapDrawable) {
            GlideBitmapDrawable bitmapDrawable = (GlideBitmapDrawable) resource;
            ivImage.setImageBitmap(bitmapDrawable.getBitmap());
            // The attacher takes over touch handling on the view, so taps and long presses are
            // routed through its listeners back to the same handlers used by the bindings.
            photoAttacher = new uk.co.senab.photoview.PhotoViewAttacher(ivImage);
            photoAttacher.setOnViewTapListener(new uk.co.senab.photoview.PhotoViewAttacher.
                    OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    onViewClicked();
                }
            });
            photoAttacher.setOnPhotoTapListener(LookPicFragment.this);
            photoAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onSave();
                }
            });
            startTransitionOnPreDraw();
        } else {
            // The transition is scheduled before returning, so pages whose drawable Glide sets
            // also release the postponed transition.
            startTransitionOnPreDraw();
            return false;
        }
        return true;
    }

    private void startTransitionOnPreDraw() {
        // Other pages preloaded by the pager skip this, so only the page the viewer opened on
        // starts the transition.
        if (position == currentIndex) {
            ivImage.getViewTreeObserver().
                    addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself on its first call, so the transition is
                            // started once per load.
                            ivImage.getViewTreeObserver().removeOnPreDrawListener(this);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                getActivity().startPostponedEnterTransition();
                            }
                            return true;
                        }
                    });
        }
    }

    /**
     * Does nothing until a bitmap load has created the attacher.
     */
    public void cleanupAttacher() {
        if (photoAttacher != null) {
            photoAttacher.cleanup();
        }
    }

    /**
     * Reached from both the attacher's long press and the bound long click; the negative button
     * saves and the positive one cancels. Returning true consumes the long press.
     */
    @OnLongClick(R.id.iv_image)
    public boolean onSave() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否保存到手机?");
        builder.setNegativeButton("保存", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // A bitmap load leaves a BitmapDrawable through setImageBitmap and goes to
                // savetPhoto; a Glide GifDrawable sends its raw bytes to savetGif; any other
                // drawable saves nothing.
                if (ivImage.getDrawable() instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) ivImage.getDrawable()).getBitmap();
                    biz().savetPhoto(bitmap);
                } else if (ivImage.getDrawable() instanceof GifDrawable) {
                    byte[] bytes = ((GifDrawable) ivImage.getDrawable()).getData();
                    biz().savetGif(bytes);
                }

                dialog.dismiss();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        builder.show();
        return true;
    }

    @OnClick({R.id.iv_image, R.id.rl_background})
    public void onViewClicked() {
        // While a post's pictures are picked, a tap puts a label there.
        if (isPicking()) {
            // Returns early so the viewer stays open while a label is chosen.
            NewLabelActivity.start();
            return;
        }
        ((SKYActivity) getActivity()).onKeyBack();
    }
}
