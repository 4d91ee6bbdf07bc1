package com.drabera.yoyu.view.topic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.common.customview.label.AnimateLabelView;
import com.drabera.yoyu.service.UploadCommentsService;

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

    private final List<ActivityController<?>> screens = new ArrayList<>();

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
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** The screen that the program started last, opened over the one before. */
    protected <A extends Activity> A next(Class<A> type) throws InterruptedException {
        return open(type, started(type));
    }

    /** The screens that finished go, as the system ends them, and the one below comes back. */
    protected void back() throws InterruptedException {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                screens.remove(i).pause().stop().destroy();
            }
        }
        screens.get(screens.size() - 1).resume();
        settle();
    }

    /** Sends the post on the screen as the user does, and runs the upload service that it starts. */
    protected void send(Activity post) throws InterruptedException {
        post.findViewById(R.id.tv_right).performClick();
        settle();
        Intent upload;
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (upload != null && !UploadCommentsService.class.getName().equals(upload.getComponent().getClassName()));
        assertNotNull("upload service started", upload);
        Robolectric.buildService(UploadCommentsService.class, upload).create().startCommand(0, 1);
        settle();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the first photo label under the view. */
    protected static String labelText(View view) {
        return ((TextView) ((ViewGroup) find(view, AnimateLabelView.class)).getChildAt(1)).getText().toString();
    }

    protected static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
