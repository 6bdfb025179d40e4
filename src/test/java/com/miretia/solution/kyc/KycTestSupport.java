package com.miretia.solution.kyc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.miretia.solution.BackendTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;

import backend.KycApi;
import backend.User;

/** What the KYC tests share: a signed-in user on a registered device, photos, dialogs. */
abstract class KycTestSupport extends BackendTest {
    /** The launcher screen, where a restart of the app begins. */
    protected static final String SPLASH = "com.miretia.solution.activities.SplashScreen.ActivitySplash";
    protected KycApi kyc;

    @Before
    public void kycApi() {
        kyc = backend.api(KycApi.class);
    }

    /** A user signed in on this device, the session stored as the sign-in screens store it. */
    protected User signIn(String email, String telephone, boolean phoneVerified) throws Exception {
        User user = backend.addUser("Ram", "Sharma", email, telephone, "secret1");
        user.is_otp_approved = phoneVerified;
        signIn(user, "kyc-device");
        return user;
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
        idle();
        return started.intent;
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

    /** Waits for the restart dialog's countdown to restart the app at its launcher screen. */
    protected void waitForRestart() {
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (SPLASH.equals(className(next))) return true;
            }
            return false;
        });
    }
}
