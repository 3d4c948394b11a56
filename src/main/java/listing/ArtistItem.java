package listing;

import java.util.ArrayList;

import store.Artist;
import store.ArtworkInfo;

/** The dashboard's living-artist entry: the artist shown, one of their artworks, the list of artists and the artist's artworks. */
public final class ArtistItem {
    public Artist artist;
    public ArtworkInfo artwork;
    public ArrayList<Artist> artists = new ArrayList<>();
    public ArrayList<ArtworkInfo> artworks = new ArrayList<>();
}
