package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.aatpapp.stubserver.StandInServer;
import com.example.aatpapp.utils.ActivityManage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Timer;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Each test: a fresh stand-in server behind the http proxy settings, AsyncTasks run on demand. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StandInServer server;
    protected PausedExecutorService background;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        app = RuntimeEnvironment.getApplication();
        activities().clear(); // ActivityManage's stack is static: start each test empty
    }

    @After
    public void stopServer() throws Exception {
        for (Activity activity : activities()) { // Timers would outlive the test
            for (Field field : activity.getClass().getDeclaredFields()) {
                if (field.getType() == Timer.class) {
                    field.setAccessible(true);
                    Timer timer = (Timer) field.get(activity);
                    if (timer != null) timer.cancel();
                }
            }
        }
        activities().clear();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<Activity> activities() throws Exception {
        Field field = ActivityManage.class.getDeclaredField("activities");
        field.setAccessible(true);
        return (List<Activity>) field.get(null);
    }

    /** Runs background tasks and the main looper until both are quiet. */
    protected void settle() {
        for (int i = 0; i < 50; i++) {
            int ran = background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            if (ran == 0 && background.runAll() == 0) return;
        }
    }

    /** Writes the prefs as LoginActivity does after a successful login. */
    protected void loggedInAs(int id, String username, String name, int userType, String userTypeName) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("isOnline", true).putString("username", username).putInt("id", id)
                .putString("name", name).putInt("userType", userType)
                .putString("userTypeName", userTypeName).putString("photo", "").commit();
    }

    protected MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Opens the screen the last action started; it must be of the given class. */
    protected <T extends Activity> T next(Class<T> cls) {
        T activity = opening(cls);
        settle();
        return activity;
    }

    /** Like next(), but the screen's first replies have not arrived yet. */
    protected <T extends Activity> T opening(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Like next(), but the user leaves the screen before its first replies arrive. */
    protected <T extends Activity> T leaveEarly(Class<T> cls) {
        T activity = opening(cls);
        activity.finish();
        settle();
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets what it starts finish. */
    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(android.view.View view) {
        try { // ButterKnife drops a tap that follows another until its re-enable message runs
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        settle();
    }

    /** The footer's text (loading0 "没有更多了" on the last page, loading1 "正在加载…" before). */
    protected static String footer(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return ((TextView) adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.tv_loading)).getText().toString();
    }

    /** The user scrolls down to the footer and stops: the list tells its scroll listener. */
    protected void scrollToFooter(ListView list) {
        stopAtFooter(list);
        settle();
    }

    /** Like scrollToFooter(), but the next page's reply has not arrived yet. */
    protected void stopAtFooter(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the layout pass
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The user pulls the list down: the layout shows its spinner and calls its listener; the user drags the list before the reply. */
    protected void pull(Activity activity, int id) {
        SwipeRefreshLayout layout = activity.findViewById(id);
        layout.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        listener.onRefresh();
        ListView list = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ListView) list = (ListView) layout.getChildAt(i);
        }
        touch(list, MotionEvent.ACTION_DOWN, 0, 100);
        touch(list, MotionEvent.ACTION_MOVE, 10, 400);
        touch(list, MotionEvent.ACTION_MOVE, 20, 0);
        touch(list, MotionEvent.ACTION_CANCEL, 30, 0);
        settle();
        assertFalse("refresh spinner left on", layout.isRefreshing());
    }

    private static void touch(android.view.View view, int action, long time, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 50, y, 0));
    }

    /** The user picks position in the spinner, which reports it on layout, as a device does; what it starts then finishes. */
    protected void choose(Activity activity, int spinnerId, int position) {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // else the shadow reports it at once as well
        ((android.widget.Spinner) activity.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.clearProperty("robolectric.useRealSpinnerSelection");
        settle();
    }

    /** Taps row position of the list. */
    protected void tapRow(ListView list, int position) {
        shadowOf(list).performItemClick(position);
        settle();
    }

    /** Taps the list's footer row: nothing opens. */
    protected void tapFooter(ListView list) {
        tapRow(list, list.getCount() - 1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Each list's footer says 没有更多了, and a scroll to it sends no request (once the server stops, one would fail with a dialog). */
    protected void assertNoFurtherPage(ListView... lists) {
        server.stop();
        for (ListView list : lists) {
            assertEquals("没有更多了", footer(list));
            scrollToFooter(list);
        }
        assertNull(dialog());
    }

    protected static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String dialogContent() {
        return ((TextView) dialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    /** Taps the latest dialog's confirm button. */
    protected void confirm() {
        click(dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    protected static void assertDialog(int type, String title) {
        SweetAlertDialog d = dialog();
        assertNotNull("no dialog", d);
        assertEquals(type, d.getAlerType());
        if (title != null) assertEquals(title, ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
    }
}
