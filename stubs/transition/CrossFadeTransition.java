package transition;

/** Stand-in for the image-loading library's cross-fade transition options. */
public class CrossFadeTransition extends TransitionOptions {
}
