package notifications;

/** Stand-in for the support library's big-text notification style. */
public final class NotificationStyle {
    public CharSequence bigText;
}
