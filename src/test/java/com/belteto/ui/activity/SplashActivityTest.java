/*
 * Checks the splash screen's start-up work in two cases. One is a first run with no first_open
 * pref stored; the other is a returning run with first_open 1 and is_first_enter false. start()
 * builds, settles and returns the activity, which finishes in both cases.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belteto.GlobalApplication;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.belteto.commonlibs.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApplication.settle();
        return splash;
    }

    @Test
    public void firstRunStoresTheCategoryTreeAndResetsThePrefs() {
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        // These prefs are set before launch so the test can see whether the splash resets them.
        PrefUtils.setInt(app, "admin_user_id", 5);
        PrefUtils.setBoolean(app, "first_open_main", true);

        SplashActivity splash = start();

        BusinessGradeDao dao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
        // The local greenDAO table ends up with as many rows as the server's businessGrade table.
        assertEquals(TestApplication.server.store.table("businessGrade").size(), dao.count());
        BusinessGrade food = dao.queryBuilder().where(BusinessGradeDao.Properties.Title.eq("餐饮美食")).unique();
        // A parentid of 1 on the food category shows that the parent link is kept in the local
        // copy.
        assertEquals(1, food.parentid);
        // A first run resets the user id to 0, sets first_open to 1 and clears first_open_main.
        assertEquals(0, PrefUtils.getUserId(app));
        assertEquals(1, PrefUtils.getInt(app, "first_open", 0));
        assertFalse(PrefUtils.getBoolean(app, "first_open_main", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserKeepsThePrefs() {
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        // With these two prefs marking a returning user, the splash leaves the user id and
        // first_open_main alone.
        PrefUtils.setInt(app, "first_open", 1);
        PrefUtils.setBoolean(app, "is_first_enter", false);
        PrefUtils.setInt(app, "admin_user_id", 5);
        PrefUtils.setBoolean(app, "first_open_main", true);

        SplashActivity splash = start();

        assertEquals(5, PrefUtils.getUserId(app));
        // The default is false, so only a stored true passes.
        assertTrue(PrefUtils.getBoolean(app, "first_open_main", false));
        assertTrue(splash.isFinishing());
    }
}
