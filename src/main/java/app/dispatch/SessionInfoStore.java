/*
 * Keeps per-type values in two EnumMaps, one for eighteen primary frame types and one for the
 * origin attribute, and forwards each request frame to its scheduler.
 */
package app.dispatch;

import java.util.EnumMap;

public final class SessionInfoStore extends ScheduledComponent {
    public static final FrameType[] PRIMARY_INFO_TYPES = {FrameType.SESSION_INFO, FrameType.APP_INFO, FrameType.REPORTED_ID, FrameType.DEVICE_PROPERTIES, FrameType.NOTIFICATION, FrameType.REFERRER, FrameType.LAUNCH_OPTIONS, FrameType.CONSENT, FrameType.APP_STATE, FrameType.NETWORK, FrameType.LOCALE, FrameType.TIMEZONE, FrameType.APP_ORIENTATION, FrameType.DYNAMIC_SESSION_INFO, FrameType.LOCATION, FrameType.USER_ID, FrameType.BIRTHDATE, FrameType.GENDER};
    public static final FrameType[] ORIGIN_TYPES = {FrameType.ORIGIN_ATTRIBUTE};
    public final EnumMap primaryValues;
    public final EnumMap originValues;

    /**
     * Each listed type is put with a null value so that every key is present from the start.
     */
    public SessionInfoStore(RequestScheduler requestScheduler) {
        super(requestScheduler);
        this.primaryValues = new EnumMap(FrameType.class);
        this.originValues = new EnumMap(FrameType.class);
        for (FrameType type : PRIMARY_INFO_TYPES) {
            this.primaryValues.put(type, null);
        }
        this.originValues.put(ORIGIN_TYPES[0], null);
    }

    @Override
    public final void handleRequest(Frame frame) {
        // The frame is wrapped in a ViewCountTask with code 2 and posted rather than handled
        // inline.
        post(new ViewCountTask(this, 2, frame));
    }
}
