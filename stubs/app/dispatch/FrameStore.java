package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the analytics SDK's in-memory frame store. */
public final class FrameStore {
    public final List<Frame> frames = new ArrayList<>();

    public synchronized void add(Frame frame) {
        frames.add(frame);
    }

    /** Adds the frames of a stored list; null loads nothing. */
    public synchronized void load(Object stored) {
        if (stored instanceof List) {
            for (Object frame : (List) stored) {
                if (frame instanceof Frame) {
                    frames.add((Frame) frame);
                }
            }
        }
    }
}
