/*
 * Launches one activity under Robolectric and saves its drawn screen as a PNG, and runs either as
 * a JUnit test or as a plain program through main. launch picks the activity class from a system
 * property and builds it through the full lifecycle. It then hands the window's decor view to
 * capture, which first drains the main looper so pending layout and posted work run before
 * drawing. capture is public and static, so other tests can also write screenshots of dialogs.
 */
package com.dralenia.zahlenspiel2.lars;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: launches MainActivity under Robolectric and writes its screen to
 * target/screenshots/launch.png. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    public static void main(String[] args) {
        // runClasses runs the test class in-process; the exit code is 0 only when every test
        // passed, so a script can check the result.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The property lets one run start any activity by its fully qualified name; without it the
        // main menu activity is used.
        String name = System.getProperty("launch.activity", "com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity");
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException when the class exists but is not an Activity;
            // only ClassNotFoundException is caught below.
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // An unknown class name prints a note and returns, so the test ends without an
            // assertion failure.
            System.out.println("[launch] no activity " + name);
            return;
        }
        // setup drives create, start, postCreate, resume and visible, so the window has been laid
        // out before it is drawn.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        File out = capture(activity.getWindow().getDecorView(), "launch");
        System.out.println("[launch] " + name + " started; screen written to " + out.getAbsolutePath());
    }

    /** Draws a view (an activity's or a dialog's decor view) into target/screenshots/NAME.png. */
    public static File capture(View view, String name) throws Exception {
        // Idling runs everything queued on the main looper, such as layout passes and posted
        // runnables, so the view has its final size and content.
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap takes the view's current size; a view that was never laid out has width or
        // height 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a file of the same name is
        // overwritten.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
