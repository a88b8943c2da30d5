/*
 * Accessibility action that dismisses a view without a touch gesture, using the settings of the
 * given SwipeDismissBehavior. When the behavior allows dismissal, perform shifts the view one full
 * width sideways, makes it transparent and notifies the behavior's dismiss listener, returning
 * true; otherwise it leaves the view alone and returns false.
 */
package com.seldato.luckyspinwheel.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissHandler implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissHandler(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (behavior.canSwipeDismissView(view)) {
            // Any layout direction other than right-to-left is treated as left-to-right.
            boolean isRTL = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            // Move the view off-screen in the configured swipe direction, honouring layout direction
            boolean isSwipeFromLeft = (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRTL) ||
                    (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRTL);
            int width = view.getWidth();
            // For a 300-pixel-wide view the offset is -300 when sliding left and +300 otherwise;
            // any swipe direction other than the two tested above takes the positive branch.
            ViewCompat.offsetLeftAndRight(view, isSwipeFromLeft ? -width : width);
            view.setAlpha(0.0F);
            SwipeDismissBehavior.OnDismissListener listener = behavior.listener;
            if (listener != null) listener.onDismiss(view);
            return true;
        }
        return false;
    }
}
