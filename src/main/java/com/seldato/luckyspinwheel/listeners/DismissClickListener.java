/*
 * Click listener bound to one AlertDialog: any click dismisses that dialog, whichever view was
 * clicked.
 */
package com.seldato.luckyspinwheel.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the dialog whose button it listens to.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public DismissClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
