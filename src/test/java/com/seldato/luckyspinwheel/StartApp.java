/*
 * Opens the app as a user does, lets it run for a second, prints the spin count and coin total,
 * and saves the screen as a PNG. NATIVE graphics mode makes Robolectric draw real pixels, so the
 * saved image shows what the screen draws.
 */
package com.seldato.luckyspinwheel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: opens the app as a user does, prints what the spin screen shows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Spin_activity spin = AppHost.launch();
        // One second lets posted work, such as ad answers from the stubs, run before the texts are
        // read.
        AppHost.runFor(1000);
        System.out.println("Spins left: " + spin.spinCountText.getText());
        System.out.println("Coins won: " + spin.totalCoinText.getText());

        View root = spin.getWindow().getDecorView();
        // The decor view must already be laid out; a width or height of 0 would make createBitmap
        // throw IllegalArgumentException.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target directory does not exist.
        File file = new File("target/start-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
