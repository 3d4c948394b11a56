package app.dispatch;

/** Stand-in for the analytics SDK's sender session. */
public final class BitmapLoadTarget {
}
