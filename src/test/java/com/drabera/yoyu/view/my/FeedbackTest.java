package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.drabera.yoyu.R;
import com.drabera.yoyu.apiserver.StoreAccess;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends MyAreaTest {

    /**
     * An empty or spaces-only text must keep send disabled, and a non-empty one must enable it and
     * reach the server as one feedback.
     */
    @Test
    public void theCounterFollowsTheTextWhichIsSentAndAnEmptyTextCannotBe() throws Exception {
        openMyTab();
        FeedBackActivity screen = openEntry(R.id.rl_feed_back, FeedBackActivity.class);
        EditText text = screen.findViewById(R.id.et_feed);
        // nothing typed, or only spaces: send stays off, and the counter shows the whole 500 left
        assertEquals("500", text(screen, R.id.tv_content_count));
        assertFalse(screen.findViewById(R.id.rl_send).isEnabled());
        text.setText("   ");
        assertFalse(screen.findViewById(R.id.rl_send).isEnabled());

        // a Chinese character counts two of the 1000, the counter shows what is left in characters
        text.setText("希望增加离线阅读");
        // Eight characters at two units each use 16 of the 1000, so 984 units remain, shown as 492
        // characters.
        assertEquals("492", text(screen, R.id.tv_content_count));
        assertTrue(screen.findViewById(R.id.rl_send).isEnabled());
        click(screen, R.id.rl_send);
        assertEquals(screen.getString(R.string.feed_success), toast());
        assertTrue(screen.isFinishing());
        // The stored line must match exactly: user 501 and the text as typed.
        assertEquals(Arrays.asList("user:501 1 希望增加离线阅读"), StoreAccess.feedbacks(server));
    }
}
