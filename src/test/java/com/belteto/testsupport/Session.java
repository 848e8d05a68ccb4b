package com.belteto.testsupport;

import com.belteto.GlobalApplication;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.server.Store;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A user registered on the server stand-in and logged in on the device the way LoginPresenter
 * leaves it (the stored row, admin_user_id, admin_user_token, is_login), for tests of screens
 * behind the login.
 */
public class Session {

    /** Registers phone with password "secret1" and logs it in; returns the server's user row. */
    public static JsonObject login(String phone, String realName) {
        Store store = TestApplication.server.store;
        JsonObject user = new JsonObject();
        user.addProperty("account", phone);
        user.addProperty("password", "secret1");
        user.addProperty("real_name", realName);
        store.insert("user", user);
        long id = user.get("id").getAsLong();
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        AdminUserInfoDao dao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        dao.deleteAll();
        dao.insertOrReplaceInTx(new Gson().fromJson(Store.withoutSecrets(user), AdminUserInfo.class));
        PrefUtils.setInt(app, "admin_user_id", (int) id);
        PrefUtils.setString(app, "admin_user_token", store.newSession(id));
        PrefUtils.setBoolean(app, "is_login", true);
        return user;
    }
}
