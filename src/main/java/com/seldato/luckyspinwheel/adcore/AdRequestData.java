/*
 * Mutable carrier of request parameters; both collections start empty, and AdRequestHolder's
 * builder fills networkExtras.
 */
package com.seldato.luckyspinwheel.adcore;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * What an ad request carries to the server.
 */
public class AdRequestData {
    public final List<String> testDevices = new ArrayList<>();
    /** Extras for each mediation adapter, by the adapter's class name. */
    public final Bundle networkExtras = new Bundle();
}
