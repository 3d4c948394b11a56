/*
 * Deferred task that either reports a lifecycle state to a LifecycleTracker or rechecks a sender's
 * configuration, chosen by type. The tracker constructor always stores FOREGROUND as the value;
 * type 0 reports it with code 1 and type 1 with code 2. The sender constructor fixes type 2, which
 * falls into the default branch.
 */
package app.dispatch;

import java.util.Collections;

public final class StateTask extends q2.SafeRunnable {
    public final Object value;
    public final int type;
    public final Object target;
    public final boolean flag;

    public StateTask(final LifecycleTracker target, final boolean flag, final int type) {
        super();
        final LifecycleState foreground = LifecycleState.FOREGROUND;
        this.type = type;
        this.target = target;
        this.value = foreground;
        this.flag = flag;
    }

    /**
     * value must be the String label compared against the configuration in safeRun.
     */
    public StateTask(final SenderTask target, final boolean flag, final String value) {
        super();
        this.type = 2;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void safeRun() {
        final Object value = this.value;
        final int type = this.type;
        final boolean flag = this.flag;
        final Object target = this.target;
        switch (type) {
            case 0: {
                final LifecycleState state = (LifecycleState) value;
                state.name();
                LifecycleTracker.report((LifecycleTracker) target, state, 1, flag);
                return;
            }
            case 1: {
                final LifecycleState state = (LifecycleState) value;
                state.name();
                LifecycleTracker.report((LifecycleTracker) target, state, 2, flag);
                return;
            }
            default: {
                final SenderTask senderTask = (SenderTask) target;
                // The configuration is refreshed before the comparison so it sees current values.
                // A kind-2 SenderTask is queued only when the enabled flag or the label differs;
                // for example, flag true against a disabled config queues one, while matching
                // values do nothing.
                senderTask.controller.config.refresh();
                final SenderController sc = senderTask.controller;
                final SenderConfig config = sc.config;
                if (flag != config.enabled || !((String) value).equals(config.label)) {
                    Collections.emptyMap();
                    sc.getClass();
                    sc.runAsync(new SenderTask(sc, 2));
                }
                return;
            }
        }
    }
}
