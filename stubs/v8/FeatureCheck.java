package v8;

/** Stand-in for the analytics SDK's feature switch (feature ids below 32 are on). */
public final class FeatureCheck {
    public static boolean isSupported(int feature) {
        return feature >= 0 && feature < 32;
    }
}
