/*
 * Robolectric run that starts MainActivity and lays its window out at 1080 by 1920 while queued
 * work finishes. It then prints each visible non-empty text in the view tree and saves a PNG of
 * the screen to target/start/main.png.
 */
package com.belvivia.www.belvivia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivia.www.belvivia.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the launcher activity in Robolectric with the backend stand-in,
 * prints the texts the screen shows and leaves a screenshot in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // laid out at the screenshot's size before and after the wait, so that every row shown has loaded its pictures
        for (int i = 0; i < 20; i++) {
            layout(root);
            shadowOf(Looper.getMainLooper()).idle();
            // Twenty rounds of idle plus a 100 ms sleep give background work about two seconds to
            // post back to the main looper.
            Thread.sleep(100);
        }
        // A final layout, so views changed during the last idle are measured before drawing.
        layout(root);
        // Same size as the layout, so the drawn tree fills the bitmap exactly.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        printTexts(root);
        File out = new File("target/start/main.png");
        // Creates target/start when it is missing, since FileOutputStream does not create
        // directories.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void printTexts(View view) {
        // isShown also checks every ancestor, so a hidden view is skipped along with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        // Empty texts are skipped, and the rest print in depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
