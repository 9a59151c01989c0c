/*
 * AlertDialog that shows a caller-supplied view and centres its window once the dialog is created.
 */
package com.dalmelia.ajid.wafc.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AnimDialog extends AlertDialog {

    private View contentView;
    /**
     * Nothing in this class assigns it, so it stays false and touches outside the dialog do not
     * cancel it.
     */
    private boolean cancelOnTouchOutside;

    protected AnimDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        initData();
    }
    /**
     * Runs in onCreate after setContentView, when the window exists, so the changed attributes
     * apply to the shown dialog.
     */
    private void initData() {
        final Window win = getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        params.horizontalWeight = 1.0f;
        params.verticalWeight = 1.0f;
        win.setAttributes(params);
    }
}
