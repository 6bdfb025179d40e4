/*
 * Stands in for the backend's KYC endpoints (part of the backend stand-in, see Backend.java), used by
 * KycStatusActivity, KycActivity, KycFormActivity and KycImagesActivity: the phone check
 * (user/send_otp_req/, user/verify_otp_req/), the Aadhaar OTP e-KYC
 * (user/generate_otp_to_verify_aadhaar/, user/submit_otp_to_verify_aadhaar/), the Aadhaar uniqueness
 * check (user/check_aadhaar_exists/), the manual details (user/update_kyc_details/), the verified
 * email (user/update_verified_email/), the PAN check against the PAN records below
 * (user/get_pan_information/, user/update_pan_verification/), the demographics
 * (user/update_kyc_demographics/), the four document images (user/update_kyc_image/), and the
 * transaction-password check of PasswordChecker (user/check_password/).
 *
 * Status per user (User.kyc_status): "Not Submitted" until details are sent, "Submitted" once the
 * details or demographics are in, "Pending" after the four images (or an Aadhaar e-KYC). Approval is
 * a back-office act: only approve() and reject() (called by tests) set "Approved" or "Rejected".
 *
 * Messages are the texts the app compares. Phone OTPs are issued under the purpose "kyc" to the
 * phone, Aadhaar OTPs under "aadhaar" to the Aadhaar number.
 */
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KycApi {

    /** A PAN the stand-in's PAN registry knows: the holder's name, birth date (dd-MM-yyyy) and address. */
    public static final class PanRecord {
        public final String pan, name, dateOfBirth, address, city, state;

        public PanRecord(String pan, String name, String dateOfBirth, String address, String city, String state) {
            this.pan = pan;
            this.name = name;
            this.dateOfBirth = dateOfBirth;
            this.address = address;
            this.city = city;
            this.state = state;
        }
    }

    /** The four image parts of user/update_kyc_image/. */
    public static final String[] IMAGES = {"pancard_image", "aadhar_front_image", "aadhar_back_image", "profile_image"};

    /** The PAN registry VERIFY_PAN checks against, by PAN. */
    public final Map<String, PanRecord> panRecords = new LinkedHashMap<>();
    /** The uploaded images per user id, by part name. */
    public final Map<Integer, Map<String, Request.Part>> images = new HashMap<>();

    /** Aadhaar OTP requests (ref_id) and PAN checks (verification_id) waiting for their second step. */
    private final Map<String, Object[]> aadhaarRefs = new HashMap<>();     // ref_id -> {user, aadhaar}
    private final Map<String, Object[]> panChecks = new HashMap<>();       // verification_id -> {user, record}
    private final Backend b;

    KycApi(Backend b) {
        this.b = b;
        addPan(new PanRecord("ABCPK1234F", "Ram Kumar Sharma", "05-01-1990",
                "House 12, Lajpat Nagar Main Road, New Delhi 110024", "New Delhi", "DELHI"));
        addPan(new PanRecord("BQRPS5678K", "Sita Devi Thapa", "21-11-1985",
                "Flat 4B, Sector 15, Near City Park, Gurugram 122001", "Gurugram", "Haryana"));

        // Phone verification (KycStatusActivity): a code to a number no other account holds.
        b.route("user/send_otp_req/", req -> {
            User user = req.requireUser();
            String telephone = req.require("telephone");
            User holder = b.findUser(telephone);
            if (holder != null && holder != user) return Reply.message("Mobile number already exists.");
            b.issueOtp("kyc", telephone);
            return Reply.message("OTP sent successfully");
        });

        b.route("user/verify_otp_req/", req -> {
            User user = req.requireUser();
            String telephone = req.require("telephone");
            if (!b.checkOtp("kyc", telephone, req.require("otp"))) return Reply.message("Incorrect OTP.");
            user.telephone = telephone;
            user.is_otp_approved = true;
            return Reply.message("OTP verified successfully.", user.toJson(req.token()));
        });

        // Aadhaar e-KYC: a code for the number, paired with the reference the second step names.
        b.route("user/generate_otp_to_verify_aadhaar/", req -> {
            User user = req.requireUser();
            String aadhaar = aadhaar(req, "aadhaar_number");
            if (takenAadhaar(user, aadhaar)) return Reply.message("Aadhaar number already exists.");
            b.issueOtp("aadhaar", aadhaar);
            String refId = Backend.randomHex(16);
            aadhaarRefs.put(refId, new Object[]{user, aadhaar});
            return Reply.json(Reply.obj("message", "OTP sent successfully", "ref_id", refId));
        });

        b.route("user/submit_otp_to_verify_aadhaar/", req -> {
            User user = req.requireUser();
            Object[] ref = aadhaarRefs.get(req.param("ref_id"));
            if (ref == null || ref[0] != user) return Reply.message("Invalid reference id.");
            String aadhaar = (String) ref[1];
            if (!b.checkOtp("aadhaar", aadhaar, req.require("aadhaar_otp"))) return Reply.message("Invalid OTP.");
            aadhaarRefs.remove(req.param("ref_id"));
            if (takenAadhaar(user, aadhaar)) return Reply.message("Aadhaar number already exists.");
            user.aadhar_number = aadhaar;
            user.kyc_status = "Pending";
            return Reply.message("KYC Update Successful.", user.toJson(req.token()));
        });

        b.route("user/check_aadhaar_exists/", req -> {
            User user = req.requireUser();
            return Reply.message(takenAadhaar(user, aadhaar(req, "aadhaar_number")) ? "Aadhaar number already exists." : "Unique Aadhaar");
        });

        // Manual KYC sheet (KycStatusActivity): the details, then KycActivity sends the images.
        b.route("user/update_kyc_details/", req -> {
            User user = req.requireUser();
            String aadhaar = aadhaar(req, "aadhar_number");
            if (takenAadhaar(user, aadhaar)) return Reply.message("Aadhaar number already exists.");
            details(user, req, aadhaar);
            user.pan_number = req.require("pan_number").toUpperCase();
            user.kyc_status = "Submitted";
            return Reply.message("User updated successfully.", user.toJson(req.token()));
        });

        // The email the app has checked with Google itself.
        b.route("user/update_verified_email/", req -> {
            User user = req.requireUser();
            String email = req.require("email");
            User holder = b.findUser(email);
            if (holder != null && holder != user) return Reply.message("Email already exists.");
            user.email = email;
            return Reply.message("Email updated successfully.");
        });

        // PAN check: the registry's record, to be confirmed by the user with its verification id.
        b.route("user/get_pan_information/", req -> {
            User user = req.requireUser();
            PanRecord record = panRecords.get(req.require("pan_number").trim().toUpperCase());
            if (record == null) return Reply.message("Invalid PAN.");
            for (User other : b.users()) {
                if (other != user && other.pan_number.equals(record.pan)) return Reply.message("PAN already exists.");
            }
            String verificationId = Backend.randomHex(16);
            panChecks.put(verificationId, new Object[]{user, record});
            return Reply.message("PAN verified successfully", Reply.obj("verification_id", verificationId,
                    "pan_number", record.pan, "registered_name", record.name, "date_of_birth", record.dateOfBirth,
                    "address", Reply.obj("full_address", record.address, "city", record.city, "state", record.state)));
        });

        b.route("user/update_pan_verification/", req -> {
            User user = req.requireUser();
            Object[] check = panChecks.get(req.param("verification_id"));
            if (check == null || check[0] != user) return Reply.message("Invalid verification id.");
            if (!"true".equals(req.param("is_confirmed"))) return Reply.message("PAN not confirmed.");
            panChecks.remove(req.param("verification_id"));
            PanRecord record = (PanRecord) check[1];
            user.pan_number = record.pan;
            String[] dmy = record.dateOfBirth.split("-");
            user.date_of_birth = dmy[2] + "-" + dmy[1] + "-" + dmy[0];
            return Reply.message("Updated successfully.");
        });

        // New flow (KycFormActivity): the demographics, then KycImagesActivity sends the images.
        b.route("user/update_kyc_demographics/", req -> {
            User user = req.requireUser();
            String aadhaar = aadhaar(req, "aadhar_number");
            if (takenAadhaar(user, aadhaar)) return Reply.message("Aadhaar number already exists.");
            String pan = req.require("pan_number").trim().toUpperCase();
            if (!pan.equals(user.pan_number)) return Reply.message("PAN is not verified.");
            details(user, req, aadhaar);
            user.date_of_birth = req.require("date_of_birth");
            user.business_name = req.require("business_name");
            user.business_address = req.require("business_address");
            user.father_name = req.require("father_name");
            user.kyc_status = "Submitted";
            return Reply.message("KYC details updated successfully.");
        });

        // The four document images (multipart): kept, and the KYC goes to review.
        b.route("user/update_kyc_image/", req -> {
            User user = req.requireUser();
            Map<String, Request.Part> parts = new LinkedHashMap<>();
            for (String name : IMAGES) {
                Request.Part part = req.file(name);
                if (part == null || part.bytes.length == 0) {
                    return Reply.json(Reply.obj("message", name + " is required.", "kyc_status", user.kyc_status));
                }
                parts.put(name, part);
            }
            images.put(user.id, parts);
            user.pancard_image = "/media/kyc/" + user.id + "/" + parts.get("pancard_image").filename;
            user.aadhar_front_image = "/media/kyc/" + user.id + "/" + parts.get("aadhar_front_image").filename;
            user.aadhar_back_image = "/media/kyc/" + user.id + "/" + parts.get("aadhar_back_image").filename;
            user.profile_image = "/media/kyc/" + user.id + "/" + parts.get("profile_image").filename;
            user.kyc_status = "Pending";
            return Reply.json(user.toJson(req.token()));
        });

        // PasswordChecker (the password behind the recharge confirmation).
        b.route("user/check_password/", req -> {
            User user = req.requireUser();
            return user.checkPassword(req.require("password"))
                    ? Reply.json(Reply.obj("code", "200", "message", "Password matched."))
                    : Reply.json(Reply.obj("code", "400", "message", "Incorrect password."));
        });
    }

    private void addPan(PanRecord record) {
        panRecords.put(record.pan, record);
    }

    /** Back office: approves the user's KYC. */
    public void approve(User user) {
        synchronized (b) {
            user.kyc_status = "Approved";
            user.reason = "";
        }
    }

    /** Back office: rejects the user's KYC, with the reason the app shows. */
    public void reject(User user, String reason) {
        synchronized (b) {
            user.kyc_status = "Rejected";
            user.reason = reason;
        }
    }

    /** What both KYC forms send: the name, the address and the Aadhaar number (checked by the caller). */
    private static void details(User user, Request req, String aadhaar) {
        user.first_name = req.require("first_name");
        user.last_name = req.require("last_name");
        user.address = req.require("address");
        user.aadhar_number = aadhaar;
        user.city = req.require("city");
        user.state = req.require("state");
        user.district = req.require("district");
    }

    /** A 12-digit Aadhaar number from the field, or HTTP 400. */
    private static String aadhaar(Request req, String field) {
        String aadhaar = req.require(field).trim();
        if (!aadhaar.matches("\\d{12}")) throw new Reply.Failure(Reply.error(400, "Invalid Aadhaar number."));
        return aadhaar;
    }

    /** True if another user already holds this Aadhaar number. */
    private boolean takenAadhaar(User user, String aadhaar) {
        for (User other : b.users()) {
            if (other != user && other.aadhar_number.equals(aadhaar)) return true;
        }
        return false;
    }
}
