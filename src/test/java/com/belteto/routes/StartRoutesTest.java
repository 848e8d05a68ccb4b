/*
 * Walks app start from the launcher. launch resolves the launcher activity as the home screen
 * would, asserts it is the splash, builds it and settles. On the first run the splash leaves the
 * local greenDAO businessGrade count equal to the server table's size, finishes, and starts the
 * guide. Skipping the guide starts the splash again, which then goes on to Main, and a second
 * launch goes straight to Main.
 */
package com.belteto.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.Routes;
import com.belteto.ui.activity.GuideActivity;
import com.belteto.ui.activity.MainActivity;
import com.belteto.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartRoutesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The manifest's launcher, started as the home screen does. */
    private SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving through the package manager tests the manifest's MAIN and LAUNCHER filter, not
        // just the class.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // The class is set so the splash receives an explicit Intent, as a launcher start would
        // give it.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestApplication.settle();
        return splash;
    }

    @Test
    public void firstRunShowsTheGuideThenMainAndAReturningUserGoesStraightToMain() {
        SplashActivity splash = launch();
        // The local database must hold as many business grades as the server table has rows.
        assertEquals(TestApplication.server.store.table("businessGrade").size(),
                GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao().count());
        assertTrue(splash.isFinishing());
        // The guide is built from the exact Intent the splash started.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, Routes.started(GuideActivity.class)).setup().get();

        // logged out, the guide hands back to the splash, which now goes on to Main
        guide.findViewById(R.id.tv_guide_skip).performClick();
        Robolectric.buildActivity(SplashActivity.class, Routes.started(SplashActivity.class)).setup();
        Routes.started(MainActivity.class);

        // The second launch in the same test runs after the first run's state, and the splash must
        // skip the guide.
        launch();
        Routes.started(MainActivity.class);
    }
}
