/*
 * Starts MainActivity and marks the highlighted tab by comparing each button's background with the
 * voilet colour. It then lists the shown grid's titles, draws the whole window into a bitmap and
 * writes it as a PNG.
 */
package com.rallavex.mysmepost;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's start here (see README.md): MainActivity run under Robolectric against the YouTube
 * Data API stand-in. It prints the tab buttons and the shown tab's titles once loading ends and
 * saves a screenshot to target/screenshot.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class Start {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // A button counts as shown when its background equals this colour; the app gives the
        // active tab voilet and the rest grey, as MainActivityTest checks.
        int highlighted = activity.getResources().getColor(R.color.voilet);
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5}) {
            Button button = (Button) activity.findViewById(id);
            boolean shown = ((ColorDrawable) button.getBackground()).getColor() == highlighted;
            // The shown tab prints inside brackets, the others after one space.
            System.out.println((shown ? "[" : " ") + button.getText() + (shown ? "]" : ""));
        }
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        for (String title : StandIn.titles(grid)) {
            // trim drops the leading space each title keeps from its feed title.
            System.out.println("  " + title.trim());
        }

        View screen = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream is closed even if compress
        // throws.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            // The quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
