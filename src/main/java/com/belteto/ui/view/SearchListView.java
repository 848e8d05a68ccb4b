/*
 * Hosts a search screen: an input box, a list of saved searches or matches, a clear button, a
 * search button and a back button. The presenter supplies the lists and stores history, while the
 * adapter displays whatever list was last passed to refreshData. Every edit re-queries the
 * presenter. Submitting a non-blank trimmed key stores it once and routes to the search result
 * screen. setSearchAdapter must run before setSearchPresenter, and both before user input, because
 * the listeners and refreshData use both without null checks.
 */
package com.belteto.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Records;
import com.belteto.commonlibs.widget.Search_Listview;
import com.belteto.mvp.presenter.SearchPresenter;
import com.belteto.ui.adapters.SearchAdapter;

import java.util.List;

public class SearchListView extends LinearLayout {

    private Context          context;
    /**
     * The list the adapter last received; item clicks index into it, so it must stay in step with
     * the adapter.
     */
    private List<Records>    mRecordslist;
    private EditText         etSearch;
    private TextView         tvClear, ivSearch;
    private TextView         tvTip;
    private LinearLayout     llBack;
    private Search_Listview   listView;
    SearchAdapter searchAdapter;
    private SearchPresenter  searchPresenter;

    /**
     * Immediately loads the full history via an empty query, which goes through searchAdapter, so
     * the adapter must already be set.
     */
    public void setSearchPresenter(SearchPresenter mSearchPresenter) {
        this.searchPresenter = mSearchPresenter;
        refreshData(searchPresenter.queryData(""));
    }

    public void setSearchAdapter(SearchAdapter msetSearchAdapter) {
        this.searchAdapter = msetSearchAdapter;
        listView.setAdapter(searchAdapter);
    }

    public SearchListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SearchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    //初始化
    private void init() {
        // Views must be bound before any listener is attached to them.
        initView();

        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing history and re-querying with an empty string makes the list show the
                // now-empty history.
                searchPresenter.deleteData();
                refreshData(searchPresenter.queryData(""));
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempName = s.toString();
                // The label test trims, but the query below does not; for input "  " the history
                // label shows while "  " is sent to queryData.
                if (tempName.trim().length() == 0) {
                    tvTip.setText("搜索历史");
                } else {
                    tvTip.setText("搜索结果");
                }

                tempName = etSearch.getText().toString();
                refreshData(searchPresenter.queryData(tempName));
            }
        });

        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN counts, so one Enter press triggers a single search rather than
                // one for both down and up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String key = etSearch.getText().toString().trim();
                    if (!"".equals(key)) {
                        boolean hasData = searchPresenter.hasData(key);
                        // Checking first keeps repeated searches from adding duplicate history
                        // rows.
                        if (!hasData) { // 没有该条数据再新增
                            searchPresenter.insertData(key);
                        }
                        openSearchResultActivity(key);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key comes from the stored record's name, and clicking a row routes without
                // adding a new history entry.
                Records records = mRecordslist.get(position);
                String key = records.name;
                openSearchResultActivity(key);
            }

        });

        ivSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = etSearch.getText().toString().trim();
                // Same rule as the Enter key: blank or whitespace-only input does nothing.
                if (!"".equals(key)) {
                    boolean hasData = searchPresenter.hasData(key);
                    if (!hasData) { // 没有该条数据再新增
                        searchPresenter.insertData(key);
                    }
                    openSearchResultActivity(key);
                }

            }
        });

        llBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });

    }

    private void openSearchResultActivity(String key) {
        // The search term travels as the string extra "key" to the route "/activity/searchresult".
        ARouter.getInstance().build("/activity/searchresult").withString("key", key).navigation();
    }


    //初始化布局
    private void initView() {
        // Inflating with this as the root attaches the layout's children directly, so findViewById
        // below searches them.
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        listView = (Search_Listview) findViewById(R.id.listView);
        ivSearch = (TextView) findViewById(R.id.iv_search);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
    }

    /**
     * 更新数据
     */
    public void refreshData(List<Records> valueList) {
        // Stored before forwarding so that item clicks resolve against the same list the adapter
        // shows.
        this.mRecordslist = valueList;
        searchAdapter.refreshData(valueList);
    }

}
