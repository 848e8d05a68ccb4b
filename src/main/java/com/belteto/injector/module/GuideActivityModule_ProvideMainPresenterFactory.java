/*
 * Factory that produces a GuidePresenter by calling GuideActivityModule.provideMainPresenter. The
 * module holds the construction logic, the two providers supply its arguments, and get() passes
 * the result on after a null check.
 */
package com.belteto.injector.module;

import com.belteto.global.RemoteAPI;
import com.belteto.mvp.presenter.GuidePresenter;
import com.belteto.ui.activity.GuideActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideActivityModule_ProvideMainPresenterFactory implements Factory<GuidePresenter> {
    private final GuideActivityModule module;
    private final Provider<GuideActivity> _guideactivityProvider;
    private final Provider<RemoteAPI> remoteAPIProvider;
    public GuideActivityModule_ProvideMainPresenterFactory(GuideActivityModule module,
            Provider<GuideActivity> _guideactivityProvider, Provider<RemoteAPI> remoteAPIProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise a null argument is
        // stored unchecked and only fails later, inside get().
        assert module != null;
        this.module = module;
        assert _guideactivityProvider != null;
        this._guideactivityProvider = _guideactivityProvider;
        assert remoteAPIProvider != null;
        this.remoteAPIProvider = remoteAPIProvider;
    }

    @Override
    public GuidePresenter get() {
        // Every call draws fresh values from both providers and invokes the module again. Any
        // caching for the activity scope has to wrap this factory from outside.
        GuidePresenter provided = module.provideMainPresenter(_guideactivityProvider.get(), remoteAPIProvider.get());
        // The binding is not marked nullable, so a null presenter is turned into a
        // NullPointerException instead of being handed to the injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creation path that does the same as calling the constructor directly.
     */
    public static Factory<GuidePresenter> create(GuideActivityModule module, Provider<GuideActivity> _guideactivityProvider, Provider<RemoteAPI> remoteAPIProvider) {
        return new GuideActivityModule_ProvideMainPresenterFactory(module, _guideactivityProvider, remoteAPIProvider);
    }
}
