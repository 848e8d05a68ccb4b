/*
 * Carries the context and texts that MateriaDialogUtils copies into a dialog builder.
 */
package com.yalantis.ucrop.model;

import android.content.Context;

public class DialogModel {
    public Context context;
    public String title;
    public String content;
    public String positiveText;
    public String negativeText;
    public String neutralText;
}
