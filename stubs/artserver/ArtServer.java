/*
 * Stand-in for the app's art server (not part of the app). It answers, on 127.0.0.1 over HTTPS,
 * what the app fetches from artworks.example, gallery.example, images.example,
 * api.gallery.example, api.artapp.example, art-events.example, stats.example and studio.example:
 * placeholder images for the database's artworks and artists, labels (read and contributed),
 * stats pings, rankings and frequent searches computed from what it was sent, and events from
 * events.txt. Every host serves the same paths. The JVM reaches it through a hosts file
 * (-Djdk.net.hosts.file=stubs/artserver/hosts) and a trust store holding its certificate.
 *
 * Use: ArtServer.start(dbZip, keystore); it runs until the JVM ends.
 */
package artserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ArtServer implements HttpHandler {
    /** System property key under which the running HttpServer is kept, one per JVM (any class loader). */
    private static final String RUNNING = "artserver.running";
    private static final long WEEK = 7L * 24 * 3600 * 1000;
    private static final Pattern ARTWORK = Pattern.compile("/data/artworks/(ldpi|mdpi|hdpi)/([^/]+)\\.jpg");
    private static final Pattern ARTIST = Pattern.compile("/data/artists/([^/]+)/(?:(ldpi|mdpi|hdpi)/)?([^/]+)\\.jpg");
    private static final Map<String, String> TERMS = Map.of("popular_weekly", "popular",
            "promoted_by_user_weekly", "featured", "downloads_weekly", "downloads", "realtime", "realtime");

    private final ArtDb db;
    private final List<Ping> pings = new ArrayList<>();
    private final Map<String, LinkedHashSet<String>> labels = new HashMap<>();
    private final Map<String, long[]> searches = new LinkedHashMap<>(); // term -> {count, last time}

    private ArtServer(ArtDb db) {
        this.db = db;
    }

    /**
     * Starts the server on 127.0.0.1:443 with keystore password "changeit", unless one already runs
     * in this JVM.
     */
    public static void start(Path db, Path keystore) throws Exception {
        String password = "changeit";
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING) instanceof HttpServer) return;
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keystore)) {
                ks.load(in, password.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", new ArtServer(new ArtDb(db)));
            https.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "artserver");
                    t.setDaemon(true);
                    return t;
                }
            }));
            https.start();
            System.getProperties().put(RUNNING, https);
        }
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) {
        try (ex) {
            Reply r;
            try {
                r = route(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()));
            } catch (Exception e) {
                r = Reply.text(500, e + "\n");
            }
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
            ex.getResponseBody().write(r.body);
        } catch (Exception ignored) {
            // client went away
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private Reply route(String path, Map<String, String> q) throws Exception {
        Matcher m;
        if ((m = ARTWORK.matcher(path)).matches()) return image(db.artworkImage(m.group(1), m.group(2)));
        if ((m = ARTIST.matcher(path)).matches()) {
            String artist = m.group(1), density = m.group(2) == null ? "mdpi" : m.group(2), name = m.group(3);
            if (name.equals(artist)) return image(db.artistImage(density, artist));
            Map<String, String> work = db.artworks.get(name);
            return image(work != null && work.get("artist_var").equals(artist) ? db.artworkImage(density, name) : null);
        }
        switch (path) {
            case "/stats/ping.php": return ping(q.get("CynoRen_feature"), q.get("CynoRen_data_var"));
            case "/stats/track.php": return ping(q.get("feature"), q.get("data_var"));
            case "/stats/report.php": return ping(q.get("Sample_feature"), q.get("Sample_data_var"));
            case "/api/data_labels.php": return labels(q.get("title_var"));
            case "/api/data_labels_contribute.php": return contribute(q.get("title_var"), q.get("user_labels"));
            case "/api/ranking.php": return lines(ranking(q.get("type"), limit(q), q.get("color"), true));
            case "/api/search.php": return lines(search(q.get("q"), limit(q), true));
            case "/api/frequent_searches.php": return lines(frequentSearches(limit(q)));
            case "/api/event.php": return events();
            case "/": return Reply.text(200, "art server stand-in: " + db.artists.size() + " artists, "
                    + db.artworks.size() + " artworks\n");
            default: return Reply.text(404, "not found\n");
        }
    }

    private static Reply image(byte[] jpeg) {
        return jpeg == null ? Reply.text(404, "not found\n") : new Reply(200, "image/jpeg", jpeg);
    }

    private static int limit(Map<String, String> q) {
        String s = q.get("limit");
        return s == null || s.isEmpty() ? 100 : Math.max(0, Integer.parseInt(s));
    }

    private static Reply lines(List<String> rows) {
        if (rows == null) return Reply.text(400, "bad request\n");
        StringBuilder sb = new StringBuilder();
        for (String row : rows) sb.append(row).append('\n');
        return Reply.text(200, sb.toString());
    }

    // ---- stats and labels ----

    private synchronized Reply ping(String feature, String titleVar) {
        if (feature == null || feature.isEmpty() || titleVar == null || titleVar.isEmpty())
            return Reply.text(400, "missing feature or data_var\n");
        pings.add(new Ping(System.currentTimeMillis(), feature, titleVar));
        return Reply.text(200, "OK\n");
    }

    /** Labels of an artwork: contributed ones first, then the artist's movement and the medium. */
    private synchronized LinkedHashSet<String> labelsOf(String titleVar) {
        LinkedHashSet<String> all = new LinkedHashSet<>(labels.getOrDefault(titleVar, new LinkedHashSet<>()));
        Map<String, String> work = db.artworks.get(titleVar);
        Map<String, String> artist = db.artists.get(work.get("artist_var"));
        for (String s : new String[] {artist == null ? "" : artist.get("movement"), work.get("media")})
            if (s != null && !s.isEmpty() && !s.equals("?")) all.add(s.toLowerCase());
        return all;
    }

    private Reply labels(String titleVar) {
        if (titleVar == null || !db.artworks.containsKey(titleVar))
            return new Reply(200, "application/json; charset=utf-8", "[]".getBytes(StandardCharsets.UTF_8));
        return new Reply(200, "application/json; charset=utf-8", ("[{\"title_var\":" + json(titleVar)
                + ",\"user_labels\":" + json(String.join("#", labelsOf(titleVar))) + "}]").getBytes(StandardCharsets.UTF_8));
    }

    /** Stores "new#ARTAPPLABELS#old" (or any '#'/';'-separated list) as labels, newest first. */
    private synchronized Reply contribute(String titleVar, String text) {
        if (titleVar == null || !db.artworks.containsKey(titleVar)) return Reply.text(404, "unknown title_var\n");
        if (text == null || text.isBlank()) return Reply.text(400, "missing user_labels\n");
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String s : text.replace("#ARTAPPLABELS#", "#").split("[#;]")) if (!s.isBlank()) set.add(s.trim());
        set.addAll(labels.getOrDefault(titleVar, new LinkedHashSet<>()));
        labels.put(titleVar, set);
        pings.add(new Ping(System.currentTimeMillis(), "label", titleVar));
        return Reply.text(200, "OK\n");
    }

    // ---- rankings and searches: rows "title_var#artist_var#score" ----

    private synchronized List<String> ranking(String type, int limit, String color, boolean record) {
        if (type == null) return null;
        long now = System.currentTimeMillis();
        Map<String, long[]> score = new LinkedHashMap<>(); // title_var -> {score, last time}
        if (type.equals("palette")) {
            if (color == null || !color.matches("#?[0-9a-fA-F]{6}")) return null;
            int rgb = Integer.parseInt(color.replace("#", ""), 16);
            for (String t : db.artworks.keySet()) score.put(t, new long[] {-distance(rgb, ArtDb.averageColor(t)), 0});
            if (record) searched(String.format("#%06X", rgb));
        } else {
            if (!TERMS.containsKey(type)) return null;
            for (Ping p : pings) {
                boolean counts = true; // realtime: latest activity of any kind
                if (type.equals("popular_weekly")) counts = p.feature.equals("view") && now - p.time < WEEK;
                else if (type.equals("downloads_weekly")) counts = p.feature.equals("download") && now - p.time < WEEK;
                else if (type.equals("promoted_by_user_weekly")) counts = now - p.time < WEEK
                        && (p.feature.equals("download") || p.feature.equals("fetch_offline") || p.feature.equals("label"));
                if (!counts || !db.artworks.containsKey(p.titleVar)) continue;
                long[] s = counter(score, p.titleVar);
                s[0] = type.equals("realtime") ? p.time : s[0] + 1;
                s[1] = p.time;
            }
            if (record) searched(TERMS.get(type));
        }
        return rows(score, limit);
    }

    private static long distance(int a, int b) {
        long dr = ((a >> 16) & 255) - ((b >> 16) & 255), dg = ((a >> 8) & 255) - ((b >> 8) & 255), db = (a & 255) - (b & 255);
        return Math.round(Math.sqrt(dr * dr + dg * dg + db * db));
    }

    /** The {count, last time} entry of key, made when missing. */
    private static long[] counter(Map<String, long[]> map, String key) {
        long[] s = map.get(key);
        if (s == null) map.put(key, s = new long[2]);
        return s;
    }

    /** Keys of score, highest {score, time} first. */
    private static List<String> ordered(final Map<String, long[]> score) {
        List<String> keys = new ArrayList<>(score.keySet());
        keys.sort(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                long[] x = score.get(a), y = score.get(b);
                return x[0] != y[0] ? Long.compare(y[0], x[0]) : Long.compare(y[1], x[1]);
            }
        });
        return keys;
    }

    /** Highest score first, then most recent; the palette score is minus the colour distance. */
    private List<String> rows(Map<String, long[]> score, int limit) {
        List<String> keys = ordered(score);
        List<String> out = new ArrayList<>();
        for (String k : keys.subList(0, Math.min(limit, keys.size())))
            out.add(k + "#" + db.artworks.get(k).get("artist_var") + "#" + Math.abs(score.get(k)[0]));
        return out;
    }

    /** Artworks whose text (artist name, all columns but "related") holds every word of q; most viewed first. */
    private synchronized List<String> search(String q, int limit, boolean record) {
        if (q == null || q.isBlank()) return null;
        String[] words = q.toLowerCase().trim().split("[\\s,]+");
        Map<String, long[]> score = new LinkedHashMap<>();
        for (Map<String, String> work : db.artworks.values()) {
            StringBuilder text = new StringBuilder(db.artistName(work.get("artist_var")).toLowerCase());
            for (Map.Entry<String, String> e : work.entrySet())
                if (!e.getKey().equals("related")) text.append(' ').append(e.getValue().toLowerCase());
            boolean all = true;
            for (String w : words) all &= text.indexOf(w) >= 0;
            if (all) score.put(work.get("title_var"), new long[] {0, 0});
        }
        for (Ping p : pings) if (p.feature.equals("view") && score.containsKey(p.titleVar)) score.get(p.titleVar)[0]++;
        if (record) searched(q.toLowerCase().trim());
        return rows(score, limit);
    }

    private void searched(String term) {
        long[] s = counter(searches, term);
        s[0]++;
        s[1] = System.currentTimeMillis();
    }

    /**
     * Rows "title_var#count#term": what was searched (keywords, rankings, colours) and the artists
     * whose works were viewed (term = artist name), most frequent first, each with its top artwork.
     */
    private synchronized List<String> frequentSearches(int limit) {
        Map<String, long[]> terms = new LinkedHashMap<>();
        for (Map.Entry<String, long[]> e : searches.entrySet()) terms.put(e.getKey(), e.getValue().clone());
        Map<String, Map<String, long[]>> viewsByArtist = new HashMap<>();
        for (Ping p : pings) {
            Map<String, String> work = db.artworks.get(p.titleVar);
            if (!p.feature.equals("view") || work == null) continue;
            String name = db.artistName(work.get("artist_var"));
            Map<String, long[]> views = viewsByArtist.get(name);
            if (views == null) viewsByArtist.put(name, views = new HashMap<>());
            counter(views, p.titleVar)[0]++;
            long[] s = counter(terms, name);
            s[0]++;
            s[1] = Math.max(s[1], p.time);
        }
        List<String> order = ordered(terms);
        List<String> out = new ArrayList<>();
        for (String term : order) {
            if (out.size() >= limit) break;
            String top = null;
            if (viewsByArtist.containsKey(term) && !searches.containsKey(term)) {
                top = ordered(viewsByArtist.get(term)).get(0);
            } else {
                String type = term.startsWith("#") ? "palette" : null;
                for (Map.Entry<String, String> e : TERMS.entrySet()) if (e.getValue().equals(term)) type = e.getKey();
                List<String> hit = type != null ? ranking(type, 1, term, false) : search(term, 1, false);
                if (hit != null && !hit.isEmpty()) top = hit.get(0).split("#")[0];
            }
            if (top != null) out.add(top + "#" + terms.get(term)[0] + "#" + term);
        }
        return out;
    }

    // ---- events ----

    /** events.txt: one JSON per line ('#' lines are comments); "@TODAY@" becomes today's yyyy-MM-dd. */
    private static Reply events() throws Exception {
        String text;
        String prop = System.getProperty("artserver.events");
        try (InputStream in = prop == null ? ArtServer.class.getResourceAsStream("events.txt") : null) {
            if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            else text = Files.readString(Paths.get(prop != null ? prop : "stubs/artserver/events.txt"));
        }
        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\n"))
            if (!line.isBlank() && !line.startsWith("#"))
                sb.append(line.trim().replace("@TODAY@", LocalDate.now().toString())).append('\n');
        return Reply.text(200, sb.toString());
    }

    private static String json(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    private record Ping(long time, String feature, String titleVar) { }
    private record Reply(int code, String type, byte[] body) {
        static Reply text(int code, String s) {
            return new Reply(code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }
}
