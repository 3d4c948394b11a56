package store;

/** A living artist shown on the dashboard; "?" marks an unknown value. */
public final class Artist {
    public String id = "";
    public String name = "";
    public String slug = "";
    public String info = "";
    public String suffix = "?";
    public String folder = "";
    public String details = "?";
    public String origin = "?";
    public String biography = "?";
    public String website = "?";
    public String events = "?";
}
