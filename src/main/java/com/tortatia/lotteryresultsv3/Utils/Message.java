/*
 * Shows SweetAlertDialog popups of four kinds, each with a fixed title and the caller's text.
 * Every show method stores its new dialog in the shared static field and replaces the earlier
 * reference, so closeDialog dismisses only the most recent one.
 */
package com.tortatia.lotteryresultsv3.Utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Message {

    /**
     * Replacing this reference does not dismiss the dialog it held before.
     */
    public static SweetAlertDialog sweetAlertDialog;

    public static void showSuccessDialog(String mensaje, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Information");
        sweetAlertDialog.setContentText(mensaje);
        sweetAlertDialog.show();
    }

    public static void showWarningDialog(String mensaje, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Attention");
        sweetAlertDialog.setContentText(mensaje);
        sweetAlertDialog.show();
    }

    public static void showErrorDialog(String mensaje, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Error");
        sweetAlertDialog.setContentText(mensaje);
        sweetAlertDialog.show();
    }

    public static void showLoadingDialog(String mensaje, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Loading");
        sweetAlertDialog.setContentText(mensaje);
        // The back key cannot close the loading dialog, so it stays until closeDialog or other
        // code dismisses it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public static void closeDialog() {
        // The null check covers a call made before any dialog was shown. The isShowing check skips
        // a dialog that is already closed.
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }
    }
}
