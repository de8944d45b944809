/*
 * Turns the app's resource folders and a folder of AAR dependencies into an aapt-linked resource
 * APK, generated R sources and a Robolectric properties file, driven by key=value arguments held
 * in the shared opt map. main runs the steps in a fixed order: unpack and order the libraries,
 * patch their res, stage navigation graphs, build the framework-extra APK, run aapt once, then
 * read its R.txt back into a symbol table that writeR turns into classes. frameworkExtra has to
 * finish before the main link because its APK is passed there as a second -I include. Every aapt
 * call goes through output, which drops known noise lines and throws on a non-zero exit.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android resource step of the Maven build (a JDK single-file program, run by exec-maven-plugin).
 * 1. unpacks every AAR: its classes.jar and libs/*.jar into the class output, its res and R.txt into the work folder;
 * 2. rewrites the libraries' res where Debian's aapt v1 can't read it (aapt2-only constructs);
 * 3. builds a small "android" package with the framework resources newer than framework-res.apk (API 29),
 *    with their API-35 ids from android-all, so that aapt can link against them;
 * 4. links the app's res and the libraries' res with aapt into the resource APK that Robolectric reads;
 * 5. writes the R classes: a full one for the app and each extra package, the library's own symbols for each library;
 * 6. writes com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidRes {
    /**
     * Dumped by frameworkExtra to learn which framework resources already exist, and passed with
     * -I to both aapt package calls, so this file must exist on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Filled once by main from the arguments and read by main and frameworkExtra; keys are
     * argument names without their first two characters.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Each argument must look like --key=value: "--work=/tmp/w" gives key "work" and value
            // "/tmp/w"; an argument without '=' makes indexOf return -1 and substring throw.
            int i = a.indexOf('=');
            opt.put(a.substring(2, i), a.substring(i + 1));
        }
        Path work = Paths.get(opt.get("work"));
        Path classes = Paths.get(opt.get("classes"));
        Files.createDirectories(work);
        Files.createDirectories(classes);
        List<Lib> libs = unpack(Paths.get(opt.get("aars")), work.resolve("aar"), classes);
        // Test AARs only add their classes to the test class folder; the returned list is dropped,
        // so their res never join the link.
        if (opt.containsKey("test-aars")) unpack(Paths.get(opt.get("test-aars")), work.resolve("test-aar"), Paths.get(opt.get("test-classes")));
        // From here on the list puts a library before its dependencies, and every later loop keeps
        // that order.
        libs = order(libs, Paths.get(opt.get("aars")));
        for (Lib l : libs) if (Files.isDirectory(l.res)) fixLibraryRes(l.res);

        List<Path> appRes = new ArrayList<>();
        // The res option is comma-separated; paths that are not directories are dropped without a
        // message.
        for (String r : opt.get("res").split(",")) if (Files.isDirectory(Paths.get(r))) appRes.add(Paths.get(r));
        List<Path> allRes = new ArrayList<>(appRes);
        // The order of allRes becomes the order of the -S flags: app folders first, then libraries
        // in dependency order.
        for (Lib l : libs) if (Files.isDirectory(l.res)) allRes.add(l.res);

        // aapt v1 knows no navigation type: the app's res/navigation graphs go in as xml resources
        // (from a staged copy), and R gets a navigation class holding their ids
        Path navStage = work.resolve("navigation-res");
        // Cleared on every run so graphs deleted from the sources do not linger in the staged
        // copy.
        deleteTree(navStage);
        Set<String> navNames = new TreeSet<>();
        for (Path r : appRes) {
            if (!Files.isDirectory(r.resolve("navigation"))) continue;
            Files.createDirectories(navStage.resolve("xml"));
            try (Stream<Path> s = Files.list(r.resolve("navigation"))) {
                for (Path f : s.collect(Collectors.toList())) {
                    Files.copy(f, navStage.resolve("xml").resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                    // The resource name is the file name without its extension, e.g.
                    // main_graph.xml gives main_graph.
                    navNames.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                }
            }
        }
        // Inserted right after the app's own folders and before any library folder, so the graphs
        // keep the app's priority.
        if (!navNames.isEmpty()) allRes.add(appRes.size(), navStage);

        Path extra = frameworkExtra(work, allRes);
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        // The last --ignore-assets pattern makes aapt skip every folder named navigation, so the
        // original graphs are never read and only the staged xml copies are compiled.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", opt.get("manifest"), "-I", FRAMEWORK, "-I", extra.toString(),
                "-J", work.resolve("aapt-r").toString(), "-F", work.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString(),
                "--ignore-assets", "!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>navigation"));
        // The Java that -m writes here is not read back; the R classes come from the text symbols
        // instead.
        Files.createDirectories(work.resolve("aapt-r"));
        for (Path r : allRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // assets: the app's, then each library's (e.g. threetenabp's time zone data), merged into one folder; the first wins
        Path assets = work.resolve("assets");
        // Rebuilt from scratch each run; with the app's folder listed first and existing targets
        // skipped, the earliest source wins on a path clash.
        deleteTree(assets);
        List<Path> assetDirs = new ArrayList<>();
        if (opt.containsKey("assets")) assetDirs.add(Paths.get(opt.get("assets")));
        for (Lib l : libs) assetDirs.add(l.dir.resolve("assets"));
        for (Path from : assetDirs) {
            if (!Files.isDirectory(from)) continue;
            try (Stream<Path> files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Relativizing keeps each file's subfolder layout, e.g. from/tz/data.dat lands
                    // at assets/tz/data.dat.
                    Path t = assets.resolve(from.relativize(f).toString());
                    if (Files.exists(t)) continue;
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t);
                }
            }
        }
        // The merged folder exists only if at least one file was copied, so -A is passed only when
        // there are assets.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        run(cmd);

        Map<String, String> table = new LinkedHashMap<>();   // "type name" -> R.txt line
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The limit of 4 keeps a styleable value such as "{ 0x7f010000, 0x7f010001 }" whole;
            // lines with fewer than four fields are skipped.
            String[] p = line.split(" ", 4);
            // A repeated key replaces the stored line but keeps its first position in the
            // LinkedHashMap.
            if (p.length == 4) table.put(p[1] + " " + p[2], line);
        }
        for (String n : navNames) {
            // The graph was linked as an xml resource, so its id is copied under the navigation
            // type: "int xml main_graph 0x7f120003" also yields "int navigation main_graph
            // 0x7f120003".
            String[] p = table.get("xml " + n).split(" ", 4);
            table.put("navigation " + n, p[0] + " navigation " + n + " " + p[3]);
        }
        Path gen = Paths.get(opt.get("gen"));
        // Wiped first so R classes of packages that are no longer configured do not stay behind.
        deleteTree(gen);
        String manifestPackage = manifestPackage(Paths.get(opt.get("manifest")));
        Set<String> full = new LinkedHashSet<>();
        full.add(manifestPackage);
        // extra-packages may be split by commas or colons; blanks are skipped, and the set drops
        // repeats and the manifest package.
        for (String p : opt.getOrDefault("extra-packages", "").split("[,:]")) if (!p.isBlank()) full.add(p.trim());
        // Each of these packages gets every symbol of the link.
        for (String p : full) writeR(gen, p, table.values());
        Set<String> done = new HashSet<>(full);
        for (Lib l : libs) {
            // Libraries whose manifest has no package, or whose package already has an R (a full
            // one or an earlier library's), are skipped, so among AARs sharing a package only the
            // first in dependency order writes it.
            if (l.pkg == null || !done.add(l.pkg)) continue;
            List<String> own = new ArrayList<>();
            if (Files.exists(l.rtxt)) for (String line : Files.readAllLines(l.rtxt)) {
                String[] p = line.split(" ", 4);
                // The library's own R.txt supplies only which names belong to it; the line and
                // value come from the final link table, and names the link did not produce are
                // dropped.
                if (p.length == 4 && table.containsKey(p[1] + " " + p[2])) own.add(table.get(p[1] + " " + p[2]));
            }
            writeR(gen, l.pkg, own);
        }
        // Paths are written as absolute so the properties file works regardless of the test's
        // working directory.
        Path props = Paths.get(opt.get("test-classes"), "com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + Paths.get(opt.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + manifestPackage + "\n");
    }

    /**
     * name is the AAR file name without .aar; dir is its unpack folder, with res and rtxt inside
     * it whether or not they exist; pkg stays null when the AAR has no manifest or no package
     * attribute.
     */
    static class Lib {
        String name, pkg;
        Path dir, res, rtxt;
    }

    /** Unpacks each AAR: classes into {@code classes} (keeping the Kotlin module files apart), the rest into {@code into}. */
    static List<Lib> unpack(Path aars, Path into, Path classes) throws IOException {
        List<Lib> libs = new ArrayList<>();
        if (!Files.isDirectory(aars)) return libs;
        Files.createDirectories(classes);
        List<Path> files;
        // Sorted by file name so unpacking, class-file overwrites and the later dependency walk
        // all run in a stable order.
        try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : files) {
            Lib l = new Lib();
            l.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            l.dir = into.resolve(l.name);
            l.res = l.dir.resolve("res");
            l.rtxt = l.dir.resolve("R.txt");
            // Cleared before extraction so files dropped by a newer AAR version do not remain.
            deleteTree(l.dir);
            try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The inner jar is buffered because unjar closes the stream it is given,
                        // which would close the outer AAR stream if that were passed directly; the
                        // tag reads like "foo-1.0__libs_bar.jar".
                        unjar(new ByteArrayInputStream(z.readAllBytes()), classes, l.name + "__" + n.replace('/', '_'));
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path t = l.dir.resolve(n);
                        Files.createDirectories(t.getParent());
                        Files.write(t, z.readAllBytes());
                    }
                }
            }
            if (Files.exists(l.dir.resolve("AndroidManifest.xml"))) l.pkg = manifestPackage(l.dir.resolve("AndroidManifest.xml"));
            libs.add(l);
        }
        return libs;
    }

    static void unjar(InputStream in, Path classes, String tag) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Manifests and signature files are skipped since they describe a single jar, not
                // the merged folder.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA|EC)")) continue;
                // Module files are renamed with the jar's tag so same-named ones do not overwrite
                // each other: META-INF/x.kotlin_module becomes META-INF/T__x.kotlin_module, where
                // substring(9) strips "META-INF/".
                if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = "META-INF/" + tag + "__" + n.substring(9).replace('/', '_');
                Path t = classes.resolve(n);
                Files.createDirectories(t.getParent());
                byte[] b = z.readAllBytes();
                // Service files already written by an earlier jar are appended to after a newline;
                // any other duplicate path is overwritten by the later jar.
                if (n.startsWith("META-INF/services/") && Files.exists(t)) { Files.write(t, new byte[]{'\n'}, StandardOpenOption.APPEND); Files.write(t, b, StandardOpenOption.APPEND); }
                else Files.write(t, b);
            }
        }
    }

    /** Orders the libraries so that a library comes before the ones it depends on (for aapt v1 the first -S wins). */
    static List<Lib> order(List<Lib> libs, Path aars) throws IOException {
        Map<String, Lib> byArtifact = new HashMap<>();
        Map<String, List<String>> deps = new HashMap<>();
        // DOTALL lets a dependency block span lines, and the lazy match takes the first artifactId
        // inside each block.
        Pattern dep = Pattern.compile("<dependency>.*?<artifactId>([^<]+)</artifactId>.*?</dependency>", Pattern.DOTALL);
        for (Lib l : libs) {
            // The version suffix is stripped to get the artifactId: "appcompat-1.6.1" gives
            // "appcompat" and "core-ktx-1.9.0-rc01" gives "core-ktx"; two AARs reducing to the
            // same artifactId keep only the later one in the map.
            String artifact = l.name.replaceAll("-[0-9][^-]*(-[A-Za-z0-9.]+)?$", "");
            byArtifact.put(artifact, l);
            // The POM must sit beside the AAR with the same base name; without it the library is
            // treated as having no dependencies.
            Path pom = aars.resolve(l.name + ".pom");
            List<String> d = new ArrayList<>();
            if (Files.exists(pom)) {
                Matcher m = dep.matcher(Files.readString(pom));
                while (m.find()) d.add(m.group(1));
            }
            deps.put(l.name, d);
        }
        List<Lib> post = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Depth-first post-order adds dependencies before dependents; reversing puts dependents
        // first, so if A depends on B, post [B, A] becomes [A, B].
        for (Lib l : libs) visit(l, byArtifact, deps, seen, post);
        Collections.reverse(post);
        return post;
    }

    static void visit(Lib l, Map<String, Lib> byArtifact, Map<String, List<String>> deps, Set<String> seen, List<Lib> post) {
        // The seen set stops a library from being added twice and cuts dependency cycles.
        if (!seen.add(l.name)) return;
        for (String d : deps.get(l.name)) {
            Lib x = byArtifact.get(d);
            // Dependencies that are not among the unpacked AARs, such as plain jars, are skipped.
            if (x != null) visit(x, byArtifact, deps, seen, post);
        }
        post.add(l);
    }

    /** Rewrites the aapt2-only constructs of a library's res into what aapt v1 reads. */
    static void fixLibraryRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Path f : files) {
            // Macros are gathered from all values folders in a first pass, so a macro can be used
            // in a file other than the one defining it.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                s = macro.matcher(s).replaceAll("");
                // Turns <id name="x"/> and <id name="x"></id> into <item type="id" name="x"/>.
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose text ends in %, such as 50%, becomes a fraction-format dimen item
                // with the same text.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Removes the format from an attr that redeclares an android: attribute, with
                // format either after or before the name.
                s = s.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            } else {
                // Outside values folders, each "@id/ reference becomes "@+id/ so aapt defines the
                // id if nothing else does.
                s = s.replaceAll("\"@id/", "\"@+id/");
            }
            if (!macros.isEmpty() && s.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder b = new StringBuilder();
                while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(b);
                s = b.toString();
            }
            // Files are rewritten only when something changed.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** A package "android" holding the framework resources that the res names and framework-res.apk (API 29) lacks. */
    static Path frameworkExtra(Path work, List<Path> allRes) throws Exception {
        Set<String> known = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\w+)");
        // Dump lines such as "spec resource 0x... android:attr/textColor" give keys of the form
        // attr/textColor.
        for (String line : output(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) known.add(m.group(1) + "/" + m.group(2));
        }
        Set<String> wanted = new TreeSet<>();
        // The first alternative covers @android:type/name and ?android:type/name; the other four
        // (?android:name, an android:name= attribute, name="android:name") all map to attr/name.
        Pattern ref = Pattern.compile("[@?]android:(\\w+)/(\\w+)|\\?android:(\\w+)|android:(\\w+)=|name=\"android:(\\w+)\"");
        for (Path r : allRes) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(r)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : files) {
                Matcher m = ref.matcher(Files.readString(f));
                while (m.find()) {
                    String k = m.group(1) != null ? m.group(1) + "/" + m.group(2) : "attr/" + (m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5));
                    if (!known.contains(k)) wanted.add(k);
                }
            }
        }
        // The null parent restricts lookups to the android-all jar, and reading the static field
        // of android.R$type gives the id; names absent there are skipped.
        ClassLoader cl = new URLClassLoader(new URL[]{Paths.get(opt.get("android-all")).toUri().toURL()}, null);
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String k : wanted) {
            String type = k.substring(0, k.indexOf('/')), name = k.substring(k.indexOf('/') + 1);
            int id;
            try {
                id = cl.loadClass("android.R$" + type).getField(name).getInt(null);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            String def = switch (type) {
                // Attrs get a broad format so any value type is accepted, except lStar, which is
                // declared as float.
                case "attr" -> "<attr name=\"" + name + "\" format=\"" + (name.equals("lStar") ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction|enum|flags") + "\"/>";
                case "color" -> "<color name=\"" + name + "\">#000000</color>";
                case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                case "string" -> "<string name=\"" + name + "\"></string>";
                case "style" -> "<style name=\"" + name + "\"/>";
                case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                // The other types get fixed placeholder values; types outside these six are
                // skipped.
                default -> null;
            };
            if (def == null) continue;
            values.append("  ").append(def).append('\n');
            // The public tag pins each resource to the android-all id, padded to eight hex digits,
            // e.g. 0x1010000 is written as 0x01010000.
            values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        }
        values.append("</resources>\n");
        Path dir = work.resolve("framework-extra");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values.toString());
        // The package is android so that android:type/name references elsewhere resolve against
        // this APK.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = work.resolve("framework-extra.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-I", FRAMEWORK, "-F", apk.toString()));
        return apk;
    }

    /** Writes package.R from R.txt lines ("int type name value" or "int[] styleable name { ... }"). */
    static void writeR(Path gen, String pkg, Collection<String> lines) throws IOException {
        // The TreeMap orders the nested classes by type name, while entries inside each class keep
        // the order of the lines.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            // A styleable value is already in braces, such as "{ 0x7f010000 }", which works as a
            // Java array initializer.
            String decl = p[0].equals("int[]") ? "public static final int[] " + p[2] + " = " + p[3] + ";\n"
                    : "public static final int " + p[2] + " = " + p[3] + ";\n";
            types.computeIfAbsent(p[1], t -> new StringBuilder()).append("    ").append(decl);
        }
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            b.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        b.append("}\n");
        // Dots in the package name become folders, e.g. com.example gives com/example/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.toString());
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute in the file; returns null if there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void run(List<String> cmd) throws Exception {
        String out = output(cmd);
        // aapt output is echoed only if something remains after filtering.
        if (!out.isBlank()) System.err.print(out);
    }

    static String output(List<String> cmd) throws Exception {
        // Merging stderr into stdout lets one read drain both, and reading fully before waitFor
        // keeps a full pipe from stalling the process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Lines with these messages are removed from both the echoed and the returned output.
        String kept = out.lines().filter(l -> !l.contains("ResTable_typeSpec entry count inconsistent") && !l.contains("Package not found for resource #01")
                && !l.contains("is larger than entry count") && !l.contains("is beyond type entryCount")).collect(Collectors.joining("\n"));
        // The message names only the first two words of the command, e.g. "aapt package failed:",
        // followed by the filtered output.
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + kept);
        return kept;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent directories.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
