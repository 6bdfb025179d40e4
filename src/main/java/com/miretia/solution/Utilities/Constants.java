/*
 * Shared constant values: integer codes that tell payment methods apart, and short strings that
 * callers pass around as names or labels. Most fields are non-final statics, so any code can
 * reassign them and every reader sees the change. The final string literals are compile-time
 * constants copied into callers.
 */
package com.miretia.solution.Utilities;

public class Constants {
    /**
     * Each payment method gets a different number, so one int can tell them apart in comparisons.
     * Because these fields are not final, they cannot serve as switch case labels.
     */
    public static int GOOGLE_PAYMENT_METHOD = 6006;
    public static int PAYU_PAYMENT_METHOD = 9167;
    public static int CASHFREE_PAYMENT_METHOD = 4137;
    public static int CASHFREE_GOOGLE_PAYMENT_METHOD = 4599;
    public static int CASHFREE_PHONEPE_PAYMENT_METHOD = 9673;
    public static int CASHFREE_UPI_PAYMENT_METHOD = 4136;
    public static String SELECTED_LANG = "selected_lang";
    public static String FCM_TOKEN = "fcmToken";
    public static String AUTH_TOKEN = "token";
    public static String NEW_USER_TOKEN = "new_user_token";
    public static final String USER_ADDRESS = "user_address";
    public static final String USER_IMAGE = "";
    public static final String IS_AGENT = "is_agent";
    public static final String IS_MULTI_LLP_AGENT = "is_multi_llp_agent";

    public static String IS_PAN_CARD_SELECTED = "is_pan_card_selected";
    public static String IS_SELFIE_IMAGE_SELECTED = "is_selfie_image_selected";
    public static String IS_ID_AADHAR_FRONT_SELECTED = "is_id_aadhar_front_selected";
    public static String IS_ID_AADHAR_BACK_SELECTED = "is_id_aadhar_back_selected";
    public static String PAN_CARD = "pan_card";
    public static String CUSTOMER_ID = "customer_id";
    public static String CUSTOMER_UPI_ID = "customer_upi_id";
    /**
     * Holds a bank name rather than a key-style string. Its text is the same as VIRTUAL_BANK_NAME,
     * so the two names return equal values.
     */
    public static String CUSTOMER_ACCOUNT_NUM = "IDFC FIRST BANK";
    public static String CUSTOMER_IFSC = "customer_ifsc";
    public static String ID_AADHAR_FRONT_IMAGE = "id_Aadhar_front_image";
    public static String ID_AADHAR_BACK_IMAGE = "id_Aadhar_back_image";
    public static String PROFILE_IMAGE = "profile_image";
    public static String WALLET_BALANCE = "wallet_balance";
    public static String VIRTUAL_BANK_NAME = "IDFC FIRST BANK";
    public static String EMAIL = "email";
    public static String LASTNAME = "lastname";
    public static String FIRSTNAME = "firstname";
    public static String TELEPHONE = "telephone";
    public static String COUNTRY = "country";
    public static String CITY = "city";
    public static String SESSION_ID = "session_id";
    public static String IS_OTP_APPROVED = "is_otp_approved";
    public static String NEW_DEVICE_ID = "device_id";
    public static String IS_EMAIL_LOGGED_IN = "is_email_logged_in";
    /**
     * Has no initialiser, so it is null until some code assigns it. As a static it is shared
     * across the whole process and lasts only as long as the process does.
     */
    public static String TEMP_CAMERA_URI;
    public static final String USER_DATA = "user_data";
    public static String KYC_DATA = "kyc_data";
    public static String KYC_STATUS = "kyc_status";
    public static final String KYC_TIMER = "kyc_timer";
    public static String CASH_PAYMENT = "cash_payment";
    public static String BY_CASH_PAYMENT = "by_cash_payment";
    public static String BANK = "bank";
    public static String BY_BANK = "by_bank";
    public static String IS_INFO_SHOWED = "is_info_showed";

    public static final String UPI_BANNER = "upi_banner";
    public static final String NOTICE_NO = "notice_no";
    public static final String REASON = "reason";

}
