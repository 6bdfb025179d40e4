package com.miretia.solution;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base class of the Robolectric tests that talk to the backend stand-in (stubs/backend).
 * Its runner starts the stand-in before the app (and its ApiUrls) loads, and resets it before each
 * test; {@link #waitFor} idles the main looper until the app has what it asked for.
 *
 * <pre>
 * public class LoginTest extends BackendTest {
 *     &#64;Test public void signsIn() {
 *         User u = backend.addUser("Ram", "Thapa", "ram@mail.test", "9800000001", "secret");
 *         ... launch the screen, type, click ...
 *         waitFor(() -> shadowOf(application).getNextStartedActivity() != null);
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
