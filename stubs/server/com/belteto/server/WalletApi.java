/*
 * Stand-in server: the wallet. Each user's money lives in the ledger (table "bill", rows in the
 * Bill entity's fields plus the owner's user_id): the withdrawable balance ("我的利润") is what the
 * user's profit bills brought in less what the withdrawal bills took out. Withdrawals are checked
 * against the payment password kept in the user row (pay_password) and the balance, and write a
 * "withdrawals" row and its bill. Deposits are the business's money (Business.money) with its
 * recharges in "bond" and the profit shares paid from it in "profit" (rows of the Profit entity
 * owned by the store). Earned goods and income are read from the orders the user referred (table
 * "guest") that are finished.
 */
package com.belteto.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class WalletApi {
    private static final int PAGE_SIZE = 10;
    /** Bill types as billList and byBillTypeFindInfo number them (index = number). */
    private static final String[] BILL_TYPES = {null, "profit", "user", "bond", "withdrawals"};

    private final StandInServer server;

    WalletApi(StandInServer server) {
        this.server = server;
        server.route("getMyBalance", this::getMyBalance);
        server.route("presentApplication", this::presentApplication);
        server.route("withdrawalsList", this::withdrawalsList);
        server.route("billList", this::billList);
        server.route("byBillTypeFindInfo", this::billInfo);
        server.route("mineMaterialList", this::mineMaterialList);
        server.route("guestTotal", this::guestTotal);
        server.route("findMyBusinessInfo", this::findMyBusinessInfo);
        server.route("recharge", this::recharge);
        server.route("profit", this::profit);
        // editUserInfo is one path for several forms; the payment password form is told apart by
        // its key and the others go on to whatever handler another area registered before.
        StandInServer.Handler otherForms = server.handler("editUserInfo");
        server.route("editUserInfo", request -> {
            if (request.get("paymentPassword") != null) {
                return editPaymentPassword(request);
            }
            if (otherForms == null) {
                throw new StandInServer.Failure(400, "unsupported editUserInfo form");
            }
            return otherForms.handle(request);
        });
    }

    /** Keys userId, token. Reply {money}: the balance as text. */
    private JsonObject getMyBalance(StandInServer.Request request) {
        long userId = self(request, "userId");
        JsonObject reply = new JsonObject();
        reply.addProperty("money", money(balance(userId)));
        return StandInServer.ok(reply);
    }

    /**
     * Keys userId, money, paymentPassword, token. Rule failures answer {flag false, error}; a
     * wrong payment password has the error "密码错误", which the screen shows apart.
     */
    private JsonObject presentApplication(StandInServer.Request request) {
        JsonObject user = server.currentUser(request);
        long userId = self(request, "userId");
        String payPassword = text(user, "pay_password");
        double amount;
        try {
            amount = Double.parseDouble(request.get("money", ""));
        } catch (NumberFormatException e) {
            amount = Double.NaN;
        }
        synchronized (server.store) {
            String error = null;
            if (payPassword == null || !payPassword.equals(request.get("paymentPassword"))) {
                error = "密码错误";
            } else if (number(user, "authentication") != 2 || text(user, "bank") == null || text(user, "bank").isEmpty()) {
                error = "未实名认证";
            } else if (!(amount > 0)) {
                error = "提现金额有误";
            } else if (amount > balance(userId) + 0.000001) {
                error = "可提现金额不足";
            }
            JsonObject reply = new JsonObject();
            if (error != null) {
                reply.addProperty("flag", false);
                reply.addProperty("error", error);
                return StandInServer.ok(reply);
            }
            Date now = new Date();
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("user", userId);
            withdrawal.addProperty("money", money(amount));
            withdrawal.addProperty("state", 0);
            withdrawal.addProperty("remark", "");
            withdrawal.addProperty("date", date(now));
            withdrawal.addProperty("format_date", formatDate(now));
            server.store.insert("withdrawals", withdrawal);

            JsonObject bill = new JsonObject();
            bill.addProperty("user_id", userId);
            bill.addProperty("type", "withdrawals");
            bill.addProperty("title", "自助提现");
            bill.addProperty("money", money(amount));
            bill.addProperty("income", -amount);
            bill.addProperty("account", text(user, "bank"));
            // The withdrawal's id, so the bill's detail can show how far the payout has got.
            bill.addProperty("user_number", String.valueOf(withdrawal.get("id").getAsLong()));
            bill.addProperty("state", 0);
            bill.addProperty("date", date(now));
            bill.addProperty("format_date", formatDate(now));
            server.store.insert("bill", bill);

            reply.addProperty("flag", true);
            return StandInServer.ok(reply);
        }
    }

    /** Keys user, pages?, lastId, token. Reply Withdrawals[], newest first. */
    private JsonObject withdrawalsList(StandInServer.Request request) {
        long userId = self(request, "user");
        List<JsonObject> rows = server.store.find("withdrawals", row -> number(row, "user") == userId);
        return StandInServer.ok(Store.array(page(rows, request.getInt("pages", 0), request.getInt("lastId", 0))));
    }

    /** Keys userId, pages, lastMonth, li_id, type (-1 all, 1..4), token. Reply Bill[]. */
    private JsonObject billList(StandInServer.Request request) {
        long userId = self(request, "userId");
        int type = request.getInt("type", -1);
        String typeName = type >= 1 && type < BILL_TYPES.length ? BILL_TYPES[type] : null;
        List<JsonObject> rows = server.store.find("bill", row -> owner(row) == userId
                && (typeName == null || typeName.equals(text(row, "type"))));
        return StandInServer.ok(Store.array(page(rows, request.getInt("pages", 0), request.getInt("li_id", 0))));
    }

    /**
     * Keys id, type (1..4), token. Reply: the user's bill of that type, with what its detail
     * shows: a withdrawal's progress (state, format_end_date) and, for a profit, its two parts
     * (project_income, project_subsidy) taken from the order's Profit row when the bill row
     * doesn't carry them.
     */
    private JsonObject billInfo(StandInServer.Request request) {
        JsonObject user = server.currentUser(request);
        long userId = number(user, "id");
        int type = request.getInt("type", 0);
        JsonObject stored = server.store.get("bill", request.getInt("id", 0));
        if (stored == null || type < 1 || type >= BILL_TYPES.length || !BILL_TYPES[type].equals(text(stored, "type"))) {
            throw new StandInServer.Failure(404, "账单不存在");
        }
        if (owner(stored) != userId) {
            throw new StandInServer.Failure(403, "不是您的账单");
        }
        JsonObject bill = stored.deepCopy();
        if (type == 4) {
            JsonObject withdrawal = server.store.get("withdrawals", number(bill, "user_number"));
            if (withdrawal != null) {
                bill.addProperty("state", number(withdrawal, "state"));
                bill.addProperty("format_end_date", text(withdrawal, "end_date"));
            }
        } else if (type == 1 && !bill.has("project_income")) {
            // The order is the guest with the bill's order number; its Profit row (guest_id, or
            // product as the commission call names the order) holds the two parts.
            String orderNumber = text(bill, "user_number");
            JsonObject guest = orderNumber == null ? null : newest(server.store.find("guest",
                    row -> orderNumber.equals(text(row, "user_number"))));
            JsonObject share = guest == null ? null : newest(server.store.find("profit",
                    row -> number(row, row.has("guest_id") ? "guest_id" : "product") == number(guest, "id")));
            if (share != null) {
                bill.addProperty("project_income", text(share, "jzw_profit_money"));
                bill.addProperty("project_subsidy", text(share, "jzw_profit_other_money"));
            }
        }
        return StandInServer.ok(bill);
    }

    /**
     * Keys user, pages?, lastId, token. Reply Material[]: the goods the user earned, one per
     * finished order paid in goods (material_flag 1) that the user referred.
     */
    private JsonObject mineMaterialList(StandInServer.Request request) {
        long userId = self(request, "user");
        List<JsonObject> earned = new ArrayList<>();
        for (JsonObject guest : server.store.find("guest", row -> number(row, "admin_id") == userId
                && "5".equals(text(row, "state")) && number(row, "material_flag") == 1)) {
            JsonObject material = new JsonObject();
            material.addProperty("id", number(guest, "id"));
            material.addProperty("title", text(guest, "material_title"));
            material.addProperty("material_number", number(guest, "material_number"));
            material.addProperty("unit", text(guest, "material_unit"));
            String done = text(guest, "format_detail_date");
            material.addProperty("format_date", done != null ? done : text(guest, "format_date"));
            earned.add(material);
        }
        return StandInServer.ok(Store.array(page(earned, request.getInt("pages", 0), request.getInt("lastId", 0))));
    }

    /**
     * Keys userId, state, token and the paging under swapped keys (the page number under lastId,
     * the last id under pages, as the income, recharge and profit lists all send them). Reply
     * Guest[]: the finished orders the user referred that paid money (the income).
     */
    private JsonObject guestTotal(StandInServer.Request request) {
        long userId = self(request, "userId");
        List<JsonObject> rows = server.store.find("guest", row -> number(row, "admin_id") == userId
                && "5".equals(text(row, "state")) && number(row, "material_flag") != 1);
        return StandInServer.ok(Store.array(page(rows, request.getInt("lastId", 0), request.getInt("pages", 0))));
    }

    /** Keys userid, token. Reply: the user's Business (its money is the deposit). */
    private JsonObject findMyBusinessInfo(StandInServer.Request request) {
        long userId = self(request, "userid");
        JsonObject business = server.store.get("business", userId);
        if (business == null) {
            business = new JsonObject();
            business.addProperty("id", userId);
            business.addProperty("user_id", userId);
            business.addProperty("money", 0);
        }
        return StandInServer.ok(business);
    }

    /** Keys userId, token, paging swapped as in guestTotal. Reply Bond[]: the deposit's recharges. */
    private JsonObject recharge(StandInServer.Request request) {
        long userId = self(request, "userId");
        List<JsonObject> rows = server.store.find("bond", row -> number(row, "user_id") == userId);
        return StandInServer.ok(Store.array(page(rows, request.getInt("lastId", 0), request.getInt("pages", 0))));
    }

    /**
     * Keys userId, token, paging swapped as in guestTotal. Reply Profit[]: the profit shares the
     * user's business paid out (rows owned by the store, user_id or user).
     */
    private JsonObject profit(StandInServer.Request request) {
        long userId = self(request, "userId");
        List<JsonObject> rows = server.store.find("profit", row -> owner(row) == userId);
        return StandInServer.ok(Store.array(page(rows, request.getInt("lastId", 0), request.getInt("pages", 0))));
    }

    /**
     * editUserInfo, payment password form: keys id, account, paymentPassword, token. The account
     * must be the user's own phone and have been sent an SMS code (step 1 of the reset), which
     * this uses up. Reply: the updated user.
     */
    private JsonObject editPaymentPassword(StandInServer.Request request) {
        JsonObject user = server.currentUser(request);
        self(request, "id");
        String account = request.get("account", "");
        String paymentPassword = request.get("paymentPassword", "");
        if (!account.equals(text(user, "account"))) {
            throw new StandInServer.Failure(400, "手机号不一致");
        }
        if (!paymentPassword.matches("\\d{6}")) {
            throw new StandInServer.Failure(400, "支付密码须为6位数字");
        }
        synchronized (server.store) {
            if (server.store.smsCodes.remove(account) == null) {
                throw new StandInServer.Failure(400, "请先获取验证码");
            }
            user.addProperty("pay_password", paymentPassword);
        }
        return StandInServer.ok(Store.withoutSecrets(user));
    }

    /** The token's user id; 403 when the request names another user under key. */
    private long self(StandInServer.Request request, String key) {
        long userId = number(server.currentUser(request), "id");
        if (request.get(key) != null && request.getInt(key, -1) != userId) {
            throw new StandInServer.Failure(403, "只能查看自己的数据");
        }
        return userId;
    }

    /** Profit bills in, withdrawal bills out. */
    private double balance(long userId) {
        double balance = 0;
        for (JsonObject bill : server.store.find("bill", row -> owner(row) == userId)) {
            double amount = Math.abs(decimal(bill, "money"));
            if ("profit".equals(text(bill, "type"))) {
                balance += amount;
            } else if ("withdrawals".equals(text(bill, "type"))) {
                balance -= amount;
            }
        }
        return balance;
    }

    /** Newest first; pages >= 1 picks that page, else lastId > 0 the rows after it, else page 1. */
    private static List<JsonObject> page(List<JsonObject> rows, int pages, int lastId) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject row) -> number(row, "id")).reversed());
        if (pages < 1 && lastId > 0) {
            sorted.removeIf(row -> number(row, "id") <= lastId);
            return sorted;
        }
        int from = Math.min(sorted.size(), (Math.max(pages, 1) - 1) * PAGE_SIZE);
        return sorted.subList(from, Math.min(sorted.size(), from + PAGE_SIZE));
    }

    private static JsonObject newest(List<JsonObject> rows) {
        JsonObject newest = null;
        for (JsonObject row : rows) {
            if (newest == null || number(row, "id") > number(newest, "id")) {
                newest = row;
            }
        }
        return newest;
    }

    /** A row's owner: user_id (or user, as the Withdrawals and Profit entities name it). */
    private static long owner(JsonObject bill) {
        return bill.has("user_id") ? number(bill, "user_id") : number(bill, "user");
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Numbers may be stored as numbers or numeric text; anything else counts as 0. */
    private static double decimal(JsonObject row, String key) {
        try {
            return Double.parseDouble(text(row, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long number(JsonObject row, String key) {
        return (long) decimal(row, key);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String date(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }

    private static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(date);
    }
}
