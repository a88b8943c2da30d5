/*
 * Drives SwipeDismissHandler.perform on a 100 px view for each layout direction and swipe
 * direction, and checks where the view ends up, its alpha, and whether the listener heard of it.
 * The helper swipe sets up the view and the behavior, checks those three results, and returns the
 * view's left edge for the test to compare.
 */
package com.seldato.luckyspinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.seldato.luckyspinwheel.swipe.SwipeDismissHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissHandlerTest {
    /**
     * The listener adds every dismissed view here, and the list is shared by all swipe calls in a
     * test. Each call builds a new view, so contains checks only the latest one.
     */
    private final List<View> dismissed = new ArrayList<>();

    /** Where a 100 px wide view ends up after perform, for a layout direction and swipe direction. */
    private int swipe(SwipeDismissBehavior behavior, int layoutDirection, int swipeDirection, boolean expected) {
        View view = new View(AppHost.context());
        view.setLayoutDirection(layoutDirection);
        // Measuring and laying out at 100 x 50 gives the view a width of 100, which is the
        // distance a dismissed view is expected to move.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 50);
        behavior.swipeDirection = swipeDirection;
        behavior.listener = dismissed::add;
        assertEquals(expected, new SwipeDismissHandler(behavior).perform(view, null));
        // A dismissed view is faded to alpha 0; a view that is left alone keeps alpha 1.
        assertEquals(expected ? 0f : 1f, view.getAlpha(), 0f);
        assertEquals(expected, dismissed.contains(view));
        return view.getLeft();
    }

    @Test
    public void performMovesTheViewOffByItsWidthFadesItAndTellsTheListener() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Start to end in LTR moves the view right by its width, from left 0 to 100. End to start
        // moves it left to -100.
        assertEquals(100, swipe(behavior, View.LAYOUT_DIRECTION_LTR, 0, true));
        assertEquals(-100, swipe(behavior, View.LAYOUT_DIRECTION_LTR, 1, true));
        // In RTL, start is on the right, so both directions are mirrored: start to end gives -100
        // and end to start gives 100.
        assertEquals(-100, swipe(behavior, View.LAYOUT_DIRECTION_RTL, 0, true));
        assertEquals(100, swipe(behavior, View.LAYOUT_DIRECTION_RTL, 1, true));
    }

    @Test
    public void aViewTheBehaviorRefusesIsLeftAlone() {
        // When canSwipeDismissView returns false, perform must return false and must leave the
        // view where it was.
        SwipeDismissBehavior refusing = new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        // The view stays at left 0 with alpha 1, and no view is reported to the listener.
        assertEquals(0, swipe(refusing, View.LAYOUT_DIRECTION_LTR, 0, false));
        assertTrue(dismissed.isEmpty());
    }
}
