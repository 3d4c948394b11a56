package f4;

/** Stand-in for the Facebook SDK's codeless switch: whether screens are indexed (off unless set). */
public final class ScreenshotConfig {
    public static volatile boolean enabled = false;
}
