/*
 * Test helper that launches the app as the launcher does: Splash_Screen runs first, and the intent
 * it starts opens the spin screen. It also registers media info for the spin sound, so
 * Robolectric's MediaPlayer can prepare it.
 */
package com.seldato.luckyspinwheel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.seldato.realmoney.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The host's part: the spin sound's media, and launching the app as the launcher does. */
final class AppHost {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts Splash_Screen and returns the intent with which it opens the next screen. */
    static Intent splash() {
        // Without this entry the shadow MediaPlayer does not know the resource; 300 is the clip's
        // duration in ms and 0 its preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context().getPackageName() + "/" + R.raw.spin), new ShadowMediaPlayer.MediaInfo(300, 0));
        return shadowOf(Robolectric.setupActivity(Splash_Screen.class)).getNextStartedActivity();
    }

    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Spin_activity launch() {
        return open(Spin_activity.class, splash());
    }

    static void runFor(long millis) {
        // Moves the main looper's clock forward and runs everything due in that time, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
