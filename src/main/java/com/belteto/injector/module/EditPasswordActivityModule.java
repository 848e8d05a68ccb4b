/*
 * Makes the EditPasswordActivity passed to the constructor injectable by its own type within an
 * activity-scoped component. Unlike some sibling modules, it binds no Context.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.EditPasswordActivity;

import dagger.Provides;

@dagger.Module
public class EditPasswordActivityModule {
    private EditPasswordActivity mEditPasswordActivity;

    //实例化参数的构造方法
    public EditPasswordActivityModule(EditPasswordActivity editPasswordActivity) {
        mEditPasswordActivity = editPasswordActivity;
    }

    // 绑定所需要数据，Key 为EditPasswordActivity
    @ActivityScope
    @Provides
    EditPasswordActivity provideMainActivity() {
        return mEditPasswordActivity;
    }

}
