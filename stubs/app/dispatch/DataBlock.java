package app.dispatch;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** Stand-in for the analytics SDK's stored data block and its per-id file store. */
public final class DataBlock {
    public final byte[] data;

    public DataBlock(byte[] data) {
        this.data = data;
    }

    public static final class Store {
        public final File file;

        public Store(File file) {
            this.file = file;
        }

        /** Writes the block as a 16-bit length and the bytes. */
        public void write(DataBlock block) {
            DataOutputStream out = null;
            try {
                out = new DataOutputStream(new FileOutputStream(file));
                out.writeShort(block.data.length);
                out.write(block.data);
            } catch (Throwable ignored) {
            } finally {
                v8.SdkVersion.closeQuietly(out);
            }
        }
    }

    public static Store storeFor(String id) {
        return new Store(xa.KotlinIntrinsics.context.getFileStreamPath(".yflurrydatasenderblock." + id));
    }
}
