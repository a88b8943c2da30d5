package com.seldato.luckyspinwheel.adcore;

/**
 * Options for a native ad load; AdLoaderBuilder takes the defaults.
 */
public class AdLoaderOptions {
}
