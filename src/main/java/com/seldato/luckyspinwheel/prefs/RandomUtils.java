package com.seldato.luckyspinwheel.prefs;

public final class RandomUtils {
    /**
     * Returns a pseudo-random number between 0 and max, inclusive.
     * The min argument is not used.
     *
     * @param min Unused.
     * @param max Maximum value. Must be greater than 0.
     * @return Integer between 0 and max, inclusive.
     */
    public static int randomInt(int min, int max) {
        if (max > 0) {
            // Scaling [0, 1) by max+1 and truncating gives 0 to max; for max 5, values 0.0 to 5.99
            // become 0 to 5.
            double random = Math.random()*(max+1);
            return (int) random;
        } else
            throw new IllegalArgumentException("max must be greater than min");
    }
}
