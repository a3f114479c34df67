/*
 * Starts ActivityMain from the package manager's launch intent, so the manifest's launcher entry
 * is what gets exercised. It prints the two text lines of each row on the shown page, then renders
 * the window's decor view into a bitmap and saves it as a PNG.
 */
package com.teltebex.words.toefl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches ActivityMain as the launcher does, prints the rows that the shown page
 * displays and saves a screenshot to target/launch.png. Run with mvn -B -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        ListView page = (ListView) main.viewFlipper.getCurrentView();
        // getChildCount counts only the rows laid out on screen, not every item in the adapter.
        for (int i = 0; i < page.getChildCount(); i++) {
            View row = page.getChildAt(i);
            System.out.println(((TextView) row.findViewById(android.R.id.text1)).getText() + "  "
                               + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        View decor = main.getWindow().getDecorView();
        // The decor view already has its size from setup(); NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream fails if no target
        // folder exists there.
        FileOutputStream out = new FileOutputStream("target/launch.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: target/launch.png");
    }
}
