package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter of play-services-ads, which no registry here serves.
 * Its class is the key under which a request's AdMob extras (such as npa) are kept.
 */
public final class AdMobAdapter {
}
