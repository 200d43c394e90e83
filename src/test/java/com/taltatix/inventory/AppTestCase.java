package com.taltatix.inventory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.taltatix.inventory.main.LoginActivity;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.support.SupportDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import stubs.central.CentralServer;

/**
 * Starts the central stand-in for each test, points the app at it, marks this device supported
 * (the test's own call: the device check stays in force for everything else) and signs out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected CentralServer server;

    @Before
    public void startCentral() throws Exception {
        server = CentralServer.start();
        CentralService.getInstance().setBaseUrl(server.baseUrl());
        markDeviceSupported(true);
        Global.clear(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopCentral() throws Exception {
        server.stop();
        markDeviceSupported(false);
        controllers.clear();
    }

    protected static void markDeviceSupported(boolean supported) throws Exception {
        java.lang.reflect.Field field = SupportDevice.class.getDeclaredField("mOnlineSupported");
        field.setAccessible(true);
        field.set(null, supported);
    }

    /** Runs the main looper until the condition holds, while background tasks talk to the stand-in. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app: MainActivity, which opens the login when nobody is signed in. */
    protected MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app and signs in: the main grid of that user. */
    protected MainActivity startAs(String userName, String password) {
        MainActivity main = startApp();
        login(main, userName, password);
        return main;
    }

    /** Opens the screen that the activity starts (for result or not), as the system would, once it is started. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        android.content.Intent[] found = new android.content.Intent[1];
        waitUntil(() -> {
            for (android.content.Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, found[0]).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /** Recreates a screen that follow opened, as a configuration change such as rotation does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T screen) {
        org.robolectric.android.controller.ActivityController<T> controller =
                (org.robolectric.android.controller.ActivityController<T>) controllers.remove(screen);
        controllers.put(controller.recreate().get(), controller);
        return controller.get();
    }

    /** Gives the store task 12 more products of store S001, each counted in the first run by the child task. */
    protected void countTwelveProducts(String taskNo, String childTaskId) {
        com.alibaba.fastjson.JSONObject task = server.data.find("storeTasks", "tasK_NO", taskNo);
        com.alibaba.fastjson.JSONArray counts = new com.alibaba.fastjson.JSONArray();
        for (int i = 0; i < 12; i++) {
            String id = String.valueOf(3100001 + i);
            server.data.list("storeProducts").add(new com.alibaba.fastjson.JSONObject().fluentPut("storeNo", "S001").fluentPut("prO_ID", id).fluentPut("stock", 1));
            task.getJSONArray("products").add(id);
            counts.add(new com.alibaba.fastjson.JSONObject().fluentPut("childTaskId", childTaskId).fluentPut("stage", 1).fluentPut("prodId", id).fluentPut("quantity", 1));
        }
        task.put("counts", counts);
    }

    /** The endpoint answers only after a while, and with a refusal, so that a screen can be left or turned meanwhile. */
    protected void refuseSlowly(String endpoint) {
        refused = false;
        server.on(endpoint, body -> {
            java.util.concurrent.locks.LockSupport.parkNanos(300_000_000L);
            refused = true;
            throw new CentralServer.Fault("稍后再试");
        });
    }

    private static volatile boolean refused;

    /** Runs the action, which leaves or turns a screen whose request waits for a slow refusal: once it comes, no dialog shows. */
    protected static void noDialogAfterTheRefusal(Runnable action) {
        action.run();
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        waitUntil(() -> refused);
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        org.junit.Assert.assertEquals(shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
    }

    /** Makes the screen's request, which the stand-in refuses slowly, and leaves the screen by Up at once: once the refusal comes, no dialog shows. */
    protected void leaveBeforeTheRefusal(Activity screen, String endpoint, Runnable request) {
        refuseSlowly(endpoint);
        noDialogAfterTheRefusal(() -> {
            request.run();
            screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        });
    }

    /** After a screen was turned while it loaded: no loading dialog is left, and only the new screen shows the refusal. */
    protected static void assertRefusedOnce() {
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        org.junit.Assert.assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing).count());
    }

    /** Hands a finished screen's result back to the screen that started it for result. */
    protected static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Fills in the login screen that the main screen opened, and hands its result back. */
    protected LoginActivity login(MainActivity main, String userName, String password) {
        ShadowActivity.IntentForResult started = startedForResult(main, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        ((EditText) login.findViewById(R.id.login)).setText(userName);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.ok_button).performClick();
        waitUntil(() -> login.isFinishing() || !pending(login));
        if (login.isFinishing()) {
            shadowOf(main).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        }
        return login;
    }

    /** Whether a request of the activity is still under way (its progress dialog shows). */
    public static boolean pending(Activity activity) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.ProgressDialog && dialog.isShowing();
    }

    /** The activity's next start for result of the given screen, passing over others (permissions). */
    protected static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> screen) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null && screen.getName().equals(started.intent.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }
}
