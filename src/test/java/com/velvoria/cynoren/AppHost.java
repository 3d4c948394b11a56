package com.velvoria.cynoren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import app.database.CynorenDatabase;
import artserver.ArtServer;

/**
 * Plays the Android host for the start command and the tests: the device's storage, the art
 * server stand-in, activity starts followed as Android would, the app's tasks and delayed posts
 * run, and what a screen shows written out.
 */
public final class AppHost {

    /**
     * A device with mounted storage, the art server running and no database handle or file
     * provider paths left from another run (each test has its own files folder).
     */
    public static void prepareDevice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Field providerPaths = FileProvider.class.getDeclaredField("sCache");
        providerPaths.setAccessible(true);
        ((Map<?, ?>) providerPaths.get(null)).clear();
        ArtServer.start(Paths.get(System.getProperty("artserver.db")), Paths.get(System.getProperty("artserver.keystore")));
        CynorenDatabase.instance = null;
        CynorenDatabase.database = null;
    }

    /** Starts the activity as the launcher does. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Creates, starts, resumes and shows the activity the intent names, then lets its work run. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            settle(3000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets background tasks finish and the main thread's posts, delayed ones included, run for about ms of device time. */
    public static void settle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity intent the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Writes a PNG of the activity's window and the texts it shows into dir, named after the activity. */
    public static void capture(Activity activity, File dir, int index) throws Exception {
        dir.mkdirs();
        String name = String.format("%02d_%s", index, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            writeTexts(root, out);
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the preference's row in the settings list, as a tap does. */
    public static void tap(PreferenceActivity settings, String key) {
        Preference pref = settings.findPreference(key);
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == pref) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        Assert.fail("no row for " + key);
    }

    /** The fragment of the given type that the activity holds. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the last toast: the app's own toast layout, or a plain toast's text. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView custom = toast == null || toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.txtToast);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The intent a chooser offers. */
    public static Intent chosen(Intent chooser) {
        Assert.assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
