/*
 * Launches the app from its launcher activity the way a device does, waits through the splash to
 * the home screen, and records each screen it reaches. For each screen it prints its texts to
 * standard output and saves a PNG picture under target/screens. The backend address is printed
 * first.
 */
package com.dalmelia.ajid.wafc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.MainsActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.AnimActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command (see README): starts the stand-in backend, launches the app's launcher
 * activity as a device would, follows it to the first real screen and shows each screen it
 * reaches: its texts on standard output and a PNG picture in target/screens/.
 * Not a test of its own (surefire runs it only when named); LaunchTest checks the same path.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends JobTest {

    @Test
    public void start() throws IOException {
        System.out.println("Stand-in backend at " + backend().baseUrl());
        MainsActivity launcher = Robolectric.buildActivity(MainsActivity.class).setup().get();
        AnimActivity splash = follow(launcher, AnimActivity.class);
        show(splash, "1-splash");
        // Advances the main looper clock by 2.1 seconds so that a delayed start queued by the
        // splash comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        MainActivity main = follow(splash, MainActivity.class);
        // Home data comes from the backend asynchronously, so the test waits until the text Polo
        // is drawn.
        waitFor(() -> shows(main.getWindow().getDecorView(), "Polo"));
        settle();
        show(main, "2-home");
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(root));
        // The decor view must already be laid out, since its width and height size the bitmap, and
        // createBitmap throws on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and that result is ignored here.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the picture.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
