package app.dispatch;

/** Stand-in for the analytics SDK's sender store. */
public final class SenderStore {
    public final GalleryRefreshTask indexTask = new GalleryRefreshTask();
}
