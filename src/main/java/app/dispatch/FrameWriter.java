/*
 * Encodes frames as binary records and appends them to one shared buffered file stream. writeFrame
 * builds each record in memory under the digestCache monitor and takes the fair lock only for the
 * file write. openFile, closeStream and the write all use that lock, so a record reaches disk only
 * after openFile succeeds, and records written after closeStream are dropped. writeAsync passes
 * the work to a kind-0 BackgroundTask on the core executor.
 */
package app.dispatch;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.DigestOutputStream;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameWriter extends WorkerService {

    /**
     * This stream is static, so every FrameWriter instance shares it even though each instance has
     * its own lock.
     */
    public static BufferedOutputStream outputStream;
    public final ReentrantLock lock;
    public StoreLock digestCache;

    public FrameWriter() {
        super(ExecutorPool.get(PoolType.CORE));
        digestCache = null;
        // A fair lock hands itself to waiting threads in arrival order, which keeps queued frame
        // writes in the order they asked.
        lock = new ReentrantLock(true);
        digestCache = new StoreLock(1);
    }

    public static void writeFrame(FrameWriter writer, Frame frame) {
        byte[] byteArray;
        // Encoding is serialized on digestCache, apart from the file lock, so one frame can be
        // encoded while another is being written.
        synchronized (writer.digestCache) {
            byteArray = null;
            DataOutputStream dataOutputStream = null;
            try {
                FrameDigest digest = new FrameDigest();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(640);
                DigestOutputStream digestOutputStream = new DigestOutputStream(buffer, digest);
                dataOutputStream = new DataOutputStream(digestOutputStream);
                Objects.toString(frame.getType());
                frame.getPayload();
                // High bit always set; low bit marks a frame without checksum
                dataOutputStream.writeByte((byte) ((!frame.checksummed ? 1 : 0) | 0x80));
                int typeCode = frame.getType().code;
                // Only the low 24 bits of the type code are written, as three big-endian bytes.
                // For example, code 0x010203 gives the bytes 01 02 03.
                byte[] typeBytes = {(byte) (typeCode >> 16), (byte) (typeCode >> 8), (byte) typeCode};
                for (int i = 0; i < 3; i++) {
                    dataOutputStream.write(typeBytes[i]);
                }
                // After the type come two 8-byte longs (timestamp, then elapsed), a 4-byte length
                // counted in UTF-8 bytes, and the payload.
                dataOutputStream.writeLong(frame.timestamp);
                dataOutputStream.writeLong(frame.elapsed);
                byte[] bytes = frame.getPayload().getBytes("UTF-8");
                dataOutputStream.writeInt(bytes.length);
                dataOutputStream.write(bytes);
                if (frame.checksummed) {
                    // Switching the digest off before the checksum keeps the checksum's own bytes
                    // out of it, so it covers the header, the times and the payload. The first
                    // four digest bytes are read as a big-endian int.
                    digestOutputStream.on(false);
                    dataOutputStream.writeInt(ByteBuffer.wrap(digest.engineDigest()).getInt());
                }
                dataOutputStream.close();
                byteArray = buffer.toByteArray();
            } catch (Throwable th) {
                Log.getStackTraceString(th);
            } finally {
                v8.SdkVersion.closeQuietly(dataOutputStream);
            }
        }
        if (byteArray != null) {
            writer.lock.lock();
            try {
                // A null stream means no file is open or it has been closed, and the record is not
                // written.
                if (outputStream != null) {
                    outputStream.write(byteArray);
                    outputStream.flush();
                }
            } catch (IOException e) {
                e.getMessage();
            } finally {
                writer.lock.unlock();
            }
        }
        Objects.toString(frame.getType());
    }

    public final void closeStream() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            v8.SdkVersion.closeQuietly(outputStream);
            outputStream = null;
        } finally {
            lock.unlock();
        }
    }

    public final void writeAsync(Frame frame, final l2.ProgressChangeListener progressChangeListener) {
        Objects.toString(frame.getType());
        runAsync(new BackgroundTask(this, frame, progressChangeListener, 0));
    }

    public final boolean openFile(String directoryPath, String filePath) {
        boolean fileExists = false;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            File frameFile = new File(directoryPath, filePath);
            // The file is opened in append mode. If it does not exist, p4_2.e must return true;
            // otherwise an IOException is thrown, caught below, and openFile returns false.
            if (frameFile.exists() || com.google.android.gms.internal.measurement.p4_2.e(frameFile)) {
                outputStream = new BufferedOutputStream(new FileOutputStream(frameFile, true));
                fileExists = true;
            } else {
                throw new IOException("Frame file: Error creating directory for :" + frameFile.getAbsolutePath());
            }
        } catch (IOException e) {
            e.getMessage();
        } finally {
            lock.unlock();
        }
        return fileExists;
    }
}
