/*
 * Stands in for the backend's money transfer endpoints (part of the backend stand-in, see
 * Backend.java), used by MoneyTransferHome, WalletBalanceActivity, SearchCustomer (Kotlin and Java),
 * ViewHistory and HistoryAdapter: the CSP check (money-transfer/check_csp/), the agent's allowed
 * senders (allowed_sender_list/), the device location check (common/geo-location-address/), the
 * remitter search (check_customer/), the remittance partner's static lists (get_static_data/), the
 * bank QR lookup (ime_bank_scan_data/), and a transfer through its states: initiate_ime_transaction/,
 * check_service_cash/ (the quote), save_data/, send_transaction/, send_otp/,
 * confirm_send_transaction/ (the INR wallet, User.money_transfer_wallet_balance, is debited),
 * update_record/, transaction_enquiry/, cancel_money_transfer/, history/, update_transaction_status/
 * and receipt/ (a PDF this class makes, served under /media/receipts/).
 *
 * A transfer: "Initiated" (initiate) -> "Saved" (save_data: receiver and payout) -> "Sent"
 * (send_transaction) -> "Transaction Successful" (confirm with the OTP send_otp issued to the
 * remitter's phone under the purpose "money_transfer"), or "Cancelled" before it is confirmed.
 * After confirmation the partner's payout state (ime_status) is "post" until payOut() (a test's
 * call, standing for the receiver collecting the money) makes it "paid".
 *
 * The CSP is the signed-in user's is_agent flag. Remitters are the partner's customers: tests add
 * them with addRemitter. Messages are the texts the app compares.
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MoneyTransferApi {

    /** The OTP purpose of a transfer's confirmation code. */
    public static final String OTP = "money_transfer";
    /** NPR paid out per INR. */
    public static final BigDecimal RATE = new BigDecimal("1.6");

    /** A customer of the remittance partner who sends money from India. */
    public static final class Remitter {
        public final String name, mobile;
        /** "Approved", "Pending", "Rejected", ... */
        public String kycStatus;
        public boolean aml;
        public String rejectedReason = "";

        Remitter(String name, String mobile, String kycStatus, boolean aml) {
            this.name = name;
            this.mobile = mobile;
            this.kycStatus = kycStatus;
            this.aml = aml;
        }
    }

    /** One money transfer; the fields are the keys of the history reply (TransactionModel). */
    public static final class Transfer {
        public final int id;
        public String agent_txn_ref_id;
        public String sender_name = "", sender_mobile_number = "", occupation = "", source_of_fund = "";
        public String receiver_name = "", receiver_address = "", receiver_mobile_number = "", receiver_gender = "", relationship = "";
        public String receiver_state = "", receiver_district = "", receiver_municipality = "";
        public String payment_type = "", bank_id = "", bank_branch_id = "", bank_name = "", bank_account_number = "";
        public String collect_amount = "", service_charge = "", payout_amount = "";
        public String status = "Initiated", ime_status = "", icn = "", calc_by = "";
        public String created_date = Backend.now();
        transient final User user;

        public Transfer(int id, User user, Remitter sender) {
            this.id = id;
            this.user = user;
            this.agent_txn_ref_id = "MT" + (100000 + id);
            this.sender_name = sender.name;
            this.sender_mobile_number = sender.mobile;
        }
    }

    /** One row of a static list: the partner's id and its label. */
    static final class Item {
        final int id;
        final String value;
        final List<Item> children = new ArrayList<>();   // branches, districts, municipalities
        String code = "";                                 // a bank's QR code

        Item(int id, String value) {
            this.id = id;
            this.value = value;
        }

        Item add(Item child) {
            children.add(child);
            return this;
        }
    }

    public final Map<String, Remitter> remitters = new LinkedHashMap<>();
    public final List<Transfer> transfers = new ArrayList<>();
    /** Agents who may send only for these remitters (user id -> mobiles); others may send for anyone. */
    public final Map<Integer, List<String>> allowedSenders = new HashMap<>();

    final List<Item> banks = new ArrayList<>(), states = new ArrayList<>();
    final Map<String, List<Item>> lists = new HashMap<>();   // TypeCode of the flat lists -> rows
    private final Backend b;

    MoneyTransferApi(Backend b) {
        this.b = b;
        banks.add(bank(1001, "Nepal Bank Limited", "NBL", new Item(2001, "Kathmandu Main Branch"), new Item(2002, "Pokhara Branch")));
        banks.add(bank(1002, "Rastriya Banijya Bank", "RBB", new Item(2003, "Teku Branch"), new Item(2004, "Biratnagar Branch")));
        banks.add(bank(1003, "Nabil Bank", "NABIL", new Item(2005, "Kamaladi Branch"), new Item(2006, "Butwal Branch")));
        states.add(new Item(1, "Koshi Province")
                .add(new Item(101, "Morang").add(new Item(1001, "Biratnagar Metropolitan City")).add(new Item(1002, "Sundar Haraicha Municipality")))
                .add(new Item(102, "Jhapa").add(new Item(1003, "Mechinagar Municipality")).add(new Item(1004, "Birtamod Municipality"))));
        states.add(new Item(3, "Bagmati Province")
                .add(new Item(301, "Kathmandu").add(new Item(3001, "Kathmandu Metropolitan City")).add(new Item(3002, "Kirtipur Municipality")))
                .add(new Item(302, "Lalitpur").add(new Item(3003, "Lalitpur Metropolitan City")).add(new Item(3004, "Godawari Municipality"))));
        states.add(new Item(4, "Gandaki Province")
                .add(new Item(401, "Kaski").add(new Item(4001, "Pokhara Metropolitan City")))
                .add(new Item(402, "Syangja").add(new Item(4002, "Waling Municipality"))));
        lists.put("WSST-GDRV1", items("Male", "Female", "Other"));
        lists.put("WSST-RELV1", items("Father", "Mother", "Spouse", "Brother", "Sister", "Son", "Daughter", "Friend"));
        lists.put("WSST-SOFV1", items("Salary", "Business", "Savings", "Loan"));
        lists.put("WSST-OCPV1", items("Salaried", "Self Employed", "Business", "Student"));

        b.route("money-transfer/check_csp/", req -> {
            User user = req.requireUser();
            return Reply.json(Reply.obj("message", "CSP status fetched.", "status", user.is_agent ? "Y" : "N"));
        });

        b.route("money-transfer/allowed_sender_list/", req -> {
            User user = req.requireUser();
            List<String> only = allowedSenders.get(user.id);
            JsonObject data = new JsonObject();
            data.addProperty("is_allowed", only == null);
            if (only != null) {
                data.addProperty("contacts", String.join(",", only));
                for (String mobile : only) {
                    Remitter r = remitters.get(mobile);
                    data.add(mobile, Reply.obj("AMLStatus", r != null && r.aml));
                }
            }
            return Reply.message("Fetched successfully.", data);
        });

        // Where the device is: the app asks once (no token, no device) whether it is in India.
        b.route("common/geo-location-address/", req -> {
            double lat, lng;
            try {
                lat = Double.parseDouble(req.require("lat"));
                lng = Double.parseDouble(req.require("lng"));
            } catch (NumberFormatException e) {
                return Reply.message("Invalid location.");
            }
            String country = inside(NEPAL, lng, lat) ? "Nepal" : inside(INDIA, lng, lat) ? "India" : "";
            return Reply.message("Success", Reply.obj("country", country, "is_india", country.equals("India")));
        });

        b.route("money-transfer/check_customer/", req -> {
            req.requireUser();
            String mobile = req.require("mobile_no");
            Remitter r = remitters.get(mobile);
            if (r == null) {
                return Reply.message("Customer not found.", Reply.obj("Response", response("1", "Customer not found."),
                        "Name", "", "MobileNo", mobile, "KYCStatus", "", "AMLStatus", "False", "RejectedReason", ""));
            }
            return Reply.message("Customer found.", Reply.obj("Response", response("0", "Success"), "Name", r.name,
                    "MobileNo", r.mobile, "KYCStatus", r.kycStatus, "AMLStatus", r.aml ? "True" : "False",
                    "RejectedReason", r.rejectedReason));
        });

        b.route("money-transfer/get_static_data/", req -> {
            req.requireUser();
            String type = req.require("TypeCode");
            String ref = req.optional("ReferenceValue");
            List<Item> rows = staticList(type, ref);
            if (rows == null || rows.isEmpty()) {
                return Reply.message("No data found.", Reply.obj("Response", response("1", "No data found."), "DataList", Reply.obj("Data", new ArrayList<>())));
            }
            List<JsonObject> data = new ArrayList<>();
            for (Item i : rows) data.add(Reply.obj("Id", i.id, "Value", i.value));
            return Reply.message("Success", Reply.obj("Response", response("0", "Success"), "DataList", Reply.obj("Data", data)));
        });

        b.route("money-transfer/ime_bank_scan_data/", req -> {
            req.requireUser();
            String code = req.require("bank_code");
            for (Item bank : banks) {
                if (bank.code.equalsIgnoreCase(code)) {
                    Item branch = bank.children.get(0);
                    return Reply.message("Successful", Reply.obj("bank_info", Reply.obj("Id", bank.id, "Value", bank.value),
                            "branch_info", Reply.obj("Id", branch.id, "Value", branch.value)));
                }
            }
            return Reply.error(404, "Bank not found.");
        });

        b.route("money-transfer/initiate_ime_transaction/", req -> {
            User user = req.requireUser();
            if (!user.is_agent) return Reply.message("You are not a CSP agent.");
            String mobile = req.require("sender_mobile_no");
            Remitter r = remitters.get(mobile);
            if (r == null) return Reply.message("Customer not found.");
            List<String> only = allowedSenders.get(user.id);
            if (only != null && !only.contains(mobile)) return Reply.message("You are not allowed to send money for this customer.");
            if (!r.kycStatus.equals("Approved") || !r.aml) return Reply.message("Customer is not eligible for money transfer.");
            Transfer t = new Transfer(transfers.size() + 1, user, r);
            transfers.add(t);
            return Reply.message("Money Transfer Initiated.", Reply.obj("id", t.id, "agent_txn_ref_id", t.agent_txn_ref_id));
        });

        // The partner's quote for an amount; it is kept on the user's open transfer.
        b.route("money-transfer/check_service_cash/", req -> {
            User user = req.requireUser();
            Transfer t = open(user, "Initiated");
            if (t == null) return refused("No money transfer initiated.");
            String type = req.require("PaymentType");
            if (!"NPL".equals(req.param("PayoutCountry"))) return refused("Invalid payout country.");
            if (type.equals("B") && bank(req.param("PayOutAgentId")) == null) return refused("Invalid payout agent.");
            if (!type.equals("B") && !type.equals("C")) return refused("Invalid payment type.");
            BigDecimal amount = Backend.positive(req.require("RemitAmount"));
            if (amount == null) return refused("Invalid amount.");
            if (amount.compareTo(new BigDecimal("1000")) < 0 || amount.compareTo(new BigDecimal("50000")) > 0) {
                return refused("Amount must be between 1000 and 50000.");
            }
            BigDecimal charge = serviceCharge(amount);
            t.collect_amount = amount.toPlainString();
            t.service_charge = charge.toPlainString();
            t.payout_amount = amount.subtract(charge).multiply(RATE).setScale(2, RoundingMode.HALF_UP).toPlainString();
            t.payment_type = type;
            return Reply.message("Success", Reply.obj("Response", response("0", "Success"), "CollectAmount", t.collect_amount,
                    "ServiceCharge", t.service_charge, "PayoutAmount", t.payout_amount));
        });

        // The app's own record of the transfer; called again with calc_by once the outcome is known.
        b.route("money-transfer/save_data/", req -> {
            User user = req.requireUser();
            String ref = req.require("agent_txn_ref_id");
            Transfer done = byRef(user, ref);
            if (done != null && req.param("calc_by") != null) {
                done.calc_by = req.param("calc_by");
                return Reply.message("Record Updated Successfully.");
            }
            Transfer t = open(user, "Initiated");
            if (t == null) t = open(user, "Saved");
            if (t == null) return Reply.message("No money transfer initiated.");
            if (t.collect_amount.isEmpty()) return Reply.message("Check the service charge first.");
            String missing = missing(req, "receiver_name", "receiver_mobile_number", "receiver_gender", "relationship",
                    "receiver_state", "receiver_district", "receiver_municipality", "source_of_fund", "occupation");
            if (missing != null) return Reply.message(missing + " is required.");
            if (!req.require("sender_mobile_number").equals(t.sender_mobile_number)) return Reply.message("Sender does not match the transfer.");
            if (!req.require("payment_type").equals(t.payment_type)) return Reply.message("Payment type does not match the service charge.");
            t.agent_txn_ref_id = ref;
            t.receiver_name = req.param("receiver_name");
            t.receiver_address = req.optional("receiver_address");
            t.receiver_mobile_number = req.param("receiver_mobile_number");
            t.receiver_gender = req.param("receiver_gender");
            t.relationship = req.param("relationship");
            t.receiver_state = req.param("receiver_state");
            t.receiver_district = req.param("receiver_district");
            t.receiver_municipality = req.param("receiver_municipality");
            t.source_of_fund = req.param("source_of_fund");
            t.occupation = req.param("occupation");
            if (t.payment_type.equals("B")) {
                t.bank_id = req.optional("bank_id");
                t.bank_branch_id = req.optional("bank_branch_id");
                t.bank_account_number = req.optional("bank_account_number");
                Item bank = bank(t.bank_id);
                t.bank_name = bank == null ? "" : bank.value;
            }
            t.status = "Saved";
            return Reply.message("Record Updated Successfully.");
        });

        // The transfer goes to the partner, who checks it against its lists.
        b.route("money-transfer/send_transaction/", req -> {
            User user = req.requireUser();
            Transfer t = byRef(user, req.require("AgentTxnRefId"));
            if (t == null || !t.status.equals("Saved")) return refused("Transaction not found.");
            String mobile = req.optional("ReceiverMobileNo");
            if (!mobile.matches("9[78]\\d{8}")) return refused("Invalid receiver mobile number.");
            if (find(lists.get("WSST-GDRV1"), req.param("ReceiverGender")) == null) return refused("Invalid gender.");
            if (find(lists.get("WSST-RELV1"), req.param("Relationship")) == null) return refused("Invalid relationship.");
            Item state = find(states, req.param("Bene_StateID"));
            Item district = state == null ? null : find(state.children, req.param("Bene_DistrictID"));
            Item municipality = district == null ? null : find(district.children, req.param("Bene_MunicipalityID"));
            if (municipality == null) return refused("Invalid receiver address.");
            if (t.payment_type.equals("B")) {
                Item bank = bank(req.param("BankId"));
                if (bank == null || find(bank.children, req.param("BankBranchId")) == null) return refused("Invalid bank branch.");
                if (req.optional("BankAccountNumber").isEmpty()) return refused("Invalid bank account number.");
            }
            t.status = "Sent";
            return Reply.message("success", Reply.obj("Response", response("0", "Success")));
        });

        // The confirmation code goes to the remitter's phone.
        b.route("money-transfer/send_otp/", req -> {
            User user = req.requireUser();
            Transfer t = open(user, "Sent");
            if (t == null) return refused("No transaction to confirm.");
            b.issueOtp(OTP, t.sender_mobile_number);
            return Reply.message("OTP sent successfully.", Reply.obj("Response", response("0", "OTP sent successfully.")));
        });

        b.route("money-transfer/confirm_send_transaction/", req -> {
            User user = req.requireUser();
            Transfer t = open(user, "Sent");
            if (t == null) return Reply.message("No transaction to confirm.");
            if (!b.checkOtp(OTP, t.sender_mobile_number, req.param("OTP"))) return Reply.message("Invalid OTP");
            BigDecimal amount = new BigDecimal(t.collect_amount);
            if (user.money_transfer_wallet_balance.compareTo(amount) < 0) {
                return Reply.message("Insufficient wallet balance.", Reply.obj("ConfirmSendTransactionResponse",
                        Reply.obj("Response", response("1", "Insufficient wallet balance."))));
            }
            user.money_transfer_wallet_balance = user.money_transfer_wallet_balance.subtract(amount);
            t.status = "Transaction Successful";
            t.ime_status = "post";
            t.icn = String.format("%016d", Math.floorMod(Backend.RANDOM.nextLong(), 10_000_000_000_000_000L));
            return Reply.message("Transaction confirmed Successfully", Reply.obj("ConfirmSendTransactionResponse",
                    Reply.obj("Response", response("0", "Success"), "ICN", t.icn)));
        });

        // The app's own status of its last confirmed transfer.
        b.route("money-transfer/update_record/", req -> {
            User user = req.requireUser();
            Transfer t = null;
            for (Transfer x : transfers) if (x.user == user && !x.ime_status.isEmpty()) t = x;
            if (t == null) return Reply.message("No transaction found.");
            t.status = req.require("status");
            if (!req.optional("bank_name").isEmpty()) t.bank_name = req.param("bank_name");
            return Reply.message("Record updated.");
        });

        b.route("money-transfer/transaction_enquiry/", req -> {
            User user = req.requireUser();
            Transfer t = byRef(user, req.require("RefNo"));
            if (t == null || t.ime_status.isEmpty()) return refused("Transaction not found.");
            return Reply.message("Success", Reply.obj("Response", response("0", "Success"), "TransactionDetails", details(t)));
        });

        b.route("money-transfer/cancel_money_transfer/", req -> {
            User user = req.requireUser();
            Transfer t = byId(user, req.require("money_transfer_id"));
            if (t == null) return Reply.message("Money transfer not found.");
            if (!"Cancel".equals(req.param("transaction_status"))) return Reply.message("Invalid transaction status.");
            if (t.status.equals("Cancelled")) return Reply.message("Transaction has been cancelled.");
            if (!t.ime_status.isEmpty()) return Reply.message("A confirmed transaction cannot be cancelled.");
            t.status = "Cancelled";
            t.ime_status = "cancel";
            return Reply.message("Transaction has been cancelled.");
        });

        b.route("money-transfer/history/", req -> {
            User user = req.requireUser();
            LocalDate start = req.date("start_date"), end = req.date("end_date");
            List<Transfer> found = new ArrayList<>();
            for (Transfer t : transfers) {
                if (t.user == user && !t.status.equals("Initiated") && Backend.within(t.created_date, start, end)) found.add(0, t);
            }
            return Reply.message("History fetched.", found);
        });

        b.route("money-transfer/update_transaction_status/", req -> {
            User user = req.requireUser();
            Transfer t = byId(user, req.require("money_transfer_id"));
            if (t == null || t.ime_status.isEmpty()) return Reply.message("Transaction not found.");
            return Reply.message("Status updated.", Reply.obj("TransactionDetails", details(t)));
        });

        b.route("money-transfer/receipt/", req -> {
            User user = req.requireUser();
            Transfer t = byId(user, req.require("money_transfer_id"));
            if (t == null || !t.status.equals("Transaction Successful")) return Reply.message("Receipt not available.", "");
            return Reply.message("Receipt generated.", b.url() + "media/receipts/" + t.agent_txn_ref_id + ".pdf");
        });

        b.route("/media/receipts/*", req -> {
            String ref = req.rest().replaceFirst("\\.pdf$", "");
            for (Transfer t : transfers) {
                if (t.agent_txn_ref_id.equals(ref) && t.status.equals("Transaction Successful")) {
                    return Reply.bytes("application/pdf", receipt(t));
                }
            }
            return Reply.error(404, "Not found.");
        });
    }

    // ---- state for the tests ----

    /** A remitter the partner knows (KYC "Approved", "Pending", "Rejected", ...; AML cleared or not). */
    public Remitter addRemitter(String name, String mobile, String kycStatus, boolean aml) {
        Remitter r = new Remitter(name, mobile, kycStatus, aml);
        remitters.put(mobile, r);
        return r;
    }

    /** The receiver has collected the money: the partner's payout state becomes "paid". */
    public void payOut(Transfer t) {
        synchronized (b) {
            t.ime_status = "paid";
        }
    }

    public Transfer last() {
        synchronized (b) {
            return transfers.isEmpty() ? null : transfers.get(transfers.size() - 1);
        }
    }

    // ---- helpers ----

    private static Item bank(int id, String name, String code, Item... branches) {
        Item bank = new Item(id, name);
        bank.code = code;
        for (Item branch : branches) bank.add(branch);
        return bank;
    }

    private static List<Item> items(String... values) {
        List<Item> rows = new ArrayList<>();
        for (int i = 0; i < values.length; i++) rows.add(new Item(i + 1, values[i]));
        return rows;
    }

    /** The rows of a TypeCode for its reference (country, bank, state or district id), or null. */
    private List<Item> staticList(String type, String ref) {
        switch (type) {
            case "WSST-BKLV1":
                return ref.equals("NPL") ? banks : null;
            case "WSST-STTV1":
                return ref.equals("NPL") ? states : null;
            case "WSST-BBLV1": {
                Item bank = bank(ref);
                return bank == null ? null : bank.children;
            }
            case "WSST-DISV1": {
                Item state = find(states, ref);
                return state == null ? null : state.children;
            }
            case "WSST-MUNV1":
                for (Item state : states) {
                    Item district = find(state.children, ref);
                    if (district != null) return district.children;
                }
                return null;
            default:
                return lists.get(type);
        }
    }

    private Item bank(String id) {
        return find(banks, id);
    }

    private static Item find(List<Item> rows, String id) {
        if (rows == null || id == null) return null;
        for (Item i : rows) if (String.valueOf(i.id).equals(id.trim())) return i;
        return null;
    }

    /** The user's latest transfer in this state, or null. */
    private Transfer open(User user, String status) {
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer t = transfers.get(i);
            if (t.user == user) return t.status.equals(status) ? t : null;
        }
        return null;
    }

    private Transfer byRef(User user, String ref) {
        for (Transfer t : transfers) if (t.user == user && t.agent_txn_ref_id.equals(ref)) return t;
        return null;
    }

    private Transfer byId(User user, String id) {
        for (Transfer t : transfers) if (t.user == user && String.valueOf(t.id).equals(id)) return t;
        return null;
    }

    /** The partner's charge: INR 100 up to 10 000, 1 % above. */
    static BigDecimal serviceCharge(BigDecimal amount) {
        if (amount.compareTo(new BigDecimal("10000")) <= 0) return new BigDecimal("100.00");
        return amount.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
    }

    private static JsonObject response(String code, String message) {
        return Reply.obj("Code", code, "Message", message);
    }

    /** The partner's refusal: the message, and its Response with code "1". */
    private static Reply refused(String message) {
        return Reply.message(message, Reply.obj("Response", response("1", message)));
    }

    private static JsonObject details(Transfer t) {
        String status = t.ime_status.isEmpty() ? "" : Character.toUpperCase(t.ime_status.charAt(0)) + t.ime_status.substring(1);
        return Reply.obj("Status", status, "RefNo", t.agent_txn_ref_id, "ICN", t.icn, "PayoutAmount", t.payout_amount);
    }

    private static String missing(Request req, String... names) {
        for (String n : names) if (req.optional(n).trim().isEmpty()) return n;
        return null;
    }

    // ---- where a point lies: coarse outlines (longitude, latitude) ----

    static final double[][] INDIA = {{68.1, 23.5}, {71.1, 24.4}, {70.0, 27.9}, {74.5, 31.1}, {74.4, 34.0}, {77.8, 35.5},
            {80.3, 32.5}, {81.0, 30.3}, {88.2, 27.9}, {92.0, 27.9}, {97.4, 28.3}, {97.0, 27.0}, {94.2, 23.8}, {93.3, 22.0},
            {89.0, 21.6}, {87.5, 21.6}, {86.0, 19.9}, {82.3, 16.6}, {80.3, 15.5}, {80.3, 13.3}, {79.8, 10.3}, {78.2, 8.1},
            {77.5, 8.0}, {76.2, 9.9}, {74.8, 12.9}, {73.7, 15.7}, {72.8, 19.0}, {72.6, 21.3}, {70.0, 20.8}, {68.9, 22.3}};
    static final double[][] NEPAL = {{80.06, 28.84}, {81.1, 30.2}, {82.0, 30.0}, {84.2, 28.6}, {86.0, 27.9}, {88.2, 27.9},
            {88.2, 26.4}, {87.0, 26.4}, {85.0, 26.8}, {83.4, 27.4}, {81.8, 27.9}};

    static boolean inside(double[][] polygon, double x, double y) {
        boolean in = false;
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            double xi = polygon[i][0], yi = polygon[i][1], xj = polygon[j][0], yj = polygon[j][1];
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    // ---- the receipt: a one-page PDF ----

    static byte[] receipt(Transfer t) {
        String[] lines = {"Money Transfer Receipt", "Reference: " + t.agent_txn_ref_id, "ICN: " + t.icn,
                "Date: " + t.created_date, "Sender: " + t.sender_name + " (" + t.sender_mobile_number + ")",
                "Receiver: " + t.receiver_name + " (" + t.receiver_mobile_number + ")",
                "Payout: " + (t.payment_type.equals("B") ? "Bank " + t.bank_name + " " + t.bank_account_number : "Cash"),
                "Amount: INR " + t.collect_amount, "Service charge: INR " + t.service_charge,
                "Payout amount: NPR " + t.payout_amount, "Status: " + t.status};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
