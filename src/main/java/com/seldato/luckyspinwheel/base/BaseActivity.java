package com.seldato.luckyspinwheel.base;

import android.app.Activity;

public class BaseActivity extends Activity {
    /**
     * The platform's default back action, for screens that override onBackPressed and then
     * still want to close.
     */
    public final BackHandler backHandler = new BackHandler();

    public class BackHandler {
        public void onBackPressed() {
            BaseActivity.super.onBackPressed();
        }
    }
}
