/*
 * Checks that RandomUtils.randomInt covers its range with both ends included, and that it rejects
 * a max below 1.
 */
package com.seldato.luckyspinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.seldato.luckyspinwheel.prefs.RandomUtils;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

public class RandomUtilsTest {
    @Test
    public void randomIntDrawsEveryValueFromZeroToMaxInclusive() {
        Set<Integer> drawn = new TreeSet<>();
        for (int i = 0; i < 500; i++) {
            // Each value misses one draw with chance 4/5, so missing it in all 500 draws has
            // chance (4/5)^500, small enough that the test does not flake.
            drawn.add(RandomUtils.randomInt(0, 4));
        }
        assertEquals(Set.of(0, 1, 2, 3, 4), drawn);
    }

    @Test
    public void randomIntRefusesAMaxBelowOne() {
        // A max of 0, and a negative max, must both throw.
        assertThrows(IllegalArgumentException.class, () -> RandomUtils.randomInt(0, 0));
        assertThrows(IllegalArgumentException.class, () -> RandomUtils.randomInt(0, -3));
    }
}
