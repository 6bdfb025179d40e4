/*
 * Stands in for the backend's endpoints the main screen, its tabs and its account screens use
 * (part of the backend stand-in, see Backend.java):
 *   common/system-maintenance/, common/feature-maintenance/  the switches tests set (Maintenance.kt)
 *   common/get-notification/       the notice an operator posted (notification), for MainActivity
 *   banner/                        the home banners (banners)
 *   product/categories/            the home grid: categories 1-11 (HomeFragment routes on their ids)
 *                                  with the products RechargeApi sells in each (Product.cat_id)
 *   /image/*                       every image the catalogue and the banners name: a small PNG
 *   wallet/wallet_balance/         the user's NPR wallet;  wallet/ (GET) the INR wallet (WalletBalance)
 *   recharge/history/              the user's recharge orders (RechargeApi.orders)
 *   recharge/wallet_history/       the user's NPR passbook: the recharges the wallet paid
 *                                  (RechargeApi.orders) and the entries other areas add (walletHistory)
 *   cyber_source/cyber_source_history/  the user's card orders (RechargeApi.cardOrders)
 *   user/change_password/, user/check_email_or_phone/, user/send_otp_phone_verify/,
 *   user/send_otp_email_verify/, user/verify_phone_otp/, user/verify_email_otp/, user/delete_user/
 *                                  the account jobs of the drawer
 * History rows filter by start_date/end_date (yyyy-MM-dd) and number as the History tab sends
 * them, newest first.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MainApi {

    /** A home banner; sort_order 5 (agents) and 6 (others) are the UPI banners. */
    public static final class Banner {
        public final int id;
        public String banner_image, banner_link;
        public int sort_order;
        public boolean is_active = true, is_mobile = true, is_agent;

        Banner(int id, String image, String link, int sortOrder, boolean isAgent) {
            this.id = id;
            this.banner_image = image;
            this.banner_link = link;
            this.sort_order = sortOrder;
            this.is_agent = isAgent;
        }
    }

    /** One NPR wallet passbook line of recharge/wallet_history/ (a load, or a recharge paid from it). */
    public static final class WalletEntry {
        public final transient User user;
        public final String order_id;
        public String product_name, image;
        /** The amount in NPR, with its sign ("-100.00" for a payment). */
        public String recharge_amt_npr;
        public String description;
        public String created_at = Backend.now();

        public WalletEntry(User user, String orderId, String productName, String image, String amount, String description) {
            this.user = user;
            this.order_id = orderId;
            this.product_name = productName;
            this.image = image;
            this.recharge_amt_npr = amount;
            this.description = description;
        }

        WalletEntry(User user, String orderId, String productName, String image, String amount, String description, String createdAt) {
            this(user, orderId, productName, image, amount, description);
            this.created_at = createdAt;
        }
    }

    /** The notice common/get-notification/ shows (null: none). */
    public String notification;
    /** The home grid's categories, id -> name, in the order the grid shows them. */
    public final Map<Integer, String> categories = new LinkedHashMap<>();
    public final List<Banner> banners = new ArrayList<>();
    /** Passbook lines other than the wallet's recharge payments (e.g. wallet loads). */
    public final List<WalletEntry> walletHistory = new ArrayList<>();

    private final Backend backend;

    MainApi(Backend b) {
        backend = b;
        String[] names = {"Money Transfer", "Mobile Topup", "Data Pack", "Landline", "Television", "Internet",
                "Electricity", "Water", "Insurance", "RC Pins", "Airline"};
        for (int id = 1; id <= names.length; id++) categories.put(id, names[id - 1]);
        banners.add(new Banner(1, image("banner_1.png"), b.url() + "offers/1", 1, false));
        banners.add(new Banner(2, image("banner_2.png"), b.url() + "offers/2", 2, false));
        banners.add(new Banner(3, image("banner_3.png"), b.url() + "offers/3", 3, true));
        Banner web = new Banner(4, image("banner_4.png"), b.url() + "offers/4", 4, false);
        web.is_mobile = false;
        banners.add(web);
        banners.add(new Banner(5, image("banner_upi_agent.png"), "upi://pay?pa=agent@upi", 5, true));
        banners.add(new Banner(6, image("banner_upi.png"), "upi://pay?pa=shop@upi", 6, false));

        b.route("common/system-maintenance/", req ->
                Reply.message("Found", Reply.obj("isMaintenanceMode", b.systemMaintenance() ? "1" : "0")));
        b.route("common/feature-maintenance/", req -> Reply.message("Found", b.features()));

        b.route("common/get-notification/", req -> notification == null
                ? Reply.message("No notification found.")
                : Reply.message("Found", Reply.obj("message", notification)));

        b.route("banner/", req -> Reply.json(banners));

        b.route("product/categories/", req -> {
            JsonObject data = new JsonObject();
            for (Map.Entry<Integer, String> c : categories.entrySet()) {
                JsonArray products = new JsonArray();
                for (RechargeApi.Product p : recharge().products) if (p.cat_id == c.getKey()) products.add(p.json());
                data.add(c.getValue(), Reply.obj("id", c.getKey(), "image", image("category_" + c.getKey() + ".png"),
                        "products", products));
            }
            return Reply.message("Successfully!", data);
        });

        b.route("/image/*", req -> Reply.image(req.rest()));

        b.route("wallet/wallet_balance/", req ->
                Reply.message("Wallet balance.", Reply.obj("balance", req.requireUser().wallet_balance)));

        // GET: the INR wallet. (A POST here is AddMoneyToWallet's UPI order, of the wallet area.)
        b.route("wallet/", req -> {
            if (!req.method().equals("GET")) return backend.api(WalletApi.class).upiOrder(req);
            return Reply.message("Wallet balance.", Reply.obj("balance", req.requireUser().money_transfer_wallet_balance));
        });

        b.route("recharge/history/", req -> {
            User user = req.requireUser();
            JsonArray found = new JsonArray();
            for (RechargeApi.Order o : recharge().orders) {
                if (o.user == user && inDates(req, o.created_at) && matches(req, o.number)) found.add(o.historyJson());
            }
            return found.size() == 0 ? Reply.message("No Recharge History Found !!") : Reply.message("Orders Found", newestFirst(found));
        });

        b.route("recharge/wallet_history/", req -> {
            User user = req.requireUser();
            JsonArray found = new JsonArray();
            for (RechargeApi.Order o : recharge().orders) {
                if (o.user != user || !inDates(req, o.created_at)) continue;
                if (o.status.equals(RechargeApi.SUCCESS) || o.status.equals(RechargeApi.PENDING)) {
                    found.add(Reply.tree(new WalletEntry(user, String.valueOf(o.id), o.product.name, o.product.image(),
                            "-" + o.amount.toPlainString(), "Recharge of " + o.number, o.created_at)));
                }
            }
            for (WalletEntry e : walletHistory) if (e.user == user && inDates(req, e.created_at)) found.add(Reply.tree(e));
            return Reply.message("Successfully Found data !!", newestFirst(found));
        });

        b.route("cyber_source/cyber_source_history/", req -> {
            User user = req.requireUser();
            JsonArray found = new JsonArray();
            for (RechargeApi.CardOrder o : recharge().cardOrders) {
                if (o.user == user && inDates(req, o.created_at) && matches(req, o.recharge_number)) found.add(o.historyJson());
            }
            return found.size() == 0 ? Reply.message("No Recharge History Found !!") : Reply.message("Orders Found", newestFirst(found));
        });

        // Sent with the Device header only: the account is the one of this email.
        b.route("user/change_password/", req -> {
            User user = b.findUser(req.require("email"));
            if (user == null || !user.checkPassword(req.param("password"))) return Reply.message("Old password is incorrect.");
            user.setPassword(req.require("new_password"));
            return Reply.message("Password changed successfully.");
        });

        b.route("user/check_email_or_phone/", req -> {
            req.requireUser();
            String phone = req.optional("telephone"), email = req.optional("email");
            if (!phone.isEmpty())
                return Reply.message(b.findUser(phone) == null ? "Telephone does not exist." : "Telephone already exists.");
            if (!email.isEmpty())
                return Reply.message(b.findUser(email) == null ? "Email ID does not exist." : "Email ID already exists.");
            return Reply.error(400, "telephone or email is required.");
        });

        b.route("user/send_otp_phone_verify/", req -> {
            req.requireUser();
            b.issueOtp("update_phone", req.require("telephone"));
            return Reply.message("OTP Sent");
        });

        b.route("user/send_otp_email_verify/", req -> {
            req.requireUser();
            b.issueOtp("update_email", req.require("email"));
            return Reply.message("OTP Sent");
        });

        b.route("user/verify_phone_otp/", req -> {
            User user = req.requireUser();
            String phone = req.require("telephone");
            if (!b.checkOtp("update_phone", phone, req.param("otp"))) return Reply.message("Invalid OTP.");
            if (b.findUser(phone) != null) return Reply.message("Telephone already exists.");
            user.telephone = phone;
            return Reply.message("Telephone Updated Successfully.");
        });

        b.route("user/verify_email_otp/", req -> {
            User user = req.requireUser();
            String email = req.require("email");
            if (!b.checkOtp("update_email", email, req.param("otp"))) return Reply.message("Invalid OTP.");
            if (b.findUser(email) != null) return Reply.message("Email ID already exists.");
            user.email = email;
            return Reply.message("Email Updated Successfully.");
        });

        b.route("user/delete_user/", req -> {
            b.removeUser(req.requireUser());
            return Reply.message("User has been deleted successfully.");
        });
    }

    private RechargeApi recharge() {
        return backend.api(RechargeApi.class);
    }

    private String image(String file) {
        return backend.url() + "image/" + file;
    }

    /** A created_at inside the start_date/end_date the app sent (yyyy-MM-dd, both optional). */
    private static boolean inDates(Request req, String createdAt) {
        return Backend.within(createdAt, req.date("start_date"), req.date("end_date"));
    }

    private static boolean matches(Request req, String number) {
        String wanted = req.optional("number");
        return wanted.isEmpty() || wanted.equals(number);
    }

    /** The rows sorted by created_at, newest first. */
    private static JsonArray newestFirst(JsonArray rows) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort(Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get("created_at").getAsString()).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }
}
