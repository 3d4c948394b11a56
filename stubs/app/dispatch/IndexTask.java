package app.dispatch;

import java.util.ArrayList;

/** Stand-in for the analytics SDK's index follow-up job: writes the main index from the loaded entries. */
public final class IndexTask implements Runnable {
    public final GalleryRefreshTask owner;

    public IndexTask(int kind, GalleryRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        OfflineFileFilter index = owner.senderIndex;
        if (xa.KotlinIntrinsics.context != null) {
            index.writeIndex(index.mainKey, ".YFlurrySenderIndex.info.", new ArrayList(index.entries.keySet()));
        }
    }
}
