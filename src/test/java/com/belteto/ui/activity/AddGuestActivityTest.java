/*
 * Seeds the in-process server's store with a store owner, a business row sharing the owner's id,
 * three of the owner's projects and a logged-in recommender. Then it opens the recommend form with
 * one project passed as JSON text. The first test checks what the form shows, fills it through a
 * quick-remark dialog and checks every field of the stored guest row. The second test checks that
 * a missing name and then a bad phone stop the submit with a toast.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recommend a customer for a store's project (/activity/AddGuest, from the project page). */
@RunWith(RobolectricTestRunner.class)
public class AddGuestActivityTest {
    /**
     * Tables of the in-process server, taken from TestApplication; rows put here are what the
     * activity reads, and its submit writes back here.
     */
    private Store store;
    /**
     * User id of the logged-in recommender; the stored guest must carry it as admin_id.
     */
    private long makerId;
    /**
     * Owner's user id, reused as the business id and as every project's business_id and user_id.
     */
    private long ownerId;
    /**
     * Id of the project handed to the form; the spinner must start on it and the guest's
     * project_id must equal it.
     */
    private long washId;

    /**
     * Inserts one of the owner's projects and returns the id the store assigns; describe is the
     * title plus 介绍, so 洗车加盟 gets 洗车加盟介绍.
     */
    private long project(String title, int isshow) {
        JsonObject project = new JsonObject();
        project.addProperty("business_id", ownerId);
        project.addProperty("user_id", ownerId);
        project.addProperty("title", title);
        project.addProperty("describe", title + "介绍");
        project.addProperty("isshow", isshow);
        return store.insert("project", project).get("id").getAsLong();
    }

    @Before
    public void setUp() {
        store = TestApplication.server.store;
        JsonObject owner = new JsonObject();
        owner.addProperty("account", "13800000001");
        owner.addProperty("real_name", "王老板");
        // insert returns the row with the id the store gave it.
        ownerId = store.insert("user", owner).get("id").getAsLong();
        JsonObject business = new JsonObject();
        business.addProperty("id", ownerId);
        business.addProperty("user_id", ownerId);
        business.addProperty("title", "好味餐厅");
        business.addProperty("telphone", "0571-8888888");
        // Added to the table directly instead of through insert, so the row keeps the owner's id
        // instead of getting a new one.
        store.table("business").add(business);
        // Two projects with isshow 3 and one with isshow 1; the spinner checked below holds three
        // entries.
        project("餐厅加盟", 3);
        washId = project("洗车加盟", 3);
        project("仅自己可见的项目", 1);
        // Logs the recommender in and returns its user row.
        makerId = Session.login("13900000002", "李创客").get("id").getAsLong();
    }

    private AddGuestActivity start() {
        // Built by concatenation: id and business_id go in unquoted as numbers, the other fields
        // as JSON strings.
        String projectJson = "{\"id\":" + washId + ",\"business_id\":" + ownerId
                + ",\"title\":\"洗车加盟\",\"business_name\":\"好味餐厅\",\"promise\":\"三天内联系客户\"}";
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), AddGuestActivity.class)
                .putExtra("projectJson", projectJson);
        AddGuestActivity activity = Robolectric.buildActivity(AddGuestActivity.class, intent).setup().get();
        // Settled after setup, as after each click below, before any view is read.
        TestApplication.settle();
        return activity;
    }

    /**
     * Sets the text directly, with no key events.
     */
    private void type(AddGuestActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void recommendsACustomerForTheChosenProject() {
        AddGuestActivity activity = start();

        assertEquals("好味餐厅", ((TextView) activity.findViewById(R.id.tv_business_name)).getText().toString());
        assertEquals("三天内联系客户", ((TextView) activity.findViewById(R.id.business_promise)).getText().toString());
        Spinner spinner = activity.findViewById(R.id.number_spinner);
        // The spinner starts on the passed project (洗车加盟), not on the first one inserted (餐厅加盟).
        assertEquals(3, spinner.getCount());
        assertEquals("洗车加盟", spinner.getSelectedItem());

        activity.findViewById(R.id.tv_quick_remarks).performClick();
        TestApplication.settle();
        AlertDialog quick = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the dialog's second quick remark, and its text fills the remarks field.
        quick.getListView().performItemClick(null, 1, 1);
        assertEquals("客户希望电话沟通", ((EditText) activity.findViewById(R.id.add_guest_remarks)).getText().toString());
        type(activity, R.id.add_guest_name, "张三");
        type(activity, R.id.add_guest_phone, "13712345678");
        activity.findViewById(R.id.add_guest_submit).performClick();
        TestApplication.settle();

        JsonObject guest = store.table("guest").get(0);
        assertEquals("张三", guest.get("name").getAsString());
        assertEquals("13712345678", guest.get("phone").getAsString());
        assertEquals("客户希望电话沟通", guest.get("remarks").getAsString());
        assertEquals("2", guest.get("state").getAsString());
        assertEquals(washId, guest.get("project_id").getAsLong());
        assertEquals(makerId, guest.get("admin_id").getAsLong());
        // The business field is the owner's id as text, so it is compared against String.valueOf.
        assertEquals(String.valueOf(ownerId), guest.get("business").getAsString());
        assertEquals("好味餐厅", guest.get("business_title").getAsString());
        // Only the end of user_number is checked: it must end with the guest's own id, for example
        // 1 for a guest with id 1.
        assertTrue(guest.get("user_number").getAsString().endsWith(String.valueOf(guest.get("id").getAsLong())));
        // a one-button dialog: title, text, one 确定
        assertEquals(Arrays.asList("提示", "推荐成功，请等待商家接单", "确定"),
                MainTabs.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /**
     * The name check comes first, then the phone format; neither failing submit may write a guest
     * row.
     */
    @Test
    public void checksTheNameAndThePhone() {
        AddGuestActivity activity = start();

        // The phone is valid but the name is empty, so the name toast is expected.
        type(activity, R.id.add_guest_phone, "13712345678");
        activity.findViewById(R.id.add_guest_submit).performClick();
        TestApplication.settle();
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.add_guest_name, "张三");
        // With the name now filled, the five-digit phone 12345 fails the format check.
        type(activity, R.id.add_guest_phone, "12345");
        activity.findViewById(R.id.add_guest_submit).performClick();
        TestApplication.settle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(store.table("guest").isEmpty());
    }
}
