/*
 * Reads app-wide integer settings from a private preferences file named after the application
 * package, returning a fixed default whenever a key has never been stored, and writes one boolean
 * bonus flag.
 */
package com.seldato.luckyspinwheel.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    public SharedPreferences prefs;

    public AppSettings(Context context) {

        this.prefs = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    public final int getMinimumAmount() {
        return this.prefs.getInt("Minimum_Amt", 5000);
    }


    public final void setDailyBonus(boolean bonus) {
        // apply() updates the in-memory values at once and writes to disk in the background, so no
        // success result is reported.
        this.prefs.edit().putBoolean("daily_bouns", bonus).apply();
    }



    public final int getTotalScratchCount() {
        return this.prefs.getInt("Total_creatch", 10);
    }


    public final int getDollarPrice() {
        return this.prefs.getInt("Dolar_price", 60);
    }


    public final int getVideoEarning() {
        return this.prefs.getInt("video_earning", 10);
    }


    public final int getCoinRate() {
        return this.prefs.getInt("coin_rate", 35);
    }
}
