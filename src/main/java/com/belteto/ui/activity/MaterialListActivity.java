/*
 * Shows the user's goods as a vertical list and edits them through one dialog at a time. The
 * presenter delivers the loaded list to setData, and after a save it calls result, which closes
 * the dialogs and loads the list again. The presenter comes from the Dagger component built in
 * initCustomerActivityComponent, and it must be injected before the last line of onCreate calls
 * it. editDialog holds the open dialog so that result can close it.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMaterialListComponent;
import com.belteto.injector.module.MaterialListActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.MaterialListPresenter;
import com.belteto.mvp.view.MaterialListView;
import com.belteto.ui.adapters.MaterialListAdapter;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The store's exchange goods: the list (title and count), a tap edits one, "添加物品" adds one
 * (title, unit, count). Opened from the project form ("entry" "project"), a save also gives the
 * form a result, so its goods spinner is loaded again on return.
 */
@Route(path = "/activity/materiallist")
public class MaterialListActivity extends BaseActivity implements MaterialListView {

    /**
     * Injected by the component in initCustomerActivityComponent, and handed to the base class
     * through getCurrentPresenter.
     */
    @Inject
    MaterialListPresenter materialListPresenter;
    /**
     * Set from the "entry" extra by ARouter inject in onCreate. Only the value "project" changes
     * behaviour, in result.
     */
    @Autowired(name = "entry")
    String entry;
    private MaterialListAdapter materialListAdapter;
    /**
     * The dialog opened last, which result dismisses after a save. Each openEditDialog call
     * replaces it with a new dialog.
     */
    private Dialog editDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        initActionBar(this, "我的物品");
        // Has to run before result reads entry; it only reads the intent.
        ARouter.getInstance().inject(this);

        RecyclerView rvMaterialList = (RecyclerView) findViewById(R.id.rv_material_list);
        rvMaterialList.setLayoutManager(new LinearLayoutManager(this));
        materialListAdapter = new MaterialListAdapter(R.layout.item_material_list, this);
        materialListAdapter.setItemClickListener(new BasicRecyViewHolder.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int adapterPosition) {
                // adapterPosition indexes the adapter's current data, so the tapped Material is
                // edited and its id is sent with the save.
                openEditDialog(materialListAdapter.getDatas().get(adapterPosition));
            }
        });
        rvMaterialList.setAdapter(materialListAdapter);
        findViewById(R.id.tv_add_material).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null stands for a new item: the dialog starts empty and the save sends id 0.
                openEditDialog(null);
            }
        });
        // Loads the list for the first time; the presenter answers through setData.
        materialListPresenter.getMineMaterialList();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerMaterialListComponent.builder()
                .aPPComponent(appComponent)
                .materialListActivityModule(new MaterialListActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return materialListPresenter;
    }

    /**
     * Title, unit and count of one item; material null adds a new one.
     */
    private void openEditDialog(final Material material) {
        // A new dialog on every call, so no input carries over from an earlier edit.
        editDialog = new Dialog(this);
        editDialog.setContentView(R.layout.dialog_material_edit);
        final EditText etTitle = (EditText) editDialog.findViewById(R.id.et_material_title);
        final EditText etUnit = (EditText) editDialog.findViewById(R.id.et_material_unit);
        final EditText etCount = (EditText) editDialog.findViewById(R.id.et_material_count);
        // Fields are prefilled only when an existing item is edited.
        if (material != null) {
            etTitle.setText(material.title);
            etUnit.setText(material.unit);
            etCount.setText(material.count);
        }
        editDialog.findViewById(R.id.tv_material_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        editDialog.findViewById(R.id.tv_material_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etTitle.getText().toString().trim();
                String unit = etUnit.getText().toString().trim();
                String count = etCount.getText().toString().trim();
                // Checks run in the order title, unit, count, and only the first empty field is
                // reported. Because of trim, input made only of spaces counts as empty.
                if ("".equals(title)) {
                    ToastUtils.showError("请输入物品名称", MaterialListActivity.this);
                } else if ("".equals(unit)) {
                    ToastUtils.showError("请输入物品单位", MaterialListActivity.this);
                } else if ("".equals(count)) {
                    ToastUtils.showError("请输入物品数量", MaterialListActivity.this);
                } else {
                    // The loading toast stays up until result dismisses ToastUtils.dialog.
                    ToastUtils.showLoading("保存中", MaterialListActivity.this);
                    // Id 0 marks a new item. For example, editing the item with id 12 sends 12,
                    // and adding an item sends 0. The count text is turned into an int here.
                    materialListPresenter.saveMineMaterial(material == null ? 0 : material.id, title, unit,
                            Integer.parseInt(count));
                }
            }
        });
        editDialog.show();
    }

    @Override
    public void setData(ArrayList<Material> list) {
        // Replaces the whole list with what the presenter loaded.
        materialListAdapter.refreshDatas(list);
    }

    @Override
    public void result() {
        // Closes the loading dialog opened by the save first, then the edit dialog.
        if (ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
        if (editDialog != null) {
            editDialog.dismiss();
        }
        // When the screen was opened from the project form, the launching intent is returned with
        // RESULT_OK. Any other entry, including null, sets no result.
        if ("project".equals(entry)) {
            setResult(RESULT_OK, getIntent());
        }
        // Reloads the list so the saved item shows in it.
        materialListPresenter.getMineMaterialList();
    }

    /**
     * Errors, empty states, loading and upload results have no effect on this screen.
     */
    @Override
    public void showErrorMsg(String msg) {
    }

    @Override
    public void showEmptyMsg(String msg) {
    }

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
