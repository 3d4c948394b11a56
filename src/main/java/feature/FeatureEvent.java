package feature;

/** A promoted event: what the notification says and what the dashboard opens for it. */
public class FeatureEvent {
    public String value;
    public String type;
    public String label;
    public String date;
    public String id;
}
