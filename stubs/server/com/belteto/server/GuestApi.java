/*
 * Stand-in server: customers (guests) and orders. A maker recommends a customer for a store's
 * project (saveGuest); the store accepts (state 2 -> 3), closes (-> 9) or finishes the order
 * (commission, -> 5), paying the maker from its balance (Business.money) or in goods (its
 * material stock). Paying writes the ledger: a "user" bill for the store, a "profit" bill for the
 * maker (whose balance is its ledger, see WalletApi), a Profit row for the store; goods paid are
 * read back from the finished order. Guest rows keep the project and store fields of when they were recommended,
 * so any endpoint can serve them as they are.
 */
package com.belteto.server;

import com.belteto.server.StandInServer.Failure;
import com.belteto.server.StandInServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class GuestApi {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter RAW = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter NUMBER = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final StandInServer server;

    GuestApi(StandInServer server) {
        this.server = server;
        server.route("findBusinessIdGetProject", this::businessProjects);
        server.route("saveGuest", this::saveGuest);
        server.route("guestList", this::guestList);
        server.route("byBusinessIdGetGuest", this::storeGuests);
        server.route("SetStateUser", this::setState);
        server.route("commission", this::commission);
    }

    private Store store() {
        return server.store;
    }

    /** A store's public projects, newest first (the recommend screen's project list). */
    private JsonObject businessProjects(Request request) {
        long businessId = request.getInt("id", 0);
        List<JsonObject> rows = store().find("project",
                p -> p.get("business_id").getAsLong() == businessId && number(p, "isshow") == 3);
        rows.sort(Comparator.comparingLong((JsonObject p) -> p.get("id").getAsLong()).reversed());
        return StandInServer.ok(Store.array(rows));
    }

    /** A new customer in state 2 for the project "type", recommended by the caller ("business"). */
    private JsonObject saveGuest(Request request) {
        JsonObject maker = server.currentUser(request);
        sameUser(maker, request.get("business"));
        String name = request.get("name", "").trim();
        String phone = request.get("phone", "").trim();
        if (name.isEmpty() || phone.isEmpty()) {
            throw new Failure(400, "客户姓名和电话不能为空");
        }
        JsonObject project = store().get("project", request.getInt("type", 0));
        if (project == null) {
            throw new Failure(404, "项目不存在");
        }
        long businessId = project.get("business_id").getAsLong();
        JsonObject business = store().get("business", businessId);
        JsonObject owner = store().get("user", project.has("user_id") ? project.get("user_id").getAsLong() : businessId);

        JsonObject guest = new JsonObject();
        guest.addProperty("name", name);
        guest.addProperty("phone", phone);
        guest.addProperty("remarks", request.get("remarks", ""));
        guest.addProperty("admin_id", maker.get("id").getAsLong());
        guest.addProperty("real_name", text(maker, "real_name"));
        guest.addProperty("account", text(maker, "account"));
        guest.addProperty("business", String.valueOf(businessId));
        guest.addProperty("business_title", business != null ? text(business, "title") : text(project, "business_name"));
        guest.addProperty("business_phone", business != null ? text(business, "telphone") : text(project, "business_phone"));
        guest.addProperty("business_gift", number(project, "business_gift"));
        guest.addProperty("business_subsidy", text(project, "business_subsidy"));
        guest.addProperty("business_conditions", text(project, "business_conditions"));
        guest.addProperty("project_id", project.get("id").getAsLong());
        guest.addProperty("title", text(project, "title"));
        guest.addProperty("describe", text(project, "describe"));
        guest.addProperty("project_title", text(project, "title"));
        guest.addProperty("project_describe", text(project, "describe"));
        guest.addProperty("project_cover", text(project, "cover"));
        guest.addProperty("project_income", text(project, "income"));
        guest.addProperty("project_minimum", text(project, "minimum"));
        guest.addProperty("project_subsidy", text(project, "subsidy"));
        guest.addProperty("project_gift", number(project, "gift"));
        guest.addProperty("project_reference_price", number(project, "reference_price"));
        guest.addProperty("project_reference_price_flag", number(project, "reference_price_flag"));
        guest.addProperty("isshow", number(project, "isshow"));
        guest.addProperty("agent", text(project, "agent"));
        guest.addProperty("agent_type", number(project, "agent_type"));
        String promise = text(project, "promise");
        guest.addProperty("promise", promise.isEmpty() && owner != null ? text(owner, "business_promise") : promise);
        int materialFlag = number(project, "material_flag");
        guest.addProperty("material_flag", materialFlag);
        guest.addProperty("material_id", number(project, "material_id"));
        guest.addProperty("material_number", number(project, "material_number"));
        JsonObject material = materialFlag == 1 ? store().get("material", number(project, "material_id")) : null;
        guest.addProperty("material_title", material != null ? text(material, "title") : text(project, "material_title"));
        guest.addProperty("material_unit", material != null ? text(material, "unit") : text(project, "material_unit"));
        guest.addProperty("comment_id", 0);
        guest.addProperty("total", "0");
        LocalDateTime now = LocalDateTime.now();
        guest.addProperty("date", RAW.format(now));
        guest.addProperty("format_date", SHOWN.format(now));
        setState(guest, "2");
        store().insert("guest", guest);
        guest.addProperty("user_number", NUMBER.format(now) + String.format("%06d", guest.get("id").getAsLong()));
        return StandInServer.ok(flag(true));
    }

    /** The customers the caller recommended, by state, project category and order of time. */
    private JsonObject guestList(Request request) {
        JsonObject maker = server.currentUser(request);
        sameUser(maker, request.get("userId"));
        long makerId = maker.get("id").getAsLong();
        String state = request.get("stated", "");
        Set<Long> grades = gradeAndBelow(request.getInt("grade", -2));
        List<JsonObject> rows = store().find("guest", g -> g.get("admin_id").getAsLong() == makerId
                && (!isState(state) || state.equals(text(g, "state")))
                && (grades == null || grades.contains(projectGrade(g))));
        return StandInServer.ok(Store.array(page(rows, request, "asc".equals(request.get("date")))));
    }

    /** The orders on the caller's store, in one state. */
    private JsonObject storeGuests(Request request) {
        JsonObject owner = server.currentUser(request);
        sameUser(owner, request.get("userid"));
        String businessId = owner.get("id").getAsString();
        String state = request.get("state", "");
        List<JsonObject> rows = store().find("guest", g -> businessId.equals(text(g, "business"))
                && state.equals(text(g, "state")));
        return StandInServer.ok(Store.anchoredPage(rows, request.getInt("lastId", 0), request.getInt("pages", 0)));
    }

    /** Accept (3, from a new order) or close (9, with the reason, from a new or accepted order). */
    private JsonObject setState(Request request) {
        JsonObject owner = server.currentUser(request);
        sameUser(owner, request.get("userid"));
        JsonObject guest = ownGuest(owner, request.getInt("guest_id", 0));
        String state = request.get("state", "");
        String now = RAW.format(LocalDateTime.now());
        String shown = SHOWN.format(LocalDateTime.now());
        if ("3".equals(state) && "2".equals(text(guest, "state"))) {
            guest.addProperty("accept_date", now);
            guest.addProperty("format_accept_date", shown);
        } else if ("9".equals(state) && ("2".equals(text(guest, "state")) || "3".equals(text(guest, "state")))) {
            guest.addProperty("close_date", now);
            guest.addProperty("format_close_date", shown);
            guest.addProperty("close_info", request.get("close_info", ""));
        } else {
            throw new Failure(400, "订单当前状态不能改为" + state);
        }
        setState(guest, state);
        return StandInServer.ok(flag(true));
    }

    /**
     * Finishes an accepted order (product = the guest id) and pays the maker (user): in money,
     * total from the store's balance (money of it as suggested, the rest as other income), or in
     * goods, material_number of the project's material.
     */
    private JsonObject commission(Request request) {
        JsonObject owner = server.currentUser(request);
        JsonObject guest = ownGuest(owner, request.getInt("product", 0));
        if (!"3".equals(text(guest, "state"))) {
            throw new Failure(400, "只有进行中的订单可以完单");
        }
        long makerId = guest.get("admin_id").getAsLong();
        if (request.getInt("user", 0) != makerId) {
            throw new Failure(400, "创客与订单不符");
        }
        JsonObject maker = store().get("user", makerId);
        JsonObject business = business(owner);
        LocalDateTime now = LocalDateTime.now();
        if (request.getInt("material_flag", 0) == 1) {
            int count = number(guest, "material_number");
            if (request.getInt("material_id", 0) != number(guest, "material_id") || request.getInt("material_number", 0) != count) {
                throw new Failure(400, "物品与订单不符");
            }
            JsonObject material = store().get("material", number(guest, "material_id"));
            if (material == null) {
                throw new Failure(404, "物品不存在");
            }
            synchronized (store()) {
                int surplus = number(material, "surplus");
                if (surplus < count) {
                    throw new Failure(400, "物品库存不足");
                }
                material.addProperty("surplus", surplus - count);
                material.addProperty("material_number", number(material, "material_number") + count);
            }
        } else {
            double total = decimal(request.get("total"));
            double money = decimal(request.get("money"));
            double other = decimal(request.get("other_income"));
            if (total <= 0 || money < 0 || money > total) {
                throw new Failure(400, "支付金额不正确");
            }
            synchronized (store()) {
                double balance = decimal(text(business, "money"));
                if (total > balance) {
                    throw new Failure(400, "可用余额不足");
                }
                business.addProperty("money", balance - total);
            }
            guest.addProperty("total", String.valueOf((float) total));
            guest.addProperty("income", total);
            store().insert("bill", bill(guest, owner, "user", -total, maker, now));
            store().insert("bill", bill(guest, makerId, "profit", total, owner, now));
            JsonObject profit = new JsonObject();
            profit.addProperty("user", owner.get("id").getAsLong());
            profit.addProperty("user_id", owner.get("id").getAsLong());
            profit.addProperty("product", guest.get("project_id").getAsLong());
            profit.addProperty("guest_id", guest.get("id").getAsLong());
            profit.addProperty("project_title", text(guest, "project_title"));
            profit.addProperty("money", (int) Math.round(total));
            profit.addProperty("jzw_profit_money", String.valueOf((float) money));
            profit.addProperty("jzw_profit_other_money", String.valueOf((float) other));
            profit.addProperty("date", now.toEpochSecond(java.time.ZoneOffset.UTC));
            profit.addProperty("profit_date_format", SHOWN.format(now));
            store().insert("profit", profit);
        }
        guest.addProperty("detail_date", RAW.format(now));
        guest.addProperty("format_detail_date", SHOWN.format(now));
        setState(guest, "5");
        return StandInServer.ok(flag(true));
    }

    private JsonObject bill(JsonObject guest, JsonObject owner, String type, double income, JsonObject other, LocalDateTime now) {
        return bill(guest, owner.get("id").getAsLong(), type, income, other, now);
    }

    /** One ledger line of userId; other is the user on the other side (its name and account). */
    private JsonObject bill(JsonObject guest, long userId, String type, double income, JsonObject other, LocalDateTime now) {
        JsonObject bill = new JsonObject();
        bill.addProperty("user_id", userId);
        bill.addProperty("type", type);
        bill.addProperty("money", String.valueOf((float) Math.abs(income)));
        bill.addProperty("income", income);
        bill.addProperty("title", text(guest, "project_title"));
        bill.addProperty("project_title", text(guest, "project_title"));
        bill.addProperty("project_id", guest.get("project_id").getAsLong());
        bill.addProperty("user_number", text(guest, "user_number"));
        bill.addProperty("real_name", other != null ? text(other, "real_name") : "");
        bill.addProperty("account", other != null ? text(other, "account") : "");
        bill.addProperty("state", 1);
        bill.addProperty("date", RAW.format(now));
        bill.addProperty("format_date", SHOWN.format(now));
        return bill;
    }

    private JsonObject business(JsonObject owner) {
        JsonObject business = store().get("business", owner.get("id").getAsLong());
        if (business == null) {
            throw new Failure(404, "还没有开通店铺");
        }
        return business;
    }

    /** The guest with that id, which must be an order on the caller's store. */
    private JsonObject ownGuest(JsonObject owner, long guestId) {
        JsonObject guest = store().get("guest", guestId);
        if (guest == null) {
            throw new Failure(404, "订单不存在");
        }
        if (!owner.get("id").getAsString().equals(text(guest, "business"))) {
            throw new Failure(403, "不是您店铺的订单");
        }
        return guest;
    }

    private static void setState(JsonObject guest, String state) {
        guest.addProperty("state", state);
        guest.addProperty("state_name", "2".equals(state) ? "待接单" : "3".equals(state) ? "进行中"
                : "5".equals(state) ? "已成交" : "已关闭");
    }

    private static boolean isState(String state) {
        return "2".equals(state) || "3".equals(state) || "5".equals(state) || "9".equals(state);
    }

    /** 403 when the id the app sent is not the token's user. */
    private static void sameUser(JsonObject user, String sentId) {
        if (sentId == null || decimal(sentId) != user.get("id").getAsLong()) {
            throw new Failure(403, "用户不符");
        }
    }

    private long projectGrade(JsonObject guest) {
        JsonObject project = store().get("project", guest.get("project_id").getAsLong());
        return project == null ? -1 : number(project, "grade");
    }

    /** The category and everything under it; null (no filter) for "all" (-2) or none picked. */
    private Set<Long> gradeAndBelow(long grade) {
        if (grade <= 0) {
            return null;
        }
        Set<Long> found = new HashSet<>();
        found.add(grade);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject row : store().table("businessGrade")) {
                if (found.contains((long) number(row, "parentid")) && found.add(row.get("id").getAsLong())) {
                    grew = true;
                }
            }
        }
        return found;
    }

    /** Newest first (or oldest with ascending); pages >= 1, else rows after lastId, else page 1. */
    private static List<JsonObject> page(List<JsonObject> rows, Request request, boolean ascending) {
        Comparator<JsonObject> byId = Comparator.comparingLong(r -> r.get("id").getAsLong());
        rows.sort(ascending ? byId : byId.reversed());
        int pages = request.getInt("pages", 0);
        int lastId = request.getInt("lastId", 0);
        if (pages < 1 && lastId > 0) {
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject row : rows) {
                if (row.get("id").getAsLong() > lastId) {
                    newer.add(row);
                }
            }
            return newer;
        }
        int from = (Math.max(pages, 1) - 1) * PAGE_SIZE;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
    }

    private static JsonObject flag(boolean value) {
        JsonObject state = new JsonObject();
        state.addProperty("flag", value);
        return state;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject row, String key) {
        return (int) decimal(text(row, key));
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
