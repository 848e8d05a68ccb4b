/*
 * Base contract that every view interface here extends, covering error, empty, loading-dialog,
 * upload-result and dismiss callbacks.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;

public interface BaseView {

    void showErrorMsg(String msg);

    void showEmptyMsg(String msg);

    void showLoadingDialog(String msg);

    void setUploadResult(ResponseState responseState);//上传图片和文件成功后返回

    void dismissLoading();

}
