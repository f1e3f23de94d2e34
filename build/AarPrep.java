// Android resources + AARs for a plain Maven build: no Gradle, no Android SDK, Debian's aapt (v1).
// exec-maven-plugin runs it as a single-file Java program:  java build/AarPrep.java key=value ...
//
//  1. classes: unzips each AAR's classes.jar (+ libs/*.jar) into the compile output directory
//     (main AARs -> target/classes, test-scope AARs -> target/test-classes);
//  2. res: copies each AAR's res/ to target/android/aar-res/NN-artifact/res, rewriting what aapt v1
//     (Android 10) rejects in aapt2-built AARs - rules R1..R8 below;
//  3. aapt: links app res (first = wins) + all AAR res against framework-res.apk (API 29) into
//     target/android/resources.ap_ (resources.arsc + binary manifest + assets) and R.txt;
//  4. R.java: from R.txt, the app package's R with every symbol, and for every AAR package that has
//     an R.txt an R with the symbols listed there (what aapt's --extra-packages would give, minus
//     a 2.5 MB javadoc'd copy of every symbol per package).
// Does nothing when its inputs are unchanged since the last run (target/android/stamp.txt) and the
// extracted classes are still in place.
//
// Keys: self aapt framework manifest res assets main-aars test-aars classes test-classes out r-out
//       [max-api=29] [skip-rules=R3,R5  (to see what breaks without a rule)]
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    /**
     * Parsed key=value arguments in command-line order. fingerprint hashes opt.values() in this
     * order, so reordering the same arguments changes the stamp and forces a full rerun.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();
    /**
     * Rule label to the number of rewrites that actually changed text. It is a TreeMap, so the
     * summary line lists rules sorted by label.
     */
    static final Map<String, Integer> HITS = new TreeMap<>();
    /**
     * Lines of the form "package type type/name" for library R.txt symbols that the linked R.txt
     * lacks; they are written to r-unlinked.txt at the end.
     */
    static final List<String> UNLINKED = new ArrayList<>();
    /**
     * It is null until step 2 assigns it, and values, other and styleableBody dereference it, so
     * no rewrite may run before frameworkAttrs.
     */
    static Set<String> fw;                       // android attr names known to framework-res.apk
    /**
     * Filled by styleableBody while AAR res is rewritten. It is sorted and free of duplicates, so
     * the generated placeholder_attrs.xml declares each "android_X" once.
     */
    static final Set<String> placeholders = new TreeSet<>();
    /**
     * Macro name to its trimmed body, gathered from the values files of all main AARs before any
     * rewrite; a later definition of the same name overwrites an earlier one.
     */
    static final Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // The split is at the first '=', so values may contain '=': "skip-rules=R3,R5" gives
            // key "skip-rules" and value "R3,R5". An argument without '=' makes i = -1 and
            // substring throws. A repeated key keeps its last value.
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path out = Path.of(req("out")), rOut = Path.of(req("r-out"));
        Path classes = Path.of(req("classes")), testClasses = Path.of(req("test-classes"));
        Path manifest = Path.of(req("manifest")), appRes = Path.of(req("res")), assets = Path.of(req("assets"));
        Path framework = Path.of(req("framework"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        // A value that is not a number stops the run with NumberFormatException.
        int maxApi = Integer.parseInt(opt.getOrDefault("max-api", "29"));
        // Each key names a file holding path-separator-joined AAR paths; a missing file gives an
        // empty list.
        List<Path> mainAars = readList(req("main-aars")), testAars = readList(req("test-aars"));

        // ---- up to date? -----------------------------------------------------------------------
        List<Path> inputs = new ArrayList<>(List.of(manifest, appRes, assets, framework, Path.of(req("self"))));
        inputs.addAll(mainAars);
        inputs.addAll(testAars);
        // Adding the "self" path means editing this program also changes the stamp.
        String stamp = fingerprint(inputs);
        Path stampFile = out.resolve("stamp.txt"), apk = out.resolve("resources.ap_");
        Path probes = out.resolve("extracted-probes.txt");   // one extracted class per AAR: still there?
        // The extracted classes live outside out, so a matching stamp alone does not show they are
        // still there. Every class path recorded in the probe file must also exist.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
                && Files.isDirectory(rOut) && Files.exists(probes) && Files.readAllLines(probes).stream().allMatch(f -> Files.exists(Path.of(f)))) {
            System.out.println("[aar-prep] up to date");
            return;
        }
        // Any change rebuilds from scratch. Deleting out and rOut whole means rewritten res or an
        // R.java of a dropped AAR cannot linger. The compile output directories are not deleted;
        // extraction overwrites files there.
        deleteTree(out);
        deleteTree(rOut);
        // aapt writes into this directory the R.java that comes with -J.
        Files.createDirectories(out.resolve("aapt-r"));
        Files.createDirectories(rOut);

        // ---- 1. classes ------------------------------------------------------------------------
        List<String> probe = new ArrayList<>();
        for (Path aar : mainAars) probe.add(extractJars(aar, classes));
        for (Path aar : testAars) probe.add(extractJars(aar, testClasses));
        // extractJars returns null for an AAR with no .class file. Such AARs are dropped here, so
        // the probe file lists real paths only and those AARs are not checked.
        probe.removeIf(Objects::isNull);
        Files.write(probes, probe);

        // ---- 2. res ----------------------------------------------------------------------------
        fw = frameworkAttrs(aapt, framework);
        List<Aar> libs = new ArrayList<>();
        // Only main AARs supply res, assets, macros and library R classes; test AARs contribute
        // classes only.
        for (Path p : mainAars) libs.add(Aar.read(p));
        // R1 needs every macro first: one AAR may use another's
        Pattern macroDef = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");
        for (Aar l : libs)
            for (Map.Entry<String, byte[]> e : l.res.entrySet())
                if (e.getKey().startsWith("values")) {
                    Matcher m = macroDef.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
        List<Path> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        if (Files.isDirectory(assets)) assetDirs.add(assets);
        Map<String, Map<String, String>> libSymbols = new TreeMap<>();   // package -> R.txt symbols
        // The first package="..." anywhere in the manifest text is taken.
        String appPackage = attr(Files.readString(manifest), "package");
        // A one-based position in the main-aars list, used in folder names. The third AAR core.aar
        // gets aar-res/03-core/res, so two AARs with the same file name never share a folder.
        int n = 0;
        for (Aar l : libs) {
            n++;
            // A library with no R.txt, or one in the app's own package, gets no separate R,
            // because the app R carries every symbol. AARs that share a package merge into one
            // symbol map.
            if (!l.rSymbols.isEmpty() && !l.pkg.equals(appPackage))
                libSymbols.computeIfAbsent(l.pkg, k -> new TreeMap<>()).putAll(l.rSymbols);
            Path dir = out.resolve(String.format("aar-res/%02d-%s/res", n, l.name));
            int kept = 0;
            for (Map.Entry<String, byte[]> e : l.res.entrySet()) {
                String rel = e.getKey();                                  // values-v21/values-v21.xml
                // Aar.read keeps only entries with a '/' after "res/", so indexOf never returns -1
                // here.
                String folder = rel.substring(0, rel.indexOf('/'));
                // The whole file is skipped: "values-v31" gives apiOf 31, which is above 29.
                // Skipped files do not count toward kept.
                if (on("R2") && apiOf(folder) > maxApi) { hit("R2 skip -vNN>" + maxApi + " file"); continue; }
                byte[] data = e.getValue();
                // Only XML is rewritten; images and other binaries are copied byte for byte.
                if (rel.endsWith(".xml")) {
                    String s = new String(data, StandardCharsets.UTF_8), where = l.name + "/" + rel;
                    s = folder.startsWith("values") ? values(s, where) : other(s, where);
                    data = s.getBytes(StandardCharsets.UTF_8);
                }
                Path f = dir.resolve(rel);
                Files.createDirectories(f.getParent());
                Files.write(f, data);
                kept++;
            }
            // The folder exists only once a file is written, so an AAR whose files were all
            // skipped adds no -S.
            if (kept > 0) resDirs.add(dir);
            for (Map.Entry<String, byte[]> e : l.assets.entrySet()) {     // AAR assets/ -> extra -A dirs
                Path f = out.resolve(String.format("aar-assets/%02d-%s", n, l.name)).resolve(e.getKey());
                Files.createDirectories(f.getParent());
                Files.write(f, e.getValue());
            }
            // Each AAR's assets go to their own numbered folder, passed as -A after the app's
            // assets folder.
            if (!l.assets.isEmpty()) assetDirs.add(out.resolve(String.format("aar-assets/%02d-%s", n, l.name)));
        }
        // placeholders fills only during the loop above, so this must come after every AAR.
        // compat-res is added last in resDirs, which makes it the lowest-priority -S.
        if (!placeholders.isEmpty()) {      // R7: private stand-ins for android attrs newer than API 29
            Path f = out.resolve("compat-res/res/values/placeholder_attrs.xml");
            Files.createDirectories(f.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String p : placeholders) sb.append("    <attr name=\"").append(p).append("\"/>\n");
            Files.writeString(f, sb.append("</resources>\n"));
            // The grandparent of values/placeholder_attrs.xml is compat-res/res, the folder aapt
            // expects.
            resDirs.add(f.getParent().getParent());
        }
        System.out.println("[aar-prep] rewrites: " + HITS + (placeholders.isEmpty() ? "" : " placeholders " + placeholders));

        // ---- 3. aapt ---------------------------------------------------------------------------
        // -S order = priority: app res, then AARs (list order: a library before its dependencies).
        // Every -S after the first is an overlay, so --auto-add-overlay is needed.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework.toString(), "-S", appRes.toString()));
        // resDirs keeps main-aars list order, followed by compat-res if it exists.
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        for (Path d : assetDirs) { cmd.add("-A"); cmd.add(d.toString()); }
        // aapt v1 writes R.txt only along with R.java (-J); that R.java is not used
        cmd.addAll(List.of("-J", out.resolve("aapt-r").toString(), "--output-text-symbols", out.toString(),
                "-F", apk.toString()));
        // The loop starts at index 2 because aapt and "package" are already written. Each flag
        // begins a new backslash-continued line, and its value stays on the same line.
        StringBuilder shownCmd = new StringBuilder(aapt + " package");
        for (int i = 2; i < cmd.size(); i++)
            shownCmd.append(cmd.get(i).startsWith("-") ? " \\\n  " : " ").append(cmd.get(i));
        Files.writeString(out.resolve("aapt-command.txt"), shownCmd + "\n");
        long t0 = System.nanoTime();
        // stderr is merged into stdout, so one stream is drained completely before waitFor. This
        // keeps aapt from blocking on a full pipe.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        Files.writeString(out.resolve("aapt.log"), log);
        // On success, at most 20 non-blank lines are printed; on failure, at most 200. The full
        // output stays in aapt.log.
        String shown = log.lines().filter(x -> !x.isBlank()).limit(rc == 0 ? 20 : 200).collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        if (rc != 0) {
            System.err.println("[aar-prep] aapt failed (" + rc + "); command in " + out.resolve("aapt-command.txt"));
            // Exiting here skips writing the stamp, so the next run tries again.
            System.exit(rc);
        }
        double secs = (System.nanoTime() - t0) / 1e9;

        // ---- 4. R.java -------------------------------------------------------------------------
        Map<String, String[]> linked = new LinkedHashMap<>();      // "attr/lStar" -> {"int", "0x7f010005"}
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            // An R.txt line reads like "int attr lStar 0x7f010005". Limit 4 keeps the whole value
            // of an int[] line such as "int[] styleable Foo { 0x7f010001, 0x7f010002 }". Lines
            // with fewer than four fields are ignored.
            String[] f = line.split(" ", 4);
            if (f.length == 4) linked.put(f[1] + "/" + f[2], new String[] {f[0], f[3]});
        }
        Map<String, String> all = new LinkedHashMap<>();
        // The app R asks for exactly the linked symbols, so writeR finds every one of them and
        // adds nothing to UNLINKED for the app.
        linked.forEach((k, v) -> all.put(k, v[0]));
        writeR(rOut, appPackage, all, linked);
        for (Map.Entry<String, Map<String, String>> e : libSymbols.entrySet()) writeR(rOut, e.getKey(), e.getValue(), linked);
        Files.write(out.resolve("r-unlinked.txt"), UNLINKED);
        System.out.printf("[aar-prep] aapt: %d res dirs linked in %.1fs; R.java for %s + %d library packages%s%n",
                resDirs.size() + 1, secs, appPackage, libSymbols.size(), UNLINKED.isEmpty() ? ""
                        : "; " + UNLINKED.size() + " library R.txt symbols not linked (=0), see " + out.resolve("r-unlinked.txt"));
        // The stamp is written last, so only a run that got this far counts as up to date.
        Files.writeString(stampFile, stamp);
    }

    // ---- rewrite rules -----------------------------------------------------------------------
    static final Pattern MACRO_DEF = Pattern.compile("(?s)[ \\t]*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>[ \\t]*\\n?");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * A % sign is required and p is optional, so "50%" and "-10%p" match but a plain "12" does
     * not.
     */
    static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    /**
     * The match is non-greedy, so each styleable ends at its own closing tag. Group 1 is the
     * opening tag, 2 the body and 3 the closing tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("(?s)(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)");
    /**
     * Group 1 is the attribute text of the tag. Group 2 is either "/>" or the whole enum or flag
     * body, and group 3 is that body without the closing tag.
     */
    static final Pattern ATTR = Pattern.compile("(?s)<attr\\b([^>]*?)(/>|>(.*?)</attr>)");
    /**
     * The surrounding blanks and newline are part of the match, so a dropped style item leaves no
     * empty line.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("(?s)[ \\t]*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)[ \\t]*\\n?");
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    static final Pattern AT_ID = Pattern.compile("\"@id/");

    /** values*.xml */
    static String values(String s, String where) {
        // Definitions are removed before references are inlined, so a macro body is never pasted
        // back into its own definition.
        if (on("R1")) s = replace(MACRO_DEF, s, "R1 <macro> removed", m -> "");          // aapt2-only tag
        s = inlineMacros(s);
        if (on("R6")) s = replace(ID_TAG, s, "R6 <id> -> <item type=id>",                 // aapt2-only shorthand
                m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>");
        if (on("R5")) s = replace(PCT_DIMEN, s, "R5 % dimen -> fraction",                 // aapt v1: dimen can't be %
                m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>");
        // It always runs with no rule label of its own; styleableBody decides per attribute and
        // counts its own R4 and R7 hits.
        s = replace(STYLEABLE, s, null, m -> m.group(1) + styleableBody(m.group(2)) + m.group(3));
        // A style item whose android attribute is unknown to the framework is removed; a known one
        // is returned unchanged and therefore not counted.
        if (on("R8")) s = replace(ANDROID_ITEM, s, "R8 style item android:X>API dropped", m -> fw.contains(m.group(1)) ? m.group() : "");
        return s;
    }

    /** inside <declare-styleable>: R4 android attrs without format and no duplicates, R7 placeholders */
    static String styleableBody(String body) {
        // Names seen are tracked per styleable body, so the same attribute may appear in two
        // different styleables. The first occurrence wins.
        Set<String> seen = new HashSet<>();
        return replace(ATTR, body, null, a -> {
            String name = attr(a.group(1), "name");
            // The duplicate check comes before the android: check, so duplicated android
            // attributes are dropped too. With R4 skipped, names are still recorded but every copy
            // is kept.
            if (!seen.add(name) && on("R4")) { hit("R4 duplicate styleable attr dropped"); return ""; }
            if (!name.startsWith("android:")) return a.group();
            // Strips the eight characters of "android:", so "android:lStar" becomes "lStar".
            String base = name.substring(8);
            if (!fw.contains(base) && on("R7")) {   // e.g. android:lStar (API 31): keeps R.styleable.X_android_lStar
                hit("R7 android:X>API -> placeholder attr");
                // The placeholder name is collected so the compat-res file declares it. Without
                // that declaration, the styleable would refer to an undefined attr.
                placeholders.add("android_" + base);
                return "<attr name=\"android_" + base + "\"/>";
            }
            // Replacing the whole match with a bare tag also drops any enum or flag children of a
            // framework attr.
            if (a.group(1).contains("format=") && on("R4")) {
                hit("R4 format on android: attr dropped");
                return "<attr name=\"" + name + "\"/>";
            }
            return a.group();
        });
    }

    /** layout/, drawable/, color/, xml/, ... */
    static String other(String s, String where) {
        s = inlineMacros(s);
        // Every quoted @id/ becomes @+id/, which declares the id if no file does.
        if (on("R3")) s = replace(AT_ID, s, "R3 @id -> @+id", m -> "\"@+id/");           // aapt v1 needs id declared
        // Removes unknown android:X attributes from tags of any element; known ones are kept as
        // they are.
        if (on("R8")) s = replace(ANDROID_XML_ATTR, s, "R8 android:X>API xml attr dropped", m -> fw.contains(m.group(1)) ? m.group() : "");
        return s;
    }

    static String inlineMacros(String s) {
        // With R1 skipped, @macro references are left in place for aapt to see.
        if (!on("R1")) return s;
        return replace(MACRO_REF, s, "R1 @macro inlined", m -> {
            String v = macros.get(m.group(1));
            // An undefined macro ends the whole run. Inserted bodies are not scanned again, so a
            // macro inside a macro body stays as written.
            if (v == null) throw new IllegalStateException("undefined macro " + m.group());
            return v;
        });
    }

    static String replace(Pattern p, String s, String rule, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = f.apply(m);
            // A hit is counted only when the text changes. A rule that keeps what it matched, such
            // as R8 on a known attribute, adds nothing.
            if (rule != null && !r.equals(m.group())) hit(rule);
            // quoteReplacement makes $ and \ in the new text literal, not group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static boolean on(String rule) {
        // Names must match exactly: skip-rules=R3,R5 turns off R3 and R5. A missing key splits
        // into one empty name, which leaves every rule on.
        return !Arrays.asList(opt.getOrDefault("skip-rules", "").split(",")).contains(rule);
    }

    static void hit(String rule) { HITS.merge(rule, 1, Integer::sum); }

    static int apiOf(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)(?=-|$)").matcher(folder);
        // The digits must be followed by '-' or the end of the name: "values-v21" gives 21, and a
        // folder without -vNN gives 0, so it is never skipped by R2.
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    // ---- helpers -----------------------------------------------------------------------------
    /** android attr names (public and private) that the -I framework apk defines. */
    static Set<String> frameworkAttrs(String aapt, Path framework) throws Exception {
        // The whole dump is read before waitFor, and names are taken from lines containing "
        // android:attr/NAME:".
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Set<String> set = new HashSet<>();
        Matcher m = Pattern.compile(" android:attr/([A-Za-z0-9_]+):").matcher(
                new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) set.add(m.group(1));
        // An exit code other than zero, or no attribute found, stops the run, because every R4, R7
        // and R8 decision depends on this set.
        if (p.waitFor() != 0 || set.isEmpty()) throw new IllegalStateException("cannot read attrs of " + framework);
        return set;
    }

    static class Aar {
        String name, pkg;
        final Map<String, String> rSymbols = new TreeMap<>();   // "attr/lStar" -> "int" (AAR's R.txt)
        final Map<String, byte[]> res = new TreeMap<>();        // "values/values.xml" -> bytes
        final Map<String, byte[]> assets = new TreeMap<>();     // "fonts/x.ttf" -> bytes

        static Aar read(Path p) throws IOException {
            Aar a = new Aar();
            String fn = p.getFileName().toString();
            // Drops the last four characters, the ".aar" extension.
            a.name = fn.substring(0, fn.length() - 4);
            try (ZipFile z = new ZipFile(p.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml"))
                        a.pkg = attr(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), "package");
                    else if (n.equals("R.txt"))
                        for (String line : new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                            // trim also removes a trailing carriage return. The first field is the
                            // kind: "int[] styleable Foo { ... }" gives "styleable/Foo" ->
                            // "int[]". Lines with fewer than three fields are skipped.
                            String[] f = line.trim().split(" ");
                            if (f.length >= 3) a.rSymbols.put(f[1] + "/" + f[2], f[0]);
                        }
                    else if (n.startsWith("res/") && n.indexOf('/', 4) > 0)
                        a.res.put(n.substring(4), z.getInputStream(e).readAllBytes());
                    else if (n.startsWith("assets/"))
                        a.assets.put(n.substring(7), z.getInputStream(e).readAllBytes());
                }
            }
            // An AAR without a package attribute in its manifest stops the run.
            if (a.pkg == null) throw new IllegalStateException("no package in " + p);
            return a;
        }
    }

    /** Unzips classes.jar and libs/*.jar of the AAR into dest; returns one extracted file (or null). */
    static String extractJars(Path aar, Path dest) throws IOException {
        String first = null;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // classes.jar at the top level and any .jar under libs/ are unpacked; other
                // entries are skipped.
                if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
                // The nested jar is read straight from the AAR's entry stream, with no temporary
                // file.
                try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                    for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                        String cn = c.getName();
                        // module-info.class would turn target/classes into a named module
                        if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith("module-info.class")
                                || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                        Path f = dest.resolve(cn);
                        Files.createDirectories(f.getParent());
                        // Copying stops at the end of the current entry. A same-named file from an
                        // earlier jar or run is overwritten.
                        Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                        if (first == null && cn.endsWith(".class")) first = f.toString();
                    }
                }
            }
        }
        return first;
    }

    /** Writes package.R with the wanted symbols (values from the linked R.txt). */
    static void writeR(Path rOut, String pkg, Map<String, String> wanted, Map<String, String[]> linked) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, String> w : wanted.entrySet()) {
            String sym = w.getKey(), type = sym.substring(0, sym.indexOf('/')), name = sym.substring(type.length() + 1);
            // The type and value come from the linked R.txt when aapt produced the symbol.
            String[] v = linked.get(sym);
            if (v == null) {   // e.g. only in a skipped -v31 folder, or renamed in a newer dependency
                UNLINKED.add(pkg + " " + w.getValue() + " " + sym);
                // For example, a library symbol "int attr foo" missing from the link becomes
                // "public static final int foo = 0;". An int[] symbol becomes an empty array.
                v = new String[] {w.getValue(), w.getValue().equals("int[]") ? "{ }" : "0"};
            }
            // Fields keep the order of wanted. Nested classes such as attr and id are sorted by
            // the TreeMap.
            types.computeIfAbsent(type, k -> new StringBuilder()).append("    public static final ").append(v[0])
                 .append(' ').append(name).append(" = ").append(v[1]).append(";\n");
        }
        StringBuilder sb = new StringBuilder("/* Generated by build/AarPrep.java from aapt's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
              .append("() {}\n").append(t.getValue()).append("  }\n");
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n"));
    }

    static String attr(String xml, String name) {
        // \b keeps a longer name ending in the same word from matching, such as xpackage for
        // package. Spaces around '=' are allowed and the first match is taken; null means no such
        // attribute.
        Matcher m = Pattern.compile("\\b" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static List<Path> readList(String file) throws IOException {
        String s = Files.exists(Path.of(file)) ? Files.readString(Path.of(file)).trim() : "";
        List<Path> l = new ArrayList<>();
        // Blank entries, for example from a trailing separator, are dropped.
        for (String p : s.split(File.pathSeparator)) if (!p.isBlank()) l.add(Path.of(p.trim()));
        return l;
    }

    static String fingerprint(List<Path> inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Options are hashed first, so changing any value, such as max-api or skip-rules,
        // invalidates the stamp.
        md.update(String.join("\n", opt.values()).getBytes(StandardCharsets.UTF_8));
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> w = Files.walk(in)) {
                // The walk includes the root itself and is sorted so the hash is stable. Only
                // path, size and modification time go into the hash; file contents are never read.
                // Missing inputs are left out.
                for (Path f : w.sorted().collect(Collectors.toList()))
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n")
                            .getBytes(StandardCharsets.UTF_8));
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> w = Files.walk(p)) {
            // Reverse order deletes children before their folders.
            for (Path f : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static String req(String k) {
        String v = opt.get(k);
        // The message names the missing key.
        if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
        return v;
    }
}
