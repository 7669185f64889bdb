package com.unionpay.upomp.lthj.plugin.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.unionpay.upomp.lthj.link.PluginLink;

import unnamed.QuitCancelListener;
import unnamed.QuitConfirmListener;

public class InitDialog extends Dialog {

    /**
     * Kept so the quit confirmation can be built on the same context the dialog was created with.
     */
    private Context context;

    public InitDialog(Context context) {
        super(context);
        this.context = context;

    }


    public InitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    public InitDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    // 确认退出？
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only Back, opens the quit confirmation. The key is consumed here, so default
        // dialog handling, such as cancelling on Back, does not bypass the confirmation.
        new AlertDialog.Builder(context)
                .setTitle("退出交易")
                .setMessage(
                        PluginLink.getStringupomp_lthj_app_quitNotice_msg())
                .setPositiveButton(PluginLink.getStringupomp_lthj_str_ok(),
                        new QuitConfirmListener(this)).setNegativeButton(
                PluginLink.getStringupomp_lthj_str_no(),
                new QuitCancelListener(this)).show();

        return true;
    }

}
