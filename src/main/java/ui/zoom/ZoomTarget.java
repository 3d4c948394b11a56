package ui.zoom;

/**
 * What a TouchHandler reports its drags, flings and pinches to. GestureHandler is the one
 * implementation.
 */
public interface ZoomTarget {
}
