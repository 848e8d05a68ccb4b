/*
 * Lets the user edit an existing project whose id arrives as a router extra, then submit it.
 * onCreate asks the presenter for the material list. The first list to arrive triggers the
 * project-detail and banner requests, and their callbacks (setResult, setLoopView) fill the form
 * and the shared fields cover, service, content, eContents, photoAlbumService, grade and the agent
 * settings. Sub-screens opened from onClick report back through onActivityResult, keyed by request
 * code, and update those same fields. opensave checks the fields, builds JSON arrays for details
 * and album, and sends everything to addBusinessProject. setSaveInfo confirms the save and
 * finishes with result code 2.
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
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.CustomSpinner;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerEditProjectComponent;
import com.belteto.injector.module.EditProjectActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.EditProjectPresenter;
import com.belteto.mvp.view.EditProjectView;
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
 * ARouter opens this screen by this path and fills businessProjectId from the extra of the same
 * name.
 */
@Route(path = "/activity/editproject")
public class EditProjectActivity extends BaseActivity implements EditProjectView {
    private Context mContext;

    /**
     * Server-relative path of the cover image, taken from the loaded project or from an upload
     * result; it must be non-empty to save, and a base URL is prefixed only for display.
     */
    private String cover;

    @BindView(R.id.cover)
    ImageView ivCover;
    @BindView(R.id.add_project_title)
    MyEditText title;
    @BindView(R.id.et_reference)
    EditText etReference;
    @BindView(R.id.et_daili)
    EditText etDaili;
    @BindView(R.id.sv_type)
    SwitchView svType;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.tv_switch_tips)
    TextView tvSwitchTips;
    @BindView(R.id.et_income)
    TextView income;
    @BindView(R.id.sv_agent)
    SwitchView svAgent;
    @BindView(R.id.tv_only)
    TextView tvOnly;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_open_agent_page)
    TextView tvOpenAgentPage;
    /**
     * Mirrors svAgent: 1 when the switch is open, 0 otherwise; it is passed to the agent editor
     * and sent on save.
     */
    private int agentType = 0;


    @BindView(R.id.spinner_material_title)
    CustomSpinner spinnerMaterialTitle;
    @BindView(R.id.spinner_material_number)
    CustomSpinner spinnerMaterialNumber;
    @BindView(R.id.ll_project_grade)
    LinearLayout llProjectGrade;
    @BindView(R.id.tv_project_content_item)
    TextView tvProjectContentItem;
    @BindView(R.id.tv_project_photo_album_item)
    TextView tvProjectPhotoAlbumItem;
    @BindView(R.id.tv_grade_title)
    TextView tvGradeTitle;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Server image path of each detail block, parallel by index with content; an empty string
     * marks a text-only block. opensave walks service's size and reads content at the same index,
     * so both lists must keep equal lengths.
     */
    private ArrayList<String> service = new ArrayList<>();
    private ArrayList<String> content = new ArrayList<>();
    /**
     * The content editor's view of the detail blocks, serialized to JSON each time that editor is
     * opened.
     */
    private List<EContent> eContents = new ArrayList<>();
    /**
     * Server paths of the album images; save is refused while this is null or empty.
     */
    private ArrayList<String> photoAlbumService = new ArrayList<>();
    /**
     * Local and old paths handed back by the album screen, kept only to pass back to it on the
     * next visit.
     */
    private ArrayList<String> photoAlbumBaseMedia = new ArrayList<>();
    private ArrayList<String> oldPhotoAlbumBaseMedia = new ArrayList<>();
    /**
     * Passed to the album screen as a string: 1 when no local album images are held, 0 otherwise.
     */
    private int openCount = 1;
    /**
     * 1 when any content block returned by the editor has a non-empty url, else 0; passed back to
     * the content editor.
     */
    private int contentOpenCount = 0;

    /**
     * Category id; -1 means none chosen, and save rejects both -1 and 0. It is set from the user
     * info, the loaded project or the grade picker, whichever ran last.
     */
    private int grade = -1;

    @Inject
    EditProjectPresenter editProjectPresenter;

    /**
     * Read from preferences with default 0; on save, 0 gives isShow 3 and any other value gives 1.
     */
    private int check;

    /**
     * Index into materialList, kept as spinner position minus one, so -1 means no material chosen
     * and blocks a material-mode save.
     */
    private int selectTitle = 0;
    /**
     * Spinner position minus one; save sends selectCount + 1, so -1 is rejected.
     */
    private int selectCount = 0;

    @Autowired(name = "businessProjectId")
    int businessProjectId;

    /**
     * True means commission mode (llType2 shown, material_flag 0); false means material-exchange
     * mode (llType1 shown).
     */
    private boolean type;

    private boolean isInit = false;
    /**
     * Stays null until the first material list arrives; setMaterialArrayList uses that null as its
     * first-load marker.
     */
    private ArrayList<Material> materialList;
    private String agentContent = "";

    /**
     * Copied from the loaded project and sent back unchanged on save.
     */
    private int businessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_project);
        mContext = this;
        ButterKnife.bind(this);
        // Must run before the presenter callbacks use businessProjectId; setMaterialArrayList
        // reads it when the first material list arrives.
        ARouter.getInstance().inject(this);

        // Shared loading dialog; it is dismissed by showErrorMsg, setResult and setLoopView.
        ToastUtils.showLoading("加载中", mContext);
        initActionBar(this, "修改项目");
        // Starts the load chain: materials first, then project info and banners from
        // setMaterialArrayList.
        editProjectPresenter.getMaterialList();

        income.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Caps the fraction at two digits. With "12.34" in the field, the text from the dot on is
        // ".34", length 3, so any further character typed after the dot is replaced by "" and dropped. A lone
        // "." typed into an empty field becomes "0.". Returning null keeps the input as typed.
        income.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (".".equals(source) && dest.toString().length() == 0) {
                    return "0.";
                }

                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    if (dstart > index && dest.toString().substring(index).length() - (dend - dstart) == 3) {
                        return "";
                    }
                }

                return null;
            }
        }});

        // check decides only the isShow value sent on save.
        check = PrefUtils.getInt(mContext, "check", 0);

        // For a business with business_authentication 2 and business_type 0, the grade comes from
        // the account and the grade row is hidden. setResult later overwrites grade with the
        // project's own value.
        AdminUserInfo adminUserInfo = editProjectPresenter.getUserInfo(editProjectPresenter.getUserId(this));
        if (adminUserInfo.business_authentication == 2) {
            if (adminUserInfo.business_type == 0) {
                grade = adminUserInfo.business_grade;
                llProjectGrade.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
        }


        // Reads the switch state after the click and swaps the two fee sections; setResult applies
        // the same text and visibility when the project loads.
        svType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = svType.isOpened();
                if (type) {
                    tvSwitchTips.setText("让老蒋创客赚佣金");
                    llType1.setVisibility(View.GONE);
                    llType2.setVisibility(View.VISIBLE);
                } else {
                    tvSwitchTips.setText("让老蒋创客赚物品");
                    llType1.setVisibility(View.VISIBLE);
                    llType2.setVisibility(View.GONE);
                }
            }
        });

        svAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (svAgent.isOpened()) {
                    agentType = 1;
                    tvOnly.setVisibility(View.GONE);
                    tvAll.setVisibility(View.VISIBLE);
                } else {
                    agentType = 0;
                    tvOnly.setVisibility(View.VISIBLE);
                    tvAll.setVisibility(View.GONE);
                }
            }
        });

        // The number spinner's position equals the count, so picking "3" sets selectCount to 2 and
        // save sends 2 + 1 = 3; setResult selects position material_number in the same way.
        String[] integers = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        spinnerMaterialNumber.initializeStringValues(integers, "请选择数量");
        spinnerMaterialNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectCount = i - 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // editProjectPresenter stays null until this inject runs, and onCreate calls it directly;
        // the module receives this activity as the presenter's view.
        DaggerEditProjectComponent.builder()
                .aPPComponent(appComponent)
                .editProjectActivityModule(new EditProjectActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.ll_project_content, R.id.ll_project_photo_album,
            R.id.cover, R.id.add_save, R.id.tv_title_tips, R.id.tv_income_tips, R.id.tv_minnum_tips,
            R.id.tv_other_tips, R.id.tv_daili_tips, R.id.ll_project_grade,
            R.id.tv_open_material, R.id.tv_open_agent_page})
    public void onClick(View v) {
        // Each sub-screen is started with a request code that onActivityResult branches on: 2
        // content, 3 album, 1102 grade, 1103 material list, 1104 agent, and 123 for the image
        // picker.
        switch (v.getId()) {
            case R.id.ll_project_content:
                // The current blocks travel as a JSON string so the editor can show what was
                // already loaded or edited.
                ARouter.getInstance().build("/activity/contentimage")
                        .withString("openFlag", "edit")
                        .withInt("contentOpenCount", contentOpenCount)
                        .withString("eContents", JSON.toJSON(eContents).toString())
                        .navigation(this, 2);
                break;
            case R.id.ll_project_photo_album:
                ARouter.getInstance().build("/activity/photoalbum")
                        .withStringArrayList("service", photoAlbumService)
                        .withString("openFlag", "edit")
                        .withString("openCount", String.valueOf(openCount))
                        .withString("openFlag", "edit")
                        .withStringArrayList("local", photoAlbumBaseMedia)
                        .withStringArrayList("old_path", oldPhotoAlbumBaseMedia)
                        .navigation(this, 3);
                break;
            case R.id.ll_project_grade:
                ARouter.getInstance().build("/activity/grade").navigation(this, 1102);
                break;
            case R.id.cover:
                // A single-select picker with camera; its result returns under request code 123
                // and is then cropped.
                final ImageConfig imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        // 状态栏颜色
                        .steepToolBarColor(ContextCompat.getColor(mContext, R.color.titleBlue))
                        // 标题的背景颜色
                        .titleBgColor(ContextCompat.getColor(mContext, R.color.titleBlue))
                        // 提交按钮字体的颜色
                        .titleSubmitTextColor(ContextCompat.getColor(mContext, R.color.white))
                        // 标题颜色
                        .titleTextColor(ContextCompat.getColor(mContext, R.color.white))
                        // 单选
                        .mutiSelect(false)
                        // 多选时的最大数量
                        .mutiSelectMaxSize(9)
                        // 拍照后存放的图片路径
                        .filePath("/temp")
                        // 开启拍照功能
                        .showCamera()
                        .requestCode(123)
                        .build();

                // The picker opens only when both storage permissions are granted; a denial does
                // nothing.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    ImageSelector.open(EditProjectActivity.this, imageConfig);
                                }
                            }
                        });
                break;
            case R.id.add_save:
                opensave();
                break;
            case R.id.tv_title_tips:
                // Each tips button shows text stored in preferences under its key, or an empty
                // dialog when the key is absent.
                openDialog(PrefUtils.getString(this, "title_tips", ""));
                break;
            case R.id.tv_income_tips:
                openDialog(PrefUtils.getString(this, "income_tips", ""));
                break;
            case R.id.tv_minnum_tips:
                openDialog(PrefUtils.getString(this, "minnum_tips", ""));
                break;
            case R.id.tv_other_tips:
                openDialog(PrefUtils.getString(this, "other_tips", ""));
                break;
            case R.id.tv_daili_tips:
                openDialog(PrefUtils.getString(this, "business_project_tips", ""));
                break;
            case R.id.tv_open_material:
                ARouter.getInstance().build("/activity/materiallist").withString("entry", "project").navigation(this, 1103);
                break;
            case R.id.tv_open_agent_page:
                ARouter.getInstance().build("/activity/editAgent")
                        .withInt("agentType", agentType)
                        .withString("agentContent", agentContent)
                        .navigation(this, 1104);
                break;
        }
    }

    /**
     * Both dialog buttons simply close it.
     */
    private void openDialog(String content) {
        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setTitle("提示说明").setContent(content).setPositiveButton("知道了").show();
    }

    /**
     * Crops to a square (1:1) into one fixed file in the cache directory, so each crop replaces
     * the last; the result comes back with UCrop.REQUEST_CROP.
     */
    private void openCrop(String local) {
        Uri sourceUri = Uri.fromFile(new File(local));

        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.titleBlue));
        options.setStatusBarColor(getResources().getColor(R.color.titleBlue));
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        uCrop.start(this);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on requestCode alone, and only when data is non-null.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Copies the cropped file into the public Downloads folder under "<millis>_<last path
            // segment>", then uploads the copy; setUploadResult later stores the returned path as
            // cover.
            if (requestCode == UCrop.REQUEST_CROP) {

                Uri uri = UCrop.getOutput(data);

                String path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                String filename=null;
                if(uri!=null)
                {
                    filename=String.format("%d_%s", Calendar.getInstance().getTimeInMillis(),uri.getLastPathSegment());
                }
                File fileSave=null;
                if(filename!=null) {
                    fileSave = new File(path, filename);
                }

                FileChannel inChannel = null;
                FileChannel outChannel = null;
                FileInputStream inStream=null;
                FileOutputStream outStream=null;
                try
                {
                    if(uri!=null) {
                        inStream = new FileInputStream(new File(uri.getPath()));
                    }
                    if(fileSave!=null) {
                        outStream = new FileOutputStream(fileSave);
                    }
                    if(inStream!=null) {
                        inChannel = inStream.getChannel();
                    }
                    if(outStream!=null) {
                        outChannel = outStream.getChannel();
                    }
                    if(inChannel!=null) {
                        // transferTo copies the whole file, from 0 to the input size, in one call.
                        inChannel.transferTo(0, inChannel.size(), outChannel);
                    }

                    if(fileSave!=null) {
                        editProjectPresenter.uploadImage(fileSave.getAbsolutePath(), "other", (Activity) mContext);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ToastUtils.showError("图片保存失败", mContext);
                }
                finally
                {
                    // Channels and streams close in the finally block whether the copy succeeded
                    // or failed; close errors are only printed.
                    try
                    {
                        if(outChannel!=null) outChannel.close();
                        if(outStream!=null) outStream.close();
                        if(inChannel!=null) inChannel.close();
                        if(inStream!=null) inStream.close();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 123) {
                // Only the first selected path is used, matching the single-select picker.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                String local = pathList.get(0);
                openCrop(local);
            } else if (requestCode == 2) {
                // Rebuilds content and service from the editor's blocks, so both lists keep the
                // same length and order as eContents.
                EditorResultBean contents = (EditorResultBean) data.getSerializableExtra("contents");
                tvProjectContentItem = (TextView) findViewById(R.id.tv_project_content_item);
                tvProjectContentItem.setText("已上传");
                tvProjectContentItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                eContents = contents.getContents();
                content = new ArrayList<>();
                service = new ArrayList<>();
                ArrayList<String> medias = new ArrayList<>();
                for (int ii = 0; ii < eContents.size(); ii++) {
                    content.add(eContents.get(ii).getContent());
                    service.add(eContents.get(ii).getServerUrl());
                    // An empty url marks a text block; any non-empty url counts toward
                    // contentOpenCount.
                    if (!"".equals(eContents.get(ii).getUrl())) {
                        medias.add(eContents.get(ii).getUrl());
                    }
                }
                if (medias.size() == 0) {
                    contentOpenCount = 0;
                } else {
                    contentOpenCount = 1;
                }
            } else if (requestCode == 3) {
                // The three lists replace the previous ones wholesale, and the label shows the new
                // server-image count.
                photoAlbumService = data.getStringArrayListExtra("service");
                photoAlbumBaseMedia = data.getStringArrayListExtra("local");
                oldPhotoAlbumBaseMedia = data.getStringArrayListExtra("old_path");
                tvProjectPhotoAlbumItem.setText("已上传" + photoAlbumService.size() + "张图");
                tvProjectPhotoAlbumItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));

                // With no detail blocks yet, the album images become the detail blocks with empty
                // text; service then refers to the same list object as photoAlbumService.
                if(service==null || service.size()==0) {
                    service = photoAlbumService;
                    content = new ArrayList<>();
                    for (int i = 0; i < service.size(); i++) {
                        content.add("");
                    }
                }
                if (photoAlbumBaseMedia == null || photoAlbumBaseMedia.size() == 0) {
                    openCount = 1;
                } else {
                    openCount = 0;
                }
            } else if (requestCode == 1102) {
                // The picker returns the grade id (default -1) and its title for display.
                grade = data.getIntExtra("id", -1);
                String business_grade_title = data.getStringExtra("title");
                tvGradeTitle.setText(business_grade_title);
            } else if (requestCode == 1103) {
                // Reloads materials after the material list page closes. setMaterialArrayList then
                // refreshes only the material spinner, so the user's edits stay.
                editProjectPresenter.getMaterialList();
            } else if (requestCode == 1104) {
                // Stores the agent text that is later passed back to the agent editor and sent on
                // save.
                agentContent = data.getStringExtra("agent");
            }
        }
    }

    /**
     * Collects one error message; the first failing check in the first chain wins. In commission
     * mode the second chain can replace it, so an empty cover plus an agent rate of "0" shows the
     * agent-rate message.
     */
    private void opensave() {
        String titleStr = title.getText().toString().trim();
        String incomeStr = income.getText().toString().trim();
        String etReferenceStr = etReference.getText().toString().trim();

        String errorInfo = "";

        if (cover == null || "".equals(cover)) {
            errorInfo = "请上传项目封面";
        } else if ("".equals(titleStr)) {
            errorInfo = "请输项目标题";
        } else if (photoAlbumService == null || photoAlbumService.size() == 0) {
            errorInfo = "请上传项目图册";
        } else if (service == null || service.size() == 0) {
            errorInfo = "请上传项目详情";
        } else if (grade == -1 || grade == 0) {
            errorInfo = "请选择项目分类";
        } else if (type && "".equals(etReferenceStr)) {
            errorInfo = "请填写参考价格";
        }

        if (type) {
            // Rejects an empty agent rate, a lone dot, or any value at or below 0.
            if ("".equals(etDaili.getText().toString()) || ".".equals(etDaili.getText().toString()) || Float.valueOf(etDaili.getText().toString()) <= 0) {
                errorInfo = "请告知平台做该项目代理能赚%多少，并大于0";
            } else if ("".equals(incomeStr) || Float.valueOf(incomeStr) <= 0) {
                errorInfo = "请告知不做代理仅介绍客户能赚%多少，并大于0";
            }
        } else {
            // -1 means the spinner sits on its hint, so no material or count has been chosen.
            if (selectTitle == -1) {
                errorInfo = "请选中置换的物品";
            } else if (selectCount == -1) {
                errorInfo = "请选中置换物品的数量";
            }
        }

        if (!"".equals(errorInfo)) {
            ToastUtils.showError(errorInfo, mContext);
        } else {
            ToastUtils.showLoading("保存中", mContext);
            // 项目详情
            JSONArray jsonArray = new JSONArray();
            // Each detail block becomes {content, img_src}, with null entries sent as empty
            // strings.
            for (int i = 0; i < service.size(); i++) {
                JSONObject tmpObj = new JSONObject();
                try {
                    tmpObj.put("content", content.get(i) == null ? "" : content.get(i));
                    tmpObj.put("img_src", service.get(i) == null ? "" : service.get(i));
                    jsonArray.put(tmpObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            JSONArray photoAlbumJsonArray = new JSONArray();
            // Each album image becomes {image_src}.
            for (int i = 0; i < photoAlbumService.size(); i++) {
                JSONObject tmpObj = new JSONObject();
                try {
                    tmpObj.put("image_src", photoAlbumService.get(i));
                    photoAlbumJsonArray.put(tmpObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            int isShow;
            if (check == 0) {
                isShow = 3;
            } else {
                isShow = 1;
            }

            if (type) {
                // Commission save: the second amount is income × reference / 100, so income 10 and
                // reference 200 give 20. The material id, count and flag are sent as 0.
                editProjectPresenter.addBusinessProject(businessProjectId, businessId, titleStr,
                        Float.parseFloat(incomeStr),
                        Float.parseFloat(incomeStr) * Float.parseFloat(etReferenceStr) / 100,
                        jsonArray.toString(), cover, photoAlbumJsonArray.toString(),
                        etReferenceStr, -1, -1, isShow, grade,
                        Float.valueOf(etDaili.getText().toString()), 0, 0, 0, agentContent, agentType);
            } else {

                // Material save: money fields are 0 and the material comes from materialList at
                // selectTitle. For example, selectTitle 2 sends the third material's id with count
                // selectCount + 1 and flag 1.
                editProjectPresenter.addBusinessProject(businessProjectId, businessId, titleStr,
                        0.0F,
                        0.0F,
                        jsonArray.toString(), cover, photoAlbumJsonArray.toString(),
                        etReferenceStr, -1, -1, isShow, grade,
                        0.0F, materialList.get(selectTitle).id, selectCount + 1, 1, agentContent, agentType);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Drops references to the context, views and lists once the activity is gone.
        super.onDestroy();
        mContext = null;
        cover = null;
        ivCover = null;
        title = null;
        etReference = null;
        service = null;
        content = null;
        photoAlbumService = null;
        photoAlbumBaseMedia = null;
        oldPhotoAlbumBaseMedia = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return editProjectPresenter;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Closes the shared loading dialog before showing the error, so a failed load or save does
        // not leave it spinning.
        ToastUtils.dialog.dismiss();
        ToastUtils.showError(msg, mContext);
    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {
        // Stores the relative path for saving and shows it by prefixing the image host.
        cover = result.src;
        GlideLoader glideLoader = new GlideLoader();

        glideLoader.displayImage(mContext, "https://app.example/" + cover, ivCover);
    }

    /**
     * Rebuilds the detail lists from every returned row; an empty img_src gives a text block, and
     * any other value gives an image block holding both the full URL and the server path. Form
     * fields come from the first row only.
     */
    @Override
    public void setResult(ArrayList<Project> mProjectList) {
        service = new ArrayList<>();
        content = new ArrayList<>();
        eContents = new ArrayList<>();
        for (int i = 0; i < mProjectList.size(); i++) {
            service.add(mProjectList.get(i).img_src);
            content.add(mProjectList.get(i).content);

            EContent eContent = new EContent();
            eContent.setContent(content.get(i));
            if ("".equals(service.get(i))) {
                eContent.setType("txt");
            } else {
                eContent.setUrl("https://app.example/" + service.get(i));
                eContent.setServerUrl(service.get(i));
                eContent.setType("img");
            }
            eContents.add(eContent);
        }

        tvProjectContentItem = (TextView) findViewById(R.id.tv_project_content_item);
        tvProjectContentItem.setText("已经上传项目详情");
        tvProjectContentItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));

        Project projectModel = mProjectList.get(0);
        cover = projectModel.cover;
        ImageUtils.load(mContext, Uri.parse("https://app.example/" + cover), ivCover, 0, 0);
        title.setText(projectModel.title);
        income.setText(projectModel.income);
        etReference.setText(projectModel.reference_price + "");
        etDaili.setText(projectModel.daili + "");
        businessId = projectModel.business_id;

        if (projectModel.grade_title != null) {
            tvGradeTitle.setText(projectModel.grade_title);
        }
        grade = projectModel.grade;

        // Spinner entries are offset by one from list indexes, so a match at index i selects
        // position i + 1; with no match corner stays 0.
        String[] strings = new String[materialList.size()];

        int corner = 0;
        for (int i = 0; i < materialList.size(); i++) {
            strings[i] = materialList.get(i).title;
            if (materialList.get(i).id == projectModel.material_id) {
                corner = i + 1;
            }
        }

        //agent
        agentContent = projectModel.agent;
        agentType = projectModel.agent_type;

        spinnerMaterialTitle.initializeStringValues(strings, "请选择物资");
        spinnerMaterialTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectTitle = i;
                // The second assignment wins: spinner position minus one, so position 0 gives -1.
                selectTitle = i - 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerMaterialTitle.setSelection(corner, true);

        // The number spinner's position equals the count, matching the selectCount set below.
        spinnerMaterialNumber.setSelection(projectModel.material_number, true);

        // material_flag 0 means commission mode; the switch and sections are set to match without
        // a click.
        type = projectModel.material_flag == 0;
        svType.setOpened(type);
        if (type) {
            tvSwitchTips.setText("让老蒋创客赚佣金");
            llType1.setVisibility(View.GONE);
            llType2.setVisibility(View.VISIBLE);
        } else {
            tvSwitchTips.setText("让老蒋创客赚物品");
            llType1.setVisibility(View.VISIBLE);
            llType2.setVisibility(View.GONE);
        }

        boolean agentFlag = agentType == 1;

        svAgent.setOpened(agentFlag);
        if (agentFlag) {
            tvOnly.setVisibility(View.GONE);
            tvAll.setVisibility(View.VISIBLE);
        } else {
            tvOnly.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.GONE);
        }

        // selectCount is set directly from the loaded count, so a save works even if the user
        // never touches the spinner.
        selectCount = projectModel.material_number - 1;
        ToastUtils.dialog.dismiss();
    }

    @Override
    public void setSaveInfo(ResponseState mResponseState) {
        // After confirmation the screen finishes with result code 2, returning the intent that
        // started it.
        ToastUtils.dialog.dismiss();
        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                setResult(2, getIntent());
                finish();
            }
        }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();
    }

    @Override
    public void setLoopView(ArrayList<ProjectBanner> mProjectBannerList) {
        // A null list leaves the album fields unchanged, but the loading dialog is still
        // dismissed.
        if (mProjectBannerList != null) {
            photoAlbumService = new ArrayList<>();
            for (int i = 0; i < mProjectBannerList.size(); i++) {
                photoAlbumService.add(mProjectBannerList.get(i).image_src);
            }
            tvProjectPhotoAlbumItem = (TextView) findViewById(R.id.tv_project_photo_album_item);
            tvProjectPhotoAlbumItem.setText("已上传共" + mProjectBannerList.size() + "张图");
            tvProjectPhotoAlbumItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        }
        ToastUtils.dialog.dismiss();
    }

    /**
     * setResult reads materialList to fill the material spinner, so the project and banner
     * requests go out only after the first material list has arrived. A later list only refills
     * the spinner, keeping the chosen material.
     */
    @Override
    public void setMaterialArrayList(ArrayList<Material> materialArrayList) {
        if (materialList == null) {
            editProjectPresenter.byProjectIdGetInfo(businessProjectId);
            editProjectPresenter.projectBanner(businessProjectId);
        } else {
            // Finds the chosen material's id in the old list and searches the new list for it. If
            // id 7 moved to index 3, corner becomes 4; if it is gone, corner is 0.
            int chosenId = selectTitle >= 0 && selectTitle < materialList.size() ? materialList.get(selectTitle).id : -1;
            String[] strings = new String[materialArrayList.size()];
            int corner = 0;
            for (int i = 0; i < materialArrayList.size(); i++) {
                strings[i] = materialArrayList.get(i).title;
                if (materialArrayList.get(i).id == chosenId) {
                    corner = i + 1;
                }
            }
            spinnerMaterialTitle.initializeStringValues(strings, "请选择物资");
            spinnerMaterialTitle.setSelection(corner, true);
        }
        // Assigned after the branch so the first call still sees null and starts the project
        // requests.
        materialList = materialArrayList;
    }
}
