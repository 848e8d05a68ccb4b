/*
 * Shows every comment of one project. The project id arrives as an intent extra, and the Dagger
 * component supplies the presenter and the list adapter. onCreate asks the presenter to load the
 * comments, and the presenter answers through setData. setData counts the good ratings, fills the
 * two header counts and hands the list to the adapter. The loading, error and empty callbacks do
 * nothing on this screen.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerGoodsCommentComponent;
import com.belteto.injector.module.GoodsCommentModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.GoodsCommentPresenter;
import com.belteto.mvp.view.GoodsCommentView;
import com.belteto.ui.adapters.CommentAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 一个项目的全部评论：顶部是评论总数和好评数（4 星及以上算好评），下面是评论列表。
 */
@Route(path = "/activity/goodscomment")
public class GoodsCommentActivity extends BaseActivity implements GoodsCommentView {

    /**
     * Filled from the "projectId" extra by ARouter injection; if the extra is absent the field
     * keeps its current value, 0 by default.
     */
    @Autowired
    int projectId;

    @Inject
    GoodsCommentPresenter goodsCommentPresenter;
    @Inject
    CommentAdapter commentAdapter;

    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_good_comment)
    TextView tv_good_comment;
    @BindView(R.id.lv_main)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment);
        ButterKnife.bind(this);
        // Must run before loadProjectComment below, or projectId would still hold its default when
        // the request is made.
        ARouter.getInstance().inject(this);
        initActionBar(this, "全部评论");
        // The adapter is attached before loading starts, so setData only has to replace its items.
        listView.setAdapter(commentAdapter);
        goodsCommentPresenter.loadProjectComment(projectId);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerGoodsCommentComponent.builder()
                .aPPComponent(appComponent)
                .goodsCommentModule(new GoodsCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return goodsCommentPresenter;
    }

    @Override
    public void setData(ArrayList<ProjectComment> list) {
        int good = 0;
        for (ProjectComment comment : list) {
            // star is parsed as a float, so "4" and "4.5" count as good and "3.5" does not; a null
            // or non-numeric star throws here.
            if (Float.parseFloat(comment.star) >= 4) {
                good++;
            }
        }
        // Example: five comments with stars 5, 4, 4.5, 3 and 2 give "全部评价(5)" and "好评(3)".
        tv_comment_count.setText("全部评价(" + list.size() + ")");
        tv_good_comment.setText("好评(" + good + ")");
        commentAdapter.setListItems(list);
    }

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
