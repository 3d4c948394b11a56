package app.dispatch;

import android.os.SystemClock;

/** Stand-in for the analytics SDK's frame: a type, a text payload and its times. */
public class Frame {
    public final FrameType type;
    public final String payload;
    public boolean checksummed;
    public long timestamp = System.currentTimeMillis();
    public long elapsed = SystemClock.elapsedRealtime();

    public Frame(FrameType type, String payload) {
        this.type = type;
        this.payload = payload == null ? "" : payload;
    }

    public FrameType getType() {
        return type;
    }

    public String getPayload() {
        return payload;
    }
}
