/** Stand-in for the Crashlytics Settings value passed to the on-crash continuation. */
package settings;

public class AppSettings {
}
