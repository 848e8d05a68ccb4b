/*
 * Lets the user build and edit an ordered list of image and text items, then uploads each image
 * that has no server URL and returns the list to the caller. onCreate parses the "eContents" JSON
 * extra and builds the RecyclerView; once storage permissions are granted, datas is filled from
 * the passed items or from the image picker. Adapter callbacks move, delete and insert items in
 * the shared datas list. onSubmit starts one upload per pending image and records its position in
 * indexArrayList; setUploadResult applies results in that order and, after the last, offers a
 * dialog that sets the result and finishes.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.EContent;
import com.belteto.commonlibs.entity.EditorResultBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerContentImageComponent;
import com.belteto.injector.module.ContentImageActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.ContentImagePresenter;
import com.belteto.mvp.view.ContentImageView;
import com.belteto.ui.adapters.RichEditorAdapter;
import com.belteto.ui.view.SimpleItemTouchHelperCallback;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@Route(path = "/activity/contentimage")
public class ContentImageActivity extends BaseActivity implements ContentImageView {
    private Context mContext;
    private LinearLayoutManager linearLayoutManager;
    private static final int ANIMATION_DURATION = 300;
    /**
     * Vertical offset for the swap animations: one item height plus 10. It is computed on the
     * first move and reused after that.
     */
    private float translateDistance = 0;
    /**
     * Working list shown by the adapter and returned as the result. initView creates it empty, and
     * items arrive through the permission callback, the picker or inserts.
     */
    private List<EContent> datas;
    private RichEditorAdapter adapter;
    @BindView(R.id.rv_itemlist)
    RecyclerView rvItemList;
    /**
     * URLs of the passed items, in order; the picker also gets this list as its preselected paths.
     */
    private ArrayList<String> oldPath;
    /**
     * Set to oldPath only when items were passed in; the picker result under request code 123
     * replaces it.
     */
    private List<String> uris;
    @Autowired(name = "eContents")
    String eContentsJson;
    @Autowired(name = "contentOpenCount")
    int openCount;
    @Autowired(name = "openFlag")
    String openFlag;
    private List<EContent> eContents;
    private static final int REQUEST_CODE_EDIT_TXT = 1005;
    /**
     * Position in indexArrayList of the next upload result to apply; reset to 0 after the last
     * result.
     */
    private int uploadingIndex = 0;
    /**
     * Keeps the first-image loading toast to one showing per submit.
     */
    private boolean isFirstUpload = false;
    /**
     * datas positions of the images sent for upload, in the order the uploads were started.
     */
    private ArrayList<Integer> indexArrayList = new ArrayList<>();
    private EditorResultBean resultBean;
    @Inject
    ContentImagePresenter contentImagePresenter;
    /**
     * Set by moves, deletes, image replacement and text edits. In edit mode, submit only finishes
     * while this is false.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_richeditor);
        this.mContext = this;
        ButterKnife.bind(this);
        initActionBar(mContext, "编辑内容");
        // Must run before parsing, because the next line reads eContentsJson, which this call
        // fills in.
        ARouter.getInstance().inject(this);
        eContents = JSON.parseArray(eContentsJson, EContent.class);
        oldPath = new ArrayList<>();
        for (int i = 0; i < eContents.size(); i++) {
            oldPath.add(eContents.get(i).getUrl());
        }
        if (oldPath.size() > 0)
            uris = oldPath;
        ll_more.setVisibility(View.INVISIBLE);
        // initView must run before defaultChoiceIMG, since the permission callback adds to datas
        // and notifies the adapter that initView creates.
        initView();
        defaultChoiceIMG();

    }

    /**
     * Builds the Dagger component with this activity's module and injects contentImagePresenter,
     * which onSubmit uses for uploads.
     */
    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerContentImageComponent.builder()
                .aPPComponent(appComponent)
                .contentImageActivityModule(new ContentImageActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * No presenter is handed to the base class; contentImagePresenter is called directly.
     */
    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    /**
     * Scans datas for "img" items whose serverUrl is the empty string, starts an upload for each
     * and records its index. If none are pending, it returns datas as the "contents" extra with
     * RESULT_OK at once; otherwise setUploadResult returns it after the last upload. For example,
     * items [txt, img with a server URL, img with ""] start one upload, and indexArrayList becomes
     * [2].
     */
    @OnClick(R.id.add_guest_submit)
    public void onSubmit(View view) {
        int allIndex = 0;
        if ("edit".equals(openFlag)) {////编辑回显模式
            // Only a changed list is scanned and returned; an unchanged one closes the activity
            // without setting a result.
            if (isChange) {
                for (int i = 0; i < datas.size(); i++) {//先循环一遍数据  先判断哪些没有走过服务器  没有走过服务器的走一条上传
                    // An item whose serverUrl is null does not match "", so it is neither uploaded
                    // nor counted.
                    if ("img".equals(datas.get(i).getType()) && "".equals(datas.get(i).getServerUrl())) { //img 类型 并且serverUrl为空的item
                        allIndex++;
                        if (!isFirstUpload) {
                            ToastUtils.showLoading("上传第1张", mContext);
                        }
                        isFirstUpload = true;
                        indexArrayList.add(i);//记录在datas 中的位置
                        // setUploadResult pairs results with indexArrayList by order, so the first
                        // result goes to the first recorded position.
                        contentImagePresenter.uploadImage(datas.get(i).getUrl(), "other", (Activity) mContext);
                    }
                }

                if (allIndex == 0) {//没有需要上传的图片，直接返回结果
                    resultBean = new EditorResultBean();
                    resultBean.setContents(datas);
                    Intent intent = getIntent();
                    intent.putExtra("contents", resultBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {//不需要上传直接返回就行
                finish();
            }
        } else {///新输入模式
            // Same scan as edit mode, but it runs whether or not isChange is set.
            for (int i = 0; i < datas.size(); i++) {//先循环一遍数据  先判断哪些没有走过服务器  没有走过服务器的走一条上传
                if ("img".equals(datas.get(i).getType()) && "".equals(datas.get(i).getServerUrl())) { //img 类型 并且serverUrl为空的item
                    allIndex++;
                    if (!isFirstUpload) {
                        ToastUtils.showLoading("上传第1张", mContext);
                    }
                    isFirstUpload = true;
                    indexArrayList.add(i);//记录在datas 中的位置
                    contentImagePresenter.uploadImage(datas.get(i).getUrl(), "other", (Activity) mContext);
                }
            }

            if (allIndex == 0) {//没有需要上传的图片，直接返回结果
                resultBean = new EditorResultBean();
                resultBean.setContents(datas);
                Intent intent = getIntent();
                intent.putExtra("contents", resultBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    /**
     * Configures the multi-select picker (up to 9 images, camera shown, oldPath preselected,
     * result under request code 123) and requests the storage permissions. datas is filled only
     * after they are granted.
     */
    private void defaultChoiceIMG() {
        final ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader()).steepToolBarColor(ContextCompat.getColor(mContext, R.color.titleBlue)).titleBgColor(ContextCompat.getColor(mContext, R.color.titleBlue)).titleSubmitTextColor(ContextCompat.getColor(mContext, R.color.white))
                .titleTextColor(ContextCompat.getColor(mContext, R.color.white)).mutiSelect(true).mutiSelectMaxSize(9)
                .pathList(oldPath).filePath("/temp").showCamera().requestCode(123).build();

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // On denial nothing is added and the picker does not open, so the list
                        // stays empty.
                        if (granted) {
                            if ("edit".equals(openFlag)) {////编辑回显模式
                                // Each field is copied into a new EContent, so edits to datas
                                // leave eContents unchanged.
                                for (int i = 0; i < eContents.size(); i++) {
                                    EContent temp = new EContent();
                                    temp.setUrl(eContents.get(i).getUrl());
                                    temp.setServerUrl(eContents.get(i).getServerUrl());
                                    temp.setType(eContents.get(i).getType());
                                    temp.setContent(eContents.get(i).getContent());
                                    datas.add(temp);
                                }
                            } else {////置空模式
                                // With no items passed in, the picker opens, and onActivityResult
                                // adds its selection under request code 123.
                                if (oldPath.size() == 0) {
                                    ImageSelector.open(ContentImageActivity.this, imageConfig);
                                } else {//预设默认值
                                    // oldPath holds one entry per eContents item, so indexing
                                    // eContents by i stays in range.
                                    for (int i = 0; i < oldPath.size(); i++) {
                                        EContent temp = new EContent();
                                        temp.setUrl(eContents.get(i).getUrl());
                                        temp.setServerUrl(eContents.get(i).getServerUrl());
                                        temp.setType(eContents.get(i).getType());
                                        temp.setContent(eContents.get(i).getContent());
                                        datas.add(temp);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }


                });
    }

    /**
     * Sets up a non-scrolling list backed by datas, wires the adapter's move, delete and insert
     * callbacks, and attaches drag handling through SimpleItemTouchHelperCallback.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvItemList.setLayoutManager(linearLayoutManager);
        rvItemList.setItemAnimator(new DefaultItemAnimator());
        datas = new ArrayList<>();
        adapter = new RichEditorAdapter(this, datas);
        rvItemList.setAdapter(adapter);
        adapter.setOnDownUpChangeListener(new RichEditorAdapter.OnDownUpChangeListener() {
            @Override
            public void onDown(View view, int postion) {
                swapDown(postion);
            }

            @Override
            public void onUp(View view, int postion) {
                swapUp(postion);
            }

            @Override
            public void onDrop(View view, int postion) {
                dropItem(postion);
            }
        });
        adapter.setOnItemClickListener(new RichEditorAdapter.OnItemClickListener() {
            @Override
            public void onClick(String itemType, int index) {
                EContent eContent = new EContent();
                switch (itemType) {
                    case "img":
                        eContent.setType("img");
                        break;
                    case "txt":
                        eContent.setType("txt");
                        break;
                }
                datas.add(index, eContent);
                adapter.notifyDataSetChanged();

            }
        });
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter, rvItemList);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvItemList);
    }

    /**
     * Removes the item at postion, redraws the list and marks the list as changed.
     */
    private void dropItem(int postion) {
        datas.remove(postion);
        adapter.notifyDataSetChanged();
        isChange = true;
    }

    /**
     * Animates the item at postion down and the next one up by translateDistance over 300 ms, then
     * swaps the two entries in datas. For example, an item height of 90 gives a distance of 100.
     * Both positions must be children of the layout manager.
     */
    private void swapDown(final int postion) {
        if (translateDistance == 0) {// 向下移动的距离
            translateDistance = adapter.getItemHight(linearLayoutManager) + 10;// 加上itemView之间的间隔
        }
        ObjectAnimator animatorDown = ObjectAnimator.ofFloat(linearLayoutManager.getChildAt(postion), "TranslationY", 0, translateDistance);
        animatorDown.setDuration(ANIMATION_DURATION);
        animatorDown.start();
        animatorDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The swap waits for the frame that carries the end value, so the data changes
                // only after the row has moved.
                float animatedValue = (float) animation.getAnimatedValue();

                if (animatedValue == translateDistance) {
                    Collections.swap(datas, postion, postion + 1);
                    adapter.notifyDataSetChanged();
                    // Re-setting the adapter makes the list rebuild its rows, so the translated
                    // views are replaced by freshly bound ones.
                    rvItemList.setAdapter(adapter);
                    isChange = true;
                }

            }
        });
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(linearLayoutManager.getChildAt(postion + 1), "TranslationY", 0, -translateDistance);
        animatorUp.setDuration(ANIMATION_DURATION);
        animatorUp.start();
    }

    /**
     * Mirrors swapDown: the item at postion moves up and the one above moves down, then entries
     * postion and postion - 1 swap, so postion must be at least 1.
     */
    private void swapUp(final int postion) {
        if (translateDistance == 0) {
            translateDistance = adapter.getItemHight(linearLayoutManager) + 10;
        }
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(linearLayoutManager.getChildAt(postion), "TranslationY", 0, -translateDistance);
        animatorUp.setDuration(ANIMATION_DURATION);
        animatorUp.start();
        animatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                if (animatedValue == -translateDistance) {
                    Collections.swap(datas, postion, postion - 1);
                    adapter.notifyDataSetChanged();
                    rvItemList.setAdapter(adapter);
                    isChange = true;
                }

            }
        });

        ObjectAnimator animatorDown = ObjectAnimator.ofFloat(linearLayoutManager.getChildAt(postion - 1), "TranslationY", 0, translateDistance);
        animatorDown.setDuration(ANIMATION_DURATION);
        animatorDown.start();
    }

    /**
     * Handles three requests. 222 replaces the clicked item's image and clears its serverUrl, so
     * the next submit uploads it again. REQUEST_CODE_EDIT_TXT, when the result code also equals
     * it, copies content and style from the returned EContent, and 123 appends the picked images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == RESULT_OK) {// 从编辑内容换图片
            List<String> uris = data.getStringArrayListExtra("select_result");
            if (uris != null) {
                // Only the first selected path is used; the target is the item last clicked in the
                // adapter.
                datas.get(adapter.getCurClickItemIndex()).setUrl(uris.get(0));
                datas.get(adapter.getCurClickItemIndex()).setServerUrl("");
                isChange = true;
                adapter.notifyDataSetChanged();
            }

        } else if (requestCode == REQUEST_CODE_EDIT_TXT && resultCode == REQUEST_CODE_EDIT_TXT) {//从editText跳转
            isChange = true;
            EContent eContent = (EContent) data.getSerializableExtra("eContent");
            datas.get(adapter.getCurClickItemIndex()).setContent(eContent.getContent());
            datas.get(adapter.getCurClickItemIndex()).setStyle(eContent.getStyle());
            adapter.notifyDataSetChanged();

        } else if (requestCode == 123) {
            // For request code 123, a null intent closes the activity, and a non-empty
            // "select_result" list appends one "img" item per path with an empty serverUrl.
            if (data == null) {
                finish();
            } else {
                // Assigns the uris field, unlike the 222 branch, which declares a local list.
                uris = data.getStringArrayListExtra("select_result");
                if (uris != null && uris.size() > 0) {
                    for (int i = 0; i < uris.size(); i++) {
                        EContent temp = new EContent();
                        temp.setUrl(uris.get(i));
                        temp.setType("img");
                        temp.setServerUrl("");
                        datas.add(temp);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * These view callbacks are empty; upload progress is shown through ToastUtils in onSubmit and
     * setUploadResult.
     */
    @Override
    public void showLoadingDialog(String s) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String s) {

    }

    @Override
    public void showEmptyMsg(String s) {

    }

    /**
     * Writes responseState.src to the datas item recorded at indexArrayList[uploadingIndex], then
     * advances. Before the last result, it swaps the loading toast for the next count. After the
     * last, it resets the upload state and shows a confirm dialog whose positive button returns
     * datas.
     */
    @Override
    public void setUploadResult(ResponseState responseState) {
        datas.get(indexArrayList.get(uploadingIndex)).setServerUrl(responseState.src);
        uploadingIndex++;
        ToastUtils.dialog.dismiss();
        if (uploadingIndex != indexArrayList.size()) {
            // For example, after the first of 3 results uploadingIndex is 1, and "上传第2张" is shown.
            ToastUtils.showLoading("上传第" + (uploadingIndex + 1) + "张", mContext);
        } else {
            // The reset happens before the dialog, so a later submit counts from the first image
            // again.
            uploadingIndex = 0;
            isFirstUpload = false;
            indexArrayList.clear();
            new CommomDialog(this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Without confirm, the activity stays open with server URLs filled in. If each
                    // src is non-empty, a new submit uploads nothing and returns at once.
                    if (confirm) {
                        resultBean = new EditorResultBean();
                        resultBean.setContents(datas);
                        Intent intent = getIntent();
                        intent.putExtra("contents", resultBean);
                        setResult(RESULT_OK, intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            }).setTitle("提示").setContent("数据保存成功").setPositiveButton("确定").show();
        }
    }
}
