package store;

/** One artwork as the dashboard and the collections keep it; "?" marks an unknown value. */
public final class ArtworkInfo {
    /** title_var, the key of the artwork (file names and collection entries). */
    public String id = "";
    /** artist_var of the artwork. */
    public String name = "";
    public String title = "";
    public String artist = "";
    public String primaryArtist = "";
    public String secondaryArtist = "";
    public String imageName = "";
    public String thumbKey = "";
    public String reference = "";
    public String date = "?";
    public String medium = "?";
    public String dimensions = "?";
    public String location = "?";
    public String prices = "?";
    public String description = "?";
    public String extraInfo = "?";

    public final String getTitle() {
        return title;
    }

    /** "title, artist ~date" as a collection lists it. */
    public final String fullName() {
        String s = title;
        if (!artist.equals("") && !artist.equals("?")) s += ", " + artist;
        if (!date.equals("") && !date.equals("?")) s += " ~" + date;
        return s;
    }
}
