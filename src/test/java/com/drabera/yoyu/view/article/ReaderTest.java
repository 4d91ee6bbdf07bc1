package com.drabera.yoyu.view.article;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.view.article.model.ArticleModel;
import com.drabera.yoyu.view.home.HomeActivity;
import com.drabera.yoyu.view.home.adapter.DiscoverTabAdapter;

import java.util.ArrayList;
import java.util.List;

import jc.sky.SKYHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the reader's tests share: Home's feed, the screens that the app starts, and what shows. */
abstract class ReaderTest extends ScreenTest {

    /** The Discover feed that Home shows. */
    static RecyclerView feed(Activity home) {
        // Takes the first shown list with a Discover adapter, so lists on hidden tabs are passed
        // over.
        RecyclerView feed = list(home.getWindow().getDecorView(), DiscoverTabAdapter.class);
        assertNotNull("no feed", feed);
        return feed;
    }

    /** Taps the feed's card at the position and opens the article screen that it starts. */
    static ArticleVPActivity openCard(HomeActivity home, int position) throws InterruptedException {
        tapCard(home, position);
        return follow(ArticleVPActivity.class);
    }

    static void tapCard(HomeActivity home, int position) throws InterruptedException {
        row(feed(home), position).findViewById(R.id.constrain_item).performClick();
        settle();
    }

    /** Starts the screen that the app started last, which must be of the type, and settles it. */
    static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        return start(type).get();
    }

    /** As follow, with the screen's controller (for what the system does to it, such as turning it). */
    static <T extends Activity> ActivityController<T> start(Class<T> type) throws InterruptedException {
        // Builds the screen from the intent that the app started last and runs it through setup.
        // Settling then lets its first loads finish.
        ActivityController<T> screen = Robolectric.buildActivity(type, started(type)).setup();
        settle();
        return screen;
    }

    /** The article page that the pager shows. */
    static ArticleFragment page(ArticleVPActivity article) {
        return (ArticleFragment) article.pagerAdapter.instantiateItem(article.pager, article.pager.getCurrentItem());
    }

    @SuppressWarnings("unchecked")
    static List<ArticleModel> items(ArticleFragment page) {
        return (List<ArticleModel>) page.adapter().getItems();
    }

    /** The page's rows of the given type (ArticleAdapter's view types). */
    static List<ArticleModel> rows(ArticleFragment page, int type) {
        List<ArticleModel> rows = new ArrayList<>();
        for (ArticleModel m : items(page)) {
            // Items may be null, and those are skipped.
            if (m != null && m.articleType == type) {
                rows.add(m);
            }
        }
        return rows;
    }

    /** The row of the page's list at the position, bound on screen. */
    static View row(ArticleFragment page, int position) {
        return row(page.recyclerView(), position);
    }

    /** The row of the list at the position, bound on screen. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only asks for a scroll; the layout pass that follows binds the row, so
        // its holder can be found.
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** A layout pass over the window, as the next frame does. */
    static void layout(View root) {
        // Measures at the window's current size, exactly, so the pass keeps the size and only lays
        // out again.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    static int indexOf(ArticleFragment page, ArticleModel row) {
        // Returns -1 once the row's model has left the page's items.
        return items(page).indexOf(row);
    }

    static RecyclerView list(View v, Class<?> adapter) {
        // Searches depth first and returns the first match, so the order of the children decides
        // between two matching lists.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter()) && v.isShown()) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i), adapter);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper while background work waits on it (a Glide future that the main thread
     * starts), then settles.
     */
    static void settleTogether() throws InterruptedException {
        // At most 200 rounds of up to 50 ms each, about 10 s. It settles afterwards even if the
        // pool never went idle.
        for (int i = 0; i < 200 && !SKYHelper.threadPoolHelper().awaitIdle(50); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }
}
