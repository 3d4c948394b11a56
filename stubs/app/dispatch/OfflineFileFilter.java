package app.dispatch;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the analytics SDK's sender index: key lists kept in the app's files folder. */
public final class OfflineFileFilter {
    public final String mainKey;
    public final Map<String, List> entries = new HashMap<>();

    public OfflineFileFilter(String mainKey) {
        this.mainKey = mainKey;
    }

    public static String indexFileName(String key) {
        return ".YFlurrySenderIndex.info." + key;
    }

    /** Reads the old-format list of ids for key: a count, then one string each; null if absent. */
    public List readIndex(String key) {
        File file = xa.KotlinIntrinsics.context.getFileStreamPath(".FlurrySenderIndex.info." + key);
        if (!file.exists()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            int count = in.readUnsignedShort();
            ArrayList list = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                list.add(in.readUTF());
            }
            return list;
        } catch (Throwable e) {
            return null;
        } finally {
            v8.SdkVersion.closeQuietly(in);
        }
    }

    /** Writes ids under prefix + key in the same layout. */
    public void writeIndex(String key, String prefix, List ids) {
        File file = xa.KotlinIntrinsics.context.getFileStreamPath(prefix + key);
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            out.writeShort(ids.size());
            for (Object id : ids) {
                out.writeUTF(String.valueOf(id));
            }
        } catch (Throwable ignored) {
        } finally {
            v8.SdkVersion.closeQuietly(out);
        }
    }

    public static void deleteIndex(String key) {
        File file = xa.KotlinIntrinsics.context.getFileStreamPath(".FlurrySenderIndex.info." + key);
        if (file.exists()) {
            file.delete();
        }
    }
}
