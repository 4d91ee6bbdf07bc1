/*
 * Starts the app's init service and logs in, then writes posts through PostScreensTest helpers and
 * drives the drafts list. A post whose upload fails shows a resend button that sends it again
 * through the upload service, while a draft kept by back shows none. A draft deleted from its
 * long-press dialog is the one pressed, even if a newer draft was saved while the dialog was open.
 * Results are checked in the server's posts and in the local store's loadDraftAndError.
 */
package com.drabera.yoyu.view.my;

import static com.drabera.yoyu.view.my.ProfileTest.devicePicture;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabera.yoyu.R;
import com.drabera.yoyu.apiserver.PostActions;
import com.drabera.yoyu.db.IComments;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.comments.CommentsActivity;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.view.topic.PostScreensTest;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drafts (DraftListActivity, started by an intent from its manifest entry as the older home's
 * tip does): a post whose upload failed is sent again (a draft opened to edit is PostsTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest extends PostScreensTest {

    @Before
    public void setUp() throws Exception {
        // The Service arguments are flags 0 and start id 1; settle then waits for the service's
        // work before logging in.
        Robolectric.buildService(InitAppService.class, new Intent()).create().startCommand(0, 1);
        settle();
        logIn("13800000001");
    }

    private DraftListActivity drafts() throws InterruptedException {
        // The drafts screen is opened with an explicit intent built on the application context.
        return open(DraftListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DraftListActivity.class));
    }

    @Test
    public void aFailedPostIsSentAgainFromTheDraftsWhereADraftHasNoResend() throws Exception {
        File photo = devicePicture("lake", Color.BLUE);
        DraftListActivity list = drafts();
        // the session ends on the server before the upload runs: the post fails
        CommentsActivity<?> failed = write("环湖", "洱海的风", photo);
        // tv_right submits the post.
        failed.findViewById(R.id.tv_right).performClick();
        settle();
        // Logging out on the server before upload runs means the upload is sent with a token the
        // server no longer accepts, so the post fails.
        HNAHelper.http(IUserHttp.class).logOut(HNAHelper.getUserManage().getToken()).execute();
        upload();
        closed(failed);
        // Logging in again gives a valid session for the next post and for the resend.
        logIn("13800000001");
        CommentsActivity<?> kept = write("草稿", "洱海的风", photo);
        kept.onKeyBack();
        settle();
        // tv_one on the back dialog keeps the post as a draft.
        shown(kept, DeleteDialogDialogFragment.class).getView().findViewById(R.id.tv_one).performClick();
        settle();
        closed(kept);

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The failed post's row shows the resend button.
        assertEquals(View.VISIBLE, row(rows, R.id.tv_content, "环湖").findViewById(R.id.tv_resend).getVisibility());
        // The kept draft's row hides it.
        assertEquals(View.GONE, row(rows, R.id.tv_content, "草稿").findViewById(R.id.tv_resend).getVisibility());

        // sent again through the upload service
        row(rows, R.id.tv_content, "环湖").findViewById(R.id.tv_resend).performClick();
        settle();
        upload();
        // The resent post is the first entry in the server's posts.
        assertEquals("环湖", PostActions.posts(server).get(0).get("title"));
        // One entry remains in the local store after the resend.
        assertEquals(1, HNAHelper.interfaces(IComments.class).loadDraftAndError(1).size());
    }

    @Test
    public void theDraftLongPressedIsDeletedThoughANewerOneCameWhileTheDialogWasOpen() throws Exception {
        File photo = devicePicture("lake", Color.BLUE);
        DraftListActivity list = drafts();
        keep(write("旧稿", "洱海的风", photo));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        row(rows, R.id.tv_content, "旧稿").findViewById(R.id.ll_item).performLongClick();
        settle();
        // The delete dialog is shown on the drafts screen itself.
        DeleteDialogDialogFragment delete = shown(list, DeleteDialogDialogFragment.class);
        // A newer draft is saved while the dialog is still open.
        keep(write("新稿", "洱海的风", photo));

        delete.getView().findViewById(R.id.tv_one).performClick();
        settle();
        // Only the newer draft remains, so the delete removed the row that was long-pressed and
        // not whatever row held that position after the list changed.
        assertEquals("新稿", HNAHelper.interfaces(IComments.class).loadDraftAndError(1).get(0).getTitle());
        assertEquals(1, HNAHelper.interfaces(IComments.class).loadDraftAndError(1).size());
    }

    /** The post, left by back, is kept as a draft. */
    private void keep(CommentsActivity<?> post) throws InterruptedException {
        post.onKeyBack();
        settle();
        shown(post, DeleteDialogDialogFragment.class).getView().findViewById(R.id.tv_one).performClick();
        settle();
        closed(post);
    }

    /** The post screen, done, goes as the system ends it (its closing toast's timer does not run here). */
    private void closed(CommentsActivity<?> post) throws InterruptedException {
        // finish and back stand in for the system closing the screen, since the toast's timer does
        // not run here.
        post.finish();
        back();
    }
}
