/*
 * Search screen that hands a SearchListView its Dagger-provided adapter and presenter, and leaves
 * the search flow itself to that view. initCustomerActivityComponent builds a
 * DaggerSearchComponent from the app component and a module holding this activity, then injects
 * searchPresenter and searchAdapter. onCreate passes both fields on without a null check, so they
 * have to be injected by then. The SearchView callbacks are all empty.
 */
package com.belteto.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSearchComponent;
import com.belteto.injector.module.SearchActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.SearchPresenter;
import com.belteto.mvp.view.SearchView;
import com.belteto.ui.adapters.SearchAdapter;
import com.belteto.ui.view.SearchListView;

import javax.inject.Inject;

/**
 * 搜索页：SearchListView 提供搜索框和搜索历史（模糊过滤、清空、新关键字存入 RecordsDao），搜索后打开结果页。
 */
@Route(path = "/activity/search")
public class SearchActivity extends BaseActivity implements SearchView {

    @Inject
    SearchPresenter searchPresenter;
    @Inject
    SearchAdapter searchAdapter;

    private SearchListView searchListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The cast expects R.id.searchListView to be a SearchListView; any other view type throws
        // ClassCastException.
        searchListView = (SearchListView) findViewById(R.id.searchListView);
        // The adapter first: setSearchPresenter lists the stored history through it at once.
        searchListView.setSearchAdapter(searchAdapter);
        searchListView.setSearchPresenter(searchPresenter);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerSearchComponent.builder()
                .aPPComponent(appComponent)
                .searchActivityModule(new SearchActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        // Hands the injected presenter to BaseActivity through this hook.
        return searchPresenter;
    }

    /**
     * Left empty, like the other view callbacks, so this screen shows no loading, error or empty
     * state through the view interface.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {

    }
}
