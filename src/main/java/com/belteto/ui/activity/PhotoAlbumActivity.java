/*
 * Keeps the album in two parts: oldPath for stored images, and local with localService for picked
 * files. localService holds each file's stored path, or "" while the file is not uploaded.
 * onCreate rebuilds this state from the form's lists, the picker result replaces local but keeps
 * known uploads, and the delete buttons shrink the lists. Submit runs a loop: uploadNext sends the
 * first "" slot, the presenter answers in setUploadResult, which fills that slot and calls
 * uploadNext again, until no slot is empty and the lists are returned. uploadingIndex ties each
 * answer to its slot.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerPhotoAlbumComponent;
import com.belteto.injector.module.PhotoAlbumActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.PhotoAlbumPresenter;
import com.belteto.mvp.view.PhotoAlbumView;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The project's photo album. The form passes what it holds: "service" (the stored paths of the
 * album, in order), "local" (the device files picked before) and "old_path" (the stored images
 * that came from the server and are kept); in edit mode "openCount" "1" means nothing was picked
 * yet, so "service" is the stored album itself. Here images are added from the picker and
 * removed; the submit uploads the picked ones one by one and returns the three lists again
 * (service = kept stored paths, then the uploaded ones).
 */
@Route(path = "/activity/photoalbum")
public class PhotoAlbumActivity extends BaseActivity implements PhotoAlbumView {
    /**
     * Tells the picker's answer apart from other results in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK = 123;
    /**
     * Upper limit on images, checked against the kept stored ones when the picker opens.
     */
    private static final int MAX_SIZE = 9;
    /**
     * Added in front of stored paths only for display; the paths are kept and returned without it.
     */
    private static final String HOST = "https://app.example/";

    @Inject
    PhotoAlbumPresenter photoAlbumPresenter;
    @Autowired(name = "openFlag")
    String openFlag;
    @Autowired(name = "openCount")
    String openCount;

    /** Stored images that are kept. */
    private ArrayList<String> oldPath = new ArrayList<>();
    /** Picked device files, and the stored path of each ("" until it is uploaded). */
    private ArrayList<String> local = new ArrayList<>();
    /**
     * Runs parallel to local: entry i is the stored path of local.get(i). Every change to local
     * must be made here too.
     */
    private ArrayList<String> localService = new ArrayList<>();
    /**
     * The slot of localService being uploaded. It is -1 until the first submit, so a result
     * arriving before then is ignored.
     */
    private int uploadingIndex = -1;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        initActionBar(this, "项目图册");
        // ll_more is not used here; INVISIBLE hides it but keeps its space.
        ll_more.setVisibility(View.INVISIBLE);
        // Must run before openCount is read below.
        ARouter.getInstance().inject(this);

        // listExtra turns a missing list into an empty one, so the sizes below never meet null.
        ArrayList<String> service = listExtra("service");
        // The whole stored album becomes the kept images, and nothing counts as picked.
        if ("1".equals(openCount)) {
            oldPath.addAll(service);
        } else {
            oldPath.addAll(listExtra("old_path"));
            local.addAll(listExtra("local"));
            // The stored list covers the picks only after a finished submit, when it holds the
            // kept paths followed by one path per pick. Example: with 2 kept and 3 picked, a
            // service list of 5 gives the picks the paths at 2, 3 and 4. A service list of 2 gives
            // all three picks "", so they are uploaded again.
            boolean uploaded = service.size() == oldPath.size() + local.size();
            for (int i = 0; i < local.size(); i++) {
                localService.add(uploaded ? service.get(oldPath.size() + i) : "");
            }
        }

        RecyclerView rvPhotoAlbum = (RecyclerView) findViewById(R.id.rv_photo_album);
        rvPhotoAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter();
        rvPhotoAlbum.setAdapter(adapter);
        findViewById(R.id.tv_add_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPicker();
            }
        });
        findViewById(R.id.photo_album_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs at least one image, kept or picked.
                if (oldPath.size() + local.size() == 0) {
                    ToastUtils.showError("请添加项目图片", PhotoAlbumActivity.this);
                } else {
                    uploadNext();
                }
            }
        });
    }

    /**
     * Never returns null: a missing extra becomes a new empty list.
     */
    private ArrayList<String> listExtra(String name) {
        ArrayList<String> list = getIntent().getStringArrayListExtra(name);
        return list == null ? new ArrayList<String>() : list;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerPhotoAlbumComponent.builder()
                .aPPComponent(appComponent)
                .photoAlbumActivityModule(new PhotoAlbumActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return photoAlbumPresenter;
    }

    /**
     * Multi-select with the picked files preselected; the picker returns the whole new selection.
     */
    private void openPicker() {
        // With 9 kept images there is no room for picks, so the picker is not opened.
        if (oldPath.size() >= MAX_SIZE) {
            ToastUtils.showError("最多只能添加" + MAX_SIZE + "张图片", this);
            return;
        }
        // The picker allows MAX_SIZE minus the kept images (3 kept gives 6) and shows local as
        // already chosen, so it answers with the full new pick list, not an addition. Math.max
        // keeps that limit at 1 or more.
        final ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(ContextCompat.getColor(this, R.color.titleBlue))
                .titleBgColor(ContextCompat.getColor(this, R.color.titleBlue))
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                .titleTextColor(ContextCompat.getColor(this, R.color.white))
                .mutiSelect(true)
                .mutiSelectMaxSize(Math.max(1, MAX_SIZE - oldPath.size()))
                .pathList(local)
                .filePath("/temp")
                .showCamera()
                .requestCode(REQUEST_CODE_PICK)
                .build();
        // Both storage permissions must be granted. If they are refused, nothing happens and no
        // message is shown.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            ImageSelector.open(PhotoAlbumActivity.this, imageConfig);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, or a cancelled pick without data, leaves the lists untouched.
        if (requestCode == REQUEST_CODE_PICK && data != null) {
            ArrayList<String> picked = data.getStringArrayListExtra("select_result");
            if (picked != null) {
                ArrayList<String> pickedService = new ArrayList<>();
                // Carries over the stored path of a file that was picked before, so an already
                // uploaded file is not sent again; new files start as "". Example: local [a, b]
                // with stored [s1, ""] and a new pick [a, c] gives stored [s1, ""]; the pick [b,
                // c] gives ["", ""].
                for (String path : picked) {
                    int before = local.indexOf(path);
                    pickedService.add(before < 0 ? "" : localService.get(before));
                }
                // Replaced together with localService, so both lists keep the same length and
                // order.
                local = new ArrayList<>(picked);
                localService = pickedService;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uploads the first picked file that has no stored path yet; with none left, returns the lists.
     */
    private void uploadNext() {
        // The first empty slot is the next file to send; -1 means every pick has a stored path.
        uploadingIndex = localService.indexOf("");
        if (uploadingIndex < 0) {
            if (ToastUtils.dialog != null) {
                ToastUtils.dialog.dismiss();
            }
            // The returned order is the kept stored paths, then one path per pick, which onCreate
            // relies on when the form opens this screen again.
            ArrayList<String> service = new ArrayList<>(oldPath);
            service.addAll(localService);
            // The lists go back into the launching intent, which is returned as the result.
            Intent intent = getIntent();
            intent.putStringArrayListExtra("service", service);
            intent.putStringArrayListExtra("local", local);
            intent.putStringArrayListExtra("old_path", oldPath);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // The number shown counts from one, so slot 0 shows as the first image.
        ToastUtils.showLoading("上传第" + (uploadingIndex + 1) + "张", this);
        // The answer comes back through setUploadResult.
        photoAlbumPresenter.uploadImage(local.get(uploadingIndex), "other", this);
    }

    @Override
    public void setUploadResult(ResponseState responseState) {
        // Ignores a result when no upload has been started.
        if (uploadingIndex >= 0) {
            // Filling the slot makes the next indexOf("") move on to the following file.
            localService.set(uploadingIndex, responseState.src);
            uploadNext();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // On an error the message is shown and the loop stops, since uploadNext is not called.
        // Pressing submit again resumes at the first empty slot.
        ToastUtils.showError(msg, this);
    }

    @Override
    public void showEmptyMsg(String msg) {
    }

    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * The kept stored images first, then the picked files; each with a delete button.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            final Holder holder = new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_photo_album, parent, false));
            // The listener is set once per holder and reads the position at click time, because
            // the holder is reused for other rows.
            holder.itemView.findViewById(R.id.tv_photo_album_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or laid out again, so the click
                    // is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Positions below oldPath.size() are kept images, and the rest index local and
                    // localService. Example: with 2 kept, position 3 removes pick 1 from both
                    // lists.
                    if (position < oldPath.size()) {
                        oldPath.remove(position);
                    } else {
                        local.remove(position - oldPath.size());
                        localService.remove(position - oldPath.size());
                    }
                    notifyDataSetChanged();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Stored paths get HOST in front; picked files are loaded from their device path.
            String path = position < oldPath.size() ? HOST + oldPath.get(position) : local.get(position - oldPath.size());
            new GlideLoader().displayImage(PhotoAlbumActivity.this, path, holder.image);
        }

        @Override
        public int getItemCount() {
            // Kept images plus picked files, matching the indexing in onBindViewHolder.
            return oldPath.size() + local.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.iv_photo_album_image);
            }
        }
    }
}
