package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import app.cynoren.util.ArtAppUtils;

/** Artwork image paths and URLs, image files, server rankings and keyword where-clauses. */
public final class ImageHelper {
    /** Count of server requests made through this helper. */
    public static int counter;

    private static final String IMAGES = "https://artworks.example/data/";
    private static final String API = "https://api.gallery.example/api/";

    /**
     * The server's image of an artwork in density ("ldpi", "mdpi", "hdpi"; "" = "mdpi"): under its
     * artist's folder when artistVar is given.
     */
    public static String buildImageUrl(String density, String artistVar, String titleVar) {
        String d = density == null || density.equals("") ? "mdpi" : density;
        if (artistVar == null || artistVar.equals("")) {
            return IMAGES + "artworks/" + d + "/" + titleVar + ".jpg";
        }
        return IMAGES + "artists/" + artistVar + "/" + d + "/" + titleVar + ".jpg";
    }

    /** The thumbnail of an artwork: the local file when present, else its server URL. */
    public static String getThumbnailPath(String titleVar) {
        File file = new File(ArtAppUtils.ldpiDir, titleVar + ".jpg");
        if (ArtAppUtils.ldpiDir != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return buildImageUrl("ldpi", "", titleVar);
    }

    /** Downloads url into file; true when the file was written. */
    public static boolean downloadFile(File file, String url) {
        InputStream input = null;
        OutputStream output = null;
        try {
            counter++;
            input = ArtAppUtils.openUrlStream(url);
            if (input == null) {
                return false;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            output = new FileOutputStream(file);
            byte[] buffer = new byte[16384];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        } finally {
            ArtAppUtils.closeQuietly(input);
            ArtAppUtils.closeQuietly(output);
        }
    }

    /** The bytes at url, or null when it cannot be read. */
    public static byte[] fetchRemote(String url) {
        InputStream input = null;
        try {
            counter++;
            input = ArtAppUtils.openUrlStream(url);
            return input == null ? null : readAll(input);
        } catch (Exception e) {
            return null;
        } finally {
            ArtAppUtils.closeQuietly(input);
        }
    }

    /** True when the local file holds exactly the given bytes. */
    public static boolean matches(File file, byte[] remote) {
        if (remote == null || file == null || !file.exists() || file.length() != remote.length) {
            return false;
        }
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            return Arrays.equals(readAll(input), remote);
        } catch (Exception e) {
            return false;
        } finally {
            ArtAppUtils.closeQuietly(input);
        }
    }

    /**
     * Decodes a file, downsampled by the smallest power of two that keeps it within the screen
     * size times factor. Null when the file cannot be decoded.
     */
    public static Bitmap loadScaledBitmap(File file, double factor) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int maxWidth = (int) Math.max(1, metrics.widthPixels * factor);
        int maxHeight = (int) Math.max(1, metrics.heightPixels * factor);
        int sample = 1;
        while (bounds.outWidth > maxWidth * sample || bounds.outHeight > maxHeight * sample) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * A server ranking (type popular_weekly, promoted_by_user_weekly, realtime, palette ...): at
     * most limit lines "title_var#artist_var#score", or null when the server cannot be reached.
     * A color {r,g,b} restricts a palette ranking; filter, when not empty, keeps lines containing it.
     */
    public static ArrayList<String> fetchRanking(String type, int limit, String filter, int[] color, String extra) {
        String url = API + "ranking.php?type=" + encode(type) + "&limit=" + limit;
        if (color != null && color.length >= 3) {
            url += "&color=" + String.format("%02X%02X%02X", color[0] & 255, color[1] & 255, color[2] & 255);
        }
        byte[] body = fetchRemote(url);
        if (body == null) {
            return null;
        }
        ArrayList<String> lines = new ArrayList<>();
        for (String line : new String(body).split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.indexOf('#') <= 0) {
                continue;
            }
            if (filter != null && !filter.equals("") && !line.contains(filter)) {
                continue;
            }
            lines.add(line);
            if (lines.size() >= limit) {
                break;
            }
        }
        return lines;
    }

    /** Artworks whose palette is near color {r,g,b}: ranking lines "title_var#artist_var#score". */
    public static ArrayList<String> findPaletteMatches(String type, int limit, String filter, int[] color, String extra) {
        return fetchRanking(type, limit, filter.equals(type) ? "" : filter, color, extra);
    }

    /**
     * A where-clause over artworks for a keyword query: every word (as its lower-case "_var"
     * form) must occur in the title, artist, movement, location or creation date. Quoted text,
     * not "?" arguments: queryArtworks and the gallery's SearchTask take a selection alone.
     */
    public static String buildWhereClause(String query) {
        if (query == null) {
            return "";
        }
        StringBuilder where = new StringBuilder();
        for (String word : query.trim().toLowerCase().split("[\\s,;]+")) {
            String var = word.replaceAll("[^\\p{L}\\p{N}]+", "_").replaceAll("^_+|_+$", "");
            if (var.isEmpty()) {
                continue;
            }
            String like = "'%" + var.replace("'", "''") + "%'";
            String plain = "'%" + word.replace("'", "''") + "%'";
            if (where.length() > 0) {
                where.append(" AND ");
            }
            where.append("(title_var LIKE ").append(like)
                    .append(" OR artist_var LIKE ").append(like)
                    .append(" OR movement_var LIKE ").append(like)
                    .append(" OR location LIKE ").append(plain)
                    .append(" OR data_creation LIKE ").append(plain).append(")");
        }
        return where.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int length;
        while ((length = input.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }
}
