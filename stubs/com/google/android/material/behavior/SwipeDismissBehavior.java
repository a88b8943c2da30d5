package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for the Material library's SwipeDismissBehavior, whose swipeDirection and listener
 * are package-private in the served library. Only what SwipeDismissHandler uses.
 */
public class SwipeDismissBehavior {
    /** 0 swipes towards the end, 1 towards the start, as SwipeDismissHandler reads them. */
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
