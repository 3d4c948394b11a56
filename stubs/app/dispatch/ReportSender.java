package app.dispatch;

/** Stand-in for the analytics SDK's report request state. */
public class ReportSender {
    public i2.ArtistItem item;
    public final Object lock = new Object();
    public boolean done;
    public Object payload;
    public int responseCode;
}
