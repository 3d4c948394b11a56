/*
 * Stand-in for the app's art server (not part of the app): the artwork database as the server
 * sees it, read once from the shipped cynoren.zip (or the bare SQLite file), and the placeholder
 * images drawn from it (one solid shape on a background, colour from the name's hash, JPEG).
 */
package artserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.imageio.ImageIO;

final class ArtDb {
    /** artworks by title_var and artists by artist_var; each row maps column name to text. */
    final Map<String, Map<String, String>> artworks = new LinkedHashMap<>();
    final Map<String, Map<String, String>> artists = new LinkedHashMap<>();

    /** Reads the database: a zip holding the entry "cynoren", or the SQLite file itself. */
    ArtDb(Path path) throws IOException, SQLException {
        Path file = path;
        Path temp = null;
        try (InputStream in = Files.newInputStream(path)) {
            byte[] head = in.readNBytes(4);
            if (head.length == 4 && head[0] == 'P' && head[1] == 'K') {
                temp = Files.createTempFile("artserver-cynoren", ".db");
                file = temp;
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(path))) {
                    ZipEntry e;
                    while ((e = zip.getNextEntry()) != null && !e.getName().equals("cynoren")) { }
                    if (e == null) throw new IOException("no entry 'cynoren' in " + path);
                    Files.copy(zip, temp, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + file.toAbsolutePath(), new Properties());
             Statement st = c.createStatement()) {
            readTable(st, "SELECT * FROM artists ORDER BY _id", "artist_var", artists);
            readTable(st, "SELECT * FROM artworks ORDER BY _id", "title_var", artworks);
        } finally {
            if (temp != null) Files.deleteIfExists(temp);
        }
    }

    private static void readTable(Statement st, String sql, String key, Map<String, Map<String, String>> into)
            throws SQLException {
        try (ResultSet rs = st.executeQuery(sql)) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String v = rs.getString(i);
                    row.put(md.getColumnName(i), v == null ? "" : v);
                }
                into.put(row.get(key), row);
            }
        }
    }

    /** Display name of an artist_var, or the artist_var itself. */
    String artistName(String artistVar) {
        Map<String, String> a = artists.get(artistVar);
        return a == null ? artistVar : a.get("artist");
    }

    // ---- placeholder images ----

    /** Width and height of an artwork image per density; artist images are square (the width). */
    static int[] size(String density) {
        switch (density) {
            case "ldpi": return new int[] {120, 150};
            case "hdpi": return new int[] {720, 900};
            default: return new int[] {360, 450};
        }
    }

    /** A stable RGB colour for a name: hue, saturation and brightness from its mixed hash. */
    static int colorOf(String name) {
        int h = name.hashCode() * 0x9E3779B1;
        h ^= h >>> 15;
        float hue = (h & 0xFFFF) / 65536f;
        float sat = 0.45f + ((h >>> 16) & 0xFF) / 255f * 0.45f;
        float bri = 0.55f + ((h >>> 24) & 0x7F) / 127f * 0.40f;
        return Color.HSBtoRGB(hue, sat, bri) & 0xFFFFFF;
    }

    /** The background: the shape colour mixed 65% with white. */
    static int backgroundOf(int rgb) {
        return mix(rgb, 0xFFFFFF, 0.65);
    }

    static int mix(int a, int b, double f) {
        int r = (int) Math.round(((a >> 16) & 255) * (1 - f) + ((b >> 16) & 255) * f);
        int g = (int) Math.round(((a >> 8) & 255) * (1 - f) + ((b >> 8) & 255) * f);
        int bl = (int) Math.round((a & 255) * (1 - f) + (b & 255) * f);
        return (r << 16) | (g << 8) | bl;
    }

    /** Artworks are a circle or a rectangle (by hash); artists are always a circle. */
    static boolean circle(String name) {
        return ((name.hashCode() * 0x9E3779B1) & 0x80) != 0;
    }

    /** The shape box {x, y, w, h}: centred, 3/5 of the image (a circle uses 3/5 of the shorter side). */
    static int[] shape(int w, int h, boolean circle) {
        int sw = circle ? Math.min(w, h) * 3 / 5 : w * 3 / 5;
        int sh = circle ? sw : h * 3 / 5;
        return new int[] {(w - sw) / 2, (h - sh) / 2, sw, sh};
    }

    /** The average colour of an artwork's placeholder (shape share of the area times its colour). */
    static int averageColor(String titleVar) {
        int[] wh = size("ldpi");
        boolean c = circle(titleVar);
        int[] s = shape(wh[0], wh[1], c);
        double area = c ? Math.PI * s[2] * s[3] / 4 : (double) s[2] * s[3];
        int fg = colorOf(titleVar);
        return mix(backgroundOf(fg), fg, area / (wh[0] * wh[1]));
    }

    static byte[] jpeg(String name, int w, int h, boolean circle) throws IOException {
        int fg = colorOf(name);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(backgroundOf(fg)));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(fg));
        int[] s = shape(w, h, circle);
        if (circle) g.fillOval(s[0], s[1], s[2], s[3]);
        else g.fillRect(s[0], s[1], s[2], s[3]);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** An artwork image, or null when the database has no such title_var. */
    byte[] artworkImage(String density, String titleVar) throws IOException {
        if (!artworks.containsKey(titleVar)) return null;
        int[] wh = size(density);
        return jpeg(titleVar, wh[0], wh[1], circle(titleVar));
    }

    /** An artist image (square), or null when the database has no such artist_var. */
    byte[] artistImage(String density, String artistVar) throws IOException {
        if (!artists.containsKey(artistVar)) return null;
        int side = size(density)[0] * 2 / 3;
        return jpeg(artistVar, side, side, true);
    }
}
