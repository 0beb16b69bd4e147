/*
 * Runs SearchActivity under Robolectric against a local HTTP server that each test starts fresh on
 * a free port from stubs/server/jobs.txt. JobsPresenter.baseUrl is pointed at that server before
 * the screen is built. Requests run on real background threads, but their answers are posted to
 * Robolectric's paused main looper, so the helpers alternate real sleeps with idling the looper
 * until answers land. Each test drives the screen through its views and the refresh layout, then
 * checks rows, visibility, dialogs, toasts and started intents.
 */
package com.app.lezhuanjianzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.presenters.JobsPresenter;
import com.app.lezhuanjianzhi.presenters.views.JobsView;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.JobsServer;

/**
 * SearchActivity started as the app's launcher, against the stand-in server of stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private HttpServer server;
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @Before
    public void startServerAndScreen() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line.
        server = JobsServer.start(0, Path.of("stubs/server/jobs.txt"));
        // Set before setup(), because a presenter takes baseUrl when it is created.
        JobsPresenter.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest names SearchActivity as the launcher, then starts it with that
        // same intent.
        assertEquals(SearchActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views are bound and
        // laid out.
        controller = Robolectric.buildActivity(SearchActivity.class, launcher).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        // Delay 0 stops the server at once, without waiting for exchanges still running.
        server.stop(0);
    }

    /**
     * Advances Robolectric's clock by 20 ms and runs the main-looper tasks due by then.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * ButterKnife takes no click until the one before has been idled through.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Polls up to 200 times, 20 ms apart, about four seconds in all. It idles after each sleep so
     * answers posted from network threads can run, and fails if done is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private int rows() {
        return activity.ry_search.getAdapter().getItemCount();
    }

    /**
     * Scrolls first because the layout manager holds views only for rows on screen; it returns
     * null for a row that is still not laid out.
     */
    private View row(int position) {
        activity.ry_search.scrollToPosition(position);
        idle();
        return activity.ry_search.getLayoutManager().findViewByPosition(position);
    }

    private String title(int position) {
        return ((TextView) row(position)).getText().toString();
    }

    /**
     * The dialog must already be showing right after the click. Waiting for it to close then marks
     * the end of the request, and the row count is checked after that.
     */
    private void search(View shortcut, int expectedRows) throws InterruptedException {
        shortcut.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        assertEquals(expectedRows, rows());
    }

    private void searchTyped(String text) {
        activity.et_search.setText(text);
        // Fires the keyboard's search action directly, since no real input method is present.
        activity.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private boolean keyboardShown() {
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    @Test
    public void opensWithWhiteStatusBarShortcutsAndEmptyList() {
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(View.VISIBLE, activity.llHistory.getVisibility());
        assertEquals(6, activity.llHistory.getChildCount());
        assertEquals(0, rows());
    }

    @Test
    public void clearButtonFollowsTrimmedText() {
        activity.et_search.setText("学生");
        assertEquals(View.VISIBLE, activity.iv_clear.getVisibility());
        activity.et_search.setText("   ");
        assertEquals(View.GONE, activity.iv_clear.getVisibility());
    }

    @Test
    public void shortcutSearchShowsFirstPageOfMatchingJobs() throws Exception {
        // Ten rows fill the first page; the load-more test shows two more matches exist.
        search(activity.tvStudent, 10);
        assertEquals("学生", activity.et_search.getText().toString());
        assertEquals(View.GONE, activity.llHistory.getVisibility());
        assertEquals("学生周末发传单", title(0));
        assertFalse(activity.mRefreshLayout.isRefreshing());
    }

    @Test
    public void keyboardSearchUsesTrimmedTextAndRefusesBlankText() throws Exception {
        searchTyped("   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.mRefreshLayout.isRefreshing());

        // Shows the keyboard first, so the search can be seen to hide it and drop focus.
        activity.toggleSoftKeyboard(activity, activity.et_search, true);
        searchTyped(" 服务员 ");
        assertFalse(activity.et_search.hasFocus());
        assertFalse(keyboardShown());
        // The padded text still finds two jobs, so the request used the trimmed text.
        await(() -> rows() == 2);
        assertEquals("学生餐厅服务员", title(0));
    }

    @Test
    public void emptyFirstPageShowsNoResults() throws Exception {
        searchTyped("程序员");
        await(() -> activity.ll_null.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.ry_search.getVisibility());
        // false here means load more was turned off or marked as having no more data once the
        // first page came back empty.
        assertFalse(activity.mRefreshLayout.autoLoadMore());
    }

    @Test
    public void loadMoreAppendsUntilNoMoreDataAndNewSearchRestarts() throws Exception {
        search(activity.tvStudent, 10);
        // Asks for page 2, which adds the last two matches, 10 + 2 = 12. hasNext is then false, so
        // a further load is refused.
        assertTrue(activity.mRefreshLayout.autoLoadMore());
        await(() -> rows() == 12);
        assertEquals("学生餐厅服务员", title(11));
        assertFalse(activity.mRefreshLayout.isLoading());
        assertFalse(activity.mRefreshLayout.autoLoadMore());

        // Clearing first makes the next search start a fresh list, holding only its own two rows
        // rather than appending to the twelve.
        click(activity.iv_clear);
        search(activity.tvWorkHome, 2);
    }

    @Test
    public void failedRequestEndsRefreshOrLoadMoreAndKeepsList() throws Exception {
        search(activity.tvStudent, 10);
        // Kept so the server can come back at the address that the presenter already uses.
        int port = server.getAddress().getPort();
        server.stop(0);
        assertTrue(activity.mRefreshLayout.autoLoadMore());
        // With the server down, load more must end rather than hang.
        await(() -> !activity.mRefreshLayout.isLoading());
        server = JobsServer.start(port, Path.of("stubs/server/jobs.txt"));
        // Still 12 after this retry, so the failed load did not move past page 2.
        activity.mRefreshLayout.autoLoadMore();
        await(() -> rows() == 12);

        server.stop(0);
        // A failed refresh still closes the dialog and keeps the old 12 rows in their order.
        search(activity.tvWaiter, 12);
        assertFalse(activity.mRefreshLayout.isRefreshing());
        assertEquals("学生周末发传单", title(0));
    }

    @Test
    public void errorAnswersReachTheViewAsFailures() throws Exception {
        List<Integer> codes = new ArrayList<>();
        JobsView view = new JobsView() {
            @Override
            public void getJobsList(BaseModel<JobsListModel> model) {
            }

            @Override
            public void getJobsListFailed(int code, String errMsg) {
                codes.add(code);
            }
        };
        // Page 0 fails the server's page check, so the reply is HTTP 200 with code 400 in its
        // body.
        new JobsPresenter(view).getJobsList("0", "学生", "0", "10");
        await(() -> codes.size() == 1);
        // No context serves this path, so the JDK server answers HTTP 404; Retrofit gives no body,
        // and the status code is reported. The @Before step resets baseUrl for the next test.
        JobsPresenter.baseUrl += "missing/";
        new JobsPresenter(view).getJobsList("0", "学生", "1", "10");
        await(() -> codes.size() == 2);
        assertEquals(List.of(400, 404), codes);
    }

    @Test
    public void tappingRowOpensDetailForThatJob() throws Exception {
        search(activity.tvStudent, 10);
        // Row 1 holds the job with id 2.
        click(row(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        // Builds the detail screen from the very intent that the tap sent.
        DetailActivity opened = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        TextView shown = (TextView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(opened.getString(R.string.job_detail, 2), shown.getText().toString());
    }

    @Test
    public void clearEmptiesBoxAndResultsAndShowsShortcuts() throws Exception {
        search(activity.tvStudent, 10);
        click(activity.iv_clear);
        assertEquals("", activity.et_search.getText().toString());
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, activity.llHistory.getVisibility());
    }

    @Test
    public void cancelClosesScreenUnbindsViewsAndDropsLateAnswer() throws Exception {
        click(activity.tvCancle);
        assertTrue(activity.isFinishing());
        // Sends a request after finish; destroying the screen must then detach the presenter so
        // that the late answer finds no view.
        activity.tvStudent.performClick();
        controller.pause().stop().destroy();
        // ButterKnife's unbind sets the bound fields back to null.
        assertNull(activity.et_search);
        // About 500 ms of sleeps and idles let the late answer arrive; the test passes if nothing
        // throws.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void keyboardHelpersShowAndHideKeyboard() {
        activity.toggleSoftKeyboard(activity, activity.et_search, true);
        assertTrue(keyboardShown());
        activity.toggleSoftKeyboard(activity, activity.et_search, false);
        assertFalse(keyboardShown());
        activity.toggleSoftKeyboard(activity, activity.et_search, true);
        // Expected both to hide the keyboard and to take focus from the search box.
        activity.clearFocusable(activity);
        assertFalse(keyboardShown());
        assertFalse(activity.et_search.hasFocus());
    }
}
