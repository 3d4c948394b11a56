package search;

import android.database.DatabaseUtils;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.cynoren.util.ArtAppUtils;

/** The dashboard's server searches: rankings, keywords and frequent searches (api.gallery.example). */
public final class ImageHelper {

    private static final String API = "https://api.gallery.example/api/";

    /** Lines of a server answer, or null when it cannot be read. */
    private static ArrayList<String> readLines(String url) {
        ArrayList<String> lines = new ArrayList<>();
        InputStream in = null;
        try {
            in = ArtAppUtils.openUrlStream(url);
            if (in == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().equals("")) {
                    lines.add(line.trim());
                }
            }
            reader.close();
        } catch (Exception e) {
            return null;
        } finally {
            ArtAppUtils.closeQuietly(in);
        }
        return lines;
    }

    /**
     * A ranking ("popular_weekly", "promoted_by_user_weekly", "realtime" or "palette" with rgb) as
     * lines "title_var#artist_var#score", best first; null when the server gives nothing.
     */
    public static ArrayList<String> fetchRankedTitles(String type, int limit, String mode, int[] rgb, String extra) {
        String url = API + "ranking.php?type=" + Uri.encode(type) + "&limit=" + limit;
        if (rgb != null && rgb.length >= 3) {
            url += "&color=" + String.format("%02X%02X%02X", rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF);
        }
        ArrayList<String> lines = readLines(url);
        return lines == null || lines.isEmpty() ? null : lines;
    }

    /**
     * An artworks selection for the words of query (separated by spaces or ";"): the server's keyword search when it answers
     * ("title_var in (...)"), else every word in the title, artist, movement, medium or place.
     * Quoted text, not "?" arguments: the dashboard search hands it to queryArtworks, which takes a selection alone.
     */
    public static String buildKeywordSelection(String query) {
        String q = query == null ? "" : query.replace(';', ' ').trim();
        if (q.equals("")) {
            return null;
        }
        ArrayList<String> lines = readLines(API + "search.php?q=" + Uri.encode(q) + "&limit=100");
        if (lines != null && !lines.isEmpty()) {
            StringBuilder sel = new StringBuilder("title_var in (");
            for (int i = 0; i < lines.size(); i++) {
                sel.append(i == 0 ? "" : ",").append(DatabaseUtils.sqlEscapeString(lines.get(i).split("#")[0]));
            }
            return sel.append(")").toString();
        }
        StringBuilder sel = new StringBuilder();
        for (String word : q.split("\\s+")) {
            String like = DatabaseUtils.sqlEscapeString("%" + word + "%");
            if (sel.length() > 0) {
                sel.append(" AND ");
            }
            sel.append("(title LIKE ").append(like).append(" OR artist_var LIKE ").append(like)
                    .append(" OR movement_var LIKE ").append(like).append(" OR media LIKE ").append(like)
                    .append(" OR location LIKE ").append(like).append(")");
        }
        return sel.toString();
    }

    /** What is searched most: entries [term, title_var], most frequent first; null when unreachable. */
    public static ArrayList<ArrayList<String>> fetchFrequentSearches() {
        ArrayList<String> lines = readLines(API + "frequent_searches.php?limit=10");
        if (lines == null) {
            return null;
        }
        ArrayList<ArrayList<String>> out = new ArrayList<>();
        for (String line : lines) {
            String[] parts = line.split("#", 3);
            if (parts.length == 3) {
                ArrayList<String> entry = new ArrayList<>();
                entry.add(parts[2]);
                entry.add(parts[0]);
                out.add(entry);
            }
        }
        return out;
    }
}
