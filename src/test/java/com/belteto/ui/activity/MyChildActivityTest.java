/*
 * Drives MyChildActivity against the test server by seeding users whose parent_id is the logged-in
 * user. It checks the paged team list, its refresh and load-more callbacks, sign-up through the
 * invite page over HTTP, and the call dialog. The list sits in the first fragment of the
 * activity's fragment manager. Rows are built through the adapter's getView, so no layout pass is
 * needed.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My maker team (/activity/mychild): the users who registered through my invite link. */
@RunWith(RobolectricTestRunner.class)
public class MyChildActivityTest {
    /**
     * Set when JUnit creates the test instance, from the server shared by all tests.
     */
    private final Store store = TestApplication.server.store;
    private long me;

    @Before
    public void loggedIn() {
        // Every test runs as this user, and team members name this id as parent_id.
        me = Session.login("13800000151", "孙二").get("id").getAsLong();
    }

    /** A user who registered with parent as inviter, as the H5 registration stores it. */
    private JsonObject member(long parent, int n) {
        JsonObject user = new JsonObject();
        // The account is unique per n: n = 1 gives the suffix 111, which the call test later
        // dials.
        user.addProperty("account", "139000001" + (10 + n));
        user.addProperty("password", "secret1");
        user.addProperty("real_name", "成员" + n);
        user.addProperty("parent_id", parent);
        // The day is 10 + n, so member 12 shows day 22 in the top row.
        user.addProperty("format_date", "2024-06-" + (10 + n));
        return store.insert("user", user);
    }

    private static MyChildActivity open() {
        MyChildActivity activity = Robolectric.buildActivity(MyChildActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    private static Fragment page(MyChildActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static View row(MyChildActivity activity, int position) {
        ListView list = page(activity).getView().findViewById(R.id.lv_gridview_data);
        // Passing no convertView builds a fresh row for any position, whether or not the list has
        // been laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count(MyChildActivity activity) {
        return ((ListView) page(activity).getView().findViewById(R.id.lv_gridview_data)).getAdapter().getCount();
    }

    @Test
    public void teamIsPagedNewestFirstWithRefreshAndMore() {
        for (int n = 1; n <= 12; n++) {
            member(me, n);
        }
        // This member belongs to another parent and must not be counted or listed.
        member(me + 100, 99);
        long twelfth = store.find("user", u -> "成员12".equals(u.get("real_name").getAsString())).get(0).get("id").getAsLong();
        // Two guests credited to member 12 make its count cell read "2".
        for (int i = 0; i < 2; i++) {
            JsonObject guest = new JsonObject();
            guest.addProperty("admin_id", twelfth);
            guest.addProperty("state", "2");
            store.insert("guest", guest);
        }

        MyChildActivity activity = open();
        assertEquals("我的创客团队", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Only the first page of ten loads, newest first, so member 12 is at the top.
        assertEquals(10, count(activity));
        View first = row(activity, 0);
        assertEquals("成员12", text(first, R.id.my_child_real_name));
        assertEquals("13900000122", text(first, R.id.my_child_account));
        assertEquals("2024-06-22", text(first, R.id.my_child_date));
        assertEquals("2", text(first, R.id.my_child_count));

        // The page fragment is the refresh delegate, so the test calls its callbacks directly
        // instead of going through gestures.
        BGARefreshLayout.BGARefreshLayoutDelegate list = (BGARefreshLayout.BGARefreshLayoutDelegate) page(activity);
        BGARefreshLayout refresh = page(activity).getView().findViewById(R.id.rl_gridview_refresh);
        list.onBGARefreshLayoutBeginLoadingMore(refresh);
        TestApplication.settle();
        // Loading more adds the last two own members, and member 1, the oldest, comes last.
        assertEquals(12, count(activity));
        assertEquals("成员1", text(row(activity, 11), R.id.my_child_real_name));

        member(me, 13);
        list.onBGARefreshLayoutBeginRefreshing(refresh);
        TestApplication.settle();
        // The test expects 13 rows after the refresh, with the new member first, so a refresh is
        // not expected to cut the list back to ten.
        assertEquals(13, count(activity));
        assertEquals("成员13", text(row(activity, 0), R.id.my_child_real_name));
    }

    /** The invite link's page as a browser gets it: a GET, or the POST of its form. */
    static String invitePage(long inviter, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(TestApplication.server.baseUrl()
                + "index.php/Home/Regedit/regedit/pid/" + inviter).openConnection();
        // Setting doOutput makes HttpURLConnection send a POST with the form as its body; without
        // a form, the request stays a GET.
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request; the page is decoded as UTF-8.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aUserWhoRegistersThroughMyInviteLinkJoinsMyTeam() throws IOException {
        assertTrue(invitePage(me, null).contains("<form method=\"post\">"));
        // Asking for a code makes the server record an SMS code for the phone, which the register
        // form then reads from store.smsCodes.
        invitePage(me, "action=code&phone=13900000201");
        String form = "action=register&phone=13900000201&code=" + store.smsCodes.get("13900000201")
                + "&password=secret1&real_name=" + URLEncoder.encode("赵九", "UTF-8");
        assertTrue(invitePage(me, form).contains("注册成功"));

        // The new member registered today, is linked to me through the invite link, and shows
        // first.
        View first = row(open(), 0);
        assertEquals("赵九", text(first, R.id.my_child_real_name));
        assertEquals("13900000201", text(first, R.id.my_child_account));
        assertEquals(LocalDate.now().toString(), text(first, R.id.my_child_date));
    }

    @Test
    public void callsATeamMember() {
        // Without this permission, the dialog's button would not start the call intent the test
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        member(me, 1);
        MyChildActivity activity = open();

        row(activity, 0).findViewById(R.id.list_item_data).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否给创客[成员1]拨打电话", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.submit).performClick();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000111", call.getDataString());
    }
}
