package com.belteto.routes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.belteto.R;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.AboutUsActivity;
import com.belteto.ui.activity.AddProjectActivity;
import com.belteto.ui.activity.BusinessListActivity;
import com.belteto.ui.activity.CommonWebViewActivity;
import com.belteto.ui.activity.ConversationListActivity;
import com.belteto.ui.activity.SearchActivity;
import com.belteto.ui.fragment.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageRoutesTest {

    /** Opens the title bar's "more" menu and taps the entry. */
    private static void more(Activity page, String entry) {
        page.findViewById(R.id.ll_more).performClick();
        // The application shadow's latest popup window is taken as the menu the click opened, and
        // isShowing confirms it is up before an entry is clicked.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        MainTabs.withText(menu.getContentView(), entry).performClick();
    }

    @Test
    public void titleBarMoreMenuOpensChatListStoreListAndPublish() {
        Session.login("13800000032", "吴十");
        Activity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        more(page, "聊天列表");
        Routes.started(ConversationListActivity.class);
        more(page, "寻找创业项目");
        Routes.started(BusinessListActivity.class);
        more(page, "发布创业项目");
        Routes.started(AddProjectActivity.class);
    }

    @Test
    public void appLinksInWebPagesOpenTheScreenTheyName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("webUrl", "https://help.example/index.php/Home/help/look/id/1").putExtra("title", "帮助");
        WebView web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get().findViewById(R.id.webView);
        // A true result means the client handles the link itself instead of loading it in the
        // WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "belteto://businesslist"));
        Routes.started(BusinessListActivity.class);

        // Home's web tabs follow the same links
        WebView tab = MainTabs.tab(MainTabs.start(), CommonWebViewFragment.class).getView().findViewById(R.id.webView);
        assertTrue(shadowOf(tab).getWebViewClient().shouldOverrideUrlLoading(tab, "belteto://search"));
        Routes.started(SearchActivity.class);
    }
}
