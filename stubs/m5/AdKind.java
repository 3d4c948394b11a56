package m5;

/** Stand-in for the ads SDK's AdFormat. */
public enum AdKind {
    BANNER, INTERSTITIAL, REWARDED, NATIVE
}
