/*
 * Feeds a DiscoveryFragment's injected types four values: the fragment itself, its Context, a
 * default int flag and a list of drop-down menu descriptions. Everything is activity-scoped, so
 * each component instance computes each value once and then reuses it.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.baiiu.filter.bean.DropMenuBean;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.DiscoveryFragment;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class DiscoveryFragmentModule {
    private DiscoveryFragment mDiscoveryFragment;

    //实例化参数的构造方法
    public DiscoveryFragmentModule(DiscoveryFragment discoveryFragment) {
        mDiscoveryFragment = discoveryFragment;
    }

    // 绑定所需要数据，Key 为DiscoveryFragment
    @ActivityScope
    @Provides
    DiscoveryFragment provideMainActivity() {
        return mDiscoveryFragment;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        // Null while the fragment is detached, which makes the non-nullable provider throw; create
        // the component after attachment.
        return mDiscoveryFragment.getContext();
    }

    // 绑定所需要数据，默认值
    @ActivityScope
    @Provides
    int defaultFlag() {
        // An unqualified int binding, so every int injected from this component resolves to 1.
        return 1;
    }

    // 绑定下拉菜单数据
    @ActivityScope
    @Provides
    ArrayList<DropMenuBean> dropMenuBeanArrayList() {

        // Builds three menu entries in order. The first is a text entry with no type key; the next
        // two are non-text entries carrying the type keys projectType and businessType. Because of
        // the scope, every consumer in the component shares this one list, so a change made by one
        // consumer is seen by the others.
        ArrayList<DropMenuBean> arrayList = new ArrayList<>();
        DropMenuBean dropMenuBean1 = new DropMenuBean();
        dropMenuBean1.setTitle("分类");
        dropMenuBean1.setIstext(true);
        dropMenuBean1.setTextDouble(false);
        arrayList.add(dropMenuBean1);

        DropMenuBean dropMenuBean2 = new DropMenuBean();
        dropMenuBean2.setTitle("创业项目");
        dropMenuBean2.setIstext(false);
        dropMenuBean2.setType("projectType");
        dropMenuBean2.setTextDouble(false);
        arrayList.add(dropMenuBean2);

        DropMenuBean dropMenuBean3 = new DropMenuBean();
        dropMenuBean3.setTitle("合作商");
        dropMenuBean3.setIstext(false);
        dropMenuBean3.setType("businessType");
        dropMenuBean3.setTextDouble(false);
        arrayList.add(dropMenuBean3);
        return arrayList;
    }
}
