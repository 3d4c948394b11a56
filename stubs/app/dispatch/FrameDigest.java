package app.dispatch;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.zip.CRC32;

/** Stand-in for the analytics SDK's frame checksum: CRC-32 as a MessageDigest (4 bytes). */
public final class FrameDigest extends MessageDigest {
    private final CRC32 crc = new CRC32();

    public FrameDigest() {
        super("CRC");
    }

    @Override
    protected void engineUpdate(byte input) {
        crc.update(input);
    }

    @Override
    protected void engineUpdate(byte[] input, int offset, int len) {
        crc.update(input, offset, len);
    }

    @Override
    public byte[] engineDigest() {
        byte[] digest = ByteBuffer.allocate(4).putInt((int) crc.getValue()).array();
        crc.reset();
        return digest;
    }

    @Override
    protected void engineReset() {
        crc.reset();
    }
}
