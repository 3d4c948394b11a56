package transition;

/** Stand-in for the image-loading library's transition options. */
public class TransitionOptions {
}
