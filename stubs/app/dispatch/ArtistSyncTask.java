package app.dispatch;

/** Stand-in for the analytics SDK's delivered-report job: drops the delivered key from the index. */
public final class ArtistSyncTask implements Runnable {
    public final GalleryRefreshTask owner;
    public final String key;

    public ArtistSyncTask(GalleryRefreshTask owner, int code, String url, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        if (key != null) {
            owner.senderIndex.entries.remove(key);
        }
    }
}
