/*
 * Drives a post's detail screen and the comment screens opened from it under Robolectric, checking
 * both what each screen shows and what the server holds afterwards through PostActions. Screens
 * come up through the inherited open and next, which pause the screen below and lay the new one
 * out, and settle follows every click so that queued requests and their answers finish before
 * anything is asserted. page builds the detail screen from an intent holding the post id, and post
 * finds a post among the server's posts by its numeric id. Logins go through logIn, so each test
 * picks whether it acts as a reader, the seeded posts' author, or nobody.
 */
package com.drabera.yoyu.view.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;

import com.drabera.yoyu.R;
import com.drabera.yoyu.apiserver.PostActions;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.common.fragment.MoreDialogFragment;
import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.db.IDraft;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.CommentListModel;
import com.drabera.yoyu.view.comments.CommentsEditActivity;
import com.drabera.yoyu.view.login.LoginActivity;

import java.util.List;
import java.util.Map;

import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A post's page (NewArticleDetailActivity, started from its manifest entry with the post's id) and
 * its comments, against the API server stand-in's seed posts (9001 and 9002 by 山野, 13800000002).
 */
@RunWith(RobolectricTestRunner.class)
public class PostPageTest extends PostScreensTest {

    /**
     * Login of a user who does not own the seeded posts, used where a test only reads or comments.
     */
    private static final String READER = "13800000001";
    /**
     * Login of the seeded posts' owner, for whom the detail screen's more button offers edit and
     * delete.
     */
    private static final String AUTHOR = "13800000002";

    /** The post's page; its list is laid out whole, so that every section is bound. */
    private NewArticleDetailActivity page(String id) throws InterruptedException {
        // The id travels as a string under the biz's key; an id the server lacks, such as the one
        // in the refusals test, reaches the no-post view the same way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewArticleDetailActivity.class);
        intent.putExtra(INewArticleDetailBiz.KEY_ID, id);
        NewArticleDetailActivity page = open(NewArticleDetailActivity.class, intent);
        // The list is measured at most 20000 pixels tall, not one 1920-pixel screen, so the
        // RecyclerView binds sections far down the page, such as the recommendations and the reply
        // list the first test reads.
        View list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return page;
    }

    /**
     * Scans every post the server holds on each call, so a deleted post is noticed at once.
     */
    private Map<String, Object> post(double id) {
        for (Map<String, Object> p : PostActions.posts(server)) {
            // Ids in the server's maps are Doubles, as parsed JSON numbers are; with a primitive
            // double parameter the cast unboxes and == compares numerically, so post(9002) matches
            // a stored 9002.0.
            if ((Double) p.get("id") == id) {
                return p;
            }
        }
        // Null means the server no longer holds the post, which the delete test asserts.
        return null;
    }

    @Test
    public void aPostShowsItsPhotosLabelsAuthorAndRecommendationsAndIsLikedKeptAndItsAuthorFollowed() throws Exception {
        logIn("13800000004"); // 老周, who follows no one
        NewArticleDetailActivity page = page("9001");
        assertEquals("西湖边的清晨", text(page, R.id.pub_title));
        assertTrue(text(page, R.id.pub_content).startsWith("六点的断桥没有人"));
        assertEquals("山野", text(page, R.id.pub_name));
        assertEquals("断桥", labelText(page.findViewById(R.id.vpContent)));
        assertEquals("杭州两日自由行", text(page, R.id.title_travel));
        assertEquals("灵隐寺的银杏", text(page.findViewById(R.id.recycler_topic_more_list), R.id.title));
        // Two reply rows appear on the page, the same two seeded comments that the paging test
        // later counts on.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_replay_list)).getAdapter().getItemCount());
        // The more button stays hidden because the logged-in user is not the post's author.
        assertEquals(View.GONE, page.findViewById(R.id.more_layout).getVisibility());
        assertEquals("+关注", text(page, R.id.pub_focus));

        // Each tap sends a request, and settle lets its answer arrive before the label is read.
        page.findViewById(R.id.comments_like_layout).performClick();
        settle();
        // Straight after the tap the count has no space before the unit, while a page reloaded
        // from the server shows one, so the two checks tell the local update from the server's
        // stored value.
        assertEquals("1赞", text(page, R.id.comments_like_count));
        page.findViewById(R.id.comments_mark_layout).performClick();
        settle();
        assertEquals("已收藏", text(page, R.id.tv_fav));
        page.findViewById(R.id.pub_focus).performClick();
        settle();
        // the page comes again from the server
        page = page("9001");
        assertEquals("1 赞", text(page, R.id.comments_like_count));
        assertEquals("已收藏", text(page, R.id.tv_fav));
        assertEquals("已关注", text(page, R.id.pub_focus));
        // taken back
        page.findViewById(R.id.comments_like_layout).performClick();
        settle();
        page.findViewById(R.id.comments_mark_layout).performClick();
        settle();
        assertEquals("收藏", text(page, R.id.tv_fav));
        page = page("9001");
        assertEquals("0 赞", text(page, R.id.comments_like_count));
        assertEquals("收藏", text(page, R.id.tv_fav));
        // Share opens a dialog fragment, which shown finds among the activity's support fragments.
        page.findViewById(R.id.share_layout).performClick();
        settle();
        assertNotNull(shown(page, ShareDialogFragment.class));
    }

    @Test
    public void onOnesOwnPostTheMoreSheetDeletesIt() throws Exception {
        logIn(AUTHOR);
        NewArticleDetailActivity page = page("9002");
        // For the author the more button is visible on the post.
        assertEquals(View.VISIBLE, page.findViewById(R.id.more_layout).getVisibility());
        page.findViewById(R.id.more_layout).performClick();
        settle();
        // The delete row of the more sheet removes the post without a further confirmation.
        shown(page, MoreDialogFragment.class).getView().findViewById(R.id.rl_delete).performClick();
        settle();
        tip(page, 1);
        // The server no longer lists the post, and the detail screen closes itself.
        assertNull(post(9002));
        assertTrue(page.isFinishing());
    }

    @Test
    public void editingOnesPublishedPostSendsItChanged() throws Exception {
        logIn(AUTHOR);
        // Counted before the edit so the end can show that sending changed the post in place
        // instead of adding one.
        int seeded = PostActions.posts(server).size();
        NewArticleDetailActivity page = page("9001");
        page.findViewById(R.id.more_layout).performClick();
        settle();
        shown(page, MoreDialogFragment.class).getView().findViewById(R.id.rl_edit).performClick();
        settle();
        CommentsEditActivity edit = next(CommentsEditActivity.class);
        EditText title = edit.findViewById(R.id.edit_title);
        assertEquals("西湖边的清晨", title.getText().toString());
        // The photo grid holds three items while the server keeps two images after sending, so the
        // grid's count is not the post's image count.
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.recyclerView_photo)).getAdapter().getItemCount());
        title.setText("西湖边的黄昏");
        // send taps the right-hand button and then runs the started upload service, so the edit
        // reaches the server before the asserts.
        send(edit);
        assertEquals("西湖边的黄昏", post(9001).get("title"));
        assertEquals(2, ((List<?>) post(9001).get("images")).size());
        assertEquals(seeded, PostActions.posts(server).size());
    }

    @Test
    public void theCommentsAreListedAndACommentWithEmojiIsWrittenAndDeleted() throws Exception {
        logIn(READER);
        NewArticleDetailActivity page = page("9001");
        // The look-all row starts the comment list, and next opens whatever activity the app
        // started last.
        page.findViewById(R.id.look_all_layout).performClick();
        ReplayListActivity comments = next(ReplayListActivity.class);
        // onRefresh is called directly to load the first page.
        comments.onRefresh();
        settle();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        layout(list);
        // The first row is a reply, so its name line names the user it answers.
        assertEquals("谢谢[微笑]", text(list.getChildAt(0), R.id.replay_content));
        assertEquals("回复了 小鱼", text(list.getChildAt(0), R.id.replay_name));

        comments.findViewById(R.id.edit_comment).performClick();
        NewReplayActivity write = next(NewReplayActivity.class);
        EditText edit = write.findViewById(R.id.edit);
        edit.setText("下次一起去");
        // The cursor goes to the end so the emoji picked next lands after the typed words, giving
        // the words followed by the emoji's code.
        edit.setSelection(edit.length());
        write.findViewById(R.id.iv_face).performClick();
        settle();
        // The emoji panel only appears after the tap, so the window is laid out again before its
        // first cell can be reached.
        layout(write.getWindow().getDecorView());
        ((RecyclerView) write.findViewById(R.id.view_pager).findViewById(R.id.rv_content)).getChildAt(0)
                .findViewById(R.id.rl_emoji).performClick();
        settle();
        write.findViewById(R.id.tv_send).performClick();
        settle();
        // The new comment heads the server's list of comments.
        assertEquals("下次一起去[微笑]", PostActions.comments(server).get(0).get("content"));
        assertTrue(write.isFinishing());
        // back removes the finished writer and resumes the list, whose top row is then the new
        // comment.
        back();
        layout(list);
        // Tapping one's own comment offers deletion; its first option removes it, leaving the two
        // seeded comments with the earlier first one back on top.
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        settle();
        shown(comments, DeleteDialogDialogFragment.class).getView().findViewById(R.id.tv_one).performClick();
        settle();
        assertEquals(2, PostActions.comments(server).size());
        assertEquals("好美！", PostActions.comments(server).get(0).get("content"));

        // another's comment is answered
        layout(list);
        // Tapping someone else's comment opens the writer aimed at that comment's author instead
        // of a delete dialog.
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        NewReplayActivity answer = next(NewReplayActivity.class);
        ((EditText) answer.findViewById(R.id.edit)).setText("不客气");
        answer.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("不客气", PostActions.comments(server).get(0).get("content"));
        // replyUserId holds the answered author's id, parsed as a Double, hence the delta of 0.
        assertEquals(502.0, (Double) PostActions.comments(server).get(0).get("replyUserId"), 0);
    }

    /** The comment list of the post, loaded. */
    private RecyclerView commentList(String postId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayListActivity.class);
        // The list screen reads the post id from the extra named commentId.
        intent.putExtra("commentId", postId);
        ReplayListActivity comments = open(ReplayListActivity.class, intent);
        // The list loads nothing until refreshed, so the first page is fetched here.
        comments.onRefresh();
        settle();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        layout(list);
        return list;
    }

    @Test
    public void theCommentListPagesOnToTheEndAndAPostWithoutCommentsShowsAnEmptyList() throws Exception {
        logIn(READER);
        String token = HNAHelper.getUserManage().getToken();
        // Forty comments on top of the two seeded ones make 42, which spread over three pages of
        // twenty.
        for (int i = 1; i <= 40; i++) {
            Thread.sleep(2);
            HNAHelper.http(IHomeHttp.class).publishComment(token, "9001", "0", "第" + i + "条").execute();
        }
        RecyclerView list = commentList("9001");
        // First page: 20 comments plus one footer row gives 21.
        assertEquals(21, list.getAdapter().getItemCount());
        scrollToEnd(list);
        settle();
        // The second page appends 20 more: 40 comments plus the footer gives 41.
        assertEquals(41, list.getAdapter().getItemCount());
        scrollToEnd(list);
        settle();
        // 42 comments, each once, and the footer
        assertEquals(43, list.getAdapter().getItemCount());
        // Item 41, the last comment before the footer, is the older seeded comment, so paging
        // keeps newest-first order and adds no duplicates.
        assertEquals("好美！", ((CommentListModel.Comment) ((SKYRVAdapter<?, ?>) list.getAdapter()).getItem(41)).content);
        scrollToEnd(list);
        settle();
        // Scrolling past the end again fetches nothing new.
        assertEquals(43, list.getAdapter().getItemCount());

        RecyclerView none = commentList("9002");
        // A post without comments still yields one row, and the list stays visible rather than
        // hidden.
        assertEquals(1, none.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void aCommentLeftUnsentIsKeptAsADraftForThePost() throws Exception {
        logIn(READER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewReplayActivity.class);
        // REPLAYCUSID of "0" marks a comment on the post itself rather than an answer to a user.
        intent.putExtra(INewReplayBiz.COMMENT_ID, "9001");
        intent.putExtra(INewReplayBiz.REPLAYCUSID, "0");
        NewReplayActivity write = open(NewReplayActivity.class, intent);
        ((EditText) write.findViewById(R.id.edit)).setText("写了一半");
        // Leaving through the back key stores the unsent text as a draft keyed by the post id as a
        // number.
        write.onKeyBack();
        settle();
        assertEquals("写了一半", HNAHelper.interfaces(IDraft.class).get(9001).getContent());
        // Reopening with the same intent fills the edit box from that draft.
        NewReplayActivity again = open(NewReplayActivity.class, intent);
        assertEquals("写了一半", ((EditText) again.findViewById(R.id.edit)).getText().toString());
    }

    @Test
    public void theServersRefusalsShow() throws Exception {
        // a reader not logged in is sent to log in, and nothing is liked
        NewArticleDetailActivity open = page("9001");
        open.findViewById(R.id.comments_like_layout).performClick();
        settle();
        started(LoginActivity.class);
        // The like count stays at zero because the tap went to login instead of the server.
        assertEquals("0 赞", text(open, R.id.comments_like_count));

        // a post that is gone shows the no-post page
        logIn(READER);
        // An id the server does not hold.
        NewArticleDetailActivity gone = page("123");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_topic), text(gone, R.id.empty_text));
        // The bottom bar with like, mark and share is hidden on the no-post view.
        assertEquals(View.GONE, gone.findViewById(R.id.bottom_layout).getVisibility());

        // a comment with an illegal word is refused and the word marked where it stands
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewReplayActivity.class);
        intent.putExtra(INewReplayBiz.COMMENT_ID, "9001");
        // No REPLAYCUSID extra here, so this writer comments on the post itself.
        NewReplayActivity write = open(NewReplayActivity.class, intent);
        EditText edit = write.findViewById(R.id.edit);
        edit.setText("来 赌博 吗");
        write.findViewById(R.id.tv_send).performClick();
        settle();
        // Only the two seeded comments remain, so the refused comment was not stored, and the
        // writer stays open.
        assertEquals(2, PostActions.comments(server).size());
        assertFalse(write.isFinishing());
        // Exactly one background span covers the text, and it spans just the refused word.
        BackgroundColorSpan[] marks = edit.getText().getSpans(0, edit.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("赌博", edit.getText().subSequence(edit.getText().getSpanStart(marks[0]), edit.getText().getSpanEnd(marks[0])).toString());
    }
}
