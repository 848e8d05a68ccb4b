/*
 * Tests the sign-up screen against the test server's in-memory store. setUp seeds a business row
 * and a project tied to it, then logs a user in. start() launches the activity with a projectJson
 * extra describing that project. One test checks the prefilled fields, the single signUp row
 * written on save, and that a second save from a new screen is refused. The other test checks the
 * store and service phone actions.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 报名学习 (/activity/signup, projectJson from the project page): sign up, call the store or the service. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private Store store;
    private long userId;
    private long projectId;

    @Before
    public void setUp() {
        store = TestApplication.server.store;
        // The business id is set to 30 by hand because the project row and the intent's JSON both
        // refer to 30.
        JsonObject business = new JsonObject();
        business.addProperty("id", 30);
        business.addProperty("title", "好味餐厅");
        business.addProperty("telphone", "0571-8888888");
        store.table("business").add(business);
        JsonObject project = new JsonObject();
        project.addProperty("business_id", 30);
        project.addProperty("title", "餐厅加盟");
        project.addProperty("describe", "连锁快餐");
        // insert assigns the project id. It is kept so the intent can carry it and the saved
        // signUp row can be matched against it.
        projectId = store.insert("project", project).get("id").getAsLong();
        userId = Session.login("13900000005", "赵学员").get("id").getAsLong();
    }

    private SignUpActivity start() {
        // projectId is spliced into the extra; the other fields repeat the seeded values.
        String projectJson = "{\"id\":" + projectId + ",\"business_id\":30,\"title\":\"餐厅加盟\","
                + "\"business_name\":\"好味餐厅\",\"business_phone\":\"0571-8888888\"}";
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), SignUpActivity.class)
                .putExtra("projectJson", projectJson);
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        TestApplication.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestApplication.settle();
    }

    @Test
    public void signsUpOnceForTheProject() {
        SignUpActivity activity = start();
        assertEquals("餐厅加盟", text(activity, R.id.sign_project));
        assertEquals("好味餐厅", text(activity, R.id.tv_business_name));
        // Name and phone come from the logged-in session, since the intent carries neither.
        assertEquals("赵学员", text(activity, R.id.sign_name));
        assertEquals("13900000005", text(activity, R.id.sign_phone));
        assertEquals("0571-8888888", text(activity, R.id.tv_business_phone));

        click(activity, R.id.sign_save);
        // Only the first signUp row is read; the size check at the end confirms it is the only
        // one.
        JsonObject signUp = store.table("signUp").get(0);
        assertEquals(userId, signUp.get("user_id").getAsLong());
        assertEquals(projectId, signUp.get("project_id").getAsLong());
        assertEquals("餐厅加盟", signUp.get("project_title").getAsString());
        // The business id is saved as the string "30", even though it was seeded as a number.
        assertEquals("30", signUp.get("business").getAsString());
        // A new sign-up is stored with state 0.
        assertEquals(0, signUp.get("state").getAsInt());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("报名成功，请耐心等待培训通知", content.getText().toString());

        // A second screen for the same user and project answers the save with a toast and adds no
        // row.
        click(start(), R.id.sign_save);
        assertEquals("您已经报名过该项目", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.table("signUp").size());
    }

    @Test
    public void callsTheStoreOrTheService() {
        // CALL_PHONE is granted before the activity starts, so tapping the store line can launch
        // the call intent.
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SignUpActivity activity = start();

        click(activity, R.id.ll_business_phone);
        // The business phone becomes a tel: URI on an ACTION_CALL intent.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-8888888", call.getDataString());

        // The service line only shows a confirm prompt; the test checks its text and does not
        // answer it.
        click(activity, R.id.ll_service_phone);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("是否给客服拨打电话", content.getText().toString());
    }
}
