/*
 * Extends BaseView with callbacks for AdminUserInfo loads, an argument-free upload signal, and
 * Baidu OCR SDK results for ID cards and bank cards.
 */
package com.belteto.mvp.view;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.belteto.commonlibs.entity.AdminUserInfo;

public interface AuthenticationView extends BaseView {
    void loadInfoComplete(AdminUserInfo info);

    void loadUploadState();

    void loadPageState(AdminUserInfo info);

    void cardSuccessInfo(IDCardResult result, String s, String s2);

    void BankSuccessInfo(BankCardResult result, String bankCard);


    /**
     * Receives the OCR SDK's OCRError object itself, unlike BaseView.showErrorMsg, which takes
     * only a String.
     */
    void showErrorInfo(OCRError error);
}
