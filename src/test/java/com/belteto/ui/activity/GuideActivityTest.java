/*
 * Drives the guide screen under Robolectric and checks its two exits: the skip link and the enter
 * view on the last banner page. Both exits must clear the is_first_enter flag in preferences. The
 * screen that opens next depends on the is_login preference: Splash when it is unset, Main when it
 * is true.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.utils.PrefUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    /**
     * Robolectric's application, which the assertions pass to PrefUtils to read what the activity
     * wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void skipRecordsTheGuideAsSeenAndGoesBackToSplashWhenLoggedOut() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        guide.findViewById(R.id.tv_guide_skip).performClick();

        // getNextStartedActivity returns the intent the activity started, so its component names
        // the screen that comes next.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(PrefUtils.getBoolean(app, "is_first_enter", true));
        // Next to the flag, the current version name is stored; it must equal what
        // GlobalApplication reports for this build.
        assertEquals(GlobalApplication.getVersionName(app), PrefUtils.getString(app, "is_first_enter_version", ""));
    }

    @Test
    public void enterOnTheLastPageOpensMainWhenLoggedIn() {
        PrefUtils.setBoolean(app, "is_login", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        ((BGABanner) guide.findViewById(R.id.banner_guide_foreground)).setCurrentItem(2);
        // Settles pending work so the switch to page index 2 can show the enter view before its
        // visibility is checked.
        TestApplication.settle();
        View enter = guide.findViewById(R.id.ll_guide_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefUtils.getBoolean(app, "is_first_enter", true));
    }
}
