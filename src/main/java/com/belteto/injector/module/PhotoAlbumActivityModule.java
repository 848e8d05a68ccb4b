/*
 * Dagger module that exposes one PhotoAlbumActivity to an activity-scoped component, both as
 * itself and as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.PhotoAlbumActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoAlbumActivityModule {
    private PhotoAlbumActivity mPhotoAlbumActivity;

    public PhotoAlbumActivityModule(PhotoAlbumActivity _mPhotoAlbumActivity) {
        mPhotoAlbumActivity = _mPhotoAlbumActivity;
    }

    @ActivityScope
    @Provides
    PhotoAlbumActivity provideMainActivity() {
        return mPhotoAlbumActivity;
    }
    /**
     * The Context binding returns the activity object directly, so both bindings resolve to one
     * instance.
     */
    @ActivityScope
    @Provides
    Context getContext(){return mPhotoAlbumActivity;}
}
