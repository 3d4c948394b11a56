/** Stand-in for the Crashlytics SettingsRequest: app and device values sent with the settings call. */
package requests;

public class RequestInfo {
    public Object googleAppId;
    public Object deviceModel;
    public Object osBuildVersion;
    public String osDisplayVersion;
    public Object installIdProvider;
    public Object buildVersion;
    public Object displayVersion;
    public int source;
    public String instanceId;
}
