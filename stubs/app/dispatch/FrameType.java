package app.dispatch;

/** Stand-in for the analytics SDK's frame types, each with its 3-byte code. */
public enum FrameType {
    SESSION_INFO(101), APP_INFO(102), REPORTED_ID(103), DEVICE_PROPERTIES(104), NOTIFICATION(105), REFERRER(106),
    LAUNCH_OPTIONS(107), CONSENT(108), APP_STATE(109), NETWORK(110), LOCALE(111), TIMEZONE(112),
    APP_ORIENTATION(113), DYNAMIC_SESSION_INFO(114), LOCATION(115), USER_ID(116), BIRTHDATE(117), GENDER(118),
    ORIGIN_ATTRIBUTE(119), ANALYTICS_EVENT(201), SESSION_TIMING(202);

    public final int code;

    FrameType(int code) {
        this.code = code;
    }
}
