/*
 * Immutable record of one state change, holding the state before it and the state after it.
 */
package app.dispatch;

public final class StatePair {
  public final ForegroundState current;
  public final ForegroundState previous;

  /**
   * Arguments come as previous then current, the reverse of the field order.
   */
  public StatePair(final ForegroundState previous, final ForegroundState current) {
    this.previous = previous;
    this.current = current;
  }

  @Override
  public final String toString() {
    // Labels and values run together with no separator, as in PreviousUNKNOWNCurrentFOREGROUND.
    return "Previous" + this.previous.toString() + "Current" + this.current.toString();
  }
}
