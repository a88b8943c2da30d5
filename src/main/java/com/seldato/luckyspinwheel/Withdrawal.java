/*
 * Read-only screen that fills two text views through formatted string resources: the coin balance
 * from ScratchPreferences and the withdrawal minimum from AppSettings.
 */
package com.seldato.luckyspinwheel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.seldato.luckyspinwheel.prefs.AppSettings;
import com.seldato.luckyspinwheel.prefs.ScratchPreferences;
import com.seldato.realmoney.R;

/**
 * Shows the coin balance and the minimum for a withdrawal. It makes no payment.
 */
public class Withdrawal extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        TextView coins = findViewById(R.id.txt_withdrawal_coins);
        TextView minimum = findViewById(R.id.txt_withdrawal_minimum);
        // Both values are read once, when the screen is created, and are not refreshed while it
        // stays open.
        coins.setText(getString(R.string.withdrawal_coins, new ScratchPreferences(this).getWinPrice()));
        minimum.setText(getString(R.string.withdrawal_minimum, new AppSettings(this).getMinimumAmount()));
    }
}
