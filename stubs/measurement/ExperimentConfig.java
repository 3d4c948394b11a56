/** Stand-in for the measurement app-metadata parcel, fields in id order 2-34 without 17, 20 and 33 (creator type 27). */
package measurement;

import java.util.List;

public final class ExperimentConfig {
    public final String appId;
    public final String appVersion;
    public final String gmpAppId;
    public final String appStoreName;
    public final long gmpVersion;
    public final long devCertHash;
    public final String healthMonitor;
    public final boolean measurementEnabled;
    public final boolean firstOpen;
    public final long appVersionInt;
    public final String firebaseInstanceId;
    public final long dynamiteVersion;
    public final long installTimestamp;
    public final int androidId;
    public final boolean adIdReportingEnabled;
    public final boolean ssaidCollectionEnabled;
    public final String adminStatus;
    public final Boolean allowAdPersonalization;
    public final long sdkVersion;
    public final List safelistedEvents;
    public final String gaAppId;
    public final String consentSettings;
    public final String ephemeralAppInstanceId;
    public final String sessionStitchingToken;
    public final boolean sgtmUploadEnabled;
    public final long targetOsVersion;
    public final int consentSource;
    public final String dmaConsent;
    public final int adServicesVersion;
    public final long sgtmPreviewKey;

    public ExperimentConfig(String appId, String appVersion, String gmpAppId, String appStoreName, long gmpVersion, long devCertHash, String healthMonitor, boolean measurementEnabled, boolean firstOpen, long appVersionInt, String firebaseInstanceId, long dynamiteVersion, long installTimestamp, int androidId, boolean adIdReportingEnabled, boolean ssaidCollectionEnabled, String adminStatus, Boolean allowAdPersonalization, long sdkVersion, List safelistedEvents, String gaAppId, String consentSettings, String ephemeralAppInstanceId, String sessionStitchingToken, boolean sgtmUploadEnabled, long targetOsVersion, int consentSource, String dmaConsent, int adServicesVersion, long sgtmPreviewKey) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.gmpAppId = gmpAppId;
        this.appStoreName = appStoreName;
        this.gmpVersion = gmpVersion;
        this.devCertHash = devCertHash;
        this.healthMonitor = healthMonitor;
        this.measurementEnabled = measurementEnabled;
        this.firstOpen = firstOpen;
        this.appVersionInt = appVersionInt;
        this.firebaseInstanceId = firebaseInstanceId;
        this.dynamiteVersion = dynamiteVersion;
        this.installTimestamp = installTimestamp;
        this.androidId = androidId;
        this.adIdReportingEnabled = adIdReportingEnabled;
        this.ssaidCollectionEnabled = ssaidCollectionEnabled;
        this.adminStatus = adminStatus;
        this.allowAdPersonalization = allowAdPersonalization;
        this.sdkVersion = sdkVersion;
        this.safelistedEvents = safelistedEvents;
        this.gaAppId = gaAppId;
        this.consentSettings = consentSettings;
        this.ephemeralAppInstanceId = ephemeralAppInstanceId;
        this.sessionStitchingToken = sessionStitchingToken;
        this.sgtmUploadEnabled = sgtmUploadEnabled;
        this.targetOsVersion = targetOsVersion;
        this.consentSource = consentSource;
        this.dmaConsent = dmaConsent;
        this.adServicesVersion = adServicesVersion;
        this.sgtmPreviewKey = sgtmPreviewKey;
    }
}
