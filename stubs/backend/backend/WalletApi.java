/*
 * Stands in for the backend's wallet and payment endpoints (part of the backend stand-in, see
 * Backend.java), and for the payment services behind them, which are billing services: every
 * payment stays unpaid until a test's own call pays it.
 *
 * INR wallet (User.money_transfer_wallet_balance; AddMoneyToWallet.kt / .java, QrCodeActivity,
 * PaymentRequestActivity, requestListActivity, LedgerReportActivity):
 *   cashfree/authorize/             a bearer token for the user ({data: {data: {token}}})
 *   cashfree/create_vpa_and_va/     the user's virtual account (made on first call): accountNumber, ifsc, vpa
 *   cashfree/generate_qr_code/      a QR (base64 PNG) of the account's UPI id
 *   cashfree/update_cashfree_payments/  credits the paid, not yet credited payments into the account
 *                                   (payIntoVirtualAccount is the test's call that pays one)
 *   cashfree/store_upi_response/    keeps a UPI app's reply on the UPI order it names
 *   wallet/ (POST, handed on by MainApi, which answers the GET)  a UPI order ("UPI 1"): transaction_id,
 *                                   terminal_id, ref_id; paid by pay(UpiPayment)
 *   money-transfer/upi_transaction_status/  credits a paid UPI order once, and reports it
 *   payments/upi/get_upi_details/, payments/upi/initiate_upi_transaction/  the merchant's UPI details
 *                                   and a QR payment ("UPI 3") to it; pay(UpiPayment) credits it (the
 *                                   collection's notification to the server)
 *   payments/manual/get_payment_mode/, initiate_transaction/, get_payment_history/  the merchant's
 *                                   UPI ids, manual payment requests (amount + screenshot) and their
 *                                   list; approve()/reject() are the back office's decision
 *   wallet/ledger/                  the INR movements: loads credited here and the money transfers
 *                                   MoneyTransferApi confirmed, with the balance after each
 * NPR wallet (User.wallet_balance; WalletLoadFragment, TejaWebViewActivity, ActivityWalletLoadResponse):
 *   common/payment-methods/         which load methods work now (paymentMethods)
 *   recharge/cart/wallet_load/      an order for one of product 7's options (RechargeApi), paid by
 *                                   TejaFinance (a payment page), ManualLoad (a QR) or Paygic (UPI links)
 *   recharge/teja/payment_verify/, recharge/paygic/payment_verify/  the order's state; a paid order
 *                                   is credited once, with a passbook line in MainApi.walletHistory
 *                                   (the app asks no state of a ManualLoad order)
 *   /teja/pay/*                     Teja's payment page (nothing on it pays: pay(LoadOrder) does)
 *   /static/images/wallet_load_logo.jpg  the wallet load's logo (a placeholder image)
 *   /media/payment_requests/*       the screenshots of the manual requests
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class WalletApi {
    public static final String PENDING = "Pending", SUCCESS = "Success", FAILED = "Failed";
    public static final String APPROVED = "Approved", REJECTED = "Rejected";

    /** A user's Cashfree virtual account. */
    public static final class VirtualAccount {
        public final User user;
        public final String accountNumber, ifsc, vpa;

        VirtualAccount(User user, String accountNumber, String ifsc, String vpa) {
            this.user = user;
            this.accountNumber = accountNumber;
            this.ifsc = ifsc;
            this.vpa = vpa;
        }
    }

    /** Money paid into a virtual account; credited by cashfree/update_cashfree_payments/. */
    public static final class AccountPayment {
        public final VirtualAccount account;
        public final BigDecimal amount;
        public final String utr;
        public boolean credited;

        AccountPayment(VirtualAccount account, BigDecimal amount, String utr) {
            this.account = account;
            this.amount = amount;
            this.utr = utr;
        }
    }

    /** A UPI payment to the merchant: "UPI 1" (wallet/, to the ICICI payee) or "UPI 3" (a QR). */
    public static final class UpiPayment {
        public final long transaction_id;
        public final User user;
        public final BigDecimal amount;
        public final String terminal_id, ref_id, route;
        public boolean paid, credited;
        /** The UPI app's reply as the app stored it (cashfree/store_upi_response/), or null. */
        public JsonObject upiResponse;

        UpiPayment(long transactionId, User user, BigDecimal amount, String terminalId, String refId, String route) {
            this.transaction_id = transactionId;
            this.user = user;
            this.amount = amount;
            this.terminal_id = terminalId;
            this.ref_id = refId;
            this.route = route;
        }
    }

    /** A UPI id of the merchant that manual payments go to (QrCodeActivity lists the active ones). */
    public static final class PaymentMode {
        public final int id;
        public final String name;
        public boolean is_active = true;

        public PaymentMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A manual payment request (RequestListData): Pending until the back office decides. */
    public static final class ManualRequest {
        public final int id;
        public final String amount;
        public String bank = "";
        public final String created_date = Backend.now();
        public final String first_name;
        public final String image;
        public boolean is_rejected, is_updated;
        public String status = PENDING;
        public String updated_date;
        public final int user;
        public String utr = "";
        final transient User owner;
        final transient byte[] screenshot;

        ManualRequest(int id, User owner, String amount, String image, byte[] screenshot) {
            this.id = id;
            this.owner = owner;
            this.user = owner.id;
            this.first_name = owner.first_name;
            this.amount = amount;
            this.image = image;
            this.screenshot = screenshot;
            this.updated_date = created_date;
        }
    }

    /** An INR credit of the ledger (a load); debits come from MoneyTransferApi's transfers. */
    public static final class Credit {
        public final User user;
        public final BigDecimal amount;
        public final String transaction_id, description;
        public String created_date = Backend.now();

        Credit(User user, BigDecimal amount, String transactionId, String description) {
            this.user = user;
            this.amount = amount;
            this.transaction_id = transactionId;
            this.description = description;
        }
    }

    /** An NPR wallet load order (recharge/cart/wallet_load/). */
    public static final class LoadOrder {
        public final int id;
        public final User user;
        /** TejaFinance, ManualLoad or Paygic. */
        public final String method;
        public final BigDecimal amount, amount_npr, processing_fee;
        public final String created_at = Backend.now();
        public boolean paid, failed, credited;

        LoadOrder(int id, User user, String method, BigDecimal amount, BigDecimal amountNpr, BigDecimal fee) {
            this.id = id;
            this.user = user;
            this.method = method;
            this.amount = amount;
            this.amount_npr = amountNpr;
            this.processing_fee = fee;
        }

        /** What the user pays: the option's INR price and the fee. */
        public BigDecimal total() {
            return amount.add(processing_fee);
        }
    }

    /** The merchant's UPI payee of "UPI 3" (payments/upi/get_upi_details/). */
    public final JsonObject upiDetails = Reply.obj("id", 1, "merchant_code", "5411", "upi_id", "examplemerchant@icici",
            "name", "Example Merchant", "transaction_note", "Wallet load", "purpose", "00", "mode", "01",
            "org_id", "", "sign", "", "currency", "INR", "additional_fields", "");
    /**
     * The NPR wallet load's methods (common/payment-methods/), name -> whether it works. The reply's
     * is_maintenance follows the feature flags' convention, as WalletLoadFragment reads it: "1" for
     * a method that works, "0" for one under maintenance.
     */
    public final Map<String, Boolean> paymentMethods = new LinkedHashMap<>();
    /** The fee the NPR wallet load adds to the option's price (INR). */
    public BigDecimal loadFee = Backend.money("0");

    public final Map<Integer, VirtualAccount> accounts = new HashMap<>();
    public final List<AccountPayment> accountPayments = new ArrayList<>();
    public final List<UpiPayment> upiPayments = new ArrayList<>();
    public final List<PaymentMode> paymentModes = new ArrayList<>();
    public final List<ManualRequest> manualRequests = new ArrayList<>();
    public final List<Credit> credits = new ArrayList<>();
    public final List<LoadOrder> loadOrders = new ArrayList<>();
    /** The bearer tokens cashfree/authorize/ gave, by user id. */
    public final Map<Integer, String> bearerTokens = new HashMap<>();

    private final Backend b;
    private int nextRequest = 1, nextLoad = 9001, nextUtr = 100001;

    WalletApi(Backend b) {
        this.b = b;
        paymentModes.add(new PaymentMode(1, "examplemerchant@icici"));
        paymentMethods.put("NPR UPI LOAD", true);
        paymentMethods.put("TEJA UPI", true);
        paymentMethods.put("PAYGIC UPI", true);
        routes();
    }

    // ---- the tests' calls: the payment services and the back office ----

    /** The user pays this amount into the virtual account (which is made if it is not yet). */
    public AccountPayment payIntoVirtualAccount(User user, String amount) {
        synchronized (b) {
            AccountPayment p = new AccountPayment(account(user), Backend.money(amount), "UTR" + nextUtr++);
            accountPayments.add(p);
            return p;
        }
    }

    /** The UPI payment is paid; a "UPI 3" QR payment is credited at once (the collection notifies the server). */
    public void pay(UpiPayment p) {
        synchronized (b) {
            p.paid = true;
            if (p.route.equals("UPI 3")) creditUpi(p);
        }
    }

    public void pay(LoadOrder order) {
        synchronized (b) {
            order.paid = true;
        }
    }

    public void fail(LoadOrder order) {
        synchronized (b) {
            order.failed = true;
        }
    }

    /** The back office accepts the request: the amount goes into the INR wallet. */
    public void approve(ManualRequest r, String utr) {
        synchronized (b) {
            r.status = APPROVED;
            r.utr = utr;
            r.is_updated = true;
            r.updated_date = Backend.now();
            credit(r.owner, Backend.money(r.amount), "MP" + r.id, "Manual payment " + utr);
        }
    }

    public void reject(ManualRequest r) {
        synchronized (b) {
            r.status = REJECTED;
            r.is_rejected = true;
            r.is_updated = true;
            r.updated_date = Backend.now();
        }
    }

    /** The newest UPI payment of the user, or null. */
    public UpiPayment lastUpiPayment(User user) {
        synchronized (b) {
            for (int i = upiPayments.size() - 1; i >= 0; i--) if (upiPayments.get(i).user == user) return upiPayments.get(i);
            return null;
        }
    }

    public LoadOrder lastLoadOrder(User user) {
        synchronized (b) {
            for (int i = loadOrders.size() - 1; i >= 0; i--) if (loadOrders.get(i).user == user) return loadOrders.get(i);
            return null;
        }
    }

    // ---- state ----

    private VirtualAccount account(User user) {
        return accounts.computeIfAbsent(user.id, id -> new VirtualAccount(user, String.format("8888%08d", id),
                "UTIB0CCH274", "cf.miretia" + id + "@axisbank"));
    }

    /** An INR load into the user's wallet, with its ledger line. */
    public Credit credit(User user, BigDecimal amount, String transactionId, String description) {
        synchronized (b) {
            user.money_transfer_wallet_balance = user.money_transfer_wallet_balance.add(amount);
            Credit c = new Credit(user, amount, transactionId, description);
            credits.add(c);
            return c;
        }
    }

    private void creditUpi(UpiPayment p) {
        if (!p.paid || p.credited) return;
        p.credited = true;
        credit(p.user, p.amount, String.valueOf(p.transaction_id), "UPI load " + p.ref_id);
    }

    private UpiPayment upiPayment(User user, String transactionId) {
        for (UpiPayment p : upiPayments) {
            if (p.user == user && String.valueOf(p.transaction_id).equals(transactionId)) return p;
        }
        return null;
    }

    private long newTransactionId() {
        return 1_000_000_000L + Math.floorMod(Backend.RANDOM.nextLong(), 9_000_000_000L);
    }

    /** A paid NPR load goes into the wallet once, with its passbook line. */
    private void creditLoad(LoadOrder order) {
        if (!order.paid || order.credited) return;
        order.credited = true;
        order.user.wallet_balance = order.user.wallet_balance.add(order.amount_npr);
        RechargeApi.Product load = b.api(RechargeApi.class).product(7);
        b.api(MainApi.class).walletHistory.add(new MainApi.WalletEntry(order.user, String.valueOf(order.id),
                load.name, load.image(), order.amount_npr.toPlainString(), "Wallet load by " + order.method));
    }

    private LoadOrder loadOrder(Request req, String method) {
        User user = req.requireUser();
        String id = req.require("order_id");
        for (LoadOrder o : loadOrders) {
            if (o.user == user && String.valueOf(o.id).equals(id) && (method == null || o.method.equals(method))) return o;
        }
        throw new Reply.Failure(Reply.message("Order not found."));
    }

    // ---- endpoints ----

    private void routes() {
        b.route("cashfree/authorize/", req -> {
            User user = req.requireUser();
            String token = Backend.randomText(32);
            bearerTokens.put(user.id, token);
            return Reply.message("Token generated successfully", Reply.obj("status", "SUCCESS",
                    "data", Reply.obj("token", token, "expiry", System.currentTimeMillis() / 1000 + 300)));
        });

        b.route("cashfree/create_vpa_and_va/", req -> {
            VirtualAccount va = account(req.requireUser());
            return Reply.message("Details fetched Successfully.",
                    Reply.obj("accountNumber", va.accountNumber, "ifsc", va.ifsc, "vpa", va.vpa));
        });

        b.route("cashfree/generate_qr_code/", req -> {
            User user = req.requireUser();
            VirtualAccount va = account(user);
            String upi = "upi://pay?pa=" + va.vpa + "&pn=" + enc(user.first_name) + "&cu=INR";
            return Reply.message("QR Code generated successfully", Reply.obj("qr_code", qrPng(upi), "vpa", va.vpa));
        });

        b.route("cashfree/update_cashfree_payments/", req -> {
            User user = req.requireUser();
            int credited = 0;
            for (AccountPayment p : accountPayments) {
                if (p.account.user != user || p.credited) continue;
                p.credited = true;
                credited++;
                credit(user, p.amount, p.utr, "Bank transfer to virtual account");
            }
            if (credited == 0) return Reply.message("No new payments found");
            return Reply.message("Balance Updated Successfully",
                    Reply.obj("credited", credited, "balance", user.money_transfer_wallet_balance));
        });

        b.route("cashfree/store_upi_response/", req -> {
            User user = req.requireUser();
            UpiPayment p = upiPayment(user, req.require("transaction_id"));
            if (p == null) return Reply.error(404, "Transaction not found.");
            p.upiResponse = req.json();
            return Reply.message("UPI response stored successfully");
        });

        b.route("money-transfer/upi_transaction_status/", req -> {
            User user = req.requireUser();
            UpiPayment p = upiPayment(user, req.require("transactionId"));
            if (p == null) return Reply.error(404, "Transaction not found.");
            creditUpi(p);
            return p.credited
                    ? Reply.message("Transaction Successful", Reply.obj("status", "SUCCESS", "amount", p.amount,
                    "balance", user.money_transfer_wallet_balance))
                    : Reply.message("Transaction Pending", Reply.obj("status", "PENDING", "amount", p.amount));
        });

        b.route("payments/upi/get_upi_details/", req -> {
            req.requireUser();
            return Reply.message("Successfully Found", upiDetails);
        });

        b.route("payments/upi/initiate_upi_transaction/", req -> {
            User user = req.requireUser();
            BigDecimal amount = amount(req.require("amount"));
            if (!upiDetails.get("id").getAsString().equals(req.require("upi_id"))) return Reply.message("Invalid UPI id.");
            UpiPayment p = new UpiPayment(newTransactionId(), user, amount, upiDetails.get("merchant_code").getAsString(),
                    "NPU" + (upiPayments.size() + 1), "UPI 3");
            upiPayments.add(p);
            String upi = "upi://pay?pa=" + upiDetails.get("upi_id").getAsString() + "&pn=" + enc(upiDetails.get("name").getAsString())
                    + "&tr=" + p.transaction_id + "&am=" + amount.toPlainString() + "&cu=INR";
            JsonObject reply = Reply.obj("message", "Record Inserted Successfully.", "qr_encoded", qrPng(upi),
                    "data", Reply.obj("id", upiPayments.size(), "transaction_id", String.valueOf(p.transaction_id), "amount", amount));
            return Reply.json(reply);
        });

        b.route("payments/manual/get_payment_mode/", req -> {
            req.requireUser();
            return Reply.message("Successfully Fetched", paymentModes);
        });

        b.route("payments/manual/initiate_transaction/", req -> {
            User user = req.requireUser();
            BigDecimal amount = amount(req.require("amount"));
            Request.Part screenshot = req.file("image");
            if (screenshot == null || screenshot.bytes.length == 0) return Reply.message("Payment screenshot is required.");
            int id = nextRequest++;
            ManualRequest r = new ManualRequest(id, user, amount.toPlainString(),
                    b.url() + "media/payment_requests/" + id + ".png", screenshot.bytes);
            manualRequests.add(r);
            return Reply.message("Payment request submitted successfully.", r);
        });

        b.route("payments/manual/get_payment_history/", req -> {
            User user = req.requireUser();
            JsonArray rows = new JsonArray();
            for (int i = manualRequests.size() - 1; i >= 0; i--) {
                if (manualRequests.get(i).owner == user) rows.add(Reply.tree(manualRequests.get(i)));
            }
            return Reply.message("Manual Payment History", rows);
        });

        b.route("/media/payment_requests/*", req -> {
            for (ManualRequest r : manualRequests) {
                if ((r.id + ".png").equals(req.rest())) return Reply.bytes("image/png", r.screenshot);
            }
            return Reply.error(404, "Not found.");
        });

        b.route("wallet/ledger/", req -> {
            User user = req.requireUser();
            LocalDate start = req.date("start_date"), end = req.date("end_date");
            if (start != null && end != null && start.isAfter(end)) return Reply.message("Start date can not be after end date.");
            return Reply.message("INR Ledger", ledger(user, start, end));
        });

        b.route("common/payment-methods/", req -> {
            req.requireUser();
            JsonArray methods = new JsonArray();
            for (Map.Entry<String, Boolean> m : paymentMethods.entrySet()) {
                methods.add(Reply.obj("method", m.getKey(), "is_maintenance", m.getValue() ? "1" : "0"));
            }
            return Reply.message("Found", Reply.obj("payment_methods", methods));
        });

        b.route("recharge/cart/wallet_load/", req -> {
            User user = req.requireUser();
            if (!"7".equals(req.param("product_id"))) return Reply.message("Invalid product.");
            String method = req.require("payment_method");
            if (!method.equals("TejaFinance") && !method.equals("ManualLoad") && !method.equals("Paygic"))
                return Reply.message("Invalid payment method.");
            RechargeApi.Option option = null;
            for (RechargeApi.Option o : b.api(RechargeApi.class).product(7).options) {
                if (same(o.price, req.param("amount")) && same(o.value, req.param("amount_npr"))) option = o;
            }
            if (option == null) return Reply.message("Invalid amount.");
            LoadOrder order = new LoadOrder(nextLoad++, user, method, Backend.money(option.price), Backend.money(option.value), loadFee);
            loadOrders.add(order);
            JsonObject data = Reply.obj("id", order.id, "recharge_amt_npr", order.amount_npr, "processing_fee", order.processing_fee,
                    "recharge_amount", order.total(), "payment_method", method, "desc", req.param("desc"));
            String upi = "pa=" + upiDetails.get("upi_id").getAsString() + "&pn=" + enc(upiDetails.get("name").getAsString())
                    + "&tr=" + order.id + "&am=" + order.total().toPlainString() + "&cu=INR";
            switch (method) {
                case "TejaFinance":
                    data.addProperty("payment_url", b.url() + "teja/pay/" + order.id);
                    break;
                case "ManualLoad":
                    data.addProperty("_qr_encoded", qrPng("upi://pay?" + upi));
                    break;
                default:
                    String expiry = LocalDateTime.now(ZoneId.of("Asia/Kolkata")).plusMinutes(5).format(Backend.TIME);
                    data.add("payment_response", Reply.obj("intent", "upi://pay?" + upi, "gpay", "tez://upi/pay?" + upi,
                            "phonePe", "phonepe://pay?" + upi, "paytm", "paytmmp://pay?" + upi,
                            "dynamicQR", qrPng("upi://pay?" + upi), "expiry", expiry));
            }
            return Reply.message("Order is placed successfully!!", data);
        });

        // The wallet load's logo (WalletLoadFragment's payment details).
        b.route("/static/images/wallet_load_logo.jpg", req -> Reply.image("wallet_load_logo"));

        b.route("/teja/pay/*", req -> {
            for (LoadOrder o : loadOrders) {
                if (String.valueOf(o.id).equals(req.rest())) {
                    return Reply.html("<html><body><h3>Teja Finance</h3><p>Order " + o.id + ": pay INR "
                            + o.total().toPlainString() + "</p><script>function functionThatReturnsSomething(){return '"
                            + (o.paid ? "paid" : "unpaid") + "';}</script></body></html>");
                }
            }
            return Reply.error(404, "Not found.");
        });

        b.route("recharge/teja/payment_verify/", req -> {
            LoadOrder o = loadOrder(req, "TejaFinance");
            creditLoad(o);
            return Reply.message("Payment fetched successfully", Reply.obj("order_id", o.id, "status", status(o)));
        });

        b.route("recharge/paygic/payment_verify/", req -> {
            LoadOrder o = loadOrder(req, "Paygic");
            if (o.credited) return Reply.message("Payment already been confirmed.");
            creditLoad(o);
            return Reply.message("Payment fetched successfully", Reply.obj("order_id", o.id, "status", o.credited));
        });
    }

    /** wallet/ POST (MainApi's route for wallet/ hands it on): a UPI order ("UPI 1") of the amount. */
    Reply upiOrder(Request req) {
        User user = req.requireUser();
        BigDecimal amount = amount(req.require("amount"));
        long id = newTransactionId();
        UpiPayment p = new UpiPayment(id, user, amount, upiDetails.get("merchant_code").getAsString(), "EZP" + id, "UPI 1");
        upiPayments.add(p);
        return Reply.message("Order created successfully",
                Reply.obj("transaction_id", p.transaction_id, "terminal_id", p.terminal_id, "ref_id", p.ref_id, "amount", amount));
    }

    private static String status(LoadOrder o) {
        return o.credited ? SUCCESS : o.failed ? FAILED : PENDING;
    }

    /**
     * The user's INR movements between the dates (either may be null), oldest first: the credits
     * made here and the confirmed money transfers, each with the balance right after it.
     */
    private JsonArray ledger(User user, LocalDate start, LocalDate end) {
        List<JsonObject> all = new ArrayList<>();
        for (Credit c : credits) {
            if (c.user == user) all.add(entry(user, c.transaction_id, c.amount, "Credit", c.description, c.created_date, null));
        }
        for (MoneyTransferApi.Transfer t : b.api(MoneyTransferApi.class).transfers) {
            if (t.user != user || !t.status.equals("Transaction Successful")) continue;
            all.add(entry(user, t.agent_txn_ref_id, new BigDecimal(t.collect_amount).negate(), "Debit",
                    "Money transfer to " + t.receiver_name, t.created_date, t.id));
        }
        all.sort(Comparator.comparing(e -> e.get("created_date").getAsString()));
        // The balance after each movement: today's balance less every later movement.
        BigDecimal balance = user.money_transfer_wallet_balance;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject e = all.get(i);
            e.addProperty("balance", balance.toPlainString());
            balance = balance.subtract(e.get("amount").getAsBigDecimal());
        }
        JsonArray rows = new JsonArray();
        int id = 1;
        for (JsonObject e : all) {
            e.addProperty("id", id++);
            e.addProperty("amount", e.get("amount").getAsBigDecimal().abs().toPlainString());
            if (Backend.within(e.get("created_date").getAsString(), start, end)) rows.add(e);
        }
        return rows;
    }

    private static JsonObject entry(User user, String transactionId, BigDecimal signedAmount, String type,
                                    String description, String created, Integer moneyTransferId) {
        return Reply.obj("transaction_id", transactionId, "amount", signedAmount.toPlainString(), "transaction_type", type,
                "description", description, "created_date", created, "additional_details", "", "is_active", true,
                "money_transfer_id", moneyTransferId, "user", user.id);
    }

    /** A positive amount, else the reply "Invalid amount.". */
    private static BigDecimal amount(String value) {
        BigDecimal amount = Backend.positive(value);
        if (amount == null) throw new Reply.Failure(Reply.message("Invalid amount."));
        return amount;
    }

    private static boolean same(String amount, String sent) {
        try {
            return sent != null && new BigDecimal(amount).compareTo(new BigDecimal(sent.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** A QR code of the text, as a base64 PNG. */
    static String qrPng(String text) throws WriterException, IOException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
