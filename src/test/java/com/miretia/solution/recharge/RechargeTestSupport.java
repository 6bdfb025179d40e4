package com.miretia.solution.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.miretia.solution.BackendTest;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.MainApi;
import backend.RechargeApi;
import backend.User;

/**
 * What the recharge tests share: a user signed in on a registered device (the
 * session stored as Utils.Login stores it, the wallet balance as the home screen stores it), a
 * device with a screen lock, the categories as HomeFragment hands them on, and the clicks of the
 * pay / confirm / unlock chain.
 */
public abstract class RechargeTestSupport extends BackendTest {
    protected RechargeApi api;

    /** A device with a screen lock. */
    @Before
    public void areaApi() {
        api = backend.api(RechargeApi.class);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    /** A signed-in user with this NPR balance, on the server and in the app's prefs. */
    protected User signIn(String balance) throws Exception {
        User user = ram("secret");
        user.kyc_status = "Approved";
        user.wallet_balance = Backend.money(balance);
        signIn(user, "device-recharge");
        SharedPrefrencesUtil.setVariableInPreferences(Constants.WALLET_BALANCE, balance, app);
        return user;
    }

    /** The home grid's category with its active products, as HomeFragment builds and hands it on. */
    protected NewProductsResponse category(int catId) {
        NewProductsResponse category = new NewProductsResponse();
        category.setCategory(backend.api(MainApi.class).categories.get(catId));
        category.setCat_id(catId);
        category.setProducts(new ArrayList<>());
        for (RechargeApi.Product p : api.products) {
            if (p.cat_id == catId && p.is_active) category.products.add(new Gson().fromJson(p.json().toString(), NewProdMod.class));
        }
        return category;
    }

    /** Waits for the next started screen of this class (the lock screen the app asked for is also a start). */
    protected Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && screen.getName().equals(className(i))) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** waitFor with the main looper's clock moving in larger steps (for the app's delayed re-checks). */
    protected static void waitLong(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("waitLong: condition not met");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Types into the field and runs what its text watcher posted. */
    protected static void enter(Activity screen, int field, String text) {
        type(screen, field, text);
        idle();
    }

    /** Opens the payment-method dialog from the screen's pay button and picks the wallet. */
    protected static void payFromWallet(View payButtonHost) {
        assertEquals(View.VISIBLE, payButtonHost.findViewById(R.id.button_layout).getVisibility());
        click(payButtonHost, R.id.button_layout);
        click(ShadowDialog.getLatestDialog(), R.id.wallet_btn);
    }

    /** Presses OK on the confirm dialog the screen shows now. */
    protected static void confirm() {
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest instanceof AlertDialog) ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The device's lock screen confirms the user (the result of the credential screen the app opened). */
    protected static void unlock(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the screen asked for the device lock", asked);
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", asked.intent.getAction());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** The device goes offline, then its lock screen confirms the user: no dialog stays open and no order is placed. */
    protected void unlockOffline(Activity screen) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        unlock(screen);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(api.orders.isEmpty());
    }
}
