package com.velvoria.cynoren;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (not a test): runs the launcher activity under Robolectric with the art
 * server stand-in, follows each activity the app starts and writes each screen to target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.prepareDevice();
        File dir = new File("target/start");
        Activity activity = AppHost.launch();
        for (int screen = 1; activity != null && screen <= 20; screen++) {
            AppHost.capture(activity, dir, screen);
            System.out.println("screen " + screen + ": " + activity.getClass().getName());
            Intent next = AppHost.nextStarted();
            activity = next == null || next.getComponent() == null ? null : AppHost.start(next);
        }
        System.out.println("screens written to " + dir.getAbsolutePath());
    }
}
