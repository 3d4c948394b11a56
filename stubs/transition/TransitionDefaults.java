package transition;

/** Stand-in for the image-loading library's default (no) transition. */
public final class TransitionDefaults {
    public static final TransitionOptions defaultOptions = new TransitionOptions();
}
