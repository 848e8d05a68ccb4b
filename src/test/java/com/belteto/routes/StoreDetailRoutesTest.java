/*
 * Checks the store preview and the project detail's links, together with the extras each one
 * carries, and supplies json, business, newUser and intExtra to the other route tests. Each test
 * logs in first. The preview test stores a business under the logged-in id and expects its page to
 * open with that id. The detail test stores an owner, their business and a project, opens the
 * detail from a Project JSON holding only the id, and taps eight links.
 */
package com.belteto.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.Project;
import com.belteto.server.Store;
import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.AddGuestActivity;
import com.belteto.ui.activity.ApplyBusinessActivity;
import com.belteto.ui.activity.BusinessAgentInfoActivity;
import com.belteto.ui.activity.BusinessProjectListActivity;
import com.belteto.ui.activity.BusinessPromiseInfoActivity;
import com.belteto.ui.activity.GoodsActivity;
import com.belteto.ui.activity.GoodsCommentActivity;
import com.belteto.ui.activity.SignUpActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store preview and the project detail's links, with the extras their routes declare. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailRoutesTest {
    private Store store;
    private long me;

    static JsonObject json(String text) {
        // Every single quote is replaced before parsing, so the text's values must not contain an
        // apostrophe.
        return new JsonParser().parse(text.replace('\'', '"')).getAsJsonObject();
    }

    /** A store owned by a new user (its id is the owner's), as the shops area stores it. */
    static JsonObject business(Store store, long owner, String title) {
        // The title is spliced into the JSON text as is, so it must not contain quote characters.
        JsonObject business = json("{'title':'" + title + "','describe':'" + title + "的介绍','grade':3,"
                + "'telphone':'0571-8888','mentou':'m/1.png','city_id':21,'city_name':'上海','authentication':2}");
        // id is set after parsing to the owner's id, so business_id extras are compared against
        // the owner.
        business.addProperty("id", owner);
        business.addProperty("user_id", owner);
        // The row is added to the table directly, keeping the owner id set above.
        store.table("business").add(business);
        return business;
    }

    static long newUser(Store store, String name) {
        // The account embeds the current user count, so each call gives a new account; with 4
        // users it is 13940000000.
        return store.insert("user", json("{'account':'139" + store.table("user").size() + "0000000','real_name':'"
                + name + "'}")).get("id").getAsLong();
    }

    @Before
    public void logIn() {
        store = TestApplication.server.store;
        me = Session.login("13800000061", "钱创客").get("id").getAsLong();
    }

    static int intExtra(Intent intent, String name) {
        // getExtras().get keeps the stored type, so a long or String extra fails here instead of
        // reading as 0, as getIntExtra would.
        Object value = intent.getExtras().get(name);
        assertTrue(name + " is an int", value instanceof Integer);
        return (Integer) value;
    }

    private static Project project(Intent intent) {
        return JSON.parseObject(intent.getStringExtra("projectJson"), Project.class);
    }

    @Test
    public void previewOpensMyStorePage() {
        business(store, me, "钱记小吃");
        ApplyBusinessActivity screen = Robolectric.buildActivity(ApplyBusinessActivity.class).setup().get();
        TestApplication.settle();

        screen.findViewById(R.id.bt_business_preview).performClick();

        Intent page = Routes.started(BusinessProjectListActivity.class);
        assertEquals(me, intExtra(page, "business_id"));
    }

    @Test
    public void detailLinksOpenSignUpRecommendCommentsStoreAgencyAndPromise() {
        long owner = newUser(store, "王老板");
        business(store, owner, "老王烧烤");
        JsonObject row = json("{'title':'烧烤加盟','isshow':3,'daili':'10','income':'5','reference_price':1000,"
                + "'agent':'限本市','promise':'七天无理由'}");
        row.addProperty("business_id", owner);
        row.addProperty("user_id", owner);
        long projectId = store.insert("project", row).get("id").getAsLong();
        GoodsActivity detail = Robolectric.buildActivity(GoodsActivity.class,
                new Intent().putExtra("projectJson", "{\"id\":" + projectId + "}")).setup().get();
        TestApplication.settle();

        detail.findViewById(R.id.tv_sign_up).performClick();
        Project signUp = project(Routes.started(SignUpActivity.class));
        assertEquals(projectId, signUp.id);
        assertEquals("烧烤加盟", signUp.title);

        detail.findViewById(R.id.tv_add_user).performClick();
        assertEquals(projectId, project(Routes.started(AddGuestActivity.class)).id);

        detail.findViewById(R.id.tv_comment_count).performClick();
        assertEquals(projectId, intExtra(Routes.started(GoodsCommentActivity.class), "projectId"));

        // All three store links must carry the owner's id as business_id.
        for (int link : new int[]{R.id.tv_more, R.id.ll_business_info, R.id.ll_business_project_count}) {
            detail.findViewById(link).performClick();
            assertEquals(owner, intExtra(Routes.started(BusinessProjectListActivity.class), "business_id"));
        }

        detail.findViewById(R.id.ll_business_agent).performClick();
        assertEquals("限本市", project(Routes.started(BusinessAgentInfoActivity.class)).agent);

        detail.findViewById(R.id.ll_business_promise).performClick();
        assertEquals("七天无理由", project(Routes.started(BusinessPromiseInfoActivity.class)).promise);
    }
}
