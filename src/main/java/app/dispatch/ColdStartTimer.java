/*
 * Measures cold start. recordSnapshot stores elapsed milliseconds since startTime plus runtime and
 * system memory use, each reduced by a baseline, into timings. reportTimings then sends the
 * accumulated map as one event and empties it.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

public final class ColdStartTimer {
    public static final long PROCESS_START_TIME = System.nanoTime();
    public static ColdStartTimer sManager;
    public long offsetTotalMemory;
    public long offsetUsedMemory;
    public long startTime;
    public boolean started = false;
    public boolean enabled = false;
    public final HashMap timings = new HashMap();
    public TaggedValue currentValue;

    /**
     * Elapsed time is truncated, so 2,700,000 ns gives 2 ms. Memory figures are clamped at zero.
     * Values are stored as strings, and reused keys overwrite earlier ones.
     */
    public static void recordSnapshot(ColdStartTimer timer, Context context, String timeKey, String runtimeMemoryKey, String systemMemoryKey) {
        timer.getClass();
        long elapsedMillis = (long) ((System.nanoTime() - timer.startTime) / 1000000.0d);
        Runtime runtime = Runtime.getRuntime();
        long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) - timer.offsetUsedMemory;
        if (usedMemory < 0) usedMemory = 0;
        ActivityManager.MemoryInfo memoryInfo = com.google.android.gms.internal.measurement.k4_2.a(context);
        long systemMemory = (memoryInfo.totalMem - memoryInfo.availMem) - timer.offsetTotalMemory;
        if (systemMemory < 0) systemMemory = 0;
        HashMap map = timer.timings;
        map.put(timeKey, Long.toString(elapsedMillis));
        map.put(runtimeMemoryKey, Long.toString(usedMemory));
        map.put(systemMemoryKey, Long.toString(systemMemory));
    }

    /**
     * Does nothing when empty. The event is logged only when feature 16 is supported, but the map
     * is cleared in both branches.
     */
    public final synchronized void reportTimings() {
        if (this.timings.isEmpty()) {
            return;
        }
        Objects.toString(this.timings);
        HashMap map = this.timings;
        if (!v8.FeatureCheck.isSupported(16)) {
            SlideshowPrefsHolder holder = SlideshowPrefsHolder.getInstance();
            holder.getClass();
        } else {
            SlideshowPrefsHolder holder = SlideshowPrefsHolder.getInstance();
            holder.logEvent("Flurry.ColdStartTime", 6, map, false, false);
        }
        this.timings.clear();
    }
}
