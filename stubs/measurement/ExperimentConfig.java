/** Stand-in for the measurement app-metadata parcel, fields in id order 2-34 without 17, 20 and 33 (creator type 27). */
package measurement;

import java.util.List;

public final class ExperimentConfig {
    /**
     * The body is empty, so every argument is dropped, while the measurement parcel stores each
     * one.
     */
    public ExperimentConfig(String appId, String appVersion, String gmpAppId, String appStoreName, long gmpVersion, long devCertHash, String healthMonitor, boolean measurementEnabled, boolean firstOpen, long appVersionInt, String firebaseInstanceId, long dynamiteVersion, long installTimestamp, int androidId, boolean adIdReportingEnabled, boolean ssaidCollectionEnabled, String adminStatus, Boolean allowAdPersonalization, long sdkVersion, List safelistedEvents, String gaAppId, String consentSettings, String ephemeralAppInstanceId, String sessionStitchingToken, boolean sgtmUploadEnabled, long targetOsVersion, int consentSource, String dmaConsent, int adServicesVersion, long sgtmPreviewKey) {
    }
}
