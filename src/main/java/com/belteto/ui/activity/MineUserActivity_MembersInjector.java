/*
 * Fills the injected fields of a MineUserActivity. BaseActivity's members are injected first
 * through the supertype injector, then the presenter, then the four adapter fields, each from its
 * own Provider. create and the constructor only store the three collaborators, and injectMembers
 * does the work.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.MineUserPresenter;
import com.belteto.ui.adapters.MineUserAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineUserActivity_MembersInjector implements MembersInjector<MineUserActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<MineUserPresenter> mineUserPresenterProvider;
    private final Provider<MineUserAdapter> mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider;

    public MineUserActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineUserPresenter> mineUserPresenterProvider, Provider<MineUserAdapter> mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, at get().
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mineUserPresenterProvider != null;
        this.mineUserPresenterProvider = mineUserPresenterProvider;
        assert mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider != null;
        this.mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider = mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider;
    }

    /**
     * A null instance throws at once. The order puts base-class injection before the subclass
     * fields are set.
     */
    public void injectMembers(MineUserActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.supertypeInjector.injectMembers(instance);
            instance.mineUserPresenter = (MineUserPresenter)this.mineUserPresenterProvider.get();
            // get() is called once per field, so whether the four adapter fields share one
            // instance depends on how the provider is scoped.
            instance.mineUserAdapter_1 = (MineUserAdapter)this.mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider.get();
            instance.mineUserAdapter_2 = (MineUserAdapter)this.mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider.get();
            instance.mineUserAdapter_3 = (MineUserAdapter)this.mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider.get();
            instance.mineUserAdapter_4 = (MineUserAdapter)this.mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider.get();
        }
    }

    public static MembersInjector<MineUserActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineUserPresenter> mineUserPresenterProvider, Provider<MineUserAdapter> mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider) {
        return new MineUserActivity_MembersInjector(supertypeInjector, mineUserPresenterProvider, mineUserAdapter_1AndMineUserAdapter_2AndMineUserAdapter_3AndMineUserAdapter_4Provider);
    }
}
