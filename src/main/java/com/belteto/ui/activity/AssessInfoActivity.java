/*
 * Shows one stored review without editing. onCreate requests it from AssessInfoPresenter by the
 * two passed ids. The answer arrives in setResult, which fills the header, stars, text and photo
 * grid, or in showErrorMsg or showEmptyMsg. The DataLayout status is set to 10 before each
 * request, 11 after a filled result, 12 for a null result or empty message, and 13 for an error
 * message.
 */
package com.belteto.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.widget.MyGridView;
import com.belteto.commonlibs.widget.StarBar;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAssessInfoComponent;
import com.belteto.injector.module.AssessInfoActivityModule;
import com.belteto.mvp.presenter.AssessInfoPresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.AssessInfoView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 评价详情：一个订单（guest_id）的评价（commentId）：评价人、时间、星级、内容和照片。
 */
@Route(path = "/activity/assessinfo")
public class AssessInfoActivity extends BaseActivity implements AssessInfoView {

    @Inject
    AssessInfoPresenter assessInfoPresenter;

    @Autowired(name = "guest_id")
    int guest_id;
    @Autowired(name = "commentId")
    int commentId;

    @BindView(R.id.m_assess)
    ImageView m_assess;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.m_ratingBar_shop)
    StarBar m_ratingBar_shop;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    @BindView(R.id.gradeView)
    MyGridView gradeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_info);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initActionBar(this, "评价详情");
        // 只做展示，点按不改分
        m_ratingBar_shop.setEnabled(false);
        // A reload repeats the same request with the same two ids.
        loadDataLayout.setOnReloadListener(new DataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(10);
                assessInfoPresenter.byGuestIdFindData(guest_id, commentId);
            }
        });
        loadDataLayout.setStatus(10);
        assessInfoPresenter.byGuestIdFindData(guest_id, commentId);
    }

    @Override
    public void setResult(ProjectComment comment) {
        // A null comment is handled like an empty result.
        if (comment == null) {
            loadDataLayout.setStatus(12);
            return;
        }
        // The reviewer's face path is relative and is joined to a fixed host.
        ImageUtils.load(this, Uri.parse("https://host.example/" + comment.admin_face), m_assess, 100, 100);
        tv_real_name.setText(comment.real_name);
        // Prefers the formatted date and falls back to the raw one when it is null.
        tv_date.setText(comment.comment_format_date != null ? comment.comment_format_date : comment.date);
        // star arrives as text. For example, "4.5" gives 4.5 stars, while null or unparsable text
        // throws a RuntimeException and shows 0.
        try {
            m_ratingBar_shop.setStarMark(Float.parseFloat(comment.star));
        } catch (RuntimeException e) {
            m_ratingBar_shop.setStarMark(0);
        }
        tv_content.setText(comment.content);
        // A null image list becomes an empty one, so the grid shows nothing instead of failing.
        gradeView.setAdapter(new ImagesAdapter(comment.imagesList == null
                ? new ArrayList<ProjectComment.CommentImageModel>() : comment.imagesList));
        loadDataLayout.setStatus(11);
    }

    /**
     * 评价照片，每格一张
     */
    private class ImagesAdapter extends BaseAdapter {
        /**
         * Never null, because setResult substitutes an empty list.
         */
        private final ArrayList<ProjectComment.CommentImageModel> images;

        ImagesAdapter(ArrayList<ProjectComment.CommentImageModel> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The grid's row id is the image record's own id.
            return images.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is a cell the grid hands back for reuse; a reused cell keeps its size
            // and only gets a new image load.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                // Converts 100 dp to pixels, so at density 2.0 each cell is 200 px tall and fills
                // its column's width.
                int size = (int) (100 * getResources().getDisplayMetrics().density);
                imageView = new ImageView(AssessInfoActivity.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The image path is relative and is joined to a fixed host; a load is issued on every
            // getView call, including for reused cells.
            ImageUtils.load(AssessInfoActivity.this, Uri.parse("https://crm.example/" + images.get(position).image), imageView, 200, 200);
            return imageView;
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerAssessInfoComponent.builder()
                .aPPComponent(appComponent)
                .assessInfoActivityModule(new AssessInfoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return assessInfoPresenter;
    }

    @Override
    public void showErrorMsg(String msg) {
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        loadDataLayout.setStatus(12);
    }

    /**
     * The loading, upload and dismiss callbacks are not used by this read-only screen.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState responseState) {

    }

    @Override
    public void dismissLoading() {

    }
}
