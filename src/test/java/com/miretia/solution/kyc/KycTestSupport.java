package com.miretia.solution.kyc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.miretia.solution.BackendTest;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleySingleton;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleySingleton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import backend.Device;
import backend.KycApi;
import backend.User;

/** What the KYC tests share: a signed-in user on a registered device, photos, dialogs. */
abstract class KycTestSupport extends BackendTest {
    /** The launcher screen, where a restart of the app begins. */
    protected static final String SPLASH = "com.miretia.solution.activities.SplashScreen.ActivitySplash";
    protected final Application app = RuntimeEnvironment.getApplication();
    protected KycApi kyc;

    /** The app's process-wide singletons start anew (Robolectric keeps static fields between tests). */
    @Before
    public void newProcess() throws Exception {
        for (String[] f : new String[][]{{"com.miretia.solution.Utilities.VolleyRequestNew", "newVolleyRequest"},
                {"com.miretia.solution.Utilities.NewVolleySingleton", "instance"},
                {"com.miretia.solution.Utilities.VolleySingleton", "mInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field checked = Class.forName("com.miretia.solution.singletonApi.Maintenance").getDeclaredField("lastUpdated");
        checked.setAccessible(true);
        checked.set(null, 0L);
        kyc = backend.api(KycApi.class);
    }

    /** Requests still on their way when a test ends are dropped with their queues. */
    @After
    public void endProcess() {
        for (RequestQueue queue : new RequestQueue[]{NewVolleySingleton.getInstance(app).getRequestQueue(),
                VolleySingleton.getInstance(app).getmRequestQueue()}) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
    }

    /** A user signed in on this device, the session stored as the sign-in screens store it. */
    protected User signIn(String email, String telephone, boolean phoneVerified) throws Exception {
        User user = backend.addUser("Ram", "Sharma", email, telephone, "secret1");
        user.is_otp_approved = phoneVerified;
        Device device = backend.registerDevice("kyc-device");
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, device.id, app);
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", device.key, app);
        Utils.Login(app, new JSONObject(user.toJson(backend.issueToken(user, device)).toString()));
        return user;
    }

    /** The system's connectivity broadcast, which tells a MireTiaActivity screen it is online. */
    protected <T extends Activity> T online(T screen) {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return screen;
    }

    /** A small real PNG, handed back as a camera or gallery does: a content Uri of the picking app. */
    protected Uri photo(String name) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = image.createGraphics();
        pen.setColor(new java.awt.Color(name.hashCode() & 0xffffff));
        pen.fillRect(0, 0, 40, 30);
        pen.dispose();
        File file = new File(app.getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        Uri uri = Uri.parse("content://com.android.gallery3d.provider/picasa/item/" + name);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** Answers the picker intent the screen started last (camera or gallery) with this image. */
    protected static Intent answerPicker(Activity screen, Uri image) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }

    /** The last shown dialog that holds this view, once one is showing. */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    protected static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Waits for the restart dialog's countdown to restart the app at its launcher screen. */
    protected void waitForRestart() {
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(SPLASH)) return true;
            }
            return false;
        });
    }
}
