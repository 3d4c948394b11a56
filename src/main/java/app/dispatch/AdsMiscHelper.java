/*
 * Bundles static helpers with instance methods for several interfaces. The static helpers parse a
 * referrer query into multi-valued parameters, flatten such maps into pairs, start a client
 * connection and configure a CSI reporter. The instance's mode chooses behavior. Mode 1 serializes
 * ClientInfo records in a length-prefixed binary layout and permits r, s and q. Every other mode,
 * including the default 7, writes and reads plain strings and makes those three methods throw.
 * Data written by writeValue must be read back by readValue with the same mode.
 */
package app.dispatch;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.ac_2;
import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.bc_2;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.c4_2;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.d6_2;
import com.google.android.gms.internal.ads.d70;
import com.google.android.gms.internal.ads.dc_2;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.gd1;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.ko;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.lr0;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.u8_2;
import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.ys;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdsMiscHelper implements Variant, ValueSerializer, s_2, f0_2, c4_2, gd1, ys {
    public static AdsMiscHelper instance;
    /**
     * Selects behavior for the instance methods: 1 means the binary ClientInfo codec and allows r,
     * s and q. Any other value means the string codec, and those three throw
     * UnsupportedOperationException.
     */
    public final int mode;

    /**
     * The default mode 7 takes the string-codec branch.
     */
    public AdsMiscHelper() {
        this.mode = 7;
    }

    public AdsMiscHelper(int i) {
        this.mode = i;
    }

    /**
     * Splits on '&', then each pair on '=', URL-decoding both halves as UTF-8, and groups values
     * by name so repeated names keep every value in order. A null query returns an immutable empty
     * map. Pairs without exactly one '=' are dropped, so "utm_source=a&utm_source=b&x&y=1=2" gives
     * {utm_source=[a, b]}.
     */
    public static Map parseReferrer(String query) {
        if (query == null) return Collections.emptyMap();
        HashMap params = new HashMap();
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=");
            if (parts.length == 2) {
                String name = null;
                String value = null;
                try {
                    name = URLDecoder.decode(parts[0], "UTF-8");
                    value = URLDecoder.decode(parts[1], "UTF-8");
                } catch (Exception e) {
                    e.getMessage();
                }
                if (params.get(name) == null) {
                    params.put(name, new ArrayList());
                }
                ((List) params.get(name)).add(value);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) entry.getKey();
            Objects.toString(entry.getValue());
        }
        StringBuilder sb = new StringBuilder();
        if (params.get("utm_source") == null) sb.append("Campaign Source is missing.\n");
        if (params.get("utm_medium") == null) sb.append("Campaign Medium is missing.\n");
        if (params.get("utm_campaign") == null) sb.append("Campaign Name is missing.\n");
        if (sb.length() > 0) "Detected missing referrer keys : ".concat(String.valueOf(sb));
        return params;
    }

    /**
     * Emits one d6_2 per value, so {a=[x, y], b=[z]} yields three entries. Entries with a null key
     * are skipped, and the initial capacity is only a size hint.
     */
    public static ArrayList flattenEntries(Map map) {
        ArrayList list = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                for (String value : (List<String>) entry.getValue()) {
                    list.add(new d6_2((String) entry.getKey(), value));
                }
            }
        }
        return list;
    }

    /**
     * Builds the holder, the returned result and both listeners first. The client is then created,
     * stored in holder.v and has i() called while holding holder.u's lock, so other code locking
     * that object sees both steps together. The result is returned without waiting.
     */
    public static final dc_2 connectClient(Context context, bc_2 listener) {
        l6_2 holder = new l6_2(context);
        dc_2 result = new dc_2(holder);
        lr0 connectionListener = new lr0(holder, listener, result, 2);
        d70 failureListener = new d70(holder, result, 6);
        synchronized (holder.u) {
            ac_2 client = new ac_2((Context) holder.w, r5.AppContext.instance.looperProvider.getLooper(), connectionListener, failureListener, 0);
            holder.v = client;
            client.i();
        }
        return result;
    }

    /**
     * Throws IllegalArgumentException when the configuration has no Context or an empty version
     * string, before touching the reporter. Otherwise it copies the configuration into the
     * reporter, sets the file flag and file, and merges the extra parameters. It then submits a
     * task to us.a and only after that registers the key rules.
     */
    public static final void configureCsi(c2.CsiReporter reporter, ko config) {
        if (((Context) config.u) == null) {
            throw new IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.");
        }
        if (TextUtils.isEmpty((String) config.w)) {
            throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
        }
        Context context = (Context) config.u;
        String afmaVersion = (String) config.w;
        String label = (String) config.x;
        Map extraParams = (Map) config.v;
        reporter.context = context;
        reporter.afmaVersion = afmaVersion;
        reporter.label = label;
        AtomicBoolean writeToFile = new AtomicBoolean(false);
        reporter.writeToFile = writeToFile;
        // The file flag comes from wf.c. Only when it is true is a data file placed in external
        // storage, and a null directory leaves dataFile unchanged.
        writeToFile.set(((Boolean) wf.c.j()).booleanValue());
        if (((AtomicBoolean) reporter.writeToFile).get()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                reporter.dataFile = new File(externalStorageDirectory, "sdk_csi_data.txt");
            }
        }
        // Extra parameters are added in the source map's iteration order, and an existing key is
        // overwritten.
        for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
            ((LinkedHashMap) reporter.params).put((String) entry.getKey(), (String) entry.getValue());
        }
        us.a.execute(new u8_2(8, reporter));
        Map keyRules = (Map) reporter.keyRules;
        // "action" and "ad_format" share one rule, while "e" gets a different one.
        cf rule = df.b;
        keyRules.put("action", rule);
        ((Map) reporter.keyRules).put("ad_format", rule);
        ((Map) reporter.keyRules).put("e", df.c);
    }

    @Override
    public Variant B(int i) {
        return new x7.IntVariant(i);
    }

    @Override
    public s0_2 a() {
        return new j0_2(-9223372036854775807L, 0L);
    }

    /**
     * Unregisters every handler the session recorded by passing each name and handler to
     * engine.t.c, then clears the set so a repeat call unregisters nothing. The object must be a
     * bl or the cast fails.
     */
    @Override
    public void c(Object obj) {
        al session = (al) obj;
        u5.DebugLog.log("Ending javascript session.");
        bl engine = (bl) session;
        HashSet handlers = engine.u;
        for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) handlers) {
            u5.DebugLog.log("Unregistering eventhandler: ".concat(String.valueOf(((ej) entry.getValue()).toString())));
            String name = (String) entry.getKey();
            ej handler = (ej) entry.getValue();
            engine.t.c(name, handler);
        }
        handlers.clear();
    }

    @Override
    public long f(long value) {
        return value;
    }

    @Override
    public long b(e0_2 input) {
        return -1L;
    }

    @Override
    public void e(long value) {
    }

    /**
     * Only mode 1 supports this, and it returns a new c0_2 whatever the arguments are.
     */
    @Override
    public x0_2 r(int i, int i1) {
        if (this.mode != 1) throw new UnsupportedOperationException();
        return new c0_2();
    }

    @Override
    public void s(s0_2 value) {
        if (this.mode != 1) throw new UnsupportedOperationException();
    }

    /**
     * In mode 1 it writes a boolean, then the first array's length and bytes, the second array's
     * length and bytes, and the count, then flushes; a null array is written as length 0. Other
     * modes write the string's UTF-8 bytes with no length prefix. A null object writes nothing in
     * either mode.
     */
    @Override
    public void writeValue(OutputStream outputStream, Object obj) throws IOException {
        switch (this.mode) {
            case 1:
                ClientInfo clientInfo = (ClientInfo) obj;
                if (clientInfo != null) {
                    LogRequest logRequest = new LogRequest(outputStream, 0);
                    boolean flag = clientInfo.flag;
                    logRequest.writeBoolean(flag);
                    byte[] primary = clientInfo.primaryBytes;
                    if (primary == null) {
                        logRequest.writeInt(0);
                    } else {
                        logRequest.writeInt(primary.length);
                        logRequest.write(primary);
                    }
                    byte[] secondary = clientInfo.secondaryBytes;
                    if (secondary == null) {
                        logRequest.writeInt(0);
                    } else {
                        logRequest.writeInt(secondary.length);
                        logRequest.write(secondary);
                    }
                    logRequest.writeInt(clientInfo.count);
                    logRequest.flush();
                }
                break;
            default:
                String text = (String) obj;
                if (text != null) {
                    byte[] bytes = text.getBytes("utf-8");
                    outputStream.write(bytes, 0, bytes.length);
                    break;
                }
                break;
        }
    }

    /**
     * Mirrors writeValue. In mode 1 a length of zero or less yields null, so an empty array that
     * was written reads back as null. Other modes read to end of stream in 1024-byte chunks and
     * decode with the platform default charset, so the stream must hold only this value.
     */
    @Override
    public Object readValue(InputStream inputStream) throws IOException {
        switch (this.mode) {
            case 1:
                DataInputStream input = new ClientType(inputStream, 0);
                boolean flag = input.readBoolean();
                int firstLength = input.readInt();
                byte[] second = null;
                byte[] first;
                if (firstLength > 0) {
                    first = new byte[firstLength];
                    input.readFully(first, 0, firstLength);
                } else {
                    first = null;
                }
                int secondLength = input.readInt();
                if (secondLength > 0) {
                    second = new byte[secondLength];
                    input.readFully(second, 0, secondLength);
                }
                return new ClientInfo(second, first, flag, input.readInt());
            default:
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read < 0) {
                        return output.toString();
                    }
                    output.write(buffer, 0, read);
                }
        }
    }

    /**
     * The second argument is ignored; only the mode is kept.
     */
    public AdsMiscHelper(int i, Object obj) {
        this.mode = i;
    }

    @Override
    public void q() {
        if (this.mode != 1) throw new UnsupportedOperationException();
    }
}
