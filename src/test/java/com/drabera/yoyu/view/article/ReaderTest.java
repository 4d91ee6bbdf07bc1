package com.drabera.yoyu.view.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.view.article.model.ArticleModel;
import com.drabera.yoyu.view.home.HomeActivity;
import com.drabera.yoyu.view.home.adapter.DiscoverTabAdapter;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import java.util.ArrayList;
import java.util.List;

import jc.sky.SKYHelper;
import jc.sky.view.SKYActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the reader's tests share: Home's feed, the screens that the app starts, and what shows. */
abstract class ReaderTest extends ServerTest {

    private ActivityController<HomeActivity> home;

    /** Home with the Discover feed's first page loaded. */
    HomeActivity home() throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return home.get();
    }

    /**
     * Closes Home. A login reloads Home's feed, whose pull-down header animates by reposting itself
     * at once, which never ends under Robolectric's paused clock; a test that logs in through the
     * sheet closes Home first.
     */
    void closeHome() {
        home.pause().stop().destroy();
    }

    /** The Discover feed that Home shows. */
    static RecyclerView feed(Activity home) {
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
        ActivityController<T> screen = Robolectric.buildActivity(type, started(type)).setup();
        settle();
        return screen;
    }

    /** The intent of the screen that the app started last, which must be of the type. */
    static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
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
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** A layout pass over the window, as the next frame does. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    static int indexOf(ArticleFragment page, ArticleModel row) {
        return items(page).indexOf(row);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the last toast. */
    static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.tv_content);
    }

    static RecyclerView list(View v, Class<?> adapter) {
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

    /** Logs in through the login sheet that the screen shows: the phone, the code it gets, login. */
    void logInThroughTheSheet(SKYActivity screen, String phone) throws InterruptedException {
        LoginDialogFragment sheet = (LoginDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(LoginDialogFragment.class.getName());
        assertNotNull("no login sheet", sheet);
        View view = sheet.getView();
        ((TextView) view.findViewById(R.id.edit_phone_number)).setText(phone);
        view.findViewById(R.id.tv_get_message).performClick();
        settle();
        ((TextView) view.findViewById(R.id.edit_phone_number_login)).setText(server.sentCode(phone));
        view.findViewById(R.id.tv_login).performClick();
        settle();
    }

    /**
     * Runs the main looper while background work waits on it (a Glide future that the main thread
     * starts), then settles.
     */
    static void settleTogether() throws InterruptedException {
        for (int i = 0; i < 200 && !SKYHelper.threadPoolHelper().awaitIdle(50); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }
}
