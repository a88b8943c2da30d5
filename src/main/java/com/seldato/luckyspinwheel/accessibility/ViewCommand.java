package com.seldato.luckyspinwheel.accessibility;

import android.view.View;

/**
 * An action performed on a view, such as an accessibility action.
 */
public interface ViewCommand {
    boolean perform(View view, Arguments arguments);

    /** What the caller hands to the action; none of the actions here needs anything from it. */
    interface Arguments {
    }
}
