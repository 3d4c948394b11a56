/** Stand-in for the datatransport Priority of an event. */
package app.encoding;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
