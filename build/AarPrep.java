/*
 * Prepares AAR dependencies so the aapt v1 toolchain and Robolectric can use them. main unpacks
 * each archive, merges its classes into one directory, and patches its res folders in place
 * through fixRes. Then it calls writeStub and packages the stub, which must exist before the main
 * aapt run lists it with -I. The main run writes the app's R.java and the resources apk. The R.txt
 * from that run is the id table that each library's own R.txt is matched against when writing
 * library R classes.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (antrun <java sourcefile=...>), Java 11+ single-file program.
 * 1. unzips every AAR of AAR_DIR into UNPACK_DIR/<name>/ and the classes (classes.jar, libs/*.jar) into CLASSES_DIR;
 * 2. rewrites what aapt v1 cannot read in the AAR resources (aapt2-only syntax);
 * 3. builds a stub "android" package with the API 30+ framework ids that API 29's framework-res lacks;
 * 4. runs aapt: R.java of the app package (all ids), the resources apk for Robolectric and R.txt, from which it
 *    writes each library's R class with only the symbols the library's own R.txt lists (as AGP does; small and fast).
 * usage: AarPrep AAR_DIR UNPACK_DIR CLASSES_DIR MANIFEST APP_RES GEN_DIR OUT_APK FRAMEWORK_APK ANDROID_ALL_JAR ASSETS_DIR
 */
public class AarPrep {
    /**
     * Group 1 is the macro name and group 2 its body. DOTALL lets a body span lines, and the lazy
     * match stops at the first closing tag. Leading whitespace is part of the match, so removing a
     * macro also removes its indentation.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    /**
     * a[9] is optional in effect: if it is not an existing directory, no assets are added.
     */
    public static void main(String[] a) throws Exception {
        Path aars = Paths.get(a[0]), unpack = Paths.get(a[1]), classes = Paths.get(a[2]);
        Path manifest = Paths.get(a[3]), appRes = Paths.get(a[4]), gen = Paths.get(a[5]), outApk = Paths.get(a[6]);
        String framework = a[7];
        Path androidAll = Paths.get(a[8]);
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        List<String> resDirs = new ArrayList<>();
        Map<String, Path> libRTxt = new TreeMap<>();  // library package -> its R.txt
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            aarFiles = ending(s, ".aar");
        }
        // Sorting makes the run repeatable. When two AARs declare the same package, the
        // alphabetically first one's R.txt wins through putIfAbsent. The order of the -S resource
        // directories also follows this sort.
        Collections.sort(aarFiles);
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpack.resolve(name);
            unzip(aar, dir, null);
            Path cj = dir.resolve("classes.jar");
            // META-INF is skipped for every jar. A class file that appears in several jars ends up
            // as the copy from the last one unzipped.
            if (Files.exists(cj)) unzip(cj, classes, "META-INF/");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : ending(s, ".jar")) unzip(j, classes, "META-INF/");
                }
            }
            Path man = dir.resolve("AndroidManifest.xml"), rtxt = dir.resolve("R.txt");
            // A library gets an R class only if it has a manifest and a non-empty R.txt.
            if (Files.exists(man) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                // The leading whitespace keeps the match on the package attribute itself rather
                // than on an attribute whose name merely ends in package.
                Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(read(man));
                if (m.find()) libRTxt.putIfAbsent(m.group(1), rtxt);
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Patching happens in place before aapt ever reads these folders.
                fixRes(res);
                resDirs.add(res.toString());
            }
        }
        // stub framework package (package id 0x01) holding the API 30+ public ids that API 29 lacks
        Path stubApk = outApk.resolveSibling("android-stub.apk");
        Path stubDir = outApk.resolveSibling("android-stub");
        writeStub(androidAll, framework, stubDir);
        // The -x flag builds the stub as a non-application package, which lets it carry the 0x01
        // ids pinned in its public.xml.
        run(List.of("aapt", "package", "-f", "-x", "-M", stubDir.resolve("AndroidManifest.xml").toString(),
                "-S", stubDir.resolve("res").toString(), "-F", stubApk.toString()));
        Path symbols = outApk.resolveSibling("r-symbols");
        Files.createDirectories(symbols);
        // With several -S directories, aapt gives precedence to the first match from left to
        // right. The app's resources therefore override the libraries' resources.
        // --auto-add-overlay lets the later directories add resources that the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", manifest.toString(), "-S", appRes.toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.addAll(List.of("--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(Paths.get(a[9]))) cmd.addAll(List.of("-A", a[9]));  // assets go into the apk Robolectric reads
        // Both -I packages are needed: references to older framework ids resolve against the real
        // framework, and references to newer ids resolve against the stub.
        cmd.addAll(List.of("-I", framework, "-I", stubApk.toString(), "-F", outApk.toString()));
        run(cmd);
        // R classes of the libraries: only the symbols each one lists in its R.txt (as AGP does), with the app's ids
        Map<String, String> ids = new HashMap<>();
        // An R.txt line looks like "int attr colorPrimary 0x7f030001". A limit of 4 keeps an int[]
        // value such as "{ 0x7f03, 0x7f04 }" whole. The key "attr colorPrimary" maps to the value.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        Matcher am = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(read(manifest));
        // aapt has already written the app's R.java under gen, so the app package is dropped from
        // the library list.
        if (am.find()) libRTxt.remove(am.group(1));  // never overwrite the app's own R
        int libs = 0, missing = 0;
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            // A TreeMap gives the nested classes a stable, sorted order.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String v = ids.get(f[1] + " " + f[2]);
                if (v == null) { missing++; continue; }  // listed by the library's R.txt but absent from the merged table (as with AGP: dropped)
                StringBuilder rows = byType.get(f[1]);
                if (rows == null) byType.put(f[1], rows = new StringBuilder());
                // The declared Java type comes from the library's line (int or int[]), while the
                // value always comes from the merged table.
                rows.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                        .append(v).append(";\n");
            }
            // A library whose symbols all failed to resolve gets no R file at all.
            if (byType.isEmpty()) continue;
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            write(out, src.append("}\n").toString());
            libs++;
        }
        System.out.println("AarPrep: " + aarFiles.size() + " AARs, " + resDirs.size() + " res dirs, R for the app and " + libs + " library packages (" + missing + " library symbols not in the merged table)");
    }

    /** public ids of android.R (from the android-all jar Robolectric runs) that framework-res.apk (API 29) lacks */
    static void writeStub(Path androidAll, String framework, Path stubDir) throws Exception {
        Set<String> known = new HashSet<>();
        // All of aapt's output is read before waitFor, so a full pipe cannot stall the process.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        // Group 1 is "type/name", matching the key that is later built from android.R fields.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+/\\w+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) known.add(m.group(1));
        p.waitFor();
        StringBuilder pub = new StringBuilder("<resources>\n"), defs = new StringBuilder("<resources>\n");
        int n = 0;
        // A null parent makes the loader resolve android.R from this jar rather than from whatever
        // is on the build's classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            // Only these types are stubbed. Styleables and other types are left out.
            for (String type : List.of("attr", "color", "dimen", "bool", "string", "id", "drawable", "integer", "array", "fraction")) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, true, cl); } catch (ClassNotFoundException e) { continue; }
                Map<Integer, Integer> typeIds = new HashMap<>();  // the type's own id byte; staged ids (e.g. 0x01b7....) use others
                // Counts fields by bits 16 to 23 of their value, the type byte. For example,
                // 0x0101059c has type byte 0x01.
                for (Field f : c.getFields()) if (f.getType() == int.class) typeIds.put((f.getInt(null) >> 16) & 0xff, typeIds.getOrDefault((f.getInt(null) >> 16) & 0xff, 0) + 1);
                if (typeIds.isEmpty()) continue;
                // The most frequent type byte is taken as the type's id. Fields that carry any
                // other byte are skipped below.
                int typeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : c.getFields()) {
                    // Non-int fields, such as int[] styleables, are skipped, and so are ids the
                    // framework apk already defines.
                    if (f.getType() != int.class || known.contains(type + "/" + f.getName())) continue;
                    if (((f.getInt(null) >> 16) & 0xff) != typeId) continue;
                    String name = f.getName();
                    // The public entry pins each resource to the exact id found in android.R.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, f.getInt(null)));
                    // The defined values are placeholders: each one only has to exist so that aapt
                    // accepts the public entry. "id" is the listed type that reaches the default
                    // branch.
                    switch (type) {
                        case "attr": defs.append("<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                        case "color": defs.append("<color name=\"" + name + "\">#ff000000</color>\n"); break;
                        case "dimen": defs.append("<dimen name=\"" + name + "\">0dp</dimen>\n"); break;
                        case "bool": defs.append("<bool name=\"" + name + "\">false</bool>\n"); break;
                        case "integer": defs.append("<integer name=\"" + name + "\">0</integer>\n"); break;
                        case "fraction": defs.append("<item type=\"fraction\" name=\"" + name + "\">0%</item>\n"); break;
                        case "array": defs.append("<array name=\"" + name + "\"/>\n"); break;
                        case "drawable": defs.append("<drawable name=\"" + name + "\">#00000000</drawable>\n"); break;
                        case "string": defs.append("<string name=\"" + name + "\">x</string>\n"); break;
                        default: defs.append("<item type=\"" + type + "\" name=\"" + name + "\"/>\n");
                    }
                    n++;
                }
            }
        }
        Files.createDirectories(stubDir.resolve("res/values"));
        write(stubDir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        write(stubDir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
        write(stubDir.resolve("res/values/defs.xml"), defs.append("</resources>\n").toString());
        System.out.println("AarPrep: android stub with " + n + " ids newer than " + framework);
    }

    /** The paths of s whose names end with suffix. */
    static List<Path> ending(Stream<Path> s, String suffix) {
        List<Path> out = new ArrayList<>();
        // Consumes the stream but does not close it; the caller's try-with-resources closes it.
        for (Iterator<Path> it = s.iterator(); it.hasNext(); ) {
            Path p = it.next();
            // The test runs on the whole path string, not only the file name.
            if (p.toString().endsWith(suffix)) out.add(p);
        }
        return out;
    }

    /**
     * Works in two passes. The first pass rewrites each file and collects every macro found across
     * all values folders. The second pass expands references once all definitions are known, since
     * a layout may be read before the values file that defines its macro.
     */
    static void fixRes(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = ending(s, ".xml");
        }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path p : xmls) {
            String s = read(p), o = s;
            // Matches values, values-v21, values-night and any other qualified values folder.
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                Matcher m = MACRO.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2));
                s = MACRO.matcher(s).replaceAll("");
                s = s.replaceAll("<id(\\s+name=)", "<item type=\"id\"$1").replace("</id>", "</item>");   // <id name=".."/>
                // These two lines drop the format attribute from re-declared android: attrs,
                // whether format comes before or after the name.
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:"); // android attrs re-declared with a format
                s = s.replaceAll("(<attr\\s+name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
                // Only a number followed by % or %p matches; "16dp" is left alone. For example,
                // <dimen name="w">50%</dimen> becomes a dimen item with fraction format.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // Turns references into declarations, so an id that is only declared later in
                // another file still resolves.
                s = s.replace("\"@id/", "\"@+id/");  // forward references to ids declared later
            }
            text.put(p, s);
            // Files are written only when a rewrite changed them.
            if (!s.equals(o)) write(p, s);
        }
        if (macros.isEmpty()) return;
        // Five rounds resolve macros nested up to five levels deep. Anything deeper still holds
        // @macro/ references afterwards.
        for (int i = 0; i < 5; i++) for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(expand(e.getValue(), macros));
        for (Map.Entry<Path, String> e : text.entrySet()) {
            // Expands the already rewritten text, so the first-pass changes are kept.
            if (e.getValue().contains("@macro/")) write(e.getKey(), expand(e.getValue(), macros));
        }
    }

    static String expand(String s, Map<String, String> macros) {
        Matcher m = MACRO_REF.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(b);
        return b.toString();
    }

    static void unzip(Path zip, Path dest, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (skipPrefix != null && e.getName().startsWith(skipPrefix)) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // Any entry whose normalized path falls outside dest, such as "../x", aborts the
                // whole unzip.
                if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes and overwrites a file of the same name
                // from an earlier archive.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends aapt's output straight to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // A non-zero exit fails the build and reports the full command.
        if (rc != 0) throw new RuntimeException("exit " + rc + ": " + String.join(" ", cmd));
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
    static void write(Path p, String s) throws IOException { Files.write(p, s.getBytes(StandardCharsets.UTF_8)); }
}
