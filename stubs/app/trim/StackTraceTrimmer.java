/** Stand-in for Crashlytics' middle-out trimming: keeps the top and bottom frames of an over-long trace. */
package app.trim;

public final class StackTraceTrimmer {
    public final int limit;

    public StackTraceTrimmer(int limit, int kind) {
        this.limit = limit;
    }

    public StackTraceElement[] trim(StackTraceElement[] frames) {
        if (frames.length <= this.limit) {
            return frames;
        }
        int head = this.limit / 2;
        int tail = this.limit - head;
        StackTraceElement[] out = new StackTraceElement[this.limit];
        System.arraycopy(frames, 0, out, 0, head);
        System.arraycopy(frames, frames.length - tail, out, head, tail);
        return out;
    }
}
