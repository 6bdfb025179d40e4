/*
 * Holds the backend endpoint addresses the app calls, as public static strings grouped by feature:
 * accounts and OTP, wallet, money transfer, payment gateways, recharge and bill payment, and
 * identity verification. Nearly every value is one host joined to a shared versioned base path and
 * then a feature path, so changing the host at startup moves the endpoints together. A few stand
 * apart: the payment-success and payment-failure pages hang off the host directly, while the
 * geolocation lookup and the privacy-policy link are absolute addresses independent of the host.
 */
package com.miretia.solution.Utilities;

/**
 * Endpoint URLs built once, when the class is first loaded. Fields initialise top to bottom, so a
 * field may only use fields declared above it. Reassigning UPDATED_PROD_HOST_URL or
 * UPDATED_BASE_URL later leaves every URL already built unchanged. The host is read from the
 * system property "backend.url" when one is set before this class loads.
 */
public class ApiUrls {

    /**
     * The fallback default applies when the property is absent. The value should end with a slash,
     * because every path below is appended directly with no separator, so a host without one would
     * run into the next segment.
     */
    public static String UPDATED_PROD_HOST_URL = System.getProperty("backend.url", "https://backend.example/"); //parent link
    /**
     * Holds the same string as the host field above, so either name gives the host exactly as read
     * at load time.
     */
    public static String PROD_HOST_URL = UPDATED_PROD_HOST_URL;
    /**
     * Base for images: with host H it is H followed by image/, and callers append the rest of the
     * image path.
     */
    public static String PROD_HOST_IMAGE_URL = UPDATED_PROD_HOST_URL + "image/";
    /**
     * Versioned base shared by almost every endpoint below; with host H it is H followed by
     * api/v1/, so LOGIN_BY_EMAIL becomes H + api/v1/user/login/. Each path built on this base ends
     * with a slash, so anything a caller appends lands after it.
     */
    public static String UPDATED_BASE_URL = UPDATED_PROD_HOST_URL + "api/v1/"; //base link
    public static String NEW_FORGOT_PASSWORD = UPDATED_BASE_URL + "user/forgot_password/";
    public static String CHANGE_PASSWORD_NEW = UPDATED_BASE_URL + "user/reset_password/";
    public static String FORGOT_PASSWORD_VERIFY_OTP = UPDATED_BASE_URL + "user/verify_code/";
    public static String CHANGE_PASSWORD_URL_NEW = UPDATED_BASE_URL + "user/change_password/";
    public static String CHECK_PASSWORD = UPDATED_BASE_URL + "user/check_password/";
    public static String DEVICE_REGISTER = UPDATED_BASE_URL + "device/";
    public static String CHECK_USER_EXIST = UPDATED_BASE_URL + "user/exists/";
    public static String GET_USER_DETAILS = UPDATED_BASE_URL + "user/get_details/";
    /**
     * SEND_KYC_OTP and SEND_OTP differ in their branch, user/ versus device/, so the two OTP flows
     * reach separate endpoints.
     */
    public static String SEND_KYC_OTP = UPDATED_BASE_URL + "user/send_otp_req/";
    public static String SEND_OTP = UPDATED_BASE_URL + "device/send_otp/";
    public static String VERIFY_OTP = UPDATED_BASE_URL + "device/verify_otp/";
    public static String VERIFY_KYC_OTP = UPDATED_BASE_URL + "user/verify_otp_req/";
    public static String LOGIN_BY_EMAIL = UPDATED_BASE_URL + "user/login/";
    public static String REGISTER_NEW_USER = UPDATED_BASE_URL + "user/register/";
    public static String LOGIN_WITH_OTP = UPDATED_BASE_URL + "user/register_or_login_with_otp/";
    /**
     * Same string as GET_RECHARGE_WALLET_BALANCE further down, so both names reach one endpoint.
     */
    public static String NP_RECHARGE_GET_WALLET_BALANCE = UPDATED_BASE_URL + "wallet/wallet_balance/";
    /**
     * GET_WALLET_BALANCE and ADD_MONEY_TO_WALLET resolve to the identical wallet/ address, so the
     * names alone do not tell the two calls apart; the request itself has to.
     */
    public static String GET_WALLET_BALANCE = UPDATED_BASE_URL + "wallet/";
    public static String SHOW_HISTORY = UPDATED_BASE_URL + "money-transfer/history/";
    public static String ADD_MONEY_TO_WALLET = UPDATED_BASE_URL + "wallet/";
    public static String TRANSACTION_STATUS = UPDATED_BASE_URL + "money-transfer/upi_transaction_status/";
    public static String CHECK_CUSTOMER = UPDATED_BASE_URL + "money-transfer/check_customer/";
    public static String STATIC_DATA = UPDATED_BASE_URL + "money-transfer/get_static_data/";
    public static String GET_SCANNED_DATA = UPDATED_BASE_URL + "money-transfer/ime_bank_scan_data/";
    public static String CHECK_SERVICE_CASH = UPDATED_BASE_URL + "money-transfer/check_service_cash/";
    public static String SEND_TRANSACTION = UPDATED_BASE_URL + "money-transfer/send_transaction/";
    public static String SEND_OTP_REMITTANCE = UPDATED_BASE_URL + "money-transfer/send_otp/";
    public static String UPDATE_RECORD_DATA = UPDATED_BASE_URL + "money-transfer/update_record/";
    public static String DEDUCT_WALLET_BALANCE = UPDATED_BASE_URL + "money-transfer/confirm_send_transaction/";
    public static String TRANSACTION_INQUIRY = UPDATED_BASE_URL + "money-transfer/transaction_enquiry/";
    public static String SAVE_DATA_INTO_DB = UPDATED_BASE_URL + "money-transfer/save_data/";
    public static String NEW_REFRESH_TRANSACTION = UPDATED_BASE_URL + "money-transfer/update_transaction_status/";
    /**
     * Declared final, unlike most fields above, so it cannot be reassigned. Because its value
     * still depends on the runtime property, it is not a compile-time constant and is computed at
     * class initialisation, like the non-final fields.
     */
    public static final String CHECK_CSP = UPDATED_BASE_URL + "money-transfer/check_csp/";
    public static final String CANCEL_TRANSACTION = UPDATED_BASE_URL + "money-transfer/cancel_money_transfer/";
    public static final String ALLOWED_SENDER_LIST = UPDATED_BASE_URL+ "money-transfer/allowed_sender_list/";
    //    payments
    public static String GET_BEARER_AUTH_TOKEN = UPDATED_BASE_URL + "cashfree/authorize/";
    public static String CREATE_VA_VPA = UPDATED_BASE_URL + "cashfree/create_vpa_and_va/";
    public static String GET_UPI_QR = UPDATED_BASE_URL + "cashfree/generate_qr_code/";
    public static String SET_UPI_RESPONSE = UPDATED_BASE_URL + "cashfree/store_upi_response/";
    public static String CASHFREE_UPDATE = UPDATED_BASE_URL + "cashfree/update_cashfree_payments/";
    public static String GET_RECEIPT_PDF = UPDATED_BASE_URL + "money-transfer/receipt/";

    /////// NEW wallet and payments /////////
    public static final String NEW_UPDATE_WALLET_BALANCE = UPDATED_BASE_URL + "payments/upi/update_transaction/";
    public static final String GET_UPI_DETAILS = UPDATED_BASE_URL + "payments/upi/get_upi_details/";
    public static final String INITIATE_UPI = UPDATED_BASE_URL + "payments/upi/initiate_transaction/";
    public static final String PAYMENT_REQUEST = UPDATED_BASE_URL + "payments/manual/initiate_transaction/";
    public static final String PAYMENT_HISTORY = UPDATED_BASE_URL + "payments/manual/get_payment_history/";
    public static final String GET_UPI_ID = UPDATED_BASE_URL + "payments/manual/get_payment_mode/";

    public static String GET_MONEY_TRANSFER_ID = UPDATED_BASE_URL + "money-transfer/initiate_ime_transaction/";
    public static String GET_RECHARGE_WALLET_BALANCE = UPDATED_BASE_URL + "wallet/wallet_balance/";
    public static String GET_NTC_PACKS = UPDATED_BASE_URL + "recharge/ntc/get_ntc_packs/";
    public static String NTC_RECHARGE = UPDATED_BASE_URL + "recharge/ntc/ntc_recharge/";
    public static String GET_NCELL_PACKS = UPDATED_BASE_URL + "recharge/ncell/get_packs/";
    public static String NCELL_RECHARGE = UPDATED_BASE_URL + "recharge/ncell/ncell_recharge/";
    public static String RECHARGE = UPDATED_BASE_URL + "recharge/cart/recharge/";
    public static String GET_PRODUCT_BY_ID = UPDATED_BASE_URL + "product/get_products_by_id/";
    public static String GET_PRODUCT_INFO = UPDATED_BASE_URL + "product/get_product_info/";
    public static String PRODUCT_BY_ID = UPDATED_BASE_URL + "product/product_by_id/";
    public static String NEW_RECHARGE = UPDATED_BASE_URL + "recharge/cart/new_recharge/";
    public static String NEW_EPAY_URL = UPDATED_BASE_URL + "recharge/epay/new_epay_recharge/";
    public static String GET_USER_DETAIL_DISH_HOME = UPDATED_BASE_URL + "recharge/television/get_dish_details/";
    public static String GET_USER_DETAIL_MERO = UPDATED_BASE_URL + "recharge/television/get_mero_details/";
    public static String GET_USER_DETAIL_SKY = UPDATED_BASE_URL + "recharge/television/get_sky_details/";
    public static String GET_SKY_PACKAGES = UPDATED_BASE_URL + "recharge/television/get_sky_packages/";
    public static String EPAY_RECHARGE = UPDATED_BASE_URL + "recharge/epay/epay_recharge/";
    public static String EPAY_STATUS = UPDATED_BASE_URL + "recharge/epay/epay_status/";
    public static String GET_PRODUCT_CATEGORIES = UPDATED_BASE_URL + "product/categories/";
    public static String BANNERS_URL = UPDATED_BASE_URL + "banner/";
    public static String CHECK_SERVER_MAINTAINENCE = UPDATED_BASE_URL + "common/system-maintenance/";
    public static String CHECK_MAINTENANCE = UPDATED_BASE_URL + "common/maintenance/";
    public static String NEW_PAYMENT_METHOD_MAINTAINANCE = UPDATED_BASE_URL + "common/payment-methods/";

    /**
     * Holds only a path fragment, not a full URL. The three electricity endpoints place it between
     * base and name, e.g. base + recharge/electricity/ + pay_bill/.
     */
    public static String ELECTRICITY_ROUTE = "recharge/electricity/";
    public static String GET_NEA_CODES_CYBER_SOURCE = UPDATED_BASE_URL + "cyber_source/nea_codes/";
    public static String GET_NEA_CODES_NEW = UPDATED_BASE_URL + ELECTRICITY_ROUTE + "get_nea_codes/";;
    public static String GET_CYBER_SOURCE_ELEECTRICITY_BILL = UPDATED_BASE_URL + "cyber_source/nea_bill/";
    public static String GET_ELEECTRICITY_BILL = UPDATED_BASE_URL + ELECTRICITY_ROUTE + "get_nea_bills/";

    public static String NEA_SERVICE_CHARGE = UPDATED_BASE_URL + "cyber_source/nea_charge/";
    public static String ELECTRICITY_RECHARGE = UPDATED_BASE_URL + ELECTRICITY_ROUTE+ "pay_bill/";
    public static String RECHARGE_HISTORY_NEW = UPDATED_BASE_URL + "recharge/history/";
    public static String WALLET_HISTORY_NEW = UPDATED_BASE_URL + "recharge/wallet_history/";
    public static String WALLET_HISTORY_URL = UPDATED_BASE_URL + "wallet/wallet_history/";
    public static String CREATE_WALLET_ORDER = UPDATED_BASE_URL + "recharge/cart/wallet_load/";
    public static String PAYU_RESPONSE_NEW = UPDATED_BASE_URL + "recharge/payu/payu_status/";
    public static final String PAYU_STATUS = UPDATED_BASE_URL + "recharge/payu/payu_response/";
    public static final String TEJA_STATUS = UPDATED_BASE_URL + "recharge/teja/payment_verify/";
    public static final String PAYGIC_STATUS = UPDATED_BASE_URL + "recharge/paygic/payment_verify/";
    public static final String MANUAL_NPR_WALLET_LOAD_STATUS = UPDATED_BASE_URL + "recharge/cart/update_manual_wallet_load/";

    public static String CASHFREE_RESPONSE_NEW = UPDATED_BASE_URL + "recharge/cashfree/get_cashfree_status/";
    public static final String CHECK_CASHFREE_PAYMENT_STATUS = UPDATED_BASE_URL + "recharge/cashfree/get_payment_status/";
    public static String CHECK_FEATURE_MAINTENANCE = UPDATED_BASE_URL + "common/feature-maintenance/";
    /**
     * Built on the host, not the versioned base, so these two pages sit outside api/v1/; with host
     * H the success page is H + payment-success/.
     */
    public static final String PAYMENT_SUCCESS = UPDATED_PROD_HOST_URL + "payment-success/";
    public static final String PAYMENT_FAILURE = UPDATED_PROD_HOST_URL + "payment-failure/";

    //    NEW GOOGLE SIGNIN
    public static final String GOOGLE_REGISTER = UPDATED_BASE_URL + "user/gmail_register/";
    public static final String GOOGLE_LOGIN = UPDATED_BASE_URL + "user/gmail_login/";
    public static final String UPDATE_EMAIL = UPDATED_BASE_URL + "user/update_verified_email/";
//    CYBER SOURCE
    public static final String CREATE_CYBERSOURCE_ORDER = UPDATED_BASE_URL + "cyber_source/create_order/";
    public static final String CYBERSOURCE_RECHARGE = UPDATED_BASE_URL + "cyber_source/recharge_and_payments/";
    public static String UPDATE_REFRESH_PAYMENT = UPDATED_BASE_URL + "cyber_source/verify_transaction/";
    public static String RECHARGE_HISTORY_CYBER_SOURCE = UPDATED_BASE_URL + "cyber_source/cyber_source_history/";
//    DELETE ACCOUNT
    public static String DELETE_ACCOUNT = UPDATED_BASE_URL + "user/delete_user/";
//    KYC Verification
    public static final String SEND_OTP_FOR_AADAHR = UPDATED_BASE_URL + "user/generate_otp_to_verify_aadhaar/";
    public static final String VERIFY_OTP_FOR_AADAHR = UPDATED_BASE_URL + "user/submit_otp_to_verify_aadhaar/";
    public static final String VERIFY_PAN = UPDATED_BASE_URL + "user/get_pan_information/";
    public static final String SAVE_PAN = UPDATED_BASE_URL + "user/update_pan_verification/";
    public static final String UPDATE_KYC_DEMOGRAPHICS = UPDATED_BASE_URL + "user/update_kyc_demographics/";
    public static final String UPDATE_KYC_DETAILS = UPDATED_BASE_URL + "user/update_kyc_details/";
    public static final String UPDATE_KYC_IMAGE = UPDATED_BASE_URL + "user/update_kyc_image/";
    public static final String CHECK_AADHAAR_CARD_EXIST = UPDATED_BASE_URL + "user/check_aadhaar_exists/";
    public static final String GET_NOTIFICATION = UPDATED_BASE_URL + "common/get-notification/";
    public static final String CHECK_EMAIL_OR_PHONE = UPDATED_BASE_URL + "user/check_email_or_phone/";
    public static final String SEND_OTP_EMAIL_VERIFY = UPDATED_BASE_URL + "user/send_otp_email_verify/";
    public static final String SEND_OTP_PHONE_VERIFY = UPDATED_BASE_URL + "user/send_otp_phone_verify/";
    public static final String VERIFY_PHONE_OTP = UPDATED_BASE_URL + "user/verify_phone_otp/";
    public static final String VERIFY_EMAIL_OTP = UPDATED_BASE_URL + "user/verify_email_otp/";
    public static final String UPI_3_QR_CODE = UPDATED_BASE_URL + "payments/upi/initiate_upi_transaction/";
    /**
     * Absolute third-party address that ignores backend.url. It ends at apiKey=, so the caller
     * must append the key itself. Because it is a final string literal, the compiler copies its
     * value into callers instead of reading it from this class.
     */
    public static final String CHECK_COUNTRY = "https://api.geoapify.com/v1/ipinfo?&apiKey=";
    public static final String VERIFY_LOCATION = UPDATED_BASE_URL + "common/geo-location-address/";
    public static final String LEDGER_REPORT = UPDATED_BASE_URL + "wallet/ledger/";
//    LINKS
    public static final String PRIVACY_POLICY = "https://www.website.example/privacy-policy.html";

}
