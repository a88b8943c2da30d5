package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for the Material library's SwipeDismissBehavior, whose swipeDirection and listener
 * are package-private in the served library. Only what SwipeDismissHandler uses.
 */
public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;

    public int swipeDirection;
    public OnDismissListener listener;

    /** Any view can be dismissed, as in the library's default. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
