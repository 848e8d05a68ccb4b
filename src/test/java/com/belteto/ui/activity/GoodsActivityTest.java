/*
 * Tests the project detail screen against rows seeded through DiscoveryRows. The seed holds one
 * store with a certificate and one service, a main project with content, a banner and a comment,
 * and a second project from the same store. Each test seeds rows, opens the screen with the
 * project JSON as an extra, and then checks rendered text, tab switching, popups, sharing and the
 * ways to reach the store. Clicks idle the main looper for one second rather than settling, so
 * delayed posts and short animations set off by a click have run before the assertions.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.DiscoveryRows.json;
import static com.belteto.ui.activity.DiscoveryRows.project;
import static com.belteto.ui.activity.DiscoveryRows.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.belteto.commonlibs.activity.ChatActivity;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.testsupport.Session;
import com.belteto.ui.popwindow.ShareBoard;
import com.ralrorix.imagespickers.preview.MultiImgShowActivity;

import java.time.Duration;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.ui.fragment.GoodsInfoWebFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

    /**
     * Holds the last seeded rows. seed overwrites both fields, so calling seed again in the same
     * test makes open() show the new project.
     */
    private JsonObject business;
    private JsonObject project;

    /**
     * isshow is written into the project row. 3 gives a listed project, while 1 makes the project
     * visible only to its owner, and sharing is then refused.
     */
    private void seed(int isshow) {
        // The deposit line later reads 1000.0, which matches ensure_radix rather than
        // ensure_money. The single business_service entry is why the service popup lists exactly
        // one row.
        business = store("王老板", "老王烧烤", 3, "'type':0,'radix':0,'ensure_money':2000,'ensure_radix':1000"
                + ",'business_service':[{'title':'上门服务','content':'免费上门'}]");
        // One certificate row for this store, which gives the certificate grid its single cell.
        DiscoveryRows.store().insert("userAuthentication", json("{'user_id':" + business.get("id")
                + ",'state':1,'title':'营业执照','describe':'已核验'}"));
        // gift, subsidy and conditions fill the gift area and its popup; conditions is the text
        // the gift popup must show.
        project = project(business, "烧烤加盟", 3, "'isshow':" + isshow
                + ",'gift':1,'subsidy':'送烤炉一台','conditions':'签约即送','agent':'限本市','agent_type':0");
        // A second project with no extra fields. It makes the store's project count 2 and gives
        // the recommend grid two cells.
        project(business, "夜宵外卖", 3, "");
        // Content, banner and comment rows are all keyed by project_id, so they attach only to the
        // main project.
        DiscoveryRows.store().insert("projectContent", json("{'project_id':" + project.get("id") + ",'content':'正宗炭火','img_src':''}"));
        DiscoveryRows.store().insert("projectBanner", json("{'project_id':" + project.get("id") + ",'image_src':'b/1.png'}"));
        DiscoveryRows.store().insert("projectComment", json("{'project_id':" + project.get("id")
                + ",'real_name':'张三','star':'4.5','content':'味道不错','admin_face':'f/1.png'}"));
    }

    private GoodsActivity open() {
        // The screen reads its project from the "projectJson" extra, not by id, so the extra must
        // hold the whole row as DiscoveryRows.projectJson builds it.
        Intent intent = new Intent().putExtra("projectJson", DiscoveryRows.projectJson(project));
        GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        TestApplication.settle();
        return activity;
    }

    private static String text(GoodsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsTheProjectItsStoreAndComments() {
        seed(3);
        GoodsActivity activity = open();

        assertEquals("烧烤加盟", text(activity, R.id.tv_goods_title));
        assertEquals("10% 左右 100.00元", text(activity, R.id.tv_reference_price));
        assertEquals("5% 左右 50.00元", text(activity, R.id.tv_project_income));
        assertEquals("送烤炉一台", text(activity, R.id.subsidy));
        assertEquals("老王烧烤", text(activity, R.id.tv_business_title));
        // Counts both seeded projects of the store.
        assertEquals("他的项目 2 个", text(activity, R.id.tv_business_project_count));
        assertEquals("企业", text(activity, R.id.tv_business_type_tag));
        assertEquals("已缴纳创客利润保证金1000.0元", text(activity, R.id.tv_ensure_money));
        assertEquals("查看1条评论", text(activity, R.id.tv_comment_count));
        // The commenter's name is masked, keeping only its first character.
        assertEquals("张*", text(activity, R.id.tv_comment_title));
        assertEquals("味道不错", text(activity, R.id.tv_comment_content));
        assertEquals(1, ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals(1, ((GridView) activity.findViewById(R.id.gridView2)).getAdapter().getCount());
        // The detail tab's content is a GoodsInfoWebFragment placed in fl_content.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof GoodsInfoWebFragment);
        GridView others = (GridView) activity.findViewById(R.id.vp_recommend).findViewById(R.id.gv_recommend_goods);
        // Both seeded projects of the store are listed, the one being shown included.
        assertEquals(2, others.getAdapter().getCount());
    }

    private static void click(GoodsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles one second of main-looper time, so work the click posts with a delay has run
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Presses the confirm button (id submit) on the newest dialog, then settles so the intent it
     * starts can be read.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        TestApplication.settle();
    }

    @Test
    public void tabsSlideToTheDetailsAndBackAndTheBannerOpensFullScreen() {
        seed(3);
        GoodsActivity activity = open();

        // Selecting the detail tab shows the scroll-up button and moves the tab highlight. A
        // non-null background marks the selected tab, and a null one marks an unselected tab.
        click(activity, R.id.ll_good_info);
        assertTrue(activity.findViewById(R.id.fab_up_slide).isShown());
        assertNotNull(activity.findViewById(R.id.tv_goods_info).getBackground());
        assertNull(activity.findViewById(R.id.tv_title).getBackground());

        // The scroll-up button slides back and hides itself.
        click(activity, R.id.fab_up_slide);
        assertFalse(activity.findViewById(R.id.fab_up_slide).isShown());

        click(activity, R.id.ll_assert);
        assertNotNull(activity.findViewById(R.id.tv_assert).getBackground());
        assertNull(activity.findViewById(R.id.tv_goods_info).getBackground());

        // The banner's first child is a RecyclerView. Clicking its first page opens the
        // full-screen viewer with the photo list and position 0.
        RecyclerView banner = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.vp_item_goods_img)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiImgShowActivity.class.getName(), started.getComponent().getClassName());
        // The relative image_src from the banner row reaches the viewer as an absolute URL under
        // the image host.
        assertEquals("https://crm.shop.example/b/1.png", started.getStringArrayListExtra("photos").get(0));
        assertEquals(0, started.getIntExtra("position", -1));
    }

    @Test
    public void giftServiceAndCertificatePopups() {
        seed(3);
        GoodsActivity activity = open();

        // The gift popup must show the project's conditions text. It is dismissed so the next
        // popup becomes the latest one.
        click(activity, R.id.see_gift);
        PopupWindow gift = latestPopup();
        assertTrue(gift.isShowing());
        assertEquals("签约即送", ((TextView) gift.getContentView().findViewById(R.id.conditions)).getText().toString());
        gift.dismiss();

        GridView services = (GridView) activity.findViewById(R.id.gridView);
        // performItemClick with a null view and position 0 fires the grid's item listener
        // directly, without any layout.
        services.performItemClick(null, 0, 0);
        PopupWindow servicePopup = latestPopup();
        assertTrue(servicePopup.isShowing());
        ListView serviceList = (ListView) servicePopup.getContentView().findViewById(R.id.lv_content);
        assertEquals(1, serviceList.getAdapter().getCount());
        // tv_close must dismiss the service popup.
        servicePopup.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(servicePopup.isShowing());

        GridView certificates = (GridView) activity.findViewById(R.id.gridView2);
        certificates.performItemClick(null, 0, 0);
        // Nothing is shown between these two calls, so both latestPopup() calls return the same
        // certificate popup.
        assertTrue(latestPopup().isShowing());
        assertEquals(1, ((ListView) latestPopup().getContentView().findViewById(R.id.lv_content)).getAdapter().getCount());
    }

    @Test
    public void sharesAListedProjectOnly() {
        seed(3);
        GoodsActivity activity = open();

        click(activity, R.id.share);
        // The share popup is a ShareBoard. Its second child is the platform grid, which offers 5
        // entries.
        ShareBoard board = (ShareBoard) latestPopup();
        GridView platforms = (GridView) ((ViewGroup) board.getContentView()).getChildAt(1);
        assertEquals(5, platforms.getAdapter().getCount());
        // Picking platform 1 must close the board and end with the success toast once settled.
        platforms.performItemClick(null, 1, 1);
        TestApplication.settle();
        assertFalse(board.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Reseeding with isshow 1 replaces the fields, so the new screen shows a private project,
        // and sharing it gives the refusal toast instead of the board.
        seed(1);
        GoodsActivity unlisted = open();
        click(unlisted, R.id.share);
        assertEquals("当前项目仅自己能看，所以不能分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsTheStoreByChatOrPhoneAndThePlatformHotline() {
        // The chat client starts with no registered accounts, so nothing left from earlier tests
        // changes which path the service button takes.
        JMessageClient.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Session.login("13900000001", "李四");
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "customer", "400-100-2000");
        seed(3);
        // The store's chat account id is its user_id followed by "_belteto_". With that account
        // registered, the service button opens ChatActivity aimed at it.
        JMessageClient.register(business.get("user_id").getAsLong() + "_belteto_", "im-secret", null);
        GoodsActivity activity = open();

        click(activity, R.id.service);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(business.get("user_id").getAsLong() + "_belteto_", chat.getStringExtra("mTargetId"));

        // After reset the store has no chat account. The same button then falls back to a confirm
        // dialog and a call to the store's phone.
        JMessageClient.reset();
        GoodsActivity noAccount = open();
        click(noAccount, R.id.service);
        confirmLatestDialog();
        assertEquals("tel:0571-8888", shadowOf(noAccount).getNextStartedActivity().getData().toString());

        // The price view dials the platform hotline taken from the "customer" preference set
        // above, again after a confirmation.
        click(noAccount, R.id.tv_big_price);
        confirmLatestDialog();
        assertEquals("tel:400-100-2000", shadowOf(noAccount).getNextStartedActivity().getData().toString());
    }

    @Test
    public void ownProjectCannotContactItsStore() {
        // The business row gets the logged-in user's id as both id and user_id, so the project
        // counts as the user's own. It is added straight to the table so that the chosen id is
        // kept.
        JsonObject me = Session.login("13900000002", "王老板");
        business = json("{'title':'我的店','grade':3,'telphone':'1'}");
        business.addProperty("id", me.get("id").getAsLong());
        business.addProperty("user_id", me.get("id").getAsLong());
        DiscoveryRows.store().table("business").add(business);
        project = project(business, "自营项目", 3, "");
        GoodsActivity activity = open();

        click(activity, R.id.service);
        assertEquals("当前项目仅自己能看，不能联系商家", ShadowToast.getTextOfLatestToast());
        // No chat or call is started, only the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
