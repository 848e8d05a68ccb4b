/*
 * ActivityScope Dagger component that injects a PhotoAlbumActivity; bindings come from
 * PhotoAlbumActivityModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.PhotoAlbumActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.PhotoAlbumActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = PhotoAlbumActivityModule.class)
public interface PhotoAlbumComponent {

    void inject(PhotoAlbumActivity photoAlbumActivity);
}
