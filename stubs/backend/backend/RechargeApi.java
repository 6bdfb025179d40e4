/*
 * Stands in for the backend's recharge and bill-payment endpoints (part of the backend stand-in,
 * see Backend.java): the product catalogue with its amount options and the NTC / Ncell packs,
 * recharge orders paid from the user's NPR wallet and carried out by the operators, electricity
 * (NEA) bills, DishHome, Mero TV and Sky Cable customers, and card (CyberSource) orders with their payment
 * page, a billing service that stays unpaid until a test's own call pays it (pay(CardOrder)).
 *
 * Order → pay → status (RechargeActivity.kt, CommonApiCalls): recharge/cart/recharge/ checks the
 * product, the number, the amount, the user's limit and balance and places an order; a pay call
 * (recharge/epay/epay_recharge/, recharge/ntc/ntc_recharge/, recharge/ncell/ncell_recharge/,
 * recharge/electricity/pay_bill/) takes the amount from the wallet and hands the order to its
 * product's operator: UP carries it out, SLOW leaves it pending until complete(), DOWN fails it
 * and the amount goes back to the wallet; recharge/epay/epay_status/ reports it. The old API of
 * ActivityRecharge, MeroTvFragment and SkyCableFragment (recharge/cart/new_recharge/,
 * recharge/epay/new_epay_recharge/, product/get_product_info/, product/product_by_id/,
 * common/maintenance/) does the same on the same state; its replies are plain JSON, as those
 * screens parse them without decrypting.
 *
 * Shared with the other areas: products (product/categories/ lists them by cat_id), orders and
 * cardOrders (the history endpoints list them with Order.historyJson() / CardOrder.historyJson()).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RechargeApi {
    public static final String UP = "up", SLOW = "slow", DOWN = "down";
    public static final String PLACED = "placed", PENDING = "pending", SUCCESS = "success", FAILED = "failed";

    /** A product of the catalogue (NewProdMod: id, name, image, model, is_active). */
    public static final class Product {
        public final int id;
        public final String name, model, file;
        /** Its category (HomeFragment routes on it); 0 for products no category lists. */
        public final int cat_id;
        private final Backend b;
        public boolean is_active = true;
        /** Limits of a typed amount; null where only the options may be bought. */
        public BigDecimal min, max;
        public final List<Option> options = new ArrayList<>();
        /** The number prefixes its operator serves (none: any number). */
        public final List<String> prefixes = new ArrayList<>();
        /** UP, SLOW or DOWN. */
        public String operator = UP;

        Product(Backend b, int id, String name, String model, int catId) {
            this.id = id;
            this.name = name;
            this.model = model;
            this.cat_id = catId;
            this.file = "product_" + id + ".png";
            this.b = b;
        }

        /** The image's full URL (the app loads it with Glide). */
        public String image() {
            return b.url() + "image/" + file;
        }

        public JsonObject json() {
            return Reply.obj("id", id, "name", name, "image", image(), "model", model, "is_active", is_active);
        }
    }

    /** An amount a product sells: value is the amount, price what it costs (INR for the wallet load). */
    public static final class Option {
        public final String id, name, value, price;

        Option(String id, String name, String value, String price) {
            this.id = id;
            this.name = name;
            this.value = value;
            this.price = price;
        }
    }

    /** An NTC or Ncell pack (NTCDataListModel, NcellDataPacks). */
    public static final class Pack {
        public final String title, description, amount, validity, product_code, package_id;

        Pack(String title, String description, String amount, String validity, String productCode, String packageId) {
            this.title = title;
            this.description = description;
            this.amount = amount;
            this.validity = validity;
            this.product_code = productCode;
            this.package_id = packageId;
        }
    }

    /** A recharge or bill payment order of a user, paid from the NPR wallet. */
    public static final class Order {
        public final int id;
        public final User user;
        public final Product product;
        /** The number, CAS id, subscriber id or NEA customer id recharged. */
        public final String number;
        public final BigDecimal amount;
        /** The other fields the app sent (office_code, scno, package_id, product-code, ...). */
        public final Map<String, String> details;
        public final String created_at = Backend.now();
        /** PLACED (not paid yet), PENDING, SUCCESS or FAILED. */
        public String status = PLACED;
        public String message = "Order is placed, payment not received";
        public String txn_id = "", transaction_date = "";

        Order(int id, User user, Product product, String number, BigDecimal amount, Map<String, String> details) {
            this.id = id;
            this.user = user;
            this.product = product;
            this.number = number;
            this.amount = amount;
            this.details = details;
        }

        /** The e-pay status code the app reads: 200 done, 20001 in process, 501 failed, 502 not paid. */
        public int code() {
            return status.equals(SUCCESS) ? 200 : status.equals(PENDING) ? 20001 : status.equals(FAILED) ? 501 : 502;
        }

        /** A row of recharge/history/ (RechargeHistoryFragment: operation_state 60 done, 40/20 pending). */
        public JsonObject historyJson() {
            String state = status.equals(SUCCESS) ? "60" : status.equals(PENDING) ? "40" : status.equals(PLACED) ? "20" : "0";
            return Reply.obj("order_id", String.valueOf(id), "product_id", String.valueOf(product.id),
                    "product_name", product.name, "image", product.image(), "npr", number,
                    "recharge_amount", amount, "created_at", created_at, "operation_state", state,
                    "epay_status", String.valueOf(code()), "payumoney_status", "", "message", message);
        }
    }

    /** A card (CyberSource) order: unpaid until pay(); then carried out like a wallet order. */
    public static final class CardOrder {
        public final int id;
        public final User user;
        public final String type, product_name;
        public final Product product;
        public final BigDecimal amount;
        public final String recharge_number;
        public final Map<String, String> details;
        public final String created_at = Backend.now();
        public boolean paid;
        /** "100" once the card payment is accepted; prabhupay_code "000" done, "777" in process. */
        public String reason_code = "", prabhupay_code = "", prabhupay_message = "Payment not received", reference_number = "";

        CardOrder(int id, User user, String type, String productName, Product product, BigDecimal amount,
                  String number, Map<String, String> details) {
            this.id = id;
            this.user = user;
            this.type = type;
            this.product_name = productName;
            this.product = product;
            this.amount = amount;
            this.recharge_number = number;
            this.details = details;
        }

        /** A row of cyber_source/cyber_source_history/. */
        public JsonObject historyJson() {
            return Reply.obj("id", String.valueOf(id), "cyber_source_txn_id", reference_number,
                    "product_name", product_name, "product_image", product == null ? "" : product.image(),
                    "created_at", created_at, "amount", amount, "total_amount", amount,
                    "recharge_number", recharge_number, "reason_code", reason_code,
                    "prabhupay_code", prabhupay_code, "reference_number", reference_number,
                    "prabhupay_message", prabhupay_message);
        }
    }

    /** An NEA customer's bill: its unpaid months. */
    public static final class NeaBill {
        public final String office_code, scno, customer_id, customer_name;
        /** Month (DueBillOf) → amount still due; paid months are removed. */
        public final Map<String, BigDecimal> dues = new LinkedHashMap<>();

        NeaBill(String officeCode, String scno, String customerId, String customerName) {
            this.office_code = officeCode;
            this.scno = scno;
            this.customer_id = customerId;
            this.customer_name = customerName;
        }

        public BigDecimal due() {
            BigDecimal sum = Backend.money("0");
            for (BigDecimal d : dues.values()) sum = sum.add(d);
            return sum;
        }

        /** NEA's service charge for paying online: by the amount due. */
        public BigDecimal serviceCharge() {
            BigDecimal due = due();
            return Backend.money(due.compareTo(new BigDecimal("1000")) <= 0 ? "10" : due.compareTo(new BigDecimal("5000")) <= 0 ? "15" : "20");
        }

        public BigDecimal walletPayable() {
            return due().add(serviceCharge());
        }

        /** The card processing fee: 2 % of the wallet payable amount. */
        public BigDecimal cardCharge() {
            return walletPayable().multiply(new BigDecimal("0.02")).setScale(2, RoundingMode.HALF_UP);
        }
    }

    /** A DishHome subscriber with the packages that may be bought for it. */
    public static final class DishSubscriber {
        public final String id, customer_name;
        public String package_name, expiry_date;
        public final String customer_type = "Prepaid", bill_type = "Monthly", quantity = "1";
        /** Package id → {Description, Price}. */
        public final Map<String, String[]> packages = new LinkedHashMap<>();

        DishSubscriber(String id, String customerName, String packageName, String expiryDate) {
            this.id = id;
            this.customer_name = customerName;
            this.package_name = packageName;
            this.expiry_date = expiryDate;
        }
    }

    /** A Mero TV customer: balance of the Mero account, TVs, the open plan and the packs. */
    public static final class MeroCustomer {
        public final String cas_id, customer_name, tv_no, open_plan_id;
        public BigDecimal balance;
        /** {title, summ, plan_id}. */
        public final List<String[]> packs = new ArrayList<>();

        MeroCustomer(String casId, String customerName, String balance, String tvNo, String openPlanId) {
            this.cas_id = casId;
            this.customer_name = customerName;
            this.balance = Backend.money(balance);
            this.tv_no = tvNo;
            this.open_plan_id = openPlanId;
        }
    }

    /** A Sky Cable customer: the balance of the Sky account and its set-top boxes. */
    public static final class SkyCustomer {
        public final String id, customer_name;
        public BigDecimal balance;
        /** Service type ("tv", "internet") → its set-top box id. */
        public final Map<String, String> boxes = new LinkedHashMap<>();
        /** Set-top box id → the title of the pack last bought for it. */
        public final Map<String, String> packs = new LinkedHashMap<>();

        SkyCustomer(String id, String customerName, String balance) {
            this.id = id;
            this.customer_name = customerName;
            this.balance = Backend.money(balance);
        }
    }

    public final List<Product> products = new ArrayList<>();
    public final List<Pack> ntcPacks = new ArrayList<>(), ncellPacks = new ArrayList<>();
    /** NEA offices: Office → OfficeCodes. */
    public final Map<String, String> neaOffices = new LinkedHashMap<>();
    public final List<NeaBill> bills = new ArrayList<>();
    public final Map<String, DishSubscriber> dishSubscribers = new LinkedHashMap<>();
    public final Map<String, MeroCustomer> meroCustomers = new LinkedHashMap<>();
    public final Map<String, SkyCustomer> skyCustomers = new LinkedHashMap<>();
    /** Sky Cable's packs by service type: {title, summ, plan_id}. */
    public final Map<String, List<String[]>> skyPacks = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<CardOrder> cardOrders = new ArrayList<>();
    private final Backend b;
    private int nextOrderId = 1001, nextCardId = 5001, nextSession = 71001;

    RechargeApi(Backend b) {
        this.b = b;
        catalogue();
        routes();
    }

    // ---- the catalogue ----

    private Product product(int id, String name, String model, int catId, String min, String max, String... prefixes) {
        Product p = new Product(b, id, name, model, catId);
        if (min != null) {
            p.min = Backend.money(min);
            p.max = Backend.money(max);
        }
        p.prefixes.addAll(Arrays.asList(prefixes));
        products.add(p);
        return p;
    }

    private static void options(Product p, String... values) {
        for (String v : values) p.options.add(new Option(p.id + "0" + v, v, v, v));
    }

    private void catalogue() {
        // Mobile top-up (cat 2; RechargeActivityV2 picks these by prefix: 2/222, 5/224, 1/303, 4/225).
        options(product(1, "Smart Cell", "303", 2, null, null, "960", "961", "988"), "20", "50", "100", "200", "500");
        product(2, "Ncell", "222", 2, "50", "3000", "980", "981", "982", "970");
        product(4, "NTC Postpaid", "225", 2, "100", "5000", "985", "975");
        product(5, "NTC Prepaid", "224", 2, "10", "3000", "984", "986", "974", "976");
        // Data packs (cat 3; RechargeDataPack sends model 8043999 to NTC, the others to Ncell).
        product(8, "Ntc Pack", "8043999", 3, null, null, "984", "985", "986", "974", "975", "976");
        product(10, "Ncell Pack", "512", 3, null, null, "980", "981", "982", "970");
        // Landline (cat 4), television (cat 5), internet (cat 6), electricity (cat 7).
        options(product(6, "NT Landline", "226", 4, null, null), "100", "200", "500", "1000");
        product(12, "DishHome", "274", 5, null, null);
        options(product(13, "Sim TV", "243", 5, null, null), "350", "700", "1050");
        product(14, "Mero TV", "1011", 5, "10", "10000");
        product(15, "Sky Cable", "340", 5, "10", "10000");
        product(9, "NT ADSL", "227", 6, "10", "5000");
        product(3, "Nepal Electricity", "224", 7, null, null);
        // The NPR wallet load (WalletLoadFragment, product 7): NPR value for an INR price.
        Product load = product(7, "Wallet Load", "7", 0, null, null);
        load.options.add(new Option("701", "NPR 160", "160", "100"));
        load.options.add(new Option("702", "NPR 800", "800", "500"));
        load.options.add(new Option("703", "NPR 1600", "1600", "1000"));
        // The old API's products (ActivityRecharge: GET_PRODUCT_INFO, PRODUCT_BY_ID, NEW_RECHARGE).
        product(31, "Ncell", "31", 0, "10", "5000", "980", "981", "982", "970");
        product(45, "NTC Prepaid", "45", 0, "10", "5000", "984", "986", "974");
        product(33, "NTC CDMA", "33", 0, "10", "5000", "974", "984", "986");
        product(35, "NTC Postpaid", "35", 0, "100", "5000", "985", "975");
        options(product(29, "Smart Cell", "29", 0, null, null, "960", "961", "988"), "20", "50", "100", "200", "500");

        ntcPacks.add(new Pack("1 GB Data", "1 GB for 3 days", "99", "3 days", "NTC1GB3D", "101"));
        ntcPacks.add(new Pack("5 GB Data", "5 GB for 28 days", "499", "28 days", "NTC5GB28D", "102"));
        ntcPacks.add(new Pack("Voice 100 min", "100 minutes to NTC numbers", "100", "7 days", "NTCV100", "201"));
        ncellPacks.add(new Pack("2 GB Data", "2 GB for 7 days", "199", "7 days", "NCL2GB7D", "301"));
        ncellPacks.add(new Pack("10 GB Data", "10 GB for 30 days", "799", "30 days", "NCL10GB30D", ""));
        ncellPacks.add(new Pack("Voice 200 min", "200 minutes to Ncell numbers", "150", "7 days", "NCLV200", "401"));

        skyPacks.put("tv", Arrays.asList(new String[]{"TV Basic 1 Month", "350", "SKYTV1"}, new String[]{"TV HD 1 Month", "600", "SKYTV2"}));
        skyPacks.put("internet", Arrays.asList(new String[]{"20 Mbps 1 Month", "1000", "SKYNET1"}, new String[]{"50 Mbps 1 Month", "1500", "SKYNET2"}));

        neaOffices.put("Kathmandu", "273");
        neaOffices.put("Lalitpur", "274");
        neaOffices.put("Pokhara", "351");
    }

    public Product product(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }

    private Product product(String id) {
        try {
            return product(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Pack pack(Product p, String productCode) {
        List<Pack> list = p.id == 8 ? ntcPacks : p.id == 10 ? ncellPacks : null;
        if (list == null || productCode == null) return null;
        for (Pack k : list) if (k.product_code.equals(productCode)) return k;
        return null;
    }

    // ---- customers tests add ----

    public NeaBill addNeaBill(String officeCode, String scno, String customerId, String customerName, String... monthsAndAmounts) {
        synchronized (b) {
            NeaBill bill = new NeaBill(officeCode, scno, customerId, customerName);
            for (int i = 0; i + 1 < monthsAndAmounts.length; i += 2) bill.dues.put(monthsAndAmounts[i], Backend.money(monthsAndAmounts[i + 1]));
            bills.add(bill);
            return bill;
        }
    }

    /** packages: id, description, price, id, description, price, ... */
    public DishSubscriber addDishSubscriber(String id, String name, String packageName, String expiryDate, String... packages) {
        synchronized (b) {
            DishSubscriber s = new DishSubscriber(id, name, packageName, expiryDate);
            for (int i = 0; i + 2 < packages.length; i += 3) s.packages.put(packages[i], new String[]{packages[i + 1], packages[i + 2]});
            dishSubscribers.put(id, s);
            return s;
        }
    }

    /** packs: title, summ, plan_id, ... */
    public MeroCustomer addMeroCustomer(String casId, String name, String balance, String tvNo, String openPlanId, String... packs) {
        synchronized (b) {
            MeroCustomer c = new MeroCustomer(casId, name, balance, tvNo, openPlanId);
            for (int i = 0; i + 2 < packs.length; i += 3) c.packs.add(new String[]{packs[i], packs[i + 1], packs[i + 2]});
            meroCustomers.put(casId, c);
            return c;
        }
    }

    /** A Sky Cable customer with a TV and, unless null, an Internet set-top box. */
    public SkyCustomer addSkyCustomer(String id, String name, String balance, String tvStbId, String internetStbId) {
        synchronized (b) {
            SkyCustomer c = new SkyCustomer(id, name, balance);
            c.boxes.put("tv", tvStbId);
            if (internetStbId != null) c.boxes.put("internet", internetStbId);
            skyCustomers.put(id, c);
            return c;
        }
    }

    /** Sky Cable's pack of this service type with this plan id, or null. */
    private String[] skyPack(String serviceType, String planId) {
        for (String[] p : skyPacks.getOrDefault(serviceType, new ArrayList<>())) if (p[2].equals(planId)) return p;
        return null;
    }

    // ---- the operators and the card gateway (test hooks) ----

    /** The test's own call that pays a card order at the gateway; the recharge is then carried out. */
    public void pay(CardOrder order) {
        synchronized (b) {
            if (order.paid) return;
            order.paid = true;
            order.reason_code = "100";
            order.reference_number = Backend.randomHex(12).toUpperCase();
            String outcome = carryOut(order.product, order.recharge_number, order.amount, order.details);
            order.prabhupay_code = outcome.equals(SUCCESS) ? "000" : outcome.equals(PENDING) ? "777" : "999";
            order.prabhupay_message = outcome.equals(SUCCESS) ? "Recharge successful" : outcome.equals(PENDING)
                    ? "Recharge is in process" : "Operator is not responding";
        }
    }

    /** Places and pays an order as the app's two calls do (for a test that starts at a later screen). */
    public Order placeAndPay(User user, int productId, String number, String amount) {
        synchronized (b) {
            Order order = place(user, new LinkedHashMap<>(), String.valueOf(productId), number, amount);
            payFromWallet(order);
            return order;
        }
    }

    /** A SLOW operator's answer for a pending order: done, or failed with the amount back to the wallet. */
    public void complete(Order order, boolean success) {
        synchronized (b) {
            if (!order.status.equals(PENDING)) return;
            if (success) succeed(order);
            else fail(order, "Recharge failed at the operator");
        }
    }

    /** What the product's operator does with a paid recharge: SUCCESS, PENDING or FAILED. */
    private String carryOut(Product p, String number, BigDecimal amount, Map<String, String> details) {
        String state = p == null ? UP : p.operator;
        if (state.equals(DOWN)) return FAILED;
        if (state.equals(SLOW)) return PENDING;
        applyEffect(p, number, amount, details);
        return SUCCESS;
    }

    /** A done recharge's effect on the customer it was for (a paid bill, a Mero or Sky balance, a DishHome or Sky pack). */
    private void applyEffect(Product p, String number, BigDecimal amount, Map<String, String> details) {
        if (p == null) return;
        if (p.id == 3) {
            NeaBill bill = bill(details.get("office_code"), details.get("scno"), number);
            if (bill != null) bill.dues.clear();
        } else if (p.id == 14 && meroCustomers.containsKey(number)) {
            MeroCustomer c = meroCustomers.get(number);
            c.balance = c.balance.add(amount);
        } else if (p.id == 15 && skyCustomers.containsKey(number)) {
            SkyCustomer c = skyCustomers.get(number);
            String[] pack = skyPack(details.get("service_type"), details.get("plan_id"));
            if (pack == null) c.balance = c.balance.add(amount);
            else c.packs.put(details.get("stbid"), pack[0]);
        } else if (p.id == 12 && dishSubscribers.containsKey(number)) {
            DishSubscriber s = dishSubscribers.get(number);
            String[] pkg = s.packages.get(details.get("package_id"));
            if (pkg != null) s.package_name = pkg[0];
        }
    }

    private void succeed(Order order) {
        applyEffect(order.product, order.number, order.amount, order.details);
        order.status = SUCCESS;
        order.message = "Recharge successful";
        order.txn_id = Backend.randomHex(14).toUpperCase();
        order.transaction_date = Backend.now();
    }

    private void fail(Order order, String reason) {
        order.user.wallet_balance = order.user.wallet_balance.add(order.amount);
        order.status = FAILED;
        order.message = reason;
        order.transaction_date = Backend.now();
    }

    /** Pays a placed order from the wallet and hands it to the operator. */
    private void payFromWallet(Order order) {
        if (!order.status.equals(PLACED)) return;
        if (order.user.wallet_balance.compareTo(order.amount) < 0) {
            order.status = FAILED;
            order.message = "Insufficient Balance!!";
            order.transaction_date = Backend.now();
            return;
        }
        order.user.wallet_balance = order.user.wallet_balance.subtract(order.amount);
        String state = order.product.operator;
        if (state.equals(DOWN)) {
            fail(order, "Operator is not responding, the amount is returned to your wallet");
        } else if (state.equals(SLOW)) {
            order.status = PENDING;
            order.message = "Recharge is in process";
            order.transaction_date = Backend.now();
        } else {
            succeed(order);
        }
    }

    // ---- placing orders ----

    private NeaBill bill(String officeCode, String scno, String customerId) {
        for (NeaBill bill : bills) {
            if (bill.office_code.equals(officeCode) && bill.scno.equalsIgnoreCase(scno == null ? "" : scno.trim())
                    && bill.customer_id.equalsIgnoreCase(customerId == null ? "" : customerId.trim())) return bill;
        }
        return null;
    }

    /** Why this recharge can't be bought (the message the app shows), or null when it can. */
    private String check(User user, Product p, String number, BigDecimal amount, Map<String, String> f) {
        if (p == null || !p.is_active) return "Invalid Product!!";
        if (number == null || number.trim().isEmpty()) return "Number is required!!";
        if (!p.prefixes.isEmpty() && (number.length() != 10 || !p.prefixes.contains(number.substring(0, 3))))
            return "Invalid number for " + p.name + "!!";
        if (amount == null) return "Invalid Amount!!";
        if (p.id == 15 && !skyCustomers.containsKey(number)) return "Customer not found!!";
        String fixed = null;
        if (p.id == 3) {
            NeaBill bill = bill(f.get("office_code"), f.get("scno"), number);
            if (bill == null || bill.due().signum() == 0) return "No due bill found!!";
            fixed = bill.walletPayable().toPlainString();
        } else if (p.id == 8 || p.id == 10) {
            Pack pack = pack(p, f.get("product-code"));
            if (pack == null) return "Invalid Pack!!";
            fixed = pack.amount;
        } else if (p.id == 12) {
            DishSubscriber s = dishSubscribers.get(number);
            String[] pkg = s == null ? null : s.packages.get(f.get("package_id"));
            if (s == null) return "Subscriber not found!!";
            if (pkg == null) return "Invalid Package!!";
            fixed = pkg[1];
        } else if (p.min != null) {
            if (amount.compareTo(p.min) < 0 || amount.compareTo(p.max) > 0)
                return "Amount must be between " + p.min.toBigInteger() + " and " + p.max.toBigInteger() + "!!";
        } else {
            boolean listed = false;
            for (Option o : p.options) listed |= amount.compareTo(new BigDecimal(o.value)) == 0;
            if (!listed) return "Invalid Amount!!";
        }
        if (fixed != null && amount.compareTo(new BigDecimal(fixed)) != 0) return "Invalid Amount!!";
        // The user's limit holds whatever check_limit the app sends (it always sends "ignore").
        if (user.recharge_limit_enable == 1) {
            BigDecimal used = Backend.money("0");
            for (Order o : orders) {
                if (o.user == user && (o.status.equals(SUCCESS) || o.status.equals(PENDING))) used = used.add(o.amount);
            }
            if (used.add(amount).compareTo(user.recharge_limit) > 0) return LIMIT;
        }
        if (user.wallet_balance.compareTo(amount) < 0) return "Insufficient Balance!!";
        return null;
    }

    static final String LIMIT = "Recharge Limit Reached!!", PLACED_OK = "Order is placed successfully!!";

    /** Places the order the form asks for, or throws with the refusal (message, refused). */
    private Order place(User user, Map<String, String> f, String productId, String number, String amountText) {
        Product p = product(productId == null ? "" : productId);
        BigDecimal amount = Backend.positive(amountText);
        String refused = check(user, p, number == null ? null : number.trim(), amount, f);
        if (refused != null) throw new Refused(refused);
        Map<String, String> details = new LinkedHashMap<>(f);
        Order order = new Order(nextOrderId++, user, p, number.trim(), amount, details);
        orders.add(order);
        return order;
    }

    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message, null, false, false);
        }
    }

    private Order order(User user, String id) {
        for (Order o : orders) if (String.valueOf(o.id).equals(id == null ? "" : id.trim()) && o.user == user) return o;
        throw new Reply.Failure(Reply.error(404, "Order not found!!"));
    }

    private static JsonObject orderJson(Order o) {
        return Reply.obj("id", String.valueOf(o.id), "product_id", o.product.id, "product_name", o.product.name,
                "number", o.number, "amount", o.amount, "status", o.status);
    }

    private static Reply payReply(Order o) {
        String message = o.status.equals(SUCCESS) ? "Recharge successful" : o.message;
        return Reply.json(Reply.obj("message", message, "code", o.code(), "data", orderJson(o)));
    }

    // ---- the routes ----

    private void routes() {
        b.route("product/get_products_by_id/", req -> {
            Product p = product(req.require("product_id"));
            JsonArray data = new JsonArray();
            if (p != null && p.is_active) {
                JsonArray options = new JsonArray();
                for (Option o : p.options) {
                    options.add(Reply.obj("id", o.id, "name", o.name, "value", o.value, "price", o.price));
                }
                JsonObject item = p.json();
                item.add("option", options);
                data.add(item);
            }
            return Reply.message(data.size() == 0 ? "Product not found" : "Product found", data);
        });

        b.route("recharge/cart/recharge/", req -> {
            User user = req.requireUser();
            try {
                Order o = place(user, req.form(), req.param("product_id"), req.param("npr"), req.param("amount"));
                return Reply.message(PLACED_OK, orderJson(o));
            } catch (Refused r) {
                return Reply.message(r.getMessage());
            }
        });

        b.route("recharge/epay/epay_recharge/", req -> {
            Order o = order(req.requireUser(), req.require("order_id"));
            payFromWallet(o);
            return payReply(o);
        });

        b.route("recharge/epay/epay_status/", req -> {
            Order o = order(req.requireUser(), req.require("order_id"));
            return Reply.json(Reply.obj("code", o.code(), "msg", o.message, "transaction_date", o.transaction_date,
                    "data", Reply.obj("number", o.number, "product_name", o.product.name, "amount", o.amount,
                            "txn_id", o.txn_id)));
        });

        // Data packs: the pay call names the pack again; it must be the order's.
        Backend.Handler packPay = req -> {
            Order o = order(req.requireUser(), req.require("order_id"));
            Pack pack = pack(o.product, req.param("product-code"));
            if (pack == null || !pack.product_code.equals(o.details.get("product-code"))
                    || Backend.positive(req.require("amount")).compareTo(o.amount) != 0) {
                return Reply.json(Reply.obj("message", "Invalid Pack!!", "code", 400));
            }
            payFromWallet(o);
            return payReply(o);
        };
        b.route("recharge/ntc/ntc_recharge/", packPay);
        b.route("recharge/ncell/ncell_recharge/", packPay);
        b.route("recharge/ntc/get_ntc_packs/", req -> {
            List<Pack> data = new ArrayList<>(), voice = new ArrayList<>();
            for (Pack p : ntcPacks) (p.title.startsWith("Voice") ? voice : data).add(p);
            List<Pack> recommended = new ArrayList<>(ntcPacks);
            return Reply.message("Packs fetched successfully", Reply.obj("recommendedPacksList", recommended,
                    "dataPacksList", data, "voicePacksList", voice, "smsPacksList", new ArrayList<>(),
                    "unlimitedPacksList", new ArrayList<>()));
        });
        b.route("recharge/ncell/get_packs/", req -> {
            List<Pack> data = new ArrayList<>(), voice = new ArrayList<>();
            for (Pack p : ncellPacks) (p.title.startsWith("Voice") ? voice : data).add(p);
            return Reply.message("Packs fetched successfully", Reply.obj("data_packs", data, "voice_packs", voice));
        });

        // Electricity (RechargeElectricity).
        b.route("recharge/electricity/get_nea_codes/", req -> {
            JsonArray data = new JsonArray();
            for (Map.Entry<String, String> o : neaOffices.entrySet()) data.add(Reply.obj("Office", o.getKey(), "OfficeCodes", o.getValue()));
            return Reply.message("Fetched Successfully.", data);
        });
        b.route("recharge/electricity/get_nea_bills/", req -> {
            req.requireUser();
            NeaBill bill = bill(req.param("office_code"), req.param("scno"), req.param("cus_id"));
            if (bill == null) return Reply.message("Bill not found", Reply.obj("Message", "Customer not found"));
            if (bill.due().signum() == 0) return Reply.message("Bill not found", Reply.obj("Message", "No due amount"));
            JsonArray lines = new JsonArray();
            for (Map.Entry<String, BigDecimal> d : bill.dues.entrySet()) {
                lines.add(Reply.obj("DueBillOf", d.getKey(), "BillAmount", d.getValue(), "PayableAmount", d.getValue(), "Status", "Due"));
            }
            return Reply.message("Bill fetched successfully", Reply.obj("Message", "Success", "CustomerName", bill.customer_name,
                    "SCNo", bill.scno, "ConsumerId", bill.customer_id, "TotalDueAmount", bill.due(),
                    "NEAServiceCharge", bill.serviceCharge(), "WalletPayableAmount", bill.walletPayable(),
                    "CyberSourceCharge", bill.cardCharge(), "CyberSourcePayableAmount", bill.walletPayable().add(bill.cardCharge()),
                    "SessionId", String.valueOf(nextSession++), "Reference", Backend.randomHex(10).toUpperCase(), "BillDetail", lines));
        });
        b.route("recharge/electricity/pay_bill/", req -> {
            Order o = order(req.requireUser(), req.require("order_id"));
            if (o.product.id != 3 || !o.number.equals(req.optional("cus_id").trim())) {
                return Reply.json(Reply.obj("message", "Invalid Bill!!", "code", 400));
            }
            payFromWallet(o);
            return payReply(o);
        });

        // Television lookups (DishHomeFragment, MeroTvFragment).
        b.route("recharge/television/get_dish_details/", req -> {
            req.requireUser();
            DishSubscriber s = dishSubscribers.get(req.optional("id"));
            if (s == null) return Reply.message("Not found", Reply.obj("Code", "001", "Message", "Subscriber not found"));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> p : s.packages.entrySet()) {
                list.add(Reply.obj("Id", p.getKey(), "Description", p.getValue()[0], "Price", p.getValue()[1]));
            }
            return Reply.message("Found", Reply.obj("Code", "000", "Message", "Success", "SessionId", nextSession++,
                    "Reference", Backend.randomHex(10).toUpperCase(), "PckgList", list, "CustomerName", s.customer_name,
                    "Package", s.package_name, "ExpiryDate", s.expiry_date, "CustomerType", s.customer_type,
                    "BillType", s.bill_type, "Quantity", s.quantity));
        });
        // status true carries the customer, false a message.
        b.route("recharge/television/get_mero_details/", req -> {
            req.requireUser();
            MeroCustomer c = meroCustomers.get(req.optional("id").trim());
            if (c == null) return Reply.json(Reply.obj("status", false, "data", Reply.obj("Message", "Customer not found")));
            JsonArray packs = new JsonArray();
            for (String[] p : c.packs) packs.add(Reply.obj("title", p[0], "summ", p[1], "plan_id", p[2]));
            return Reply.json(Reply.obj("status", true, "data", Reply.obj("Message", "Success", "customer_name", c.customer_name,
                    "Balance", c.balance, "tv_no", c.tv_no, "open_plan_id", c.open_plan_id, "packs", packs)));
        });

        // Sky Cable (SkyCableFragment, plain JSON): the customer's services, then a box's packs.
        b.route("recharge/television/get_sky_details/", req -> {
            req.requireUser();
            SkyCustomer c = skyCustomers.get(req.optional("cus_id").trim());
            if (c == null) return Reply.json(Reply.obj("status", false, "msg", "Customer not found")).plain();
            JsonArray services = new JsonArray();
            services.add(Reply.obj("service_type", "wallet", "stbid", ""));
            for (Map.Entry<String, String> box : c.boxes.entrySet()) services.add(Reply.obj("service_type", box.getKey(), "stbid", box.getValue()));
            return Reply.json(Reply.obj("status", true, "msg", "Success", "data", Reply.obj("customer_name", c.customer_name,
                    "balance", c.balance, "no_of_tv", "1", "no_of_inet", c.boxes.containsKey("internet") ? "1" : "0",
                    "packs", services))).plain();
        });
        b.route("recharge/television/get_sky_packages/", req -> {
            req.requireUser();
            String type = req.optional("service_type");
            boolean known = false;
            for (SkyCustomer c : skyCustomers.values()) known |= req.optional("stbid").equals(c.boxes.get(type));
            if (!known) return Reply.json(Reply.obj("status", false, "msg", "Set-top box not found")).plain();
            JsonArray packs = new JsonArray();
            for (String[] p : skyPacks.get(type)) packs.add(Reply.obj("title", p[0], "summ", p[1], "plan_id", p[2]));
            return Reply.json(Reply.obj("service_type", type, "data", Reply.obj("packs", packs))).plain();
        });

        // Card payments: an order and the gateway's payment page, unpaid until pay().
        b.route("cyber_source/create_order/", req -> {
            User user = req.requireUser();
            String type = req.require("type");
            String name = req.require("product_name");
            BigDecimal amount = Backend.positive(req.require("amount"));
            if (amount == null) return Reply.message("Invalid Amount!!");
            String number = req.param("recharge_number") != null ? req.param("recharge_number")
                    : req.param("subscriber_id") != null ? req.param("subscriber_id") : req.param("customer_id");
            if (number == null || number.trim().isEmpty()) return Reply.message("Number is required!!");
            Product product = null;
            for (Product p : products) if (p.cat_id != 0 && p.name.equalsIgnoreCase(name)) product = p;
            if (product == null) return Reply.message("Invalid Product!!");
            CardOrder o = new CardOrder(nextCardId++, user, type, name, product, amount, number.trim(), new LinkedHashMap<>(req.form()));
            cardOrders.add(o);
            return Reply.json(Reply.obj("message", "Order created successfully", "payment_url", b.url() + "cyber_source/pay/" + o.id,
                    "data", Reply.obj("id", String.valueOf(o.id), "amount", amount)));
        });
        b.route("/cyber_source/pay/*", req -> {
            CardOrder o = null;
            for (CardOrder c : cardOrders) if (String.valueOf(c.id).equals(req.rest())) o = c;
            if (o == null) return Reply.html("<html><body><h1>Order not found</h1></body></html>");
            return Reply.html("<html><body><h1>Card payment</h1><p>" + o.product_name + " " + o.recharge_number
                    + "</p><p>Amount NPR " + o.amount.toPlainString() + "</p><p>" + (o.paid ? "Paid" : "Waiting for payment")
                    + "</p></body></html>");
        });
        b.route("cyber_source/verify_transaction/", req -> {
            User user = req.requireUser();
            CardOrder o = null;
            for (CardOrder c : cardOrders) if (String.valueOf(c.id).equals(req.require("recharge_id")) && c.user == user) o = c;
            if (o == null) return Reply.error(404, "Order not found!!");
            return Reply.message(o.prabhupay_message, Reply.obj("product_name", o.product_name, "message", o.prabhupay_message,
                    "recharge_number", o.recharge_number, "amount", o.amount, "reference_number", o.reference_number,
                    "prabhupay_code", o.prabhupay_code, "prabhupay_message", o.prabhupay_message, "reason_code", o.reason_code));
        });

        // The old API (plain JSON).
        b.route("common/maintenance/", req -> Reply.json(Reply.obj("isMaintenanceMode", b.systemMaintenance() ? "1" : "0")).plain());
        b.route("product/get_product_info/", req -> {
            Product p = product(req.require("product_id"));
            if (p == null) return Reply.json(Reply.obj("message", "Product not found")).plain();
            return Reply.json(Reply.obj("productInfoCode", 200, "info", Reply.obj("name", p.name, "image", p.file))).plain();
        });
        b.route("product/product_by_id/", req -> {
            Product p = product(req.require("product_id"));
            if (p == null) return Reply.json(Reply.obj("message", "Product not found")).plain();
            JsonArray values = new JsonArray();
            for (Option o : p.options) values.add(Reply.obj("name", o.value, "product_option_value_id", o.id));
            JsonArray options = new JsonArray();
            options.add(Reply.obj("product_option_id", p.id + "1", "name", "Number"));
            options.add(Reply.obj("product_option_id", p.id + "2", "name", "Amount", "product_option_value", values));
            return Reply.json(Reply.obj("success", Reply.obj("product_options", options))).plain();
        });
        b.route("recharge/cart/new_recharge/", req -> {
            User user = req.requireUser();
            try {
                Order o = place(user, req.form(), req.param("product_id"), req.param("npr"), req.param("recharge_amount"));
                return Reply.json(Reply.obj("rechCode", 200, "order_id", String.valueOf(o.id), "message", PLACED_OK)).plain();
            } catch (Refused r) {
                return Reply.json(Reply.obj("rechCode", r.getMessage().equals(LIMIT) ? 401 : 400, "message", r.getMessage())).plain();
            }
        });
        b.route("recharge/epay/new_epay_recharge/", req -> {
            Order o;
            try {
                o = order(req.requireUser(), req.require("order_id"));
            } catch (Reply.Failure f) {
                return Reply.json(Reply.obj("epayCode", 404, "message", "Order not found!!", "msg", "Order not found!!")).plain();
            }
            // A Sky Cable pack must be one of the chosen box's service, at the order's amount.
            String type = req.optional("service_type"), plan = req.optional("plan_id");
            String[] pack = skyPack(type, plan);
            if (o.product.id == 15 && !plan.isEmpty() && (pack == null || new BigDecimal(pack[1]).compareTo(o.amount) != 0
                    || !req.optional("stbid").equals(skyCustomers.get(o.number).boxes.get(type)))) {
                return Reply.json(Reply.obj("epayCode", 400, "message", "Invalid Pack!!", "msg", "Invalid Pack!!")).plain();
            }
            o.details.putAll(req.form());
            payFromWallet(o);
            int code = o.message.equals("Insufficient Balance!!") ? 203 : o.code();
            return Reply.json(Reply.obj("epayCode", code, "message", o.message, "msg", o.message)).plain();
        });
    }
}
