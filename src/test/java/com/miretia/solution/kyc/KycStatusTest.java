/*
 * Each test signs in an account through KycTestSupport's signIn and sets its KYC or phone state on
 * the backend, and KycStatusActivity decides what to show when it opens from that state: a status
 * dialog for a submitted KYC, a phone dialog for an unverified number, or the Aadhaar form. The
 * helpers build on one another: open launches the screen, form waits for its scroll view, and
 * enterAadhaarOtp fills that form and types a code derived from the one the backend sent.
 * fillSheet waits for the uniqueness toast, because the sheet checks the Aadhaar number with the
 * server while it is typed. A manual submission then hands over to KycActivity for the four
 * images.
 */
package com.miretia.solution.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activities.KYC.KycActivity;
import com.miretia.solution.activities.KYC.KycStatusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.UnaryOperator;

import backend.User;

/** The old KYC flow: KycStatusActivity (status, phone OTP, Aadhaar OTP, manual sheet) and KycActivity. */
public class KycStatusTest extends KycTestSupport {
    /**
     * Twelve digits; the short-number test drops the first digit to get eleven.
     */
    private static final String AADHAAR = "234567890123";

    private KycStatusActivity open() {
        return launch(KycStatusActivity.class, null);
    }

    /** The Aadhaar form, shown to a user whose phone is verified and whose KYC is not submitted. */
    private View form() {
        View screen = root(open());
        // Waiting for the scroll view means the screen has finished reading the status and chosen
        // to show the form.
        waitFor(() -> shown(screen, R.id.scrollView));
        return screen;
    }

    /** Asks for the OTP of AADHAAR on the form and types this code (made from the one sent). */
    private void enterAadhaarOtp(UnaryOperator<String> code) {
        View screen = form();
        click(screen, R.id.checkbox);
        type(screen, R.id.et_aadhar_number, AADHAAR);
        click(screen, R.id.aadhar_verify);
        // The OTP layout appears once the server has answered the verify request, so
        // backend.lastOtp is read only after this wait.
        waitFor(() -> shown(screen, R.id.otp_layout));
        type(screen, R.id.otp_view, code.apply(backend.lastOtp(AADHAAR)));
        click(screen, R.id.verify_otp);
    }

    /** Fills the manual sheet with a Delhi address, a PAN and AADHAAR, once the server found it unused. */
    private static void fillSheet(Object sheet) {
        ((Spinner) root(sheet).findViewById(R.id.spinner_state)).setSelection(9);
        type(sheet, R.id.et_city, "New Delhi");
        type(sheet, R.id.et_district, "South Delhi");
        type(sheet, R.id.et_address, "House 12, Lajpat Nagar Main Road, New Delhi");
        type(sheet, R.id.et_pan_number, "ABCPK1234F");
        type(sheet, R.id.et_aadhar_number, AADHAAR);
        // Waiting here makes sure the server's uniqueness answer has arrived before the caller
        // presses submit.
        waitForToast("Unique Aadhaar");
    }

    // The status of a submitted KYC.
    @Test
    public void aRejectedKycShowsItsReasonAndTryAgainOpensTheForm() throws Exception {
        User user = signIn("ram@mail.test", "9800000001", true);
        kyc.reject(user, "PAN photo is blurred");
        // The rejection is set before the screen opens, so the first status it reads is rejected.
        View screen = root(open());

        Dialog status = dialogWith(R.id.rejected_layout);
        assertTrue(shown(status, R.id.rejected_layout));
        assertFalse(shown(status, R.id.pending_layout));
        assertEquals("Reason: PAN photo is blurred", text(status, R.id.reason));
        // Try again must close the status dialog and reveal the form underneath.
        click(status, R.id.btn_try_again);
        assertFalse(status.isShowing());
        assertTrue(shown(screen, R.id.scrollView));
    }

    @Test
    public void pendingIsShownAsPendingAndApprovedRestartsTheApp() throws Exception {
        User user = signIn("ram@mail.test", "9800000001", true);
        user.kyc_status = "Pending";
        open();
        Dialog status = dialogWith(R.id.pending_layout);
        assertTrue(shown(status, R.id.pending_layout));
        assertFalse(shown(status, R.id.rejected_layout));
        // Dismissed before approval, so no status dialog from the first open is still showing
        // during the second.
        status.dismiss();

        kyc.approve(user);
        // Opening again with the KYC approved is expected to restart the app rather than show a
        // status dialog.
        open();
        waitForRestart();
    }

    // A phone number verified with the OTP the server sent.
    @Test
    public void theOtpSentToThePhoneVerifiesIt() throws Exception {
        // The assertions that follow expect this account to start without an approved phone, so
        // opening the screen leads to the phone prompt.
        User user = signIn("ram@gmail.com", "", false);
        View screen = root(open());
        // The first dialog's positive button leads on to the dialog where the number is entered.
        click(dialogWith(R.id.positive), R.id.positive);
        Dialog number = dialogWith(R.id.btn_sendotp);

        type(number, R.id.et_mobilenumber, "9812345678");
        click(number, R.id.btn_sendotp);
        waitFor(() -> shown(number, R.id.cv_otp_show));
        type(number, R.id.otp_view, backend.lastOtp("9812345678"));
        click(number, R.id.btn_otpsubmit);

        // The number dialog closing marks success, and the form must then be showing.
        waitFor(() -> !number.isShowing());
        assertTrue(shown(screen, R.id.scrollView));
        assertTrue(user.is_otp_approved);
        assertEquals("9812345678", user.telephone);
        // The verified number must be stored both on the backend account and in the TELEPHONE
        // preference.
        assertEquals("9812345678", SharedPrefrencesUtil.getVariablesInPreferences(Constants.TELEPHONE, app));
    }

    @Test
    public void badNumbersAndAWrongOtpAreRefused() throws Exception {
        User user = signIn("ram@gmail.com", "", false);
        open();
        click(dialogWith(R.id.positive), R.id.positive);
        View number = root(dialogWith(R.id.btn_sendotp));
        TextView field = number.findViewById(R.id.et_mobilenumber);

        // An empty number gives "Required"; five digits, below, give "Invalid number".
        click(number, R.id.btn_sendotp);
        assertEquals("Required", field.getError().toString());
        type(number, R.id.et_mobilenumber, "98123");
        click(number, R.id.btn_sendotp);
        assertEquals("Invalid number", field.getError().toString());

        type(number, R.id.et_mobilenumber, "9812345678");
        click(number, R.id.btn_sendotp);
        waitFor(() -> shown(number, R.id.cv_otp_show));
        // Always differs from the code sent: 222222 if the sent code is 111111, otherwise 111111.
        type(number, R.id.otp_view, backend.lastOtp("9812345678").equals("111111") ? "222222" : "111111");
        click(number, R.id.btn_otpsubmit);
        // The submit button coming back enabled marks the server's answer, so the toast is read
        // only after that.
        waitFor(() -> number.findViewById(R.id.btn_otpsubmit).isEnabled());
        assertEquals("Incorrect OTP.", toast());
        assertFalse(user.is_otp_approved);
    }

    @Test
    public void theNumberOfAnotherAccountLeadsToThatAccountsOtpSignIn() throws Exception {
        // Another account already holds the number typed below.
        backend.addUser("Hari", "Rai", "hari@mail.test", "9812345678", "secret2");
        signIn("ram@gmail.com", "", false);
        open();
        click(dialogWith(R.id.positive), R.id.positive);
        View number = root(dialogWith(R.id.btn_sendotp));
        type(number, R.id.et_mobilenumber, "9812345678");
        click(number, R.id.btn_sendotp);

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Accepting the alert hands over to that other account's OTP sign-in, with the number
        // passed as an extra.
        click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.miretia.solution.activities.Login.OtpLoginActivity", className(next));
        assertEquals("9812345678", next.getStringExtra("number"));
        // The current session is cleared, and no code was sent to the number from this flow.
        assertEquals("", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, app));
        assertNull(backend.lastOtp("9812345678"));
    }

    // Aadhaar e-KYC with the OTP sent for the number.
    @Test
    public void theAadhaarOtpCompletesTheKycAndRestartsTheApp() throws Exception {
        User user = signIn("ram@mail.test", "9800000001", true);
        // The identity function types exactly the code that was sent.
        enterAadhaarOtp(sent -> sent);
        waitForRestart();
        assertEquals(AADHAAR, user.aadhar_number);
        assertEquals("Pending", user.kyc_status);
        // The accepted Aadhaar number must also reach the cached user_data preference.
        assertTrue(SharedPrefrencesUtil.getVariablesInPreferences("user_data", app).contains(AADHAAR));
    }

    @Test
    public void anAadhaarUsedByAnotherUserOrAShortOneGetsNoOtp() throws Exception {
        // Another account already owns AADHAAR, so the full number will be refused as a duplicate.
        backend.addUser("Hari", "Rai", "hari@mail.test", "9811111111", "secret2").aadhar_number = AADHAAR;
        User user = signIn("ram@mail.test", "9800000001", true);
        View screen = form();
        click(screen, R.id.checkbox);
        // substring(1) leaves eleven digits, which the screen rejects before sending any request.
        type(screen, R.id.et_aadhar_number, AADHAAR.substring(1));
        click(screen, R.id.aadhar_verify);
        assertEquals("Invalid Aadhar Number", ((TextView) screen.findViewById(R.id.et_aadhar_number)).getError().toString());

        type(screen, R.id.et_aadhar_number, AADHAAR);
        click(screen, R.id.aadhar_verify);
        // The manual KYC button coming back enabled marks the refused request's answer, so the
        // toast is read only after that.
        waitFor(() -> screen.findViewById(R.id.manual_kyc).isEnabled());
        assertEquals("Aadhaar number already exists.", toast());
        assertFalse(shown(screen, R.id.otp_layout));
        assertNull(backend.lastOtp(AADHAAR));
        // A refused number generates no OTP and leaves the KYC status unchanged.
        assertEquals("Not Submitted", user.kyc_status);
    }

    @Test
    public void aWrongAadhaarOtpIsRefused() throws Exception {
        User user = signIn("ram@mail.test", "9800000001", true);
        // The same scheme as the phone test: a code that always differs from the one sent.
        enterAadhaarOtp(sent -> sent.equals("111111") ? "222222" : "111111");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // A wrong Aadhaar OTP surfaces as this alert title, and nothing is saved to the account.
        assertEquals("Something Went Wrong!!!\nPlease Try after 1 minute.", text(ShadowDialog.getLatestDialog(), androidx.appcompat.R.id.alertTitle));
        assertEquals("", user.aadhar_number);
        assertEquals("Not Submitted", user.kyc_status);
    }

    @Test
    public void theAadhaarFieldOpensAgainWhenTheResendWaitEnds() throws Exception {
        signIn("ram@mail.test", "9800000001", true);
        // kyc_timer holds an end time in epoch milliseconds; setting it 2000 ms ahead keeps the
        // field locked when the form opens.
        SharedPrefrencesUtil.setVariableInPreferences("kyc_timer", String.valueOf(System.currentTimeMillis() + 2000), app);
        View screen = form();
        assertFalse(screen.findViewById(R.id.et_aadhar_number).isEnabled());
        // Idling the main looper for three seconds passes the stored end time, so the field opens
        // again while the verify button stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.findViewById(R.id.et_aadhar_number).isEnabled());
        assertFalse(screen.findViewById(R.id.aadhar_verify).isEnabled());
    }

    // The manual sheet, then the four images in one upload.
    @Test
    public void manualDetailsAndFourImagesSubmitTheKyc() throws Exception {
        User user = signIn("ram@mail.test", "9800000001", true);
        KycStatusActivity status = open();
        waitFor(() -> shown(status, R.id.scrollView));
        click(status, R.id.manual_kyc);
        Dialog sheet = dialogWith(R.id.btn_submit);
        fillSheet(sheet);
        click(sheet, R.id.btn_submit);

        // Submitting the sheet must mark the KYC Submitted on the backend and start KycActivity
        // for the images.
        Intent next = nextStarted();
        assertEquals(KycActivity.class.getName(), className(next));
        assertEquals("Submitted", user.kyc_status);
        assertEquals("Delhi", user.state);

        KycActivity images = launch(KycActivity.class, next);
        View screen = root(images);
        click(screen, R.id.openCamera);
        // Without the CAMERA permission, the first tap only shows a dialog explaining why the
        // permission is needed.
        assertEquals("We need Camera permission to open camera and capture image.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(screen, R.id.openCamera);
        // The camera tap must start an image-capture intent and the gallery tap a get-content
        // intent, each answered with a photo.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, answerPicker(images, photo("pan")).getAction());
        click(screen, R.id.open_gallery);
        assertEquals(Intent.ACTION_GET_CONTENT, answerPicker(images, photo("front")).getAction());
        click(screen, R.id.open_gallery);
        answerPicker(images, photo("back"));
        // After the back image is chosen, the gallery button is hidden and the selfie comes from
        // the camera.
        assertFalse(shown(screen, R.id.open_gallery));
        click(screen, R.id.openCamera);
        answerPicker(images, photo("selfie"));
        click(screen, R.id.submit_button);

        // Pending appearing in the preference marks the upload's reply, so the backend is checked
        // only after that.
        waitFor(() -> "Pending".equals(SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS, app)));
        assertEquals("Pending", user.kyc_status);
        // All four images must reach the backend for this user, and the one stored as
        // profile_image must not be empty.
        assertEquals(4, kyc.images.get(user.id).size());
        assertTrue(kyc.images.get(user.id).get("profile_image").bytes.length > 0);
        waitForRestart();
    }

    @Test
    public void offlineTheSheetStaysOpenAndAnUncheckedAadhaarIsCleared() throws Exception {
        signIn("ram@mail.test", "9800000001", true);
        View screen = form();
        click(screen, R.id.manual_kyc);
        Dialog sheet = dialogWith(R.id.btn_submit);
        fillSheet(sheet);

        // Setting the active network to null makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(sheet, R.id.btn_submit);
        // Offline, submit leaves the sheet open.
        assertTrue(sheet.isShowing());
        type(sheet, R.id.et_aadhar_number, "345678901234");
        // A new number typed while offline cannot be checked for uniqueness, so the sheet clears
        // it.
        assertEquals("", text(sheet, R.id.et_aadhar_number));
        // No progress dialog may still be showing after the offline attempts.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown instanceof ProgressDialog && shown.isShowing());
    }

    @Test
    public void theSheetChecksItsFieldsAndClearsAnAadhaarInUse() throws Exception {
        backend.addUser("Hari", "Rai", "hari@mail.test", "9811111111", "secret2").aadhar_number = AADHAAR;
        User user = signIn("ram@mail.test", "9800000001", true);
        View screen = form();
        click(screen, R.id.manual_kyc);
        View sheet = root(dialogWith(R.id.btn_submit));

        type(sheet, R.id.et_aadhar_number, AADHAAR);
        waitForToast("Aadhaar number already exists.");
        // After the server reports the number in use, the sheet must clear the field.
        assertEquals("", text(sheet, R.id.et_aadhar_number));

        // Submitting with no state selected sets the error on the spinner's selected view.
        click(sheet, R.id.btn_submit);
        Spinner state = sheet.findViewById(R.id.spinner_state);
        assertEquals("Select state", ((TextView) state.getSelectedView()).getError().toString());
        state.setSelection(9);
        type(sheet, R.id.et_city, "New Delhi");
        type(sheet, R.id.et_district, "South Delhi");
        type(sheet, R.id.et_address, "Lajpat Nagar, New Delhi");
        click(sheet, R.id.btn_submit);
        // The address typed above is shorter than 30 characters, so this length error is expected.
        assertEquals("Address must be greater than 30 characters", ((TextView) sheet.findViewById(R.id.et_address)).getError().toString());
        // Field errors leave the backend KYC status unchanged.
        assertEquals("Not Submitted", user.kyc_status);
    }
}
