/*
 * Extends BaseView with two ResponseState callbacks, one for saving and one for setting a document
 * URL.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;

public interface SigningView extends BaseView {
    void saveDocumentUrl(ResponseState responseState);

    void setDocumentUrl(ResponseState responseState);
}
