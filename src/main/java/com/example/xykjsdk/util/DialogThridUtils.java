/*
 * Static holder of a single wait dialog. Showing a new one first closes the old, so at most one is
 * tracked at a time.
 */
package com.example.xykjsdk.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * The one wait dialog shown while a request is on its way.
 */
public class DialogThridUtils {
    private static Dialog dialog;

    public static Dialog showWaitDialog(Context context, String msg) {
        closeDialog();
        // Not cancelable, so the user cannot dismiss it; only closeDialog removes it, for example
        // once a request answers.
        dialog = new AlertDialog.Builder(context).setMessage(msg).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    public static void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing.
        dialog = null;
    }
}
