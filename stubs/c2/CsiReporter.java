package c2;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the ads SDK's CSI ping reporter configuration. */
public final class CsiReporter {
    public Context context;
    public String afmaVersion;
    public String label;
    public AtomicBoolean writeToFile;
    public File dataFile;
    public final LinkedHashMap params = new LinkedHashMap();
    public final Map keyRules = new HashMap();
}
