package com.seldato.luckyspinwheel.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.seldato.luckyspinwheel.accessibility.ViewCommand;
import com.seldato.luckyspinwheel.view.ViewUtils;

public class SwipeDismissHandler implements ViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissHandler(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments dismissCallback) {
        if (behavior.canSwipeDismissView(view)) {
            // A layout direction of 1 is treated as right-to-left; any other value as
            // left-to-right.
            boolean isRTL = ViewUtils.getLayoutDirection(view) == 1;
            // Move the view off-screen in the configured swipe direction, honouring layout direction
            boolean isSwipeFromLeft = (behavior.swipeDirection == 0 && isRTL) ||
                    (behavior.swipeDirection == 1 && !isRTL);
            int width = view.getWidth();
            // Shifts the view by its full width so it ends up just outside its own bounds;
            // negative moves it left.
            ViewUtils.offsetLeftAndRight(view, isSwipeFromLeft ? -width : width);
            // Dismissal is shown by fading to fully transparent, not by removing the view.
            view.setAlpha(0.0F);
            SwipeDismissBehavior.OnDismissListener listener = behavior.listener;
            if (listener != null) listener.onDismiss(view);
            return true;
        }
        // The view is left untouched when the behavior refuses to dismiss it.
        return false;
    }
}
