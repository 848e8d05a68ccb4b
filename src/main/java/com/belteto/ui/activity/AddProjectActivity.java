/*
 * Collects a new project on one form and submits it through the injected presenter. onCreate binds
 * the views, sets input rules on the income field, reads the stored "check" flag, asks the
 * presenter for materials and wires the two switches and the count spinner. Other screens open
 * through ARouter with request codes, and onActivityResult writes their results into shared
 * fields: cover, the content and service lists, the album lists, grade and agentContent. opensave
 * checks those fields, builds JSON arrays and calls addBusinessProject with one of two argument
 * sets, chosen by the type switch.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.EContent;
import com.belteto.commonlibs.entity.EditorResultBean;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.CustomSpinner;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAddProjectComponent;
import com.belteto.injector.module.AddProjectActivityModule;
import com.belteto.mvp.presenter.AddProjectPresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.AddProjectView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * ARouter path that other screens use to open this activity.
 */
@Route(path = "/activity/addproject")
public class AddProjectActivity extends BaseActivity implements AddProjectView {

    @BindView(R.id.cover)
    ImageView                  ivCover;
    @BindView(R.id.add_project_title)
    MyEditText                 title;
    @BindView(R.id.et_income)
    TextView                   income;
    @BindView(R.id.et_reference)
    EditText                   etReference;
    @BindView(R.id.sv_type)
    SwitchView                 svType;
    @BindView(R.id.sv_agent)
    SwitchView                 svAgent;
    @BindView(R.id.ll_type_1)
    LinearLayout               llType1;
    @BindView(R.id.ll_type_2)
    LinearLayout               llType2;
    @BindView(R.id.et_daili)
    EditText                   etDaili;
    @BindView(R.id.tv_switch_tips)
    TextView                   tvSwitchTips;
    @BindView(R.id.spinner_material_title)
    CustomSpinner              spinnerMaterialTitle;
    @BindView(R.id.spinner_material_number)
    CustomSpinner              spinnerMaterialNumber;
    @BindView(R.id.ll_project_grade)
    LinearLayout               llProjectGrade;
    @BindView(R.id.tv_grade_title)
    TextView                   tvGradeTitle;
    @BindView(R.id.view_line)
    View                       viewLine;
    @BindView(R.id.tv_only)
    TextView                   tvOnly;
    @BindView(R.id.tv_all)
    TextView                   tvAll;
    @BindView(R.id.tv_open_agent_page)
    TextView                   tvOpenAgentPage;
    /**
     * Filled by initCustomerActivityComponent; onCreate uses it right after super.onCreate
     * returns, so injection must have run by then.
     */
    @Inject
    AddProjectPresenter        addProjectPresenter;
    private Context            mContext;
    /**
     * 1 while the agent switch is open and 0 when closed; it is sent to the agent editor and in
     * the submit call.
     */
    private int                agentType       = 1;
    /**
     * Server path from setUploadResult; while it is null or empty, opensave refuses to submit.
     */
    private String             cover;//封面
    /**
     * Parallel to content: both lists are rebuilt from the same eContents entries, and opensave
     * reads content.get(i) for each index of service, so they must keep the same length.
     */
    private ArrayList<String>  service         = new ArrayList<>();//内容
    private ArrayList<String>  content         = new ArrayList<>();
    /**
     * Serialized with fastjson when the content editor opens, so the entries chosen earlier are
     * passed back to it.
     */
    private List<EContent>     eContents        = new ArrayList<>();
    /**
     * Server paths of the album images; these are counted in the label and sent on submit, while
     * the two lists below only round-trip to the album screen.
     */
    private ArrayList<String>  photoAlbumService = new ArrayList<>();//图册
    private ArrayList<String>  photoAlbumBaseMedia = new ArrayList<>();
    private ArrayList<String>  oldPhotoalbumbasemedia = new ArrayList<>();
    /**
     * Stays null until setMaterialArrayList runs; the goods branch of opensave indexes it with
     * selectTitle.
     */
    private ArrayList<Material> materialList;
    /**
     * -1 means no category and blocks saving; it is set from the user's business grade in onCreate
     * or from the grade screen's result.
     */
    private int                grade           = -1;//项目分类id
    /**
     * Mirrors svType; true selects the commission branch of validation and submit, false selects
     * the goods branch.
     */
    private boolean            type            = true;//默认选择金额
    private int                check;
    /**
     * Both spinner listeners store position minus one, and opensave treats -1 as nothing chosen.
     */
    private int                selectTitle     = -1;//选择材料标题
    private int                selectCount     = 0;//选择材料数量
    private boolean isInit = false;//第一次打开页面
    /**
     * Text returned by the agent editor under "agent"; it is sent back to that editor and
     * submitted as is.
     */
    private String agentContent = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project);
        mContext = AddProjectActivity.this;
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        initActionBar(mContext, "新增项目");
        //限制输入浮点型
        income.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Input rules for the income field. A lone "." typed into an empty field becomes "0.".
        // Once the text holds a dot followed by two digits, every further insertion after the dot
        // is dropped, because the fraction including the dot is then 3 characters long. For
        // example, "12.34" gives ".34", so the next keystroke after the dot is rejected.
        income.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String spot = ".";
                if (spot.contentEquals(source) && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String dec = dest.toString().substring(index);
                    // Counts the characters being replaced, so selecting one digit of "12.34" and
                    // typing over it gives 3 - 1 = 2 and is allowed, while a plain insert gives 3
                    // and is dropped.
                    if (dstart > index && dec.length() - (dend - dstart) == 3) {
                        return "";
                    }
                }
                // Null keeps the typed text unchanged.
                return null;
            }
        }});
        // Saved flag read here and later turned into the isShow value in opensave.
        check = PrefUtils.getInt(mContext, "check", 0);
        // Asynchronous; the list arrives in setMaterialArrayList, which fills the material
        // spinner.
        addProjectPresenter.getMaterialList();
        AdminUserInfo adminUserInfo = addProjectPresenter.getUserInfo(addProjectPresenter.getUserId(this));
        //同时满足企业和等级权限
        if (adminUserInfo.business_authentication==2&&adminUserInfo.business_type==0){
            grade = adminUserInfo.business_grade;
            llProjectGrade.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // The listener reads the switch state after it has toggled: open shows the commission
        // layout llType2, closed shows the goods layout llType1.
        svType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = svType.isOpened();
                if (type) {
                    tvSwitchTips.setText("让云帆会员赚佣金");
                    llType1.setVisibility(View.GONE);
                    llType2.setVisibility(View.VISIBLE);
                } else {
                    tvSwitchTips.setText("让云帆会员赚物品");
                    llType1.setVisibility(View.VISIBLE);
                    llType2.setVisibility(View.GONE);
                }
            }
        });
        svAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open means agentType 1 and shows tvAll; closed means 0 and shows tvOnly.
                if (svAgent.isOpened()){
                    agentType = 1;
                    tvOnly.setVisibility(View.GONE);
                    tvAll.setVisibility(View.VISIBLE);
                }else{
                    agentType = 0;
                    tvOnly.setVisibility(View.VISIBLE);
                    tvAll.setVisibility(View.GONE);
                }
            }
        });
        // Ten counts; the submit call sends selectCount + 1, so the first number row (position 1)
        // stores 0 and sends a count of 1.
        String[] integers = {"1","2","3","4","5","6","7","8","9","10",};
        spinnerMaterialNumber.initializeStringValues(integers,"请选择数量");
        spinnerMaterialNumber.setSelection(0,true);
        spinnerMaterialNumber.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                selectCount = position-1;
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });
        //稍等片刻后在主线程隐藏物品区域
        final Handler handler = new Handler();
        // The worker thread waits 10 ms, then posts runnableUi to a Handler created here on the
        // main thread, so the goods area is hidden on the UI thread, matching the default type of
        // true.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(10);
                    handler.post(runnableUi);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isInit){
            isInit = true;
        }
    }
    /**
     * Touches views, so it must run on the main thread, which the handler post in onCreate
     * guarantees.
     */
    Runnable   runnableUi    = new Runnable() {
        @Override
        public void run() {
            llType1.setVisibility(View.GONE);
        }
    };
    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the Dagger component from the app component and a module that holds this view,
        // then injects addProjectPresenter.
        DaggerAddProjectComponent.builder()
                .aPPComponent(appcomponent)
                .addProjectActivityModule(new AddProjectActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * ButterKnife routes clicks on all these ids to the single method below.
     */
    @OnClick({
            R.id.ll_project_photo_album,
            R.id.ll_project_content,
            R.id.tv_title_tips,
            R.id.add_save,
            R.id.cover,
            R.id.tv_income_tips,
            R.id.tv_minnum_tips,
            R.id.tv_daili_tips,
            R.id.tv_other_tips,
            R.id.ll_project_grade,
            R.id.tv_open_material,
            R.id.tv_open_agent_page
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_agent_page:
                // Request code 1104 comes back in onActivityResult, which stores the returned
                // "agent" text in agentContent.
                ARouter.getInstance()
                        .build("/activity/editAgent")
                        .withInt("agentType",agentType)
                        .withString("agentContent",agentContent)
                        .navigation(this, 1104);
                break;
            case R.id.tv_open_material:
                // On return with code 1103, the material list is fetched again so the spinner
                // shows any changes.
                ARouter.getInstance()
                        .build("/activity/materiallist")
                        .withString("entry", "project")
                        .navigation(this, 1103);
                break;
            case R.id.ll_project_grade:
                // Code 1102 returns the chosen category as "id" and "title".
                ARouter.getInstance()
                        .build("/activity/grade")
                        .navigation(this, 1102);
                break;
            case R.id.ll_project_content:
                // Code 2 returns an EditorResultBean under "contents", which rebuilds content and
                // service.
                ARouter.getInstance()
                        .build("/activity/contentimage")
                        .withString("eContents", JSON.toJSON(eContents).toString())
                        .navigation(this, 2);
                break;
            case R.id.ll_project_photo_album:
                // Code 3 returns the three album lists, which replace the current ones.
                ARouter.getInstance()
                        .build("/activity/photoalbum")
                        .withStringArrayList("service", photoAlbumService)
                        .withString("openFlag", "add")
                        .withStringArrayList("local", photoAlbumBaseMedia)
                        .withStringArrayList("old_path", oldPhotoalbumbasemedia)
                        .navigation(this, 3);
                break;
            case R.id.cover:
                // Single selection with camera; request code 123 routes the picked path to
                // openCrop in onActivityResult.
                final ImageConfig imageConfig
                        = new ImageConfig.Builder(
                        new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(mContext,R.color.titleBlue))
                        .titleBgColor(ContextCompat.getColor(mContext,R.color.titleBlue))
                        .titleSubmitTextColor(ContextCompat.getColor(mContext,R.color.white))
                        .titleTextColor(ContextCompat.getColor(mContext,R.color.white))
                        .mutiSelect(false)
                        .mutiSelectMaxSize(9)
                        .filePath("/temp")
                        .showCamera()
                        .requestCode(123)
                        .build();
                //Android6.0动态权限处理
                RxPermissions rxPermissions = new RxPermissions(this);
                // The picker opens only when both storage permissions are granted; a denial does
                // nothing.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    ImageSelector.open(AddProjectActivity.this, imageConfig);
                                }
                            }
                        });

                break;
            case R.id.add_save:
                opensave();
                break;
            case R.id.tv_title_tips:
                // Each tip text is read from preferences; a missing key gives a dialog with empty
                // content.
                openDialog(PrefUtils.getString(this,"title_tips",""));
                break;
            case R.id.tv_income_tips:
                openDialog(PrefUtils.getString(this,"income_tips",""));
                break;
            case R.id.tv_minnum_tips:
                openDialog(PrefUtils.getString(this,"minnum_tips",""));
                break;
            case R.id.tv_daili_tips:
                openDialog(PrefUtils.getString(this,"business_project_tips",""));
                break;
            case R.id.tv_other_tips:
                openDialog(PrefUtils.getString(this,"other_tips",""));
                break;
        }
    }
    /**
     * Single-button dialog whose listener only dismisses it.
     */
    private void openDialog(String content) {
        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(final Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        })
                .setTitle("提示说明")
                .setContent(content)
                .setPositiveButton("知道了")
                .show();
    }
    /**
     * Builds a message from the first failing check in the chain, then a second block for the
     * chosen branch can overwrite it. For example, with no cover and an empty etDaili in
     * commission mode, the etDaili message is the one shown.
     */
    private void opensave() {
        String titleStr = title.getText().toString().trim();
        String incomeStr = income.getText().toString().trim();
        String etReferenceStr = etReference.getText().toString().trim();
        //检查内容
        String errorInfo = "";
        if (cover == null || "".equals(cover)) errorInfo = "请上传项目封面";
        else if ("".equals(titleStr)) errorInfo = "请输项目标题";
        else if (photoAlbumService == null ||photoAlbumService.size()==0) errorInfo = "请上传项目图册";
        else if (service == null||service.size()==0) errorInfo = "请上传项目详情";
        else if (grade==-1) errorInfo = "请选择项目分类";
        else if (type && "".equals(etReferenceStr)) errorInfo = "请填写参考价格";
        if (type) {
            // The "" and "." cases are tested before Float.valueOf, so those inputs give a message
            // instead of a parse error.
            if ("".equals(etDaili.getText().toString())||".".equals(etDaili.getText().toString())||Float.valueOf(etDaili.getText().toString())<=0)
                errorInfo = "请告知平台做该项目代理能赚%多少，并大于0";
            else if ("".equals(incomeStr)||Float.valueOf(incomeStr)<=0)
                errorInfo = "请告知不做代理仅介绍客户能赚%多少，并大于0";
        }else{
            // The goods branch needs both a material and a count; -1 in either means its spinner
            // hint is still chosen.
            if (selectTitle==-1)errorInfo = "请选中置换的物品";
            else if (selectCount==-1)errorInfo = "请选中置换物品的数量";
        }
        // Submission happens only when errorInfo is still empty.
        if (!"".equals(errorInfo))
            ToastUtils.showError(errorInfo, mContext);
        else {
            //转换json数组
            JSONArray jsonArray = new JSONArray();
            // One object per detail entry, with "content" and "img_src"; a null at that index is
            // sent as an empty string.
            for (int i = 0; i < service.size(); i++) {
                JSONObject tmpObj = new JSONObject();
                try {
                    tmpObj.put("content", content.get(i) == null ? "" : content.get(i));
                    tmpObj.put("img_src"  , service.get(i) == null ? "" : service.get(i));
                    jsonArray.put(tmpObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // One object per album server path, under the key "image_src".
            JSONArray photoAlbumJsonArray = new JSONArray();
            for (int i = 0; i < photoAlbumService.size(); i++) {
                JSONObject tmpObj = new JSONObject();
                try {
                    tmpObj.put("image_src", photoAlbumService.get(i));
                    photoAlbumJsonArray.put(tmpObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //check为0时传3，其他的写1
            int isShow;
            // A stored check of 0 sends isShow 3; any other value sends 1.
            if (check==0)isShow=3;
            else isShow=1;
            // This loading dialog is dismissed in setResult or in showErrorMsg.
            ToastUtils.showLoading("提交中", this);
            // The commission branch sends the income and income * reference / 100, so an income of
            // 10 and a reference of 200 give 20, and it passes selectTitle, selectCount and flag
            // 0. The goods branch sends zero amounts, the material id at selectTitle, selectCount
            // + 1 and flag 1.
            if (type)
                addProjectPresenter.addBusinessProject(0,
                        addProjectPresenter.getUserId(this),
                        titleStr,
                        Float.parseFloat(incomeStr),
                        Float.parseFloat(incomeStr) *Float.parseFloat(etReferenceStr) / 100,
                        jsonArray.toString(),
                        cover,
                        photoAlbumJsonArray.toString(),
                        etReferenceStr, -1, -1,
                        isShow,
                        grade,
                        Float.valueOf(etDaili.getText().toString()),
                        selectTitle,
                        selectCount,
                        0,
                        agentContent,
                        agentType);

            else
                addProjectPresenter.addBusinessProject(0,
                        addProjectPresenter.getUserId(this),
                        titleStr, 0f, 0f,
                        jsonArray.toString(),
                        cover,
                        photoAlbumJsonArray.toString(),
                        etReferenceStr, -1, -1, isShow, grade, 0f, materialList.get(selectTitle).id, selectCount+1, 1,
                        agentContent,agentType
                );
        }
    }

    /**
     * Crops to a 1:1 square into one fixed file in the cache dir, which each crop overwrites; the
     * result returns with UCrop.REQUEST_CROP.
     */
    private void openCrop(String local) {
        Uri sourceUri = Uri.fromFile(new File(local));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg"));

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.titleBlue));        // 设置标题栏颜色
        options.setStatusBarColor(getResources().getColor(R.color.titleBlue));      // 设置状态栏颜色

        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        uCrop.start(this);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                String pathDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                String savePath = null;
                if (resultUri != null) {
                    // The saved name is the current time in milliseconds, an underscore, then the
                    // cropped file's last path segment, so repeated crops of the fixed cache file
                    // do not collide.
                    savePath = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), resultUri.getLastPathSegment());
                }
                File saveFile = null;
                if (savePath != null) {
                    saveFile = new File(pathDir, savePath);
                }
                try {
                    FileChannel inChannel = null, outChannel = null;
                    FileInputStream fis = null;
                    FileOutputStream fos = null;
                    try {
                        if (resultUri != null) {
                            fis = new FileInputStream(new File(resultUri.getPath()));
                        }
                        if (saveFile != null) {
                            fos = new FileOutputStream(saveFile);
                        }
                        if (fis != null) {
                            inChannel = fis.getChannel();
                        }
                        if (fos != null) {
                            outChannel = fos.getChannel();
                        }
                        if (inChannel != null) {
                            // Copies the whole cropped file into the Downloads copy in one
                            // transfer.
                            inChannel.transferTo(0, inChannel.size(), outChannel);
                        }
                        if (saveFile != null) {
                            // Uploads only after the copy; the result comes back in
                            // setUploadResult, which sets cover and dismisses this dialog.
                            ToastUtils.showLoading("上传中", mContext);
                            addProjectPresenter.uploadImage(saveFile.getAbsolutePath(), "other", ((Activity) mContext));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ToastUtils.showError("图片保存失败", mContext);
                    } finally {
                        // Closes both channels and both streams whether or not the copy failed,
                        // skipping any that were never opened.
                        try {
                            if (outChannel != null) {
                                outChannel.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                            if (inChannel != null) {
                                inChannel.close();
                            }
                            if (fis != null) {
                                fis.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 123) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // The picker is set to single selection, so only the first path is used.
                String local = pathList.get(0);
                openCrop(local);
            } else if (requestCode == 2) {//内容选择
                EditorResultBean contents = (EditorResultBean) data.getSerializableExtra("contents");
                TextView tvProjectContentItem = (TextView) findViewById(R.id.tv_project_content_item);
                tvProjectContentItem.setText("已上传");
                tvProjectContentItem.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
                eContents = contents.getContents();
                // Fresh lists replace the old ones, so entries removed in the editor do not
                // linger.
                content = new ArrayList<>();
                service = new ArrayList<>();
                for (int i = 0; i < eContents.size(); i++) {
                    content.add(eContents.get(i).getContent());
                    service.add(eContents.get(i).getServerUrl());
                }
            } else if (requestCode == 3) {//图册
                photoAlbumService = data.getStringArrayListExtra("service");
                photoAlbumBaseMedia = data.getStringArrayListExtra("local");
                oldPhotoalbumbasemedia = data.getStringArrayListExtra("old_path");
                TextView tvProjectPhotoAlbumItem = (TextView) findViewById(R.id.tv_project_photo_album_item);
                // The label shows the count of server paths, such as "已上传3张图" for three images.
                tvProjectPhotoAlbumItem.setText("已上传" + photoAlbumService.size() + "张图");
                tvProjectPhotoAlbumItem.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
            }else if (requestCode==1102){
                // A missing "id" extra resets grade to -1, which blocks saving.
                grade = data.getIntExtra("id",-1);
                String title = data.getStringExtra("title");
                tvGradeTitle.setText(title);
            }else if (requestCode==1103){
                addProjectPresenter.getMaterialList();
            }else if (requestCode == 1104){
                agentContent = data.getStringExtra("agent");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops references held by the activity once it is destroyed.
        mContext = null;
        cover = null;
        ivCover = null;
        title = null;
        etReference = null;
        service = null;
        content = null;
        photoAlbumService = null;
        photoAlbumBaseMedia = null;
        oldPhotoalbumbasemedia = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return addProjectPresenter;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Dismisses the shared loading dialog that opensave or the upload opened.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.dialog.dismiss();
    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {
        // Stores the returned server path as the cover and loads it into ivCover at 40 by 40.
        cover = result.src;
        ImageUtils.load(mContext, Uri.parse("https://res.example/" + cover), ivCover, 40, 40);
        ToastUtils.dialog.dismiss();
    }

    @Override
    public void setResult(ResponseState mResponseState) {
        // Dismisses the submit loading dialog, then confirms; pressing the button opens the
        // project list and finishes this screen.
        if (ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                ARouter.getInstance().build("/activity/mineproject").navigation();
                finish();
            }
        })
                .setTitle("提示")
                .setContent("提交成功")
                .setPositiveButton("确定")
                .show();
    }

    @Override
    public void setMaterialArrayList(ArrayList<Material> materialArrayList) {
        // Called again after each 1103 return, replacing the list and the listener; spinner
        // position p maps to materialList index p - 1 through selectTitle.
        materialList = materialArrayList;
        String[] strings = new String[materialArrayList.size()];
        for (int i = 0; i < materialArrayList.size(); i++) {
            strings[i] = materialArrayList.get(i).title;
        }
        spinnerMaterialTitle.initializeStringValues(strings, "请选择物资");
        spinnerMaterialTitle.setSelection(0, true);
        spinnerMaterialTitle.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                selectTitle = position-1;
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });
    }
}
