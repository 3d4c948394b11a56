package support;

/** Stand-in for the ads SDK's (renamed) debug-menu action: runs the action it was given. */
public final class ShareTarget implements Runnable {
    public final Runnable action;

    public ShareTarget(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (this.action != null) {
            this.action.run();
        }
    }
}
