/*
 * onCreate restores a content block from the JSON extra or starts a new "txt" block and shows its
 * text in the edit box. onSubmit writes the trimmed text back into that same block and finishes
 * with the block as the result. The parsed block is kept in a field between the two steps.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.EContent;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;

/**
 * Edits the text of one rich-content block. Opened by RichEditorAdapter with the block as JSON
 * ("eContent"); returns the block with its new text as the Serializable extra "eContent" under
 * result code 1005, which ContentImageActivity checks.
 */
@Route(path = "/activity/contenttext")
public class TXTEditorActivity extends BaseActivity {
    /**
     * Passed to setResult as the result code, not used as a request code.
     */
    private static final int REQUEST_CODE_EDIT_TXT = 1005;

    @BindView(R.id.et_txteditor_content)
    EditText etContent;
    @Autowired(name = "eContent")
    String eContentJson;
    private EContent eContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt_editor);
        ButterKnife.bind(this);
        initActionBar(this, "编辑文字");
        ll_more.setVisibility(View.INVISIBLE);
        // ARouter injection has to run before the parse below, because it is what sets
        // eContentJson.
        ARouter.getInstance().inject(this);
        eContent = eContentJson == null ? null : JSON.parseObject(eContentJson, EContent.class);
        // With no extra, or JSON that parses to null, a new block of type "txt" is used, so
        // onSubmit always has an object to fill.
        if (eContent == null) {
            eContent = new EContent();
            eContent.setType("txt");
        }
        if (eContent.getContent() != null) {
            etContent.setText(eContent.getContent());
            // Puts the cursor after the existing text, e.g. after the 5th character of a
            // 5-character text.
            etContent.setSelection(etContent.getText().length());
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    @OnClick(R.id.add_guest_submit)
    public void onSubmit(View view) {
        String text = etContent.getText().toString().trim();
        // Text that is empty after trimming, such as only spaces, shows an error toast and keeps
        // the screen open.
        if ("".equals(text)) {
            ToastUtils.showError("请输入文字内容", this);
            return;
        }
        eContent.setContent(text);
        // The launching intent is reused as the result, so its other extras travel back too; the
        // "eContent" key now holds the block object in place of the JSON string.
        Intent intent = getIntent();
        intent.putExtra("eContent", eContent);
        setResult(REQUEST_CODE_EDIT_TXT, intent);
        finish();
    }
}
