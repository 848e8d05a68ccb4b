package com.belteto.commonlibs.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Messages and the one loading dialog; callers (and BaseSubscriber on errors) dismiss dialog.
 */
public class ToastUtils {
    public static Dialog dialog;

    public static void showError(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLoading(String msg, Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = ProgressDialog.show(context, null, msg, true, true);
    }
}
