/*
 * Turns a DialogModel into an unbuilt MaterialDialog.Builder, either for a button dialog or for a
 * progress dialog, so the caller still builds or shows it.
 */
package com.yalantis.ucrop.util;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yalantis.ucrop.model.DialogModel;

public class MateriaDialogUtils {

    /**
     * Copies the title, the content and all three button texts, and neither a back press nor an
     * outside touch closes the dialog.
     */
    public static MaterialDialog.Builder MaterialDialogButton(DialogModel dialogModel) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(dialogModel.context)
                .title(dialogModel.title)
                .content(dialogModel.content)
                .positiveText(dialogModel.positiveText)
                .negativeText(dialogModel.negativeText)
                .neutralText(dialogModel.neutralText)
                .canceledOnTouchOutside(false)
                .cancelable(false);
        return builder;
    }

    /**
     * Copies only the title and content, and ignores the model's button texts.
     */
    public static MaterialDialog.Builder MaterialDialogProgress(DialogModel dialogModel) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(dialogModel.context)
                .title(dialogModel.title)
                .content(dialogModel.content)
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .cancelable(false);
        return builder;
    }
}
