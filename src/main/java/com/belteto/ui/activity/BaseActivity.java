/*
 * Abstract base for the app's activities: onCreate injects dependencies from the application-wide
 * component through a subclass hook, optionally applies the immersion status bar, and sets the
 * keyboard to pan the window, while onDestroy releases the presenter the subclass returns. Shared
 * helpers offer a confirm-then-dial flow that asks for the call permission at runtime, and lookup
 * tables from numeric OCR and sharing error codes to messages. A title-bar helper wires a back
 * button and a more button that opens a three-item menu, routing each choice to a page by path.
 * The screen width read there is kept in a field that the more button's listener reuses.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.toprightmenu.MenuItem;
import com.belteto.commonlibs.widget.toprightmenu.TopRightMenu;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    /**
     * Screen size in pixels, filled by initActionBar and reset to zero in onDestroy; the
     * more-button listener reads width each time it is clicked.
     */
    private int width;
    private int height;


    /**
     * Called from onCreate before anything else in this class, so the subclass can inject its
     * dependencies from the application component before its own onCreate continues after super.
     */
    protected abstract void initCustomerActivityComponent(APPComponent appComponent);

    /**
     * Assigned in initActionBar, so it stays null until that method has run.
     */
    public LinearLayout ll_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomerActivityComponent(GlobalApplication.getGlobalApplication().getAppComponent());
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Pan mode shifts the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /*
    * 沉浸状态栏样式
    *
    * 是否启动沉浸式状态栏
    */
    protected boolean isImmersionBarEnabled() {
        // Subclasses return false to skip initImmersionBar during onCreate.
        return true;
    }

    /**
     * 沉浸状态栏
     */
    protected void initImmersionBar() {
    }

    /**
     * 解除mvp
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getCurrentPresenter is called twice here, so an implementation should return the same
        // instance each time; a null result skips the release.
        if ((getCurrentPresenter() != null)) {
            getCurrentPresenter().unsubcrib();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clears the size captured by initActionBar.
        width = 0;
        height = 0;
    }


    /*
    * 获取当前的Presenter
    */
    protected abstract BasePresenter getCurrentPresenter();


    /*
    * 提示拨打电话
    */
    public void platformService() {
        // The listener acts only on confirmation; a cancel press is ignored by this listener.
        new CommomDialog(BaseActivity.this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // The number comes from preferences under the key "customer", and the literal
                    // is used when none is stored.
                    dial(PrefUtils.getString(BaseActivity.this, "customer",
                            "0000-0000000"));
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").setContent("是否给客服拨打电话").setPositiveButton("拨打").setNegativeButton("取消").show();
    }


    /**
     * Requests CALL_PHONE through RxPermissions, which may show the system prompt, and on a grant
     * starts an ACTION_CALL intent for a tel: URI built from phone; on denial nothing happens.
     */
    public void dial(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    // Repeats the grant test right before startActivity; if it fails, the method
                    // returns without placing the call.
                    if (ActivityCompat.checkSelfPermission(BaseActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                    startActivity(intent);
                }

            }
        });


    }

    /*
    * ocr错误代码
    */
    public static HashMap OCRCode() {
        // Builds a fresh map on each call, keyed by OCR error code; get returns null for codes not
        // listed, so callers need their own fallback message, and the raw HashMap return type
        // leaves them to cast the values.
        HashMap<Integer, String> code = new HashMap<Integer, String>();
        code.put(110, "Access Token过期失效");
        code.put(283501, "授权文件不匹配");
        code.put(283502, "BundleId不匹配");
        code.put(283503, "请确认aip.licence文件存在于assets文件夹中\t");
        code.put(283504, "网络请求失败");
        code.put(283505, "服务器返回数据异常");
        code.put(283506, "JNI加载异常");
        code.put(283601, "身份验证错误");
        code.put(283602, "时间戳不正确");
        code.put(283604, "错误的PackageName或者BundleId");
        code.put(283700, "服务器内部错误");
        code.put(216015, "模块关闭");
        code.put(216100, "非法参数");
        code.put(216101, "参数数量不够");
        code.put(216102, "业务不支持");
        code.put(216103, "参数太长");
        code.put(216110, "APP ID不存在");
        code.put(216111, "非法用户ID");
        code.put(216200, "空的图片");
        code.put(216201, "图片格式错误");
        code.put(216202, "图片大小错误");
        code.put(216300, "DB错误");
        code.put(216400, "后端系统错误");
        code.put(216401, "内部错误");
        code.put(216500, "未知错误");
        code.put(216600, "身份证的ID格式错误");
        code.put(216601, "身份证的ID和名字不匹配");
        code.put(216630, "识别错误");
        code.put(216631, "识别银行卡错误（通常为检测不到银行卡）");
        code.put(216632, "unknown error");
        code.put(216633, "识别身份证错误（通常为检测不到身份证）");
        code.put(216634, "检测错误");
        code.put(216635, "获取mask图片错误");
        code.put(282000, "业务逻辑层内部错误");
        code.put(282001, "业务逻辑层后端服务错误");
        code.put(282100, "图片压缩转码错误");
        return code;
    }

    /*
    * 极光错误代码
    */
    public static HashMap JGCode() {
        // Same shape as OCRCode, for sharing error codes from 40001 to 50005: a new map per call,
        // and null for any unlisted code.
        HashMap<Integer, String> code = new HashMap<Integer, String>();
        code.put(40001, "缺失 appid 参数");
        code.put(40002, "缺失 appkey 参数");
        code.put(40003, "缺失 secret 参数");
        code.put(40004, "缺失 mediaType 参数");
        code.put(40005, "不合法的 mediaType");
        code.put(40006, "缺失 platform 参数");
        code.put(40007, "不合法的 platform");
        code.put(40009, "没安装客户端");
        code.put(40010, "未完成初始化");
        code.put(40011, "缺少 shareParams");
        code.put(40012, "platform 没配置");
        code.put(41001, "文本参数长度超过限制");
        code.put(41002, "图片链接字段长度超过限制");
        code.put(41003, "图片大小超过限制");
        code.put(41004, "url 长度超过限制");
        code.put(41005, "音频 url 长度超过限制");
        code.put(41006, "视频 url 长度超过限制");
        code.put(41009, "文件大小超过限制");
        code.put(41010, "emotion大小超过限制");
        code.put(41011, "title 参数超过限制");
        code.put(41012, "description 参数超过限制");
        code.put(41013, "缩略图参数超过限制");
        code.put(41014, "图片参数为空");
        code.put(41015, "音频 url 参数为空");
        code.put(41016, "视频 url 参数为空");
        code.put(41018, "emotion 参数为空");
        code.put(41019, "文件参数为空");
        code.put(41021, "url 参数为空");
        code.put(41022, "文本参数为空");
        code.put(41025, "title 为空");
        code.put(41026, "非法 url");
        code.put(41027, "文件不存在");
        code.put(42001, "不合法的调用凭证");
        code.put(50001, "获取access token 错误");
        code.put(50002, "分享失败");
        code.put(50003, "获取用户信息失败");
        code.put(50004, "授权失败");
        code.put(50005, "平台不支持授权");
        return code;
    }


    /**
     * Must run after setContentView with a layout holding tv_title, ll_back and ll_more, because
     * each findViewById result is used without a null check.
     */
    public void initActionBar(Context mContext, String mTitle) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(mTitle);

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        final TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.camera, "聊天列表"));
        menuItems.add(new MenuItem(R.mipmap.camera, "寻找创业项目"));
        menuItems.add(new MenuItem(R.mipmap.camera, "发布创业项目"));
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;     // 屏幕宽度（像素）
        height = metric.heightPixels;
        // The menu is a third of the screen wide, so on a screen 1080 pixels wide it is 360
        // pixels.
        mTopRightMenu.setWidth(width / 3).showIcon(false).dimBackground(true)
                .needAnimationStyle(true).setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems).setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                String page;
                // Positions follow the order the items were added: 0 is the chat list, 1 is
                // finding a project and 2 is publishing one, so reordering menuItems means
                // changing these cases too.
                switch (position) {
                    case 0:
                        page = "/activity/conversationlist";
                        break;
                    case 1:
                        page = "/activity/businesslist";
                        break;
                    case 2:
                        page = "/activity/addproject";
                        break;
                    default:
                        page = "/activity/search";
                        break;
                }
                ARouter.getInstance().build(page).navigation();
            }
        });
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offset is a quarter of the width stored above, 270 pixels for a screen 1080
                // pixels wide.
                mTopRightMenu.showAsDropDown(v,width/4 );


            }
        });


    }
}
