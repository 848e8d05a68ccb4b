/*
 * Drives MineUserActivity under Robolectric against the in-process test server's Store. setUp
 * seeds a logged-in owner, a maker user, a business whose id is the owner's id, and one project.
 * Each test inserts guest rows in chosen states, starts the activity and settles it, then reads
 * the four tab lists from the view pager's fragments. It clicks row buttons, popups and dialogs,
 * and asserts both the rendered rows and the changed Store rows: guest state, business money,
 * bills, profit and material. The assertions read the same JsonObjects the test inserted, so they
 * expect the server's changes to appear on those objects.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store's orders ("我的客户", /activity/mineuser): four tabs, accept, finish with payment, close, calls. */
@RunWith(RobolectricTestRunner.class)
public class MineUserActivityTest {
    /**
     * The shared server Store; rows added here are what the activity's requests see.
     */
    private Store store;
    /**
     * Id of the logged-in owner; setUp also uses it as the business id and its user_id, and guests
     * name it as their business.
     */
    private long ownerId;
    /**
     * Kept so payment tests can read back the balance in its money field.
     */
    private JsonObject business;
    /**
     * The maker user; store.insert gives it the id that each guest uses as admin_id.
     */
    private JsonObject maker;
    private long projectId;

    /** Posted for Main's badge. */
    public static class Badge {
        /**
         * Number of matching events received; a test expects 1 after accepting one order.
         */
        int events;

        /**
         * EventBus delivers posted Integer events here only while the instance is registered,
         * which the test does before the activity starts.
         */
        @Subscribe
        public void on(Integer event) {
            // Only the value 100 counts; any other Integer posted on the bus leaves the count
            // unchanged.
            events += event == 100 ? 1 : 0;
        }
    }

    /**
     * Runs before every test, so each test starts with an owner, a maker, a business with a
     * balance of 500.0 and one project already in the Store.
     */
    @Before
    public void setUp() {
        store = TestApplication.server.store;
        ownerId = Session.login("13800000001", "王老板").get("id").getAsLong();
        maker = new JsonObject();
        maker.addProperty("account", "13900000002");
        maker.addProperty("real_name", "李创客");
        store.insert("user", maker);
        business = new JsonObject();
        business.addProperty("id", ownerId);
        business.addProperty("user_id", ownerId);
        business.addProperty("title", "好味餐厅");
        business.addProperty("money", 500.0);
        // Added straight to the table rather than through insert, so the row keeps the owner's id
        // instead of getting a new one.
        store.table("business").add(business);
        JsonObject project = new JsonObject();
        project.addProperty("business_id", ownerId);
        project.addProperty("user_id", ownerId);
        project.addProperty("title", "餐厅加盟");
        project.addProperty("isshow", 3);
        projectId = store.insert("project", project).get("id").getAsLong();
    }

    /**
     * Builds a guest in the given state for this business, the maker and the project, and stores
     * it. The phone number gets a distinct suffix from the current table size: when three guests
     * already exist, the suffix is 1003.
     */
    private JsonObject guest(String name, String state) {
        JsonObject guest = new JsonObject();
        guest.addProperty("name", name);
        guest.addProperty("phone", "1370000" + (1000 + store.table("guest").size()));
        guest.addProperty("remarks", "");
        guest.addProperty("state", state);
        guest.addProperty("admin_id", maker.get("id").getAsLong());
        guest.addProperty("real_name", "李创客");
        guest.addProperty("account", "13900000002");
        guest.addProperty("business", String.valueOf(ownerId));
        guest.addProperty("project_id", projectId);
        guest.addProperty("title", "餐厅加盟");
        guest.addProperty("project_title", "餐厅加盟");
        guest.addProperty("material_flag", 0);
        store.insert("guest", guest);
        // Set only after insert because it embeds the id that insert assigned; the finish-order
        // dialog text is later checked against this value.
        guest.addProperty("user_number", "20240101" + guest.get("id").getAsLong());
        return guest;
    }

    private MineUserActivity start() {
        // setup() takes the activity through create, start and resume; settle then lets its list
        // requests finish before the test reads any view.
        MineUserActivity activity = Robolectric.buildActivity(MineUserActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    /** The list of tab 0..3 (new, doing, done, closed). */
    private ListView list(MineUserActivity activity, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the tab
        // index picks the page directly.
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":" + tab).getView();
        ListView list = page.findViewById(R.id.lv_gridview_data);
        // Measuring and laying out at a fixed screen size makes the ListView create its child
        // rows; without this, getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void click(View row, int id) {
        row.findViewById(id).performClick();
        // Settling after the click lets the server request and the list reload finish before the
        // test asserts.
        TestApplication.settle();
    }

    /** Presses the latest dialog's positive button (CommomDialog: "submit", or "tv_ll_ok" when it has one button). */
    private Dialog confirm(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the text first makes the test fail on an unexpected dialog instead of pressing
        // its button.
        assertEquals(content, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The two-button row ll_confirm decides which button counts as positive.
        View submit = dialog.findViewById(R.id.ll_confirm).getVisibility() == View.VISIBLE
                ? dialog.findViewById(R.id.submit) : dialog.findViewById(R.id.tv_ll_ok);
        submit.performClick();
        TestApplication.settle();
        return dialog;
    }

    private View popup() {
        PopupWindow popup = shadowOf(GlobalApplication.getGlobalApplication()).getLatestPopupWindow();
        // Asserting that it is showing keeps a test from reading the contents of an earlier,
        // dismissed popup.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void showsTheOrdersOfEachStateNewestFirstTenToAPage() {
        // Twenty-one new orders fill two full pages of ten plus one extra row.
        for (int i = 1; i <= 21; i++) {
            guest("新客户" + i, "2");
        }
        guest("进行客户", "3").addProperty("format_accept_date", "2024-01-02 10:00");
        guest("完单客户", "5");
        guest("关闭客户", "9").addProperty("format_close_date", "2024-01-03 11:00");
        JsonObject other = guest("别家客户", "2");
        // Moved to another business after insert, so this row must not appear in any tab.
        other.addProperty("business", "999");

        MineUserActivity activity = start();

        ListView waiting = list(activity, 0);
        // Only the first page of ten loads, and the newest order is at the top.
        assertEquals(10, waiting.getAdapter().getCount());
        View first = waiting.getChildAt(0);
        assertEquals("新客户21", text(first, R.id.user_name));
        assertEquals("确认接单", text(first, R.id.is_ok));
        // Rows in the new tab hide the guest-info block; the doing tab shows the accept time
        // instead.
        assertEquals(View.GONE, first.findViewById(R.id.ll_guest_info).getVisibility());
        View doing = list(activity, 1).getChildAt(0);
        assertEquals("进行客户", text(doing, R.id.user_name));
        assertEquals("确认完单", text(doing, R.id.is_ok));
        assertEquals("接单时间:2024-01-02 10:00", text(doing, R.id.date));
        assertEquals("完单客户", text(list(activity, 2).getChildAt(0), R.id.user_name));
        // Finished orders have no action button.
        assertEquals(View.GONE, list(activity, 2).getChildAt(0).findViewById(R.id.is_ok).getVisibility());
        assertEquals("关闭时间:2024-01-03 11:00", text(list(activity, 3).getChildAt(0), R.id.date));

        // pulling up brings the next page, after the first load and after a refresh
        BGARefreshLayout refresh = (BGARefreshLayout) waiting.getParent();
        MineAssessActivityTest.loadMore(refresh);
        assertEquals(MineAssessActivityTest.numbered("新客户", 21, 2), names(waiting));
        guest("新客户22", "2");
        refresh.beginRefreshing();
        TestApplication.settle();
        // A refresh reloads only the first page of ten, now the newest order 22 back to 13. Two
        // more loads are then needed to reach all twenty-two.
        assertEquals(MineAssessActivityTest.numbered("新客户", 22, 13), names(waiting));
        MineAssessActivityTest.loadMore(refresh);
        MineAssessActivityTest.loadMore(refresh);
        assertEquals(MineAssessActivityTest.numbered("新客户", 22, 1), names(waiting));
    }

    /**
     * Reads the adapter's Guest items rather than child views, so rows beyond the laid-out screen
     * are included too.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Guest) list.getAdapter().getItem(i)).name);
        }
        return names;
    }

    @Test
    public void acceptingANewCustomerMovesItToDoingAndDropsTheBadge() {
        JsonObject guest = guest("张三", "2");
        Badge badge = new Badge();
        // Registered before start so the event posted on acceptance is caught.
        EventBus.getDefault().register(badge);
        MineUserActivity activity = start();

        click(list(activity, 0).getChildAt(0), R.id.is_ok);

        // Accepting moves the state from 2 to 3 and stamps an accept date.
        assertEquals("3", guest.get("state").getAsString());
        assertEquals("进行中", guest.get("state_name").getAsString());
        assertTrue(guest.has("accept_date"));
        assertEquals(1, badge.events);
        // The accepted order leaves the new tab.
        assertEquals(0, list(activity, 0).getAdapter().getCount());
    }

    @Test
    public void afterRotationTheTabsStillShowAndTakeANewCustomer() {
        JsonObject guest = guest("张三", "2");
        ActivityController<MineUserActivity> controller = Robolectric.buildActivity(MineUserActivity.class).setup();
        TestApplication.settle();
        // recreate() destroys and rebuilds the activity. The pages restored by the fragment
        // manager must still be found under their switcher tags and still act on clicks.
        controller.recreate();
        TestApplication.settle();
        MineUserActivity activity = controller.get();
        assertEquals("张三", text(list(activity, 0).getChildAt(0), R.id.user_name));

        click(list(activity, 0).getChildAt(0), R.id.is_ok);
        assertEquals("3", guest.get("state").getAsString());
        assertEquals(0, list(activity, 0).getAdapter().getCount());
    }

    @Test
    public void finishingAnOrderPaysTheMakerFromTheStoreBalance() {
        JsonObject guest = guest("张三", "3");
        guest.addProperty("agent", "仅限本市代理");
        MineUserActivity activity = start();

        click(list(activity, 1).getChildAt(0), R.id.is_ok);
        View popup = popup();
        assertEquals("仅限本市代理", text(popup, R.id.tv_project_agent));
        ((EditText) popup.findViewById(R.id.chuangke_lirun)).setText("100");
        ((EditText) popup.findViewById(R.id.jianyi_chuangke_lirun)).setText(".");
        assertEquals("0", text(popup, R.id.qita_lirun));
        assertFalse(popup.findViewById(R.id.payment).isEnabled());
        ((EditText) popup.findViewById(R.id.jianyi_chuangke_lirun)).setText("60");
        assertEquals("40.0", text(popup, R.id.qita_lirun));
        click(popup, R.id.payment);
        confirm("当前订单编号为：" + guest.get("user_number").getAsString());

        // Paying finishes the order (state 5) and records the total. The business balance drops by
        // the same amount: 500.0 - 100 = 400.0.
        assertEquals("5", guest.get("state").getAsString());
        assertEquals("100.0", guest.get("total").getAsString());
        assertEquals(400.0, business.get("money").getAsDouble(), 0.001);
        // The owner gets a bill of -100.0, and the maker a profit bill of 100.0. The profit row
        // records the 60/40 split of the total.
        List<JsonObject> ownerBills = store.find("bill", b -> b.get("user_id").getAsLong() == ownerId);
        assertEquals("user", ownerBills.get(0).get("type").getAsString());
        assertEquals(-100.0, ownerBills.get(0).get("income").getAsDouble(), 0.001);
        List<JsonObject> makerBills = store.find("bill", b -> b.get("user_id").getAsLong() == maker.get("id").getAsLong());
        assertEquals("profit", makerBills.get(0).get("type").getAsString());
        assertEquals("100.0", makerBills.get(0).get("money").getAsString());
        JsonObject profit = store.table("profit").get(0);
        assertEquals("60.0", profit.get("jzw_profit_money").getAsString());
        assertEquals("40.0", profit.get("jzw_profit_other_money").getAsString());
        assertEquals("张三", text(list(activity, 2).getChildAt(0), R.id.user_name));
        assertEquals(0, list(activity, 1).getAdapter().getCount());
    }

    @Test
    public void paymentChecksTheAmountsAndTheBalance() {
        // The hotline shown in the insufficient-balance dialog comes from this preference, and the
        // call permission lets the dialog's button start a call.
        PrefUtils.setString(GlobalApplication.getGlobalApplication(), "customer", "400-100-2000");
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        JsonObject guest = guest("张三", "3");
        // A balance of 50.0 is below the 100 total entered later.
        business.addProperty("money", 50.0);
        MineUserActivity activity = start();

        click(list(activity, 1).getChildAt(0), R.id.is_ok);
        // Paying with empty fields is refused with a toast.
        click(popup(), R.id.payment);
        assertEquals("请输入营业总额", ShadowToast.getTextOfLatestToast());

        // The row's button is clicked again to get a popup for the second attempt.
        click(list(activity, 1).getChildAt(0), R.id.is_ok);
        View popup = popup();
        ((EditText) popup.findViewById(R.id.chuangke_lirun)).setText("100");
        ((EditText) popup.findViewById(R.id.jianyi_chuangke_lirun)).setText("60");
        click(popup, R.id.payment);
        // The dialog shows the balance and the hotline, and confirming it starts a call to that
        // hotline.
        confirm("可用余额￥50.0，余额不足，请联系管理员充值。\n充值热线：400-100-2000");

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-100-2000", call.getDataString());
        // A refused payment changes nothing: the state stays 3, the balance stays 50.0 and no bill
        // is written.
        assertEquals("3", guest.get("state").getAsString());
        assertEquals(50.0, business.get("money").getAsDouble(), 0.001);
        assertTrue(store.table("bill").isEmpty());
    }

    @Test
    public void finishingAGoodsOrderGivesTheMakerTheGoods() {
        JsonObject material = new JsonObject();
        material.addProperty("user_id", ownerId);
        material.addProperty("title", "洗车券");
        material.addProperty("unit", "张");
        material.addProperty("count", "10");
        material.addProperty("surplus", 10);
        long materialId = store.insert("material", material).get("id").getAsLong();
        JsonObject guest = guest("张三", "3");
        // With material_flag set to 1, the order is paid in goods, so a confirm dialog for 2 units
        // replaces the money popup.
        guest.addProperty("material_flag", 1);
        guest.addProperty("material_id", materialId);
        guest.addProperty("material_number", 2);
        guest.addProperty("material_unit", "张");
        guest.addProperty("material_title", "洗车券");
        MineUserActivity activity = start();

        click(list(activity, 1).getChildAt(0), R.id.is_ok);
        confirm("是否支付用户2张洗车券?");
        confirm("当前订单编号为：" + guest.get("user_number").getAsString());

        assertEquals("5", guest.get("state").getAsString());
        // Paying in goods takes the units from the material's surplus (10 - 2 = 8) and leaves the
        // money balance at 500.0.
        assertEquals(8, material.get("surplus").getAsInt());
        assertEquals(500.0, business.get("money").getAsDouble(), 0.001);
    }

    @Test
    public void closingAnOrderNeedsAReason() {
        JsonObject guest = guest("张三", "3");
        MineUserActivity activity = start();

        click(list(activity, 1).getChildAt(0), R.id.ll_close);
        View popup = popup();
        // Submitting with an empty reason shows an error dialog and closes nothing.
        click(popup, R.id.closeUser);
        confirm("订单关闭原因不能为空");
        ((EditText) popup.findViewById(R.id.close_info)).setText("客户放弃");
        click(popup, R.id.closeUser);
        confirm("提交成功");

        // With a reason given, the order is closed (state 9), the reason is saved, and the row
        // moves to the closed tab.
        assertEquals("9", guest.get("state").getAsString());
        assertEquals("客户放弃", guest.get("close_info").getAsString());
        assertEquals("张三", text(list(activity, 3).getChildAt(0), R.id.user_name));
    }

    @Test
    public void callsTheCustomerAndTheMaker() {
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        JsonObject guest = guest("张三", "3");
        MineUserActivity activity = start();

        click(list(activity, 1).getChildAt(0), R.id.user_info);
        // Each call asks for confirmation first. The customer's call dials the guest's phone, and
        // the maker's call dials the maker's account.
        confirm("是否给客户【张三】打电话");
        assertEquals("tel:" + guest.get("phone").getAsString(), shadowOf(activity).getNextStartedActivity().getDataString());

        click(list(activity, 1).getChildAt(0), R.id.admin_info);
        confirm("是否给创客【李创客】打电话");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }
}
