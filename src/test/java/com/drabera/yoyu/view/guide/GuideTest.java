/*
 * Runs the guide activity through its four pager pages, checking each page's text and that the
 * first three carry no go button. It then taps go on the last page and waits for the thread pool
 * and the main looper. Afterwards it checks that the seen flag was stored, HomeActivity was
 * started and the guide is finishing.
 */
package com.drabera.yoyu.view.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.HomeActivity;

import jc.sky.SKYHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide (TrainingActivity), started by its manifest entry as nothing in the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void fourPagesThenGoMarksTheGuideSeenAndOpensHome() throws Exception {
        TrainingActivity guide = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        String[] texts = {"发现：看看各地玩家的新鲜帖子", "主题：按主题和专辑逛好去处", "发布：拍下照片，发到你喜欢的主题",
                "准备好了，开始你的游鱼之旅"};
        View page = null;
        for (int i = 0; i < 4; i++) {
            // The page is set without smooth scrolling and the main looper idled, so the page's
            // fragment is created and laid out. instantiateItem then hands back that fragment so
            // its view can be read.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            page = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            assertEquals(texts[i], ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
            if (i < 3) {
                assertNull(page.findViewById(R.id.btn_goto_yoyu));
            }
        }
        // The flag is still false before the tap, so the true read later can only come from the go
        // button.
        assertEquals(false, HNAHelper.getFileManage().guideShown);

        page.findViewById(R.id.btn_goto_yoyu).performClick();
        // Waits up to ten seconds for the pool to drain, then runs the main tasks left pending,
        // before the flag and the started activity are read.
        assertTrue(SKYHelper.threadPoolHelper().awaitIdle(10000));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(HNAHelper.getFileManage().guideShown);
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
