/*
 * Stores scratch, spin, video, ad, share and coupon counters plus a win amount in the private
 * preferences file "ScratchtoeinPref". Getters return a default when a key is unset. Setters all
 * write through one editor created in the constructor and commit synchronously after each put, so
 * the value is on disk before the setter returns.
 */
package com.seldato.luckyspinwheel.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public final class ScratchPreferences {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public ScratchPreferences(Context context) {
        this.context = context;
        this.preferences = context
                .getSharedPreferences("ScratchtoeinPref", Context.MODE_PRIVATE);
        // This one editor is reused by every setter, so puts from different setters accumulate in
        // it until the next commit.
        this.editor = preferences.edit();
    }


    public final int getWinPrice() {
        return this.preferences.getInt("winprice", 0);
    }

    public final void setWinPrice(int value) {
        this.editor.putInt("winprice", value);
        this.editor.commit();
    }

    public final String getCurrentDate() {
        // With no stored date, the default is the current time as rendered by Date.toString(), so
        // the result changes on each call until a value is saved.
        return this.preferences.getString("currdate", String.valueOf(new Date()));
    }

    public final void setSharePlusCount(int value) {
        this.editor.putInt("sharepluse_count", value);
        this.editor.commit();
    }

    public final int getCoupon() {
        return this.preferences.getInt("coupan", 10);
    }

    public final void setAdsCount(int value) {
        this.editor.putInt("adscount", value);
        this.editor.commit();
    }

    public final int getScratchVideoCount() {
        return this.preferences.getInt("scratchvideo_count", 10);
    }



    public final void setCoupon(int value) {
        this.editor.putInt("coupan", value);
        this.editor.commit();
    }

    // Get spin count
    public final int getSpin() {
        return this.preferences.getInt("Spin", 10);
    }

    //set scratch video Count

    public final void setScratchVideoCount(int value) {
        this.editor.putInt("scratchvideo_count", value);
        this.editor.commit();
    }


    public final void setSpin(int value) {
        this.editor.putInt("Spin", value);
        this.editor.commit();
    }

    // Set video count shared preference
    public final void setVideoCount(int value) {
        this.editor.putInt("video_count", value);
        this.editor.commit();
    }
}
