/** Stand-in for the receiver of forwarded measurement events: the type the holder is given. */
package events;

public interface EventTarget {
}
