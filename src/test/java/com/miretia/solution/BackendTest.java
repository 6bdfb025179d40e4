package com.miretia.solution;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleySingleton;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleySingleton;
import com.miretia.solution.singletonApi.Maintenance;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Device;
import backend.User;

/**
 * Base class of the Robolectric tests that talk to the backend stand-in (stubs/backend).
 * Its runner starts the stand-in before the app (and its ApiUrls) loads, and resets it before each
 * test; each test runs as a fresh app process on a device that is online, and ends with what it
 * left running closed. {@link #waitFor} idles the main looper until the app has what it asked for.
 *
 * <pre>
 * public class LoginTest extends BackendTest {
 *     &#64;Test public void signsIn() {
 *         User u = ram("secret");
 *         ActivityLogin screen = launch(ActivityLogin.class, null);
 *         ... type(screen, id, text), click(screen, id) ...
 *         assertEquals(MainActivity.class.getName(), className(nextStarted()));
 *     }
 * }
 * </pre>
 */
@RunWith(BackendTest.Runner.class)
public abstract class BackendTest {

    /**
     * RobolectricTestRunner that keeps the packages backend and com.google.gson out of the sandbox,
     * so the tests, the app and the runner share one Backend (and one Gson).
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            Backend.shared();
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend.")
                    .doNotAcquirePackage("com.google.gson.")
                    .build();
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Backend.shared().reset();
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    protected final Backend backend = Backend.shared();
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Robolectric keeps the app's static fields from one test to the next: its singletons
     * (VolleyRequestNew keeps the last context it saw) and Maintenance's time of its last check
     * start anew. The system's sticky connectivity broadcast tells each MireTiaActivity's receiver,
     * as it registers, that the device is online.
     */
    @Before
    public void newProcess() throws Exception {
        endProcess();
        set(Maintenance.class, "lastUpdated", 0L);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Closes the screens the test launched (Room's cache is one per process: an open screen would
     * go on observing it) and drops the requests still on their way with their queues. Left
     * running, such a request is answered 401 after the next reset, inside the next test, and
     * CommonCodes.sessionExpired then signs out that test's user through VolleyRequestNew's
     * shared context.
     */
    @After
    public void endProcess() throws Exception {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
        Object queue = set(NewVolleySingleton.class, "instance", null);
        if (queue != null) stop(((NewVolleySingleton) queue).getRequestQueue());
        queue = set(VolleySingleton.class, "mInstance", null);
        if (queue != null) stop(((VolleySingleton) queue).getmRequestQueue());
        set(VolleyRequestNew.class, "newVolleyRequest", null);
    }

    /** Sets a static field; its value before. */
    private static Object set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }

    private static void stop(RequestQueue queue) {
        queue.cancelAll(request -> true);
        queue.stop();
    }

    /** Ram Thapa, ram@mail.test, 9800000001. */
    protected User ram(String password) {
        return backend.addUser("Ram", "Thapa", "ram@mail.test", "9800000001", password);
    }

    /** The device as PreSignIn leaves it: registered, its id and key stored. */
    protected Device registeredDevice(String id) {
        Device device = backend.registerDevice(id);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, device.id, app);
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", device.key, app);
        return device;
    }

    /** The user signed in on this registered device, the server's profile stored by the app's Utils.Login; that profile. */
    protected JSONObject signIn(User user, String device) throws JSONException {
        JSONObject data = new JSONObject(user.toJson(backend.issueToken(user, registeredDevice(device))).toString());
        Utils.Login(app, data);
        return data;
    }

    /** Starts the screen with its caller's intent (null: none) and runs what it posted; it is closed when the test ends. */
    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** The launched screen made again as the system makes it (a rotation); the new screen. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                controller.recreate();
                idle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not launched: " + screen);
    }

    /** The next activity the app started (waits for it). */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Runs what the main looper holds (a click's posted work, a dialog button's click). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for this long of real time (for replies that must not come). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The view tree of a screen (Activity), a dialog or a view. */
    protected static View root(Object on) {
        return on instanceof Activity ? ((Activity) on).getWindow().getDecorView()
                : on instanceof Dialog ? ((Dialog) on).getWindow().getDecorView() : (View) on;
    }

    /** Clicks the view with this id on a screen, dialog or view, and runs what the click posted. */
    protected static void click(Object on, int id) {
        root(on).findViewById(id).performClick();
        idle();
    }

    protected static void type(Object on, int id, String text) {
        ((TextView) root(on).findViewById(id)).setText(text);
    }

    protected static String text(Object on, int id) {
        return ((TextView) root(on).findViewById(id)).getText().toString();
    }

    protected static boolean shown(Object on, int id) {
        View view = root(on).findViewById(id);
        return view != null && view.isShown();
    }

    /** Whether a shown TextView (all its parents shown) has this text. */
    protected static boolean shows(Object on, String text) {
        View view = root(on);
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Every text shown, in order, each followed by "|". */
    protected static String texts(Object on) {
        View view = root(on);
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** waitFor(condition, 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10_000);
    }

    /**
     * Runs the main looper's work (its clock moving on with real time, so posted-delayed work runs
     * too) until the condition holds; fails the test after timeoutMillis.
     */
    protected static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("waitFor: condition not met within " + timeoutMillis + " ms");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
