/** Stand-in for TwilightManager.TwilightState: the cached sunrise/sunset state. */
package app.delegate;

public final class TwilightState {
    public boolean isNight;
    public long yesterdaySunset;
    public long todaySunrise;
    public long todaySunset;
    public long tomorrowSunrise;
    public long nextUpdate;
}
