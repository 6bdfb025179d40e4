/*
 * The start (README "Start"; the host's part, not the app's): the backend stand-in runs
 * (BackendTest.Runner starts it and sets backend.url before the app's ApiUrls loads), the device
 * has an ANDROID_ID and is online (the system's sticky connectivity broadcast) as a device is,
 * and the manifest's MAIN/LAUNCHER activity is launched under Robolectric with the app's own
 * Application (MyApplication). The main looper then idles
 * with the clock until the screens settle, following each activity the shown one starts; the
 * texts on the screen in front are printed and its picture is written to <buildDir>/start-screen.png
 * (buildDir: the system property, else target).
 *
 *   mvn -B test -Dtest=start.Start
 *
 * Its name does not end in Test, so a plain mvn test leaves it out.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.miretia.solution.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

@RunWith(BackendTest.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /** The screens have settled when no activity has started for this long. */
    private static final long QUIET_MS = 3000, LIMIT_MS = 30_000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Backend.randomHex(16));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));   // the system's: the device is online
        System.out.println("[start] backend " + Backend.shared().url() + ", application " + app.getClass().getName()
                + ", its component " + component(app));

        Activity shown = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long now = System.currentTimeMillis(), quiet = now + QUIET_MS, limit = now + LIMIT_MS;
        while ((now = System.currentTimeMillis()) < quiet && now < limit) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                shown = launch(next);
                quiet = System.currentTimeMillis() + QUIET_MS;
            }
            Thread.sleep(10);
        }

        System.out.println("[start] screen: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }

        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File(System.getProperty("buildDir", "target"), "start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + png.getAbsolutePath() + " (" + picture.getWidth() + "x" + picture.getHeight() + ")");
    }

    /** The Dagger component MyApplication built in onCreate (its class name), or "none". */
    private static String component(Application app) {
        try {
            return app.getClass().getMethod("getApplicationComponent").invoke(app).getClass().getName();
        } catch (ReflectiveOperationException e) {
            return "none";
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("[start] launching " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown views, depth first: a field's hint in brackets while it is empty, a check box with its state. */
    private static void printTexts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            String text = t.getText().toString();
            if (text.isEmpty() && view instanceof EditText && t.getHint() != null) text = "[" + t.getHint() + "]";
            if (view instanceof CompoundButton) text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
            if (!text.trim().isEmpty()) System.out.println(indent + text.replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
