package com.drabera.yoyu.view.topic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.common.customview.label.AnimateLabelView;
import com.drabera.yoyu.service.UploadCommentsService;
import com.drabera.yoyu.view.comments.CommentsActivity;
import com.drabera.yoyu.view.my.SelectPhotoActivity;
import com.drabera.yoyu.view.my.adapter.PhotoAdapter;
import com.drabera.yoyu.view.my.model.PhotoImage;
import com.drabera.yoyu.view.photo.LookPicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens that the posts' tests open one over another, driven through their lifecycle as the
 * system drives them, each laid out whole.
 */
public abstract class PostScreensTest extends ScreenTest {

    /**
     * The opened screens from bottom to top; the last entry is the one in front.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * A fixed 1080×1920 screen.
     */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The screen over the one before. A pull-to-refresh frame scrolls its header at once: ultra-ptr's
     * scroll reposts itself until its time has passed, which never comes on Robolectric's paused clock.
     */
    protected <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        // The screen below is paused before the new one is set up, the same order the system uses.
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause();
        }
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        A activity = controller.get();
        PtrFrameLayout frame = activity.findViewById(R.id.hnaFrame);
        if (frame != null) {
            frame.setDurationToClose(0);
            frame.setDurationToCloseHeader(0);
        }
        settle();
        // Laid out after settling, so views filled in by the load are measured and bound.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** The screen that the program started last, opened over the one before. */
    protected <A extends Activity> A next(Class<A> type) throws InterruptedException {
        return open(type, started(type));
    }

    /** The screens that finished go, as the system ends them, and the one below comes back. */
    protected void back() throws InterruptedException {
        // Walking from the top down keeps the indexes of the screens still to be checked valid
        // while entries are removed.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                // Ended in lifecycle order: pause, then stop, then destroy.
                screens.remove(i).pause().stop().destroy();
            }
        }
        // At least one screen must remain unfinished; with none left, get() throws
        // IndexOutOfBoundsException.
        screens.get(screens.size() - 1).resume();
        settle();
    }

    /** Sends the post on the screen as the user does, and runs the upload service that it starts. */
    protected void send(Activity post) throws InterruptedException {
        post.findViewById(R.id.tv_right).performClick();
        settle();
        upload();
    }

    /** Runs the upload service that the app started last. */
    protected static void upload() throws InterruptedException {
        Intent upload;
        // Each call takes the next started service off the queue. Other services are skipped, and
        // null means the queue ran out.
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (upload != null && !UploadCommentsService.class.getName().equals(upload.getComponent().getClassName()));
        assertNotNull("upload service started", upload);
        // Flags 0 and start id 1, as for a first start.
        Robolectric.buildService(UploadCommentsService.class, upload).create().startCommand(0, 1);
        settle();
    }

    /** The photo picker (ThemeActivity's publish button opens it): the given photos picked in order. */
    protected LookPicActivity pick(File... files) throws InterruptedException {
        return pick(new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class), files);
    }

    protected LookPicActivity pick(Intent intent, File... files) throws InterruptedException {
        SelectPhotoActivity<?> picker = open(SelectPhotoActivity.class, intent);
        RecyclerView grid = picker.findViewById(R.id.rv_content);
        PhotoAdapter photos = (PhotoAdapter) grid.getAdapter();
        for (File file : files) {
            // Only child views that are laid out are searched. Child i is matched to adapter item
            // i, which holds only while the grid is unscrolled; a file not found is passed over
            // without failing.
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (file.getPath().equals(((PhotoImage) photos.getItem(i)).path)) {
                    grid.getChildAt(i).findViewById(R.id.sf_item).performClick();
                    settle();
                }
            }
        }
        // Finishing hands the picks in the order they were clicked, which is the order of the
        // files.
        picker.findViewById(R.id.rl_finish).performClick();
        settle();
        return next(LookPicActivity.class);
    }

    /** A post begun from the picked photos, with its title and text typed. */
    protected CommentsActivity<?> write(String title, String content, File... photos) throws InterruptedException {
        pick(photos).findViewById(R.id.tv_next).performClick();
        CommentsActivity<?> post = next(CommentsActivity.class);
        ((EditText) post.findViewById(R.id.edit_title)).setText(title);
        ((EditText) post.findViewById(R.id.edit_content)).setText(content);
        settle();
        return post;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the first photo label under the view. */
    protected static String labelText(View view) {
        // The label's second child holds its text.
        return ((TextView) ((ViewGroup) find(view, AnimateLabelView.class)).getChildAt(1)).getText().toString();
    }

    protected static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        // The first fragment of the type is returned, or null when none is shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
