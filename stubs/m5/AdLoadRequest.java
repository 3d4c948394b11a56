package m5;

/** Stand-in for the ads SDK's query request (holds the ad request). */
public final class AdLoadRequest {
    public final Object details;

    public AdLoadRequest(Object details) {
        this.details = details;
    }
}
