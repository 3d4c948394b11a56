package app.dispatch;

/** Stand-in for the analytics SDK's sender job. */
public final class SenderTask implements Runnable {
    public final SenderController controller;

    public SenderTask(SenderController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.started.set(controller.config.enabled);
    }
}
