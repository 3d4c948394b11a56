package app.dispatch;

/** Stand-in for the analytics SDK's stored client record (ctor takes the secondary bytes first). */
public final class ClientInfo {
    public final byte[] secondaryBytes;
    public final byte[] primaryBytes;
    public final boolean flag;
    public final int count;

    public ClientInfo(byte[] secondaryBytes, byte[] primaryBytes, boolean flag, int count) {
        this.secondaryBytes = secondaryBytes;
        this.primaryBytes = primaryBytes;
        this.flag = flag;
        this.count = count;
    }
}
