/*
 * Drives the article screen's comment features through its real views under Robolectric. Each test
 * logs in or stays logged out, then opens the first card of Home's feed into an ArticleVPActivity.
 * It taps the comment icon, comment rows and thread buttons, then checks the reply box, the rows,
 * the count on the bottom bar and what ICommentsHttp reads back from the server. Every tap is
 * followed by settle(), so that requests and their callbacks finish before the asserts. The
 * private helpers at the end find the reply box by its fragment tag, type and send text into it,
 * and read rows out of the article page's and the thread's lists.
 */
package com.drabera.yoyu.view.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.common.fragment.ReplayDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.view.article.model.ArticleModel;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comments and replies on an article, and a comment's thread, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends ReaderTest {

    @Test
    public void aCommentFromTheBottomBarShowsInTheCommentsAndTheCount() throws Exception {
        // Logs in with this account's number; the comment sent below is expected under that
        // account's name.
        logIn("13800000002");
        ArticleVPActivity article = openCard(openHome(), 0);
        article.findViewById(R.id.iv_comment).performClick();
        settle();
        // box() asserts the dialog fragment exists, so the test stops here if the tap opened no
        // reply box.
        ReplayDialogFragment box = box(article);
        assertEquals("发表你的观点...", box.getView().<EditText>findViewById(R.id.et_replay).getHint().toString());
        // Empty text cannot be sent: the send button gives way to a plain label.
        box.getView().<EditText>findViewById(R.id.et_replay).setText("   ");
        // The check treats text of only spaces as empty, not just zero-length text.
        assertEquals(View.GONE, box.getView().findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(View.VISIBLE, box.getView().findViewById(R.id.tv_confirm).getVisibility());
        // send() types, taps confirm and settles, so the toast read next is the answer to the
        // request.
        send(box, "写得真好。");
        assertEquals("评论成功", toast());
        ArticleFragment page = page(article);
        // rows(page, 13) keeps only items of view type 13, the comment rows; the new comment is
        // expected first among them.
        ArticleModel first = rows(page, 13).get(0);
        // indexOf gives the position in the adapter's full item list, which row() needs, not the
        // position among the comment rows.
        View row = row(page, indexOf(page, first));
        assertEquals("写得真好。", text(row, R.id.tv_replay_content));
        assertEquals("山野", text(row, R.id.tv_name));
        // The later tests go from 8 after one comment to 7 and 6 after deletions, so the first
        // article starts with 7 and each new comment adds one.
        assertEquals("8", article.tvCommentCount.getText().toString());
        // The server's first page, from cursor 0, starts with the new comment, so it was stored
        // and not only shown on screen.
        assertEquals("写得真好。", serverComments(301, 0).get(0).content);
    }

    @Test
    public void loggedOutTheCommentButtonAsksForLoginAndThenOpensTheBox() throws Exception {
        ArticleVPActivity article = openCard(openHome(), 0);
        closeHome();
        article.findViewById(R.id.iv_comment).performClick();
        settle();
        // The test sends at once after the login sheet, so the box must open by itself once login
        // completes; box() fails otherwise.
        logInThroughTheSheet(article, "13800000002");
        send(box(article), "登录后来评论。");
        // Reads the model's comment content directly, without binding the row.
        assertEquals("登录后来评论。", rows(page(article), 13).get(0).comment.content);
    }

    @Test
    public void repliesToACommentAndToAReplyShowUnderTheComment() throws Exception {
        logIn("13800000002");
        ArticleVPActivity article = openCard(openHome(), 0);
        // comment() throws when the id is not among the loaded rows; scrolling to the end loads
        // the later comments, which include 601.
        ArticleFragment page = allComments(article);
        ArticleModel comment = comment(page, 601);
        // The label counts the comment's two seeded replies.
        assertEquals("2条回复", text(row(page, indexOf(page, comment)), R.id.tv_replay));
        row(page, indexOf(page, comment)).findViewById(R.id.tv_replay).performClick();
        settle();
        // follow() builds the activity from the intent the tap started, so this is the thread of
        // comment 601.
        CommentDetailActivity thread = follow(CommentDetailActivity.class);
        assertEquals("蜈支洲岛的水真清。", text(thread.getWindow().getDecorView(), R.id.tv_replay_content));
        // Each reply reads "writer:  text", or "writer@addressee:  text" when it answers another
        // reply, with two spaces after the colon.
        assertEquals(Arrays.asList("小鱼:  去年也去了，推荐潜水。", "山野@小鱼:  潜水在哪里报名？"), replies(thread));

        // Tapping the reply area answers the comment itself, so the hint names the comment's
        // writer.
        thread.findViewById(R.id.replay_layout).performClick();
        settle();
        assertEquals("回复@山野:", box(thread).getView().<EditText>findViewById(R.id.et_replay).getHint().toString());
        send(box(thread), "一起去！");
        // Tapping reply row 0 instead addresses that reply's writer, and the hint changes to
        // match.
        row(thread.recyclerView(), 0).performClick();
        settle();
        assertEquals("回复@小鱼:", box(thread).getView().<EditText>findViewById(R.id.et_replay).getHint().toString());
        send(box(thread), "好的。");
        // New replies are appended at the end in the order sent; the second keeps its addressee.
        assertEquals(Arrays.asList("小鱼:  去年也去了，推荐潜水。", "山野@小鱼:  潜水在哪里报名？", "山野:  一起去！", "山野@小鱼:  好的。"),
                replies(thread));
        // The title counts all replies: two seeded plus two sent.
        assertEquals("4条回复", text(thread.getWindow().getDecorView(), R.id.tv_title));

        // Under the comment in the article, and on the server.
        assertEquals("4条回复", text(row(page, indexOf(page, comment)), R.id.tv_replay));
        // Each reply also counts on the article's bar: 7 plus the two replies gives 9.
        assertEquals("9", article.tvCommentCount.getText().toString());
        List<String> saved = new ArrayList<>();
        // Reads the thread straight from the server with a synchronous execute(), independent of
        // the screen.
        for (ArticleDetailModel.Reply reply : HNAHelper.http(ICommentsHttp.class).getCommentDetail(601).execute().body().data.comment.replyList) {
            // Appends "@name" only for replies that address another reply, which are the ones with
            // replyUserBaseInfoVo set.
            saved.add(reply.content + (reply.replyUserBaseInfoVo != null ? "@" + reply.replyUserBaseInfoVo.userName : ""));
        }
        // The server keeps the replies in sending order, with the same addressees the screen
        // showed.
        assertEquals(Arrays.asList("去年也去了，推荐潜水。", "潜水在哪里报名？@小鱼", "一起去！", "好的。@小鱼"), saved);
    }

    @Test
    public void aThreadLikesDeletesOnesOwnReplyAndCommentAndGoesBackToTheArticle() throws Exception {
        logIn("13800000002");
        ArticleVPActivity article = openCard(openHome(), 0);
        ArticleFragment page = page(article);
        ArticleModel comment = comment(page, 614);
        // Tapping the row's item_layout opens the thread; comment 614 has no replies yet.
        row(page, indexOf(page, comment)).findViewById(R.id.item_layout).performClick();
        settle();
        CommentDetailActivity thread = follow(CommentDetailActivity.class);
        // With no replies yet, the reply box opens by itself.
        send(box(thread), "自己顶一下。");
        assertEquals(Arrays.asList("山野:  自己顶一下。"), replies(thread));
        // A reply counts on the article's bar too: 7 becomes 8.
        assertEquals("8", article.tvCommentCount.getText().toString());

        thread.findViewById(R.id.iv_like).performClick();
        settle();
        // The like updates the thread's own count.
        assertEquals("6", text(thread.getWindow().getDecorView(), R.id.tv_like_count));
        // The thread changed the same ArticleModel object the article page holds, so the page's
        // row sees the new reply and like counts without reloading.
        assertEquals(1, comment.comment.replyCount);
        assertEquals(6, comment.comment.favorCount);
        // The server's praise count agrees with the screen.
        assertEquals(6, HNAHelper.http(ICommentsHttp.class).getCommentDetail(614).execute().body().data.comment.praiseCount);

        // One's own reply: delete after the confirmation.
        row(thread.recyclerView(), 0).performClick();
        settle();
        // tip() answers the confirmation dialog; afterwards the reply is gone and the bar drops
        // back from 8 to 7.
        tip(thread, 2);
        assertEquals(new ArrayList<String>(), replies(thread));
        assertEquals("7", article.tvCommentCount.getText().toString());

        // "To the article" goes back to it.
        thread.findViewById(R.id.tv_go_article).performClick();
        settle();
        // The thread closes itself; the article screen beneath is the one the test uses next.
        assertTrue(thread.isFinishing());

        // One's own comment: delete after the confirmation, from a new thread.
        row(page, indexOf(page, comment)).findViewById(R.id.item_layout).performClick();
        settle();
        thread = follow(CommentDetailActivity.class);
        // The comment has no replies again, so the box opened by itself and must be dismissed to
        // reach the delete button.
        box(thread).dismissAllowingStateLoss();
        thread.findViewById(R.id.tv_del).performClick();
        settle();
        tip(thread, 2);
        assertEquals("删除成功", toast());
        assertTrue(thread.isFinishing());
        // The model is removed from the adapter's list, so indexOf returns -1.
        assertEquals(-1, indexOf(page, comment));
        // Deleting the comment lowers the bar from 7 to 6.
        assertEquals("6", article.tvCommentCount.getText().toString());
        // The deleted comment no longer heads the server's list; the newest remaining one does.
        assertEquals("亚龙湾的日落更好看。", serverComments(301, 0).get(0).content);
    }

    @Test
    public void unsentTextStaysAsTheDraftUntilItIsSent() throws Exception {
        logIn("13800000002");
        ArticleVPActivity article = openCard(openHome(), 0);
        article.findViewById(R.id.iv_comment).performClick();
        settle();
        box(article).getView().<EditText>findViewById(R.id.et_replay).setText("还没写完");
        // cancel() takes the same path as a tap outside the dialog, not the send button.
        box(article).getDialog().cancel();
        settle();
        // The fragment is removed from the manager, so the box is really closed and the next tap
        // opens a new one.
        assertNull(article.getSupportFragmentManager().findFragmentByTag(ReplayDialogFragment.class.getName()));

        article.findViewById(R.id.iv_comment).performClick();
        settle();
        // The text typed before the cancel comes back in the new box as the draft.
        assertEquals("还没写完", box(article).getView().<EditText>findViewById(R.id.et_replay).getText().toString());
        send(box(article), "还没写完，现在写完了。");
        // Sending empties the stored draft, so the next box below opens empty.
        assertEquals("", HNAHelper.getFileManage().replayDraft);
        article.findViewById(R.id.iv_comment).performClick();
        settle();
        assertEquals("", box(article).getView().<EditText>findViewById(R.id.et_replay).getText().toString());
    }

    @Test
    public void loggedOutAThreadsReplyAndTapOnAReplyAskForLoginAndThenCarryOn() throws Exception {
        ArticleVPActivity article = openCard(openHome(), 0);
        closeHome();
        ArticleFragment page = allComments(article);
        row(page, indexOf(page, comment(page, 601))).findViewById(R.id.item_layout).performClick();
        settle();
        CommentDetailActivity thread = follow(CommentDetailActivity.class);

        // Reply: after the login the box opens by itself.
        thread.findViewById(R.id.replay_layout).performClick();
        settle();
        logInThroughTheSheet(thread, "13800000002");
        // After the login the box is open for the pending reply, addressed to the comment's
        // writer.
        assertEquals("回复@山野:", box(thread).getView().<EditText>findViewById(R.id.et_replay).getHint().toString());
        // Dismissed so the box does not sit over the list for the next tap.
        box(thread).dismissAllowingStateLoss();
        settle();

        // A tap on one's own reply: after the login, the delete confirmation.
        HNAHelper.getUserManage().logOut();
        // Row 1 is the seeded reply written by the account that logs in, so it counts as one's
        // own.
        row(thread.recyclerView(), 1).performClick();
        settle();
        logInThroughTheSheet(thread, "13800000002");
        // Because the reply is one's own, the tap leads to the delete confirmation, not a reply
        // box.
        assertNotNull(thread.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName()));
        tip(thread, 2);
        // Only the other account's reply is left.
        assertEquals(Arrays.asList("小鱼:  去年也去了，推荐潜水。"), replies(thread));
    }

    @Test
    public void refusalsAndFailuresShowWhatTheCodeShows() throws Exception {
        logIn("13800000002");
        ArticleVPActivity article = openCard(openHome(), 0);
        ArticleFragment page = allComments(article);
        // Only one's own comments can be deleted.
        assertEquals(View.VISIBLE, row(page, indexOf(page, comment(page, 614))).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, row(page, indexOf(page, comment(page, 612))).findViewById(R.id.tv_delete).getVisibility());

        // A comment deleted meanwhile (from another device): its thread says so.
        HNAHelper.http(ICommentsHttp.class).delComment(611).execute();
        row(page, indexOf(page, comment(page, 611))).findViewById(R.id.item_layout).performClick();
        settle();
        CommentDetailActivity gone = follow(CommentDetailActivity.class);
        assertEquals(View.VISIBLE, gone.findViewById(R.id.tv_delete).getVisibility());
        // The thread shows the deleted notice and hides the comment's content.
        assertEquals(View.GONE, gone.findViewById(R.id.content_layout).getVisibility());
        // Finished so that the next follow() picks up the new thread.
        gone.finish();

        // A reply to a reply that its writer deleted meanwhile is refused.
        row(page, indexOf(page, comment(page, 601))).findViewById(R.id.item_layout).performClick();
        settle();
        CommentDetailActivity thread = follow(CommentDetailActivity.class);
        // Tapping reply 0 addresses that reply, so the next send depends on it still existing.
        row(thread.recyclerView(), 0).performClick();
        settle();
        // Signs in as the reply's writer to get that account's token.
        String token = signIn("13800000001").data.userBaseInfo.token;
        // Calls the server's delete action with that token in the query, so the reply disappears
        // without the app knowing.
        new URL(server.baseUrl() + "community/api.go?action=deleteCommentV2&commentId=602&token=" + token).openStream().close();
        send(box(thread), "还在吗？");
        assertEquals("该回复已删除", toast());
        // The confirm button now offers to resend, and the box stays open with the text.
        assertEquals("重新发送", text(box(thread).getView(), R.id.btn_confirm));

        // Without the server: the network message; the box stays.
        server.stop();
        send(box(thread), "还在吗？");
        assertEquals("请检查您的网络", toast());
        assertNotNull(box(thread));
        // Started again on the same port so that the following steps reach the server again.
        server = ApiServer.start(port);

        // Back with text asks first; giving up clears the draft and closes the box.
        box(thread).getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        TipDialogFragment ask = (TipDialogFragment) thread.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName());
        // tv_left is the give-up choice: the asserts below show the draft cleared and the box
        // gone.
        ask.getView().findViewById(R.id.tv_left).performClick();
        settle();
        assertEquals("", HNAHelper.getFileManage().replayDraft);
        assertNull(thread.getSupportFragmentManager().findFragmentByTag(ReplayDialogFragment.class.getName()));
    }

    /** The article's page scrolled to its end, where the next comments load, so that all show. */
    private static ArticleFragment allComments(ArticleVPActivity article) throws InterruptedException {
        ArticleFragment page = page(article);
        // 100000 pixels is far more than the list's height, so the list reaches its end and loads
        // the next comments.
        page.recyclerView().scrollBy(0, 100000);
        settle();
        return page;
    }

    /**
     * Searches only the comment rows (type 13) and fails the test, naming the id, when none
     * matches.
     */
    private static ArticleModel comment(ArticleFragment page, long commentId) {
        for (ArticleModel m : rows(page, 13)) {
            if (m.comment.commentId == commentId) {
                return m;
            }
        }
        throw new AssertionError("no comment " + commentId);
    }

    /** The thread's replies as they read. */
    private static List<String> replies(CommentDetailActivity thread) {
        List<String> replies = new ArrayList<>();
        RecyclerView list = thread.recyclerView();
        // row() scrolls each position into view and lays the list out, so each reply is bound
        // before its text is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            replies.add(text(row(list, i), R.id.tv_item));
        }
        return replies;
    }

    /** The reply box that the screen shows. */
    private static ReplayDialogFragment box(FragmentActivity screen) {
        // The box is found by its class name used as the fragment tag; a missing box fails with
        // "no reply box".
        ReplayDialogFragment box = (ReplayDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ReplayDialogFragment.class.getName());
        assertNotNull("no reply box", box);
        return box;
    }

    /** Types the text into the box and sends it. */
    private static void send(ReplayDialogFragment box, String text) throws InterruptedException {
        box.getView().<EditText>findViewById(R.id.et_replay).setText(text);
        // The click runs the box's own send path, including its empty-text and login checks.
        box.getView().findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    /** The comments that the server now gives for the content, from the cursor on. */
    private static List<ArticleDetailModel.Comment> serverComments(long contentId, long cursor) throws IOException {
        // Uses a synchronous execute() on the test thread, so the result is the server's current
        // state, not what a screen cached.
        return HNAHelper.http(ICommentsHttp.class).getCommentList(contentId, 1, cursor).execute().body().data.commentList;
    }
}
