/*
 * Unpacks the Android archives (.aar) found under the target directory, links the app's and the
 * libraries' resources with aapt, and writes an R class for each library package. main first calls
 * unpack for the three archive folders, which sends class files to classes or test-classes and
 * writes R.txt, the manifest and rewritten res files into one folder per archive. It then runs
 * aapt once over src/main/res plus each library res folder. Finally it rebuilds each library's R
 * from the library's own R.txt, using the ids from the app's linked R.txt. The static target field
 * must be set before unpack runs, and stamp files let later builds skip archives that are
 * unchanged.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (generate-sources): unpacks the Android libraries that Maven copied, links the app's and the
 * libraries' resources with Debian's aapt, and writes the R classes. Usage: java build/Gen.java TARGET_DIR
 */
public class Gen {
    /**
     * aapt is given this framework archive with -I, so that android: attributes and resources
     * resolve while linking.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * main sets this before anything else. unpack resolves its stamp and default folder against
     * it, so calling unpack earlier throws a NullPointerException.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        // If either the aapt binary or the framework archive is missing, both packages are
        // installed. run throws when apt-get exits with a non-zero code, which stops the build.
        if (!Files.exists(Paths.get("/usr/bin/aapt")) || !Files.exists(Paths.get(FRAMEWORK))) {
            run(Arrays.asList("apt-get", "install", "-y", "-q", "aapt", "android-framework-res"));
        }
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path libres = target.resolve("libres");
        // Keyed by archive name in sorted order, so the -S folders are always added in the same
        // order.
        Map<String, Path> libs = new TreeMap<>();
        for (Path aar : list(target.resolve("aars"))) {
            // String.replace removes every ".aar" in the name, for example "core-1.0.aar" becomes
            // "core-1.0".
            String name = aar.getFileName().toString().replace(".aar", "");
            libs.put(name, unpack(aar, classes, libres.resolve(name)));
        }
        // These archives give only their classes to the build. Their resources are still unpacked,
        // into target/unpacked, but they are not in libs, so aapt never sees them.
        for (Path aar : list(target.resolve("aars-classes"))) {
            unpack(aar, classes, null);
        }
        for (Path aar : list(target.resolve("aars-test"))) {
            unpack(aar, testClasses, null);
        }

        Path gen = target.resolve("generated-sources/r");
        Path symbols = Files.createDirectories(target.resolve("rtxt"));
        Files.createDirectories(gen);
        // -m writes R.java into package folders under -J, and -f overwrites earlier output.
        // --auto-add-overlay accepts resources that exist only in the later -S folders.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", "src/main/res"));
        for (Path dir : libs.values()) {
            // Libraries that have no res folder are not passed to aapt.
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
        }
        // The paths are relative, so the step must run from the project root.
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.add("-A");
            cmd.add("src/main/assets");
        }
        run(cmd);

        Map<String, String> values = new HashMap<>();
        // A line in R.txt reads "type kind name value", for example "int id title 0x7f0a0001". The
        // split is limited to 4 parts so that an int[] value such as "{ 0x1, 0x2 }" stays whole.
        // The key here is "kind name", for example "id title".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], p[3]);
        }
        // Libraries that declare the same manifest package are merged into one set. The TreeSet
        // drops repeated lines and keeps the output order fixed.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path dir : libs.values()) {
            Path rtxt = dir.resolve("R.txt");
            if (!Files.exists(rtxt)) continue;
            // Only the first package attribute in the manifest counts. A manifest without one
            // gives no R class.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>()).addAll(Files.readAllLines(rtxt));
        }
        String app = "com.torlenix.android";
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            // aapt already wrote the R for the app's own manifest package, so it is not replaced
            // here.
            if (e.getKey().equals(app)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : e.getValue()) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String value = values.get(p[1] + " " + p[2]);
                // A library symbol that the app link did not produce is left out, so each
                // generated field carries the app's linked value.
                if (value == null) continue;
                // Writes a field such as "public static int title = 0x7f0a0001;". For an int[]
                // value, "{ 0x1, 0x2 }" becomes "new int[]{ 0x1, 0x2 }".
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ")
                        .append(p[0]).append(' ').append(p[2]).append(" = ")
                        .append(p[0].equals("int[]") ? "new int[]" + value : value).append(";\n");
            }
            // Writes one nested class per resource kind, in the sorted order of the types map.
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, body) -> src.append("  public static final class ").append(type)
                    .append(" {\n").append(body).append("  }\n"));
            src.append("}\n");
            // For example, package "a.b" is written to gen/a/b/R.java.
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, src.toString().getBytes("UTF-8"));
        }
    }

    /** Unpacks one AAR once: its jars into classesDir and, when resDir is given, its rewritten resources. */
    static Path unpack(Path aar, Path classesDir, Path dir) throws IOException {
        // The stamp is named after the archive file, so an archive of the same name in another of
        // the three folders shares it.
        Path stamp = target.resolve("unpacked").resolve(aar.getFileName() + ".stamp");
        // Without a given folder, files go to target/unpacked/<archive file name>, keeping the
        // ".aar" ending.
        if (dir == null) dir = target.resolve("unpacked").resolve(aar.getFileName().toString());
        // If the stamp is not older than the archive, nothing is written and only the folder is
        // returned. Deleting the stamp forces a fresh unpack.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
            return dir;
        }
        // Resource files are held in memory until every entry is read, so macros defined in any
        // values file can be inlined into files that come earlier in the zip.
        Map<String, String> macros = new HashMap<>();
        Map<String, byte[]> res = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) continue;
                byte[] data = zip.getInputStream(entry).readAllBytes();
                // classes.jar and every jar under libs/ are expanded into the given classes
                // folder.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unzip(data, classesDir);
                } else if (name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    write(dir.resolve(name), data);
                } else if (name.startsWith("res/")) {
                    String folder = name.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                    // Folders with an API qualifier above 29 are dropped, for example
                    // "values-v31"; "values-v21" is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                    res.put(name, data);
                    if (folder.startsWith("values")) {
                        // Collects only macros whose body is plain text without tags.
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>")
                                .matcher(new String(data, "UTF-8"));
                        while (m.find()) macros.put(m.group(1), m.group(2));
                    }
                }
            }
        }
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            String name = e.getKey();
            byte[] data = e.getValue();
            // Only XML files are rewritten; other files are copied byte for byte.
            if (name.endsWith(".xml")) {
                String xml = rewrite(name.split("/")[1], new String(data, "UTF-8"), macros);
                data = xml.getBytes("UTF-8");
            }
            write(dir.resolve(name), data);
        }
        // The empty stamp is written last, so an unpack that stopped partway is done again on the
        // next build.
        write(stamp, new byte[0]);
        return dir;
    }

    /** The rewrites that let the API-29 aapt read current library resources. */
    static String rewrite(String folder, String xml, Map<String, String> macros) {
        if (folder.startsWith("values")) {
            // Turns <id name="x"/> and an empty <id> element into the <item type="id"> form.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Drops the format attribute from references to android: attributes, whether it comes
            // after or before the name.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
            // Macro definitions are removed because their uses are inlined below.
            xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // A dimen whose text ends in %, such as "50%", becomes a fraction item.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // The android:lStar reference is replaced with a local float attribute named
            // android_lStar.
            xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        } else {
            // Outside values folders, each "@id/" reference becomes "@+id/", so the id is declared
            // where it is used.
            xml = xml.replace("=\"@id/", "=\"@+id/");
        }
        // A macro reference is replaced only where it ends an attribute value (before a quote) or
        // is the whole text of an element (between > and <).
        for (Map.Entry<String, String> m : macros.entrySet()) {
            xml = xml.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"");
            xml = xml.replace(">@macro/" + m.getKey() + "<", ">" + m.getValue() + "<");
        }
        return xml;
    }

    static void unzip(byte[] jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Only .class entries are kept, each under its path in the jar. A class of the
                // same name from a later jar overwrites the earlier one.
                if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                write(out.resolve(e.getName()), in.readAllBytes());
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list. Sorting keeps the unpack order fixed.
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), "UTF-8");
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends the tool's output to the build log. Any non-zero exit code throws, with
        // the full command in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
