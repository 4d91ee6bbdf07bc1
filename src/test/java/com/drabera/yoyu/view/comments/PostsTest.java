/*
 * Covers writing a post: photos picked from the device's images, labels and a cover set on the
 * preview, title and content with emoji typed into the editor, then the post either kept as a
 * local draft or published. setUp runs InitAppService once for its configuration, logs in, and
 * records how many posts the server already holds. Tests publish through the inherited send helper
 * and check the result three ways: the server's stored posts from PostActions.posts, the local
 * draft table read through IComments, and the tip shown by a hosted HomeVPFragment. Tests that
 * must publish nothing compare the server's post count against that recorded number.
 */
package com.drabera.yoyu.view.comments;

import static com.drabera.yoyu.view.my.ProfileTest.devicePicture;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.yoyu.FragmentHost;
import com.drabera.yoyu.R;
import com.drabera.yoyu.apiserver.PostActions;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.db.IComments;
import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.home.fragment.HomeVPFragment;
import com.drabera.yoyu.view.my.DraftListActivity;
import com.drabera.yoyu.view.my.SelectPhotoActivity;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.view.photo.NewLabelActivity;
import com.drabera.yoyu.view.photo.SearchLabelActivity;
import com.drabera.yoyu.view.topic.PostScreensTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing a post: its photos picked from the device's images, its labels and cover, its text with
 * emoji; kept as a draft and published by the upload service, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsTest extends PostScreensTest {

    /**
     * The server's post count before each test, so a test can show that nothing new was published.
     */
    private int seeded;

    @Before
    public void setUp() throws Exception {
        // the app's start: the configuration with the label dimensions
        Robolectric.buildService(InitAppService.class, new Intent()).create().startCommand(0, 1);
        settle();
        logIn("13800000001");
        // Read after login, so it counts the server's seeded posts and nothing sent during the
        // test.
        seeded = PostActions.posts(server).size();
    }

    /**
     * Reads the local drafts and failed posts; in the tests below, state 1 marks a kept draft and
     * state 3 a failed upload.
     */
    private static List<CommentsDBModel> drafts() {
        return HNAHelper.interfaces(IComments.class).loadDraftAndError(1);
    }

    @Test
    public void aPostIsWrittenFromTheDevicesPhotosWithItsCoverAndEmoji() throws Exception {
        File sea = devicePicture("sea", Color.BLUE);
        File hill = devicePicture("hill", Color.GREEN);
        File reef = devicePicture("reef", Color.YELLOW);
        // Two photos are picked, and the preview opens on the last one, at index 1.
        LookPicActivity preview = pick(sea, hill);
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.pager)).getCurrentItem());
        // Marks the photo shown as the cover; the button's text then reads the cover label.
        preview.findViewById(R.id.tv_cover).performClick();
        assertEquals("封面", text(preview, R.id.tv_cover));
        preview.findViewById(R.id.tv_next).performClick();
        CommentsActivity<?> post = next(CommentsActivity.class);

        RecyclerView photos = post.findViewById(R.id.recyclerView_photo);
        // Three items: the two photos and the add tile at the end.
        assertEquals(3, photos.getAdapter().getItemCount());
        // The cover mark is on photo 1, the one shown when the cover was set.
        assertEquals(View.VISIBLE, photos.getChildAt(1).findViewById(R.id.tv_cover).getVisibility());
        assertEquals(View.GONE, photos.getChildAt(0).findViewById(R.id.tv_cover).getVisibility());
        assertEquals(View.VISIBLE, photos.getChildAt(2).findViewById(R.id.sfl_add_pic).getVisibility());

        EditText title = post.findViewById(R.id.edit_title);
        EditText content = post.findViewById(R.id.edit_content);
        title.setText("海边");
        content.requestFocus();
        content.setText("天很蓝");
        // Focus and cursor at the end, so the emoji is inserted after the text.
        content.setSelection(content.length());
        post.findViewById(R.id.iv_face).performClick();
        settle();
        // A layout pass so the emoji grid's rows exist before getChildAt is called.
        layout(post.getWindow().getDecorView());
        RecyclerView emoji = ((ViewGroup) post.findViewById(R.id.view_pager)).findViewById(R.id.rv_content);
        emoji.getChildAt(0).findViewById(R.id.rl_emoji).performClick();
        settle();
        // The emoji goes in as bracketed text at the cursor.
        assertEquals("天很蓝[微笑]", content.getText().toString());
        // Title, content and a photo are all present, so the send button is enabled.
        assertTrue(post.findViewById(R.id.tv_right).isEnabled());

        // the add tile opens the picker with the photos chosen, and one more joins the post
        photos.getChildAt(2).findViewById(R.id.sfl_add_pic).performClick();
        // Opens the picker the add tile started, picks one more photo, and confirms it.
        pick(started(SelectPhotoActivity.class), reef).findViewById(R.id.tv_next).performClick();
        back();
        // Lays the photo list out again after returning from the picker.
        layout(photos);
        // Three photos plus the add tile; the text typed earlier survives the trip.
        assertEquals(4, photos.getAdapter().getItemCount());
        assertEquals("天很蓝[微笑]", content.getText().toString());
    }

    /** The label screen of the preview's photo, with the search for its name opened. */
    private NewLabelActivity labelOf(LookPicActivity preview) throws InterruptedException {
        // Lays the preview out so that the photo has a size before it is tapped.
        layout(preview.getWindow().getDecorView());
        // The photo tap opens the label screen, and its name field then opens the search.
        preview.getFragment().getView().findViewById(R.id.iv_image).performClick();
        NewLabelActivity label = next(NewLabelActivity.class);
        label.findViewById(R.id.name_layout).performClick();
        return label;
    }

    @Test
    public void aLabelIsSuggestedAsTheNameIsTypedAndShownOnThePhoto() throws Exception {
        LookPicActivity preview = pick(devicePicture("lake", Color.CYAN));
        NewLabelActivity label = labelOf(preview);
        SearchLabelActivity search = next(SearchLabelActivity.class);
        ((EditText) search.findViewById(R.id.edit_search)).setText("西");
        settle();
        layout(search.getWindow().getDecorView());
        RecyclerView suggestions = search.findViewById(R.id.recycler_list);
        assertEquals("西湖", ((TextView) suggestions.getChildAt(0).findViewById(R.id.address)).getText().toString());
        suggestions.getChildAt(0).findViewById(R.id.item_layout).performClick();
        settle();
        assertEquals("西湖", text(label, R.id.name));
        // Confirms the label, which is then drawn on the preview's photo.
        label.findViewById(R.id.rl_send).performClick();
        settle();

        assertEquals("西湖", labelText(preview.getFragment().getView()));
    }

    @Test
    public void aLabelThatIsNotSuggestedIsMadeFromTheTextUpToFifteenCharacters() throws Exception {
        LookPicActivity preview = pick(devicePicture("yard", Color.GREEN));
        NewLabelActivity label = labelOf(preview);
        SearchLabelActivity search = next(SearchLabelActivity.class);
        EditText name = search.findViewById(R.id.edit_search);
        // Sixteen characters, one over the limit of fifteen.
        name.setText("一二三四五六七八九十一二三四五六");
        settle();
        search.findViewById(R.id.default_layout).performClick();
        // Refused with the resource's message, and the search screen stays open.
        assertEquals(search.getString(R.string.max_tag_size_15), toast());
        assertFalse(search.isFinishing());
        name.setText("我家后院");
        settle();
        // Four characters are accepted, so the search closes and hands the name back to the label
        // screen.
        search.findViewById(R.id.default_layout).performClick();
        settle();
        assertTrue(search.isFinishing());
        assertEquals("我家后院", text(label, R.id.name));
        label.findViewById(R.id.rl_send).performClick();
        settle();
        assertEquals("我家后院", labelText(preview.getFragment().getView()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPostKeptAsADraftIsThereToOpenEditAndSendAgain() throws Exception {
        CommentsActivity<?> post = write("草稿", "还没写完", devicePicture("bay", Color.BLUE), devicePicture("pier", Color.GRAY));
        // The back key opens the delete-or-keep dialog; tv_one is the choice that keeps the draft,
        // as the asserts show.
        post.onKeyBack();
        settle();
        shown(post, DeleteDialogDialogFragment.class).getView().findViewById(R.id.tv_one).performClick();
        settle();
        List<CommentsDBModel> kept = drafts();
        assertEquals(1, kept.size());
        assertEquals("草稿", kept.get(0).getTitle());
        // State 1 is a kept draft, holding both photos.
        assertEquals(1, kept.get(0).getState());
        assertEquals(2, kept.get(0).getImages().size());

        // the draft list (the older home's menu opens it) lists it and opens it for editing
        DraftListActivity list = open(DraftListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DraftListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("草稿", text(rows.getChildAt(0), R.id.tv_content));
        // Tapping the row opens the edit screen filled from the draft.
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        CommentsEditActivity edit = next(CommentsEditActivity.class);
        EditText title = edit.findViewById(R.id.edit_title);
        assertEquals("草稿", title.getText().toString());
        assertEquals("还没写完", ((EditText) edit.findViewById(R.id.edit_content)).getText().toString());
        // The draft's two photos plus the add tile.
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.recyclerView_photo)).getAdapter().getItemCount());
        title.setText("写完了");
        send(edit);
        // The published post is at index 0 ahead of the seeded ones, so the list gives the newest
        // first.
        assertEquals("写完了", PostActions.posts(server).get(0).get("title"));
        // the pictures go with their sizes (the device's photos are 40 by 30)
        Map<String, Object> photo = ((List<Map<String, Object>>) PostActions.posts(server).get(0).get("images")).get(0);
        // The sizes compare as doubles because the posted map holds its numbers that way.
        assertEquals(40.0, photo.get("width"));
        assertEquals(30.0, photo.get("height"));
        // Publishing removes the draft.
        assertTrue(drafts().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void publishingUploadsEachPhotoThenThePostAndClearsTheDraft() throws Exception {
        LookPicActivity preview = pick(devicePicture("dawn", Color.RED), devicePicture("dusk", Color.BLACK));
        // The preview opens on the last photo, so the label lands on photo 1, as the check on
        // marks below expects.
        preview.getFragment().newLabel("断桥", "风景", 801);
        preview.findViewById(R.id.tv_next).performClick();
        CommentsActivity<?> post = next(CommentsActivity.class);
        ((EditText) post.findViewById(R.id.edit_title)).setText("日出日落");
        ((EditText) post.findViewById(R.id.edit_content)).setText("一天的两头");
        // the older home shows the upload's progress and its end
        FragmentHost home = FragmentHost.host(HomeVPFragment.class, null);
        settle();
        send(post);
        assertEquals("发布成功", text(home.fragment().getView(), R.id.tv_tip));
        Map<String, Object> published = PostActions.posts(server).get(0);
        assertEquals("日出日落", published.get("title"));
        List<Map<String, Object>> photos = (List<Map<String, Object>>) published.get("images");
        assertEquals(2, photos.size());
        // Each photo's address points to the uploaded file, so the photos were uploaded before the
        // post.
        assertTrue(((String) photos.get(0).get("url")).contains("/cdn/article/"));
        assertEquals("断桥", ((List<Map<String, Object>>) photos.get(1).get("marks")).get(0).get("markName"));
        assertTrue(drafts().isEmpty());
    }

    /**
     * Returns the start offset of each highlight span, which is where the check marked a flagged
     * word.
     */
    private static int[] marked(EditText edit) {
        BackgroundColorSpan[] spans = edit.getText().getSpans(0, edit.length(), BackgroundColorSpan.class);
        int[] starts = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            starts[i] = edit.getText().getSpanStart(spans[i]);
        }
        return starts;
    }

    @Test
    public void theIllegalWordCheckRefusesWhatTheServerFlagsAndNothingIsSent() throws Exception {
        CommentsActivity<?> post = write("好天气", "一起去赌博吗", devicePicture("sky", Color.BLUE));
        EditText title = post.findViewById(R.id.edit_title);
        EditText content = post.findViewById(R.id.edit_content);
        // a word that the title doesn't hold is named in a tip
        post.findViewById(R.id.tv_right).performClick();
        settle();
        // The flagged word is only in the content, so it is named in a toast.
        assertEquals("含有敏感词：赌博", toast());
        // where the title holds one, it is marked there, and in the content as well
        title.setText("赌博之旅");
        post.findViewById(R.id.tv_right).performClick();
        settle();
        assertArrayEquals(new int[] {0}, marked(title));
        // Offset 3 because the word follows the three characters before it in the content.
        assertArrayEquals(new int[] {3}, marked(content));
        // only in the title: marked there, and named in a tip
        content.setText("一起去吗");
        // Clears earlier toasts so that toast() reads this check's message.
        ShadowToast.reset();
        post.findViewById(R.id.tv_right).performClick();
        settle();
        assertArrayEquals(new int[] {0}, marked(title));
        // The content now holds no flagged word and carries no highlight.
        assertEquals(0, marked(content).length);
        assertEquals("含有敏感词：赌博", toast());

        assertTrue(drafts().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The check stopped everything: no draft, no upload service started, no new post on the
        // server.
        assertEquals(seeded, PostActions.posts(server).size());
    }

    @Test
    public void aPostIsSentOnlyWithATitleTextAndAPhotoAndAFailedUploadKeepsItAsADraftWithItsError()
            throws Exception {
        File blank = devicePicture("blank", Color.WHITE);
        CommentsActivity<?> post = write("", "", blank);
        // A photo alone is not enough to enable the send button.
        assertFalse(post.findViewById(R.id.tv_right).isEnabled());
        ((EditText) post.findViewById(R.id.edit_title)).setText("空白");
        // A title and a photo are still not enough without content.
        assertFalse(post.findViewById(R.id.tv_right).isEnabled());
        ((EditText) post.findViewById(R.id.edit_content)).setText("一张空图");
        assertTrue(post.findViewById(R.id.tv_right).isEnabled());

        // the server takes no empty picture, so the post has a photo without an address
        new FileOutputStream(blank).close();
        FragmentHost home = FragmentHost.host(HomeVPFragment.class, null);
        settle();
        send(post);
        assertEquals(seeded, PostActions.posts(server).size());
        // Home's tip reports the failure, and the post is kept as a draft with state 3.
        assertEquals("发布失败，点击查看草稿", text(home.fragment().getView(), R.id.tv_tip));
        assertEquals(1, drafts().size());
        assertEquals(3, drafts().get(0).getState());
    }

    @Test
    public void aPhotoOfThePostBeingWrittenOpensWithItsLabelsAndCoverAndKeepsWhatIsAdded() throws Exception {
        LookPicActivity preview = pick(devicePicture("tower", Color.RED), devicePicture("gate", Color.GRAY));
        preview.getFragment().newLabel("雷峰塔", "", 801);
        preview.findViewById(R.id.tv_cover).performClick();
        preview.findViewById(R.id.tv_next).performClick();
        CommentsActivity<?> post = next(CommentsActivity.class);
        // Only one photo is labelled, so the map has a single key, the one for that photo.
        String labelled = post.biz().getMarkMap().keySet().iterator().next();

        RecyclerView photos = post.findViewById(R.id.recyclerView_photo);
        // Photo 1 is the second photo picked, which got both the label and the cover.
        photos.getChildAt(1).findViewById(R.id.siv_image).performClick();
        LookPicActivity again = next(LookPicActivity.class);
        assertEquals("雷峰塔", labelText(again.getFragment().getView()));
        assertEquals("封面", text(again, R.id.tv_cover));
        again.getFragment().newLabel("湖畔客栈", "", 803);
        again.findViewById(R.id.tv_next).performClick();
        settle();
        // The new label joins the old one under the same photo's key.
        assertEquals(2, post.biz().getMarkMap().get(labelled).size());
    }
}
