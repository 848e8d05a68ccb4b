/*
 * Dagger module that opens a greenDAO database when constructed and exposes its DaoMaster and
 * sessions. It also binds the module object itself as a singleton. A static field records the
 * first module returned by getInstance, and construction checks that field.
 */
package com.belteto.injector.module;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.greendao.gen.DaoMaster;
import com.belteto.commonlibs.greendao.gen.DaoSession;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GreenDaoManagerModule {
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    /**
     * Shared by every instance and written only by getInstance. While it stays null, each
     * constructor call opens the database.
     */
    private static volatile GreenDaoManagerModule mInstance = null;

    public GreenDaoManagerModule() {
        // The database is opened only while no instance has been recorded. A module built after
        // getInstance has run leaves both DAO fields unset.
        if (mInstance == null) {
            DaoMaster.DevOpenHelper mHelper =
                    new DaoMaster.DevOpenHelper(GlobalApplication.getGlobalApplication(), "user22" +
                            ".db");
            mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
            mDaoSession = mDaoMaster.newSession();
        }
    }

    @Provides
    @Singleton
    public GreenDaoManagerModule getInstance() {
        // Double-checked locking on the class: the first module to reach this point is stored, and
        // every later call returns that stored object.
        if (mInstance == null) {
            synchronized (GreenDaoManagerModule.class) {
                if (mInstance == null) {
                    mInstance = this;
                }
            }
        }
        return mInstance;
    }

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    /**
     * Overwrites the kept session, so later getSession calls also return this new one.
     */
    public DaoSession getNewSession() {
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }
}
