/*
 * Singleton whose one AdsService is shared by every ad class, along with its fill switches.
 */
package com.seldato.luckyspinwheel.adcore;

/**
 * The ads client's single entry point to the ad server.
 */
public final class AdsSdk {
    public static final AdsSdk instance = new AdsSdk();

    public final AdsService service = new AdsService();
}
