package com.facebook.ads;

/**
 * Part of the stand-in for the Audience Network SDK: what its interstitial, native and rewarded
 * ads share, a placement to load from and a listener told the answer.
 */
abstract class PlacementAd<L extends AdListener> implements Ad {
    final String placementId;
    L listener;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.answer(this, placementId, () -> listener, () -> { });
    }
}
