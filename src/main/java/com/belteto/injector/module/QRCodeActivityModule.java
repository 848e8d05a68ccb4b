/*
 * Dagger module that binds the one QRCodeActivity passed in, so an activity-scoped component can
 * inject it.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.QRCodeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class QRCodeActivityModule {

    private QRCodeActivity mGQRCodeActivity;

    public QRCodeActivityModule(QRCodeActivity _GQRCodeActivity) {
        mGQRCodeActivity = _GQRCodeActivity;
    }

    /**
     * Only the activity type is exposed. This module offers no Context binding.
     */
    @ActivityScope
    @Provides
    QRCodeActivity provideMainActivity() {
        return mGQRCodeActivity;
    }


}
