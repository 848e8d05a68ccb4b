/*
 * Checks that app startup leaves three things usable. The injected component must have a remote
 * API. The greenDAO session must write a row and read it back from storage. ARouter's interceptor
 * index must hold ActivityInterceptor.
 */
package com.belteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.ui.interceptor.ActivityInterceptor;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {

    @Test
    public void startBuildsComponentOpensDatabaseAndFindsRoutes() throws Exception {
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        assertNotNull(app.getAppComponent().getRemoteAPI());

        AdminUserInfoDao dao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        AdminUserInfo user = new AdminUserInfo();
        user.id = 7L;
        user.real_name = "张三";
        user.authentication = 2;
        dao.insertOrReplaceInTx(user);
        // Clearing the session's cache makes the next load read the row from the database, not
        // return the object just inserted.
        GlobalApplication.getGreenDaoManager().getSession().clear();
        assertEquals("张三", dao.load(7L).real_name);
        assertEquals(2, dao.load(7L).authentication);

        // The index is a private static map, read by reflection, whose values are interceptor
        // classes.
        Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptorsIndex");
        index.setAccessible(true);
        assertTrue(((Map<?, ?>) index.get(null)).containsValue(ActivityInterceptor.class));
    }
}
