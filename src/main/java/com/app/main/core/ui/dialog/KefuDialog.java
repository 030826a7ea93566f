package com.app.main.core.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import common.util.CommonUtils;

/** Customer service (when no QQ app can open the chat): shows the service QQ number and copies it. */
public class KefuDialog {
    public static final String SERVICE_QQ = "100000001";
    public final Activity activity;

    public KefuDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage("客服QQ：" + SERVICE_QQ)
                .setPositiveButton("复制QQ号", (dialog, which) -> CommonUtils.copyToClipboard(activity, SERVICE_QQ))
                .setNegativeButton("取消", null)
                .show();
    }
}
