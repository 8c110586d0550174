/*
 * Base class for the Robolectric tests. PORT is fixed once per JVM. In @Before each test gets a
 * fresh StubServer on that port and a connected network, and in @After the server is stopped.
 * launch, follow and restore all go through start, which replaces the controller and activity
 * fields, so helpers such as view, text and click always act on the most recently started
 * activity. The waiting helpers pump the main looper while they poll, because replies reach the UI
 * through it.
 */
package com.galroza.barami.logistix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Does the host's part for the tests: starts the server's stand-in, starts the app from its
 * manifest's launcher activity, and starts each activity that the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRunner {

    /**
     * Static, so freePort runs once when the class loads, and every test in the JVM reuses the
     * same port.
     */
    static final int PORT = freePort();
    protected StubServer server;
    protected Activity activity;
    private ActivityController<? extends Activity> controller;

    private static int freePort() {
        // An api.url that is already set is kept and its port reused; otherwise port 0 lets the OS
        // pick a free port, which is written into api.url before the socket closes.
        if (System.getProperty("api.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("api.url", "http://127.0.0.1:" + socket.getLocalPort() + "/api/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return Integer.parseInt(System.getProperty("api.url").replaceAll(".*:(\\d+)/.*", "$1"));
    }

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(PORT);
        setNetwork(true);
    }

    /** A device reports its connected network by type name, as Utils.hasNetworkConnection reads it. */
    protected void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing first means the state set below is the only network the app sees, whether
        // connected or not.
        shadowOf(cm).clearAllNetworks();
        // The WIFI entry that getAllNetworkInfo lists stays after clearAllNetworks.
        shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        if (connected) {
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), wifi);
            shadowOf(cm).setActiveNetworkInfo(wifi);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the launcher activity that the manifest names. */
    protected Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first match wins; if the manifest names no launcher activity, found.get(0) throws.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        return start(launcher, main, null);
    }

    /** From the launcher: picks English and opens the login screen. */
    protected Activity openLogin() throws Exception {
        launch();
        ((Spinner) view(R.id.sp_langs)).setSelection(2);
        idle();
        return follow();
    }

    /** From the launcher: picks English, logs in as the stand-in's demo client, waits for the dashboard. */
    protected Activity loginAsDemo() throws Exception {
        openLogin();
        logIn("demo", "demo123");
        return waitForDashboard();
    }

    /** Waits until the demo client's dashboard shows its balance, parcels and status filter. */
    protected Activity waitForDashboard() throws InterruptedException {
        // The balance must look like a number, and the parcel list and the status filter must
        // reach the counts StubServer serves.
        waitFor(() -> text(R.id.tv_balance).matches("[0-9.,]+")
                && ((ListView) view(R.id.lv_parcels)).getCount() == 9 && ((Spinner) view(R.id.sp_filter)).getCount() == 7);
        // The filter's first choice reloads the list: its reply comes within moments, as a user waits.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        return activity;
    }

    /** On the login screen: logs in with these and opens the dashboard. */
    protected Activity logIn(String user, String password) throws Exception {
        type(R.id.et_username, user);
        type(R.id.et_password, password);
        click(R.id.btn_login_login);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return follow();
    }

    /** Starts the activity that the current one asked for, as the system would. */
    protected Activity follow() throws Exception {
        // A spinner's choice can be reported twice here; the last start counts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes each intent it returns, so this loop drains the queue and
        // keeps the last one; if none was queued, next is null and the next line throws.
        for (Intent more; (more = shadowOf(activity).getNextStartedActivity()) != null; ) {
            next = more;
        }
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        return start(cls, next, null);
    }

    /** Ends the activity with its state saved and starts it anew from that state, as the system does with
     *  an app that it ended in the background. */
    protected Activity restore() {
        Bundle state = new Bundle();
        // The order follows the system's teardown; the state is captured by saveInstanceState
        // before destroy.
        controller.pause().stop().saveInstanceState(state).destroy();
        return start(activity.getClass(), activity.getIntent(), state);
    }

    private Activity start(Class<? extends Activity> cls, Intent intent, Bundle state) {
        controller = Robolectric.buildActivity(cls, intent);
        // setup takes the activity through create, start and resume and makes it visible;
        // setup(state) does the same and hands the Bundle to its restore callbacks.
        activity = (state == null ? controller.setup() : controller.setup(state)).get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while replies come in from the stand-in. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the first sleep, so one that is already true returns
        // without idling; otherwise it polls every 10 ms for up to 10 seconds and then throws
        // AssertionError.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }

    /** Waits until the condition holds and the action bar's progress indicator is gone: the request has ended. */
    protected void waitForLoaded(BooleanSupplier condition) throws InterruptedException {
        // The action bar's progress indicator sits in the decor view under the platform id
        // progress_circular, so it is looked up there rather than in the content.
        View progress = activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("progress_circular", "id", "android"));
        waitFor(() -> condition.getAsBoolean() && progress.getVisibility() != View.VISIBLE);
    }

    protected void waitForToast(String text) throws InterruptedException {
        // Compares only the latest toast's text, so it returns as soon as this text is the newest
        // toast, even if it was shown before the wait began.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        // Searches only the current activity's views and returns null when the id is absent, which
        // the tests use to check that a screen has gone.
        return (T) activity.findViewById(id);
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** A finger lifted off the view, as a user's tap ends. */
    protected void touch(View v) {
        // Only an ACTION_UP is sent, with down time, event time and coordinates all 0, and the
        // looper is idled so the view's reaction runs.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected String string(int id, Object... args) {
        return activity.getString(id, args);
    }
}
