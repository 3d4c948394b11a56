package app.cynoren.util;

/** Stand-in for the I/O library's 8 KiB buffer segment kept in ArtAppUtils' pool. */
public final class BufferSegment {
    public int pos;
    public int limit;
    public boolean shared;
    public BufferSegment next;
    public BufferSegment prev;
}
