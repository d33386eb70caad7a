// Build step run by Maven (exec) before compiling: Android's aapt 1 from Debian stands in for the
// Android Gradle plugin. It unpacks each AAR's classes, rewrites a copy of each AAR's res into a form
// that aapt 1 reads, links the app's and the libraries' res into target/resources.ap_ for Robolectric,
// and writes each library's R class with the ids of that one table. The app keeps its committed R.java.
// Arguments: the target folder, the framework-res.apk to link against.

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;

/**
 * Framework attr names come from aapt's dump of framework-res.apk, taken only from spec lines with
 * flags=0x4. rewrite keeps android: references named here and renames or drops the rest.
 */
public class Resources {
    static Path target, work;
    static Set<String> androidAttrs = new HashSet<>();
    /**
     * Holds every @+id name found in the rewritten library files, sorted and without duplicates,
     * so ids.xml comes out the same for the same AARs.
     */
    static Set<String> ids = new TreeSet<>();
    /**
     * Never cleared, so a macro defined in one AAR also expands in every AAR rewritten after it in
     * sorted order.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        String framework = args[1];
        work = target.resolve("aapt");
        // Deleting first keeps the lib folders free of files left from an earlier unpacking of the
        // same AAR name.
        deleteTree(work);
        Files.createDirectories(work);
        for (String line : run(List.of("aapt", "dump", "resources", framework)).split("\n")) {
            Matcher m = Pattern.compile("spec resource 0x\\S+ android:attr/(\\w+): flags=0x4").matcher(line);
            if (m.find()) androidAttrs.add(m.group(1));
        }
        // The app's res comes first among the -S folders, then the ids folder, then each library's
        // res as the loop below appends it. --output-text-symbols makes aapt write work/R.txt,
        // which writeLibraryRClasses reads.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", framework, "-S", "src/main/res", "-S",
                work.resolve("ids").toString(), "-F", target.resolve("resources.ap_").toString(),
                "-J", work.resolve("r").toString(), "--output-text-symbols", work.toString()));
        List<Path> libraries = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // Sorting gives the same order on every run for the -S folders, for classes
            // overwriting each other and for macro collection.
            aars = s.sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve("lib").resolve(name);
            // Classes from androidx.test.* AARs go to test-classes, so they stay out of the main
            // output.
            Path classes = target.resolve(name.startsWith("androidx.test.") ? "test-classes" : "classes");
            unzip(aar, dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) {
                rewrite(dir.resolve("res"));
                command.addAll(List.of("-S", dir.resolve("res").toString()));
            }
            if (Files.exists(dir.resolve("R.txt"))) libraries.add(dir);
        }
        // Written after the loop, once rewrite has seen every library, and before run, because the
        // command already lists this folder. For example, @+id/foo in a library layout gives <item
        // type="id" name="foo"/>.
        Path idsFile = work.resolve("ids/values/ids.xml");
        Files.createDirectories(idsFile.getParent());
        StringBuilder idsXml = new StringBuilder("<resources>\n");
        for (String id : ids) idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsFile, idsXml.append("</resources>\n"));
        Files.createDirectories(work.resolve("r"));
        run(command);
        writeLibraryRClasses(libraries);
    }

    static void unzip(Path aar, Path dir, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Every jar of every AAR unpacks into one classes folder, so a later AAR's class
                // with the same path overwrites an earlier one.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zip.readAllBytes(), classes);
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    String[] parts = n.split("/");
                    // Only files inside a res subfolder have three parts.
                    // res/values-v31/values.xml is dropped since 31 > 29,
                    // res/values-v21/values.xml is kept, and R.txt and the manifest are always
                    // kept.
                    if (parts.length > 2 && newerThan29(parts[1])) continue;
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.write(out, zip.readAllBytes());
                }
            }
        }
    }

    static boolean newerThan29(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static void unzipJar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = classes.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, zip.readAllBytes());
            }
        }
    }

    /** Rewrites a library's res in place into what aapt 1 accepts. */
    static void rewrite(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        // Every file is scanned before any is changed, so a macro used in a file read before the
        // one that defines it still expands.
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path f : files) {
            String xml = Files.readString(f);
            xml = macro.matcher(xml).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) xml = xml.replace("@macro/" + e.getKey(), e.getValue());
            xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
            // For example, <dimen name="a">50%</dimen> becomes <item type="dimen"
            // format="fraction" name="a">50%</item>.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            xml = xml.replaceAll("<attr (?:format=\"[^\"]*\" )?name=\"android:(\\w+)\"(?: format=\"[^\"]*\")?", "<attr name=\"android:$1\"");
            // With the format already dropped above, a declaration of a framework attr stays as it
            // is. Any other becomes a local attr, so <attr name="android:foo" with foo unknown
            // becomes <attr name="android_foo" with a broad format list.
            xml = replace(xml, "<attr name=\"android:(\\w+)\"", m -> androidAttrs.contains(m.group(1)) ? m.group()
                    : "<attr name=\"android_" + m.group(1) + "\" format=\"reference|color|dimension|float|integer|boolean|string\"");
            // This line and the next remove style items and XML attributes that set an android:
            // attr the framework lacks, together with the whitespace before them.
            xml = replace(xml, "\\s*<item name=\"android:(\\w+)\">[^<]*</item>", m -> androidAttrs.contains(m.group(1)) ? m.group() : "");
            xml = replace(xml, "\\s+android:(\\w+)=\"[^\"]*\"", m -> androidAttrs.contains(m.group(1)) ? m.group() : "");
            // Ids, which may contain dots, are taken from the text after rewriting.
            Matcher id = Pattern.compile("@\\+id/([\\w.]+)").matcher(xml);
            while (id.find()) ids.add(id.group(1));
            Files.writeString(f, xml);
        }
    }

    /**
     * Works like replaceAll, but each replacement is computed from its match and quoted, so $ and
     * backslashes in it stay literal.
     */
    static String replace(String text, String regex, java.util.function.Function<Matcher, String> with) {
        Matcher m = Pattern.compile(regex).matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(with.apply(m)));
        return m.appendTail(out).toString();
    }

    /** One R class per library package, its symbols holding the values of the linked table. */
    static void writeLibraryRClasses(List<Path> libraries) throws IOException {
        Map<String, String> values = new HashMap<>();
        // Each line reads type, class, name, value: int id foo 0x7f0a0001 gives the key id foo and
        // the value 0x7f0a0001. The limit of four keeps a styleable array such as { 0x1, 0x2 }
        // whole.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], p[3]);
        }
        Path src = work.resolve("src");
        List<File> sources = new ArrayList<>();
        Set<String> done = new HashSet<>();
        for (Path dir : libraries) {
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // A library without a package attribute, or with a package that an earlier library in
            // sorted order already wrote, gets no R class.
            if (!pm.find() || !done.add(pm.group(1))) continue;
            String pkg = pm.group(1);
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                // A symbol missing from the linked table gets 0 if it is an int and {} otherwise,
                // so the class still compiles.
                String value = values.getOrDefault(p[1] + " " + p[2], p[0].equals("int") ? "0" : "{}");
                types.computeIfAbsent(p[1], t -> new StringBuilder()).append("    public static ")
                        .append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            if (types.isEmpty()) continue;
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            Path file = src.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
            sources.add(file.toFile());
        }
        // getSystemJavaCompiler returns null on a runtime without a compiler, so this step needs a
        // JDK.
        List<String> javac = new ArrayList<>(List.of("-d", target.resolve("classes").toString(), "-nowarn"));
        for (File f : sources) javac.add(f.getPath());
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("library R classes did not compile");
        }
    }

    static String run(List<String> command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // stderr is merged and all output is read before waitFor, so the process cannot stall on a
        // full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", command.subList(0, 2)));
        }
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each path after everything inside it, so every folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
