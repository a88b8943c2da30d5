/*
 * ProgressDialog subclass with a builder that stores the message and cancelability, creates the
 * dialog when show is called and dismisses it only while it is still showing.
 */
package com.seldato.luckyspinwheel.ads;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A progress dialog shown while an ad loads.
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Activity activity) {
        super(activity);
    }

    public static class LoadingDialogBuilder {
        public final Activity activity;
        public String message;
        /**
         * Defaults to true, so the back key can close the dialog unless this is changed before
         * show.
         */
        public boolean cancelable = true;
        /**
         * Set by show(); it is null before that, so dismiss called first does nothing.
         */
        public LoadingDialog dialog;

        public LoadingDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public void show() {
            dialog = new LoadingDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            dialog.show();
        }

        /** Does nothing when the dialog is not showing. */
        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
