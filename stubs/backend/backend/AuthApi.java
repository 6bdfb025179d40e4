/*
 * Stands in for the backend's device and user endpoints (part of the backend stand-in, see
 * Backend.java): device registration, phone OTPs (device/send_otp/, device/verify_otp/,
 * user/register_or_login_with_otp/), email/password sign-in (user/login/), the forgot-password
 * code and reset (user/forgot_password/, user/verify_code/, user/reset_password/), sign-up
 * (user/exists/, user/register/), the signed-in profile (user/get_details/) and the Gmail
 * sign-in and sign-up (user/gmail_login/, user/gmail_register/).
 *
 * Messages are the texts the app compares (ActivityLogin, OtpLoginActivity, ActivityRegistration,
 * ActivityResetPassword, ActivitySplash, GoogleLoginHelper, KycStatusActivity). Phone OTPs are
 * issued under the purpose "phone", forgot-password codes under "reset" to the email.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AuthApi {

    /** Emails whose forgot-password code was verified and that may set a new password once. */
    public final Set<String> resetAllowed = new HashSet<>();

    AuthApi(Backend b) {
        // Registers the device the app names by its device_id (ANDROID_ID, later sent as the
        // Device header) and answers, unencrypted, the new key it must decrypt later replies with.
        b.route("device/", req -> {
            Device device = b.registerDevice(req.require("device_id"));
            for (Map.Entry<String, String> f : req.form().entrySet()) {
                if (!f.getKey().equals("device_id")) device.info.put(f.getKey(), f.getValue());
            }
            return Reply.json(Reply.obj("message", "Device saved successfully.", "encryption_key", device.key,
                    "device_id", device.id)).plain();
        });

        // Sign-up (ActivityRegistration): a code to the phone, checked by user/register/ and device/verify_otp/.
        b.route("device/send_otp/", req -> {
            b.issueOtp("phone", req.require("telephone"));
            return Reply.message("OTP has been sent successfully.");
        });

        // Phone sign-in (OtpLoginActivity): a code to the phone; an unknown phone gets an account
        // when the code is verified.
        b.route("user/register_or_login_with_otp/", req -> {
            String telephone = req.require("telephone");
            User user = b.findUser(telephone);
            if (user != null && !user.isActive()) return Reply.message("Your account is inactive. Please contact administrator.");
            b.issueOtp("phone", telephone);
            return Reply.message("OTP has been sent successfully.");
        });

        // The code sent to the phone: signs its user in on the calling device (an account is
        // made for a phone nobody has yet); an inactive user gets no token.
        b.route("device/verify_otp/", req -> {
            String telephone = req.require("telephone");
            if (!b.checkOtp("phone", telephone, req.require("otp"))) return Reply.message("Incorrect OTP");
            User user = b.findUser(telephone);
            if (user == null) user = b.addUser("", "", "", telephone, null);
            return Reply.message("OTP verified successfully.", signIn(b, req, user));
        });

        b.route("user/login/", req -> {
            User user = b.findUser(req.require("email"));
            if (user == null) return Reply.message("not registered");
            if (!user.checkPassword(req.require("password"))) return Reply.message("wrong password.");
            if (!user.isActive()) return Reply.message("Your account is inactive.", user.toJson(null));
            return Reply.message("User logged in successfully.", signIn(b, req, user));
        });

        b.route("user/forgot_password/", req -> {
            User user = b.findUser(req.require("email"));
            if (user == null || user.email.isEmpty()) return Reply.message("User not found.");
            b.issueOtp("reset", user.email);
            return Reply.message("Email sent successfully.");
        });

        b.route("user/verify_code/", req -> {
            User user = b.findUser(req.require("email"));
            if (user == null || !b.checkOtp("reset", user.email, req.require("otp"))) return Reply.message("Invalid OTP.");
            resetAllowed.add(user.email);
            return Reply.message("OTP is successfully verified.");
        });

        b.route("user/reset_password/", req -> {
            User user = b.findUser(req.require("email"));
            if (user == null || !resetAllowed.remove(user.email)) return Reply.message("Verify the code sent to your email first.");
            user.setPassword(req.require("password"));
            return Reply.message("Password has been reset");
        });

        // By email or phone (sign-up, Gmail sign-in, KYC's number check).
        b.route("user/exists/", req -> {
            User user = b.findUser(req.param("email"));
            if (user == null) user = b.findUser(req.param("telephone"));
            return Reply.message(user == null ? "User not found." : "User found successfully.");
        });

        b.route("user/register/", req -> {
            String telephone = req.require("telephone"), email = req.require("email");
            if (b.findUser(telephone) != null || b.findUser(email) != null) return Reply.message("User already exists.");
            if (!b.otpMatches("phone", telephone, req.require("otp"))) return Reply.message("Incorrect OTP");
            User user = b.addUser(req.require("first_name"), req.optional("lastName").trim(), email, telephone, req.require("password"));
            user.city = req.optional("city").trim();
            return Reply.message("User registered successfully.");
        });

        b.route("user/get_details/", req -> {
            User user = req.requireUser();
            return Reply.message("User found successfully.", user.toJson(req.token()));
        });

        // The app has checked the Google account with Google and Firebase itself and names it by
        // its email; a Gmail account has no password.
        b.route("user/gmail_login/", req -> {
            User user = b.findUser(req.require("email"));
            if (user == null) return Reply.message("User not found.");
            return Reply.message(user.isActive() ? "User logged in successfully." : "Your account is inactive.", signIn(b, req, user));
        });

        b.route("user/gmail_register/", req -> {
            String email = req.require("email");
            if (b.findUser(email) != null) return Reply.message("User already exists.");
            User user = b.addUser(req.require("first_name"), req.optional("lastname").trim(), email, req.optional("telephone").trim(), null);
            user.city = req.optional("city").trim();
            return Reply.message("User registered successfully.");
        });
    }

    /** The profile with a new token for an active user on the calling device, or with none. */
    private static JsonObject signIn(Backend b, Request req, User user) {
        return user.toJson(user.isActive() ? b.issueToken(user, req.device()) : null);
    }
}
