/*
 * Stands in for the backend's user account (part of the backend stand-in, see Backend.java): the
 * profile the app reads from user/get_details/ and sign-in replies (fields named as the app's JSON
 * keys and Models/user/User.kt), the password, the account status and the two wallets.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class User {
    public static final String ACTIVE = "active", INACTIVE = "inactive", BLOCKED = "blocked";

    private static final Gson FIELDS = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(BigDecimal.class, (JsonSerializer<BigDecimal>) (v, t, c) -> new JsonPrimitive(v.toPlainString()))
            .create();

    public final int id;
    public String first_name = "", last_name = "", email = "", telephone = "";
    public String address = "", city = "", district = "", state = "";
    public String profile_image = "", pancard_image = "", aadhar_front_image = "", aadhar_back_image = "";
    /** "Not Submitted", "Pending", "Approved", "Rejected", ... */
    public String kyc_status = "Not Submitted";
    /** Why KYC was rejected (shown by the app). */
    public String reason = "";
    public String aadhar_number = "", pan_number = "";
    public String father_name = "", date_of_birth = "", business_name = "", business_address = "";
    public boolean is_agent, is_multi_llp_agent, is_otp_approved;
    /** The NPR wallet (shown as "NP: ..."). */
    public BigDecimal wallet_balance = Backend.money("0");
    /** The INR wallet money transfer draws on. */
    public BigDecimal money_transfer_wallet_balance = Backend.money("0");
    public BigDecimal llp_inr_wallet = Backend.money("0");
    public BigDecimal recharge_limit = Backend.money("0"), wallet_limit = Backend.money("0");
    /** 1: recharges past recharge_limit (the total of the user's paid recharges) are refused. */
    public int recharge_limit_enable;
    public String created_date = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);

    /** ACTIVE, INACTIVE or BLOCKED; only an active user has is_active true. */
    public transient String status = ACTIVE;
    private transient byte[] passwordHash;
    private transient final byte[] salt = new byte[16];

    User(int id) {
        this.id = id;
        Backend.RANDOM.nextBytes(salt);
    }

    public boolean isActive() {
        return ACTIVE.equals(status);
    }

    public void setPassword(String password) {
        passwordHash = password == null ? null : hash(password);
    }

    public boolean checkPassword(String password) {
        return passwordHash != null && password != null && MessageDigest.isEqual(passwordHash, hash(password));
    }

    /** The profile as the app reads it, with is_active and the sign-in token ("" for none). */
    public JsonObject toJson(String token) {
        JsonObject o = FIELDS.toJsonTree(this).getAsJsonObject();
        o.addProperty("is_active", isActive());
        o.addProperty("token", token == null ? "" : token);
        return o;
    }

    private byte[] hash(String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(salt);
            return sha.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
