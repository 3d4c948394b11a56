package app.dispatch;

/** Whether a full-screen image viewer (the slideshow) is on screen; main_slideshow clears it on leaving. */
public final class ViewerState {
    public static volatile boolean active;
}
