package app.dispatch;

/** Stand-in for a library marker interface. */
public interface ThumbnailLoadTask {
}
