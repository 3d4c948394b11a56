package app.dispatch;

/** Stand-in for the analytics SDK's sender index entry. */
public final class IndexEntry {
    public final String key;

    public IndexEntry(String key) {
        this.key = key;
    }
}
