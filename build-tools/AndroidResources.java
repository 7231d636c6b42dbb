/*
 * Prepares Android resources and R classes for a Maven build driven entirely from main. AARs from
 * Maven's classpath files are unpacked and their jars merged into the class folders. Their res
 * folders and the app's are copied into numbered folders under work/res. aapt or aapt2 then links
 * them. When fixed R.java files are given, a first link learns the real resource names, and a
 * second link runs with those ids pinned and checks them. Each library package then gets an R
 * class whose fields take their values from the second link's R.txt, and any problems are
 * collected as warnings and printed at the end.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prototype build step, run by exec-maven-plugin as a single-file Java program
 * (java build-tools/AndroidResources.java --key=value ...).
 *
 * 1. unpacks the AARs named in Maven's build-classpath files, puts their classes.jar (and libs/*.jar)
 *    into target/classes (compile scope) or target/test-classes (test-only AARs);
 * 2. copies every AAR's res/ and the app's res/ into target/android/res/, rewriting what aapt v1 rejects;
 * 3. runs aapt once to learn the real resource names, writes a public.xml that pins the ids of the
 *    app's fixed R.java files, runs aapt again and checks the ids;
 * 4. writes one R class per library package (symbols from the AAR's R.txt, values from aapt's R.txt);
 * 5. copies the app's sources, less the files the README lists as left out of the build, to --sourcesOut.
 */
public class AndroidResources {
    /**
     * Holds the --key=value arguments parsed in main; o() reads them and fails on any required key
     * that is absent.
     */
    static Map<String, String> opt = new LinkedHashMap<>();
    /**
     * Set when the class loads, so log() stamps each line with seconds since start, e.g.
     * "[android-res   3.42s] done".
     */
    static long t0 = System.nanoTime();
    static List<String> warnings = new ArrayList<>();
    static boolean aapt2;          // --aapt=aapt2: compile + link, ids pinned with --stable-ids
    /**
     * Is null during pass 1, so aapt2 links without pinning, and is set in pass 1 only in aapt2
     * mode; aapt2() reads it in pass 2.
     */
    static Path stableIds;

    static String o(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }

    static void log(String s) {
        System.out.printf("[android-res %6.2fs] %s%n", (System.nanoTime() - t0) / 1e9, s);
    }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // The key runs up to the first '=' only, so a value may itself contain '=', e.g.
            // "--a=b=c" gives key "a" and value "b=c".
            if (!a.startsWith("--") || !a.contains("=")) throw new IllegalArgumentException(a);
            opt.put(a.substring(2, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        }
        Path work = Paths.get(o("work"));
        Path classes = Paths.get(o("classes"));
        Path testClasses = Paths.get(o("testClasses"));
        Path gen = Paths.get(o("gen"));
        Path manifest = Paths.get(o("manifest"));
        Path appRes = Paths.get(o("res"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        List<Path> fixedR = new ArrayList<>();
        // A comma list with blanks dropped; leaving --fixedR out gives an empty list, and then
        // pass 1 and all pinning are skipped.
        for (String s : opt.getOrDefault("fixedR", "").split(",")) if (!s.isBlank()) fixedR.add(Paths.get(s.trim()));
        boolean strict = Boolean.parseBoolean(opt.getOrDefault("strict", "false"));
        // The mode follows the tool path's suffix, e.g. "/opt/sdk/aapt2" selects compile plus
        // link.
        aapt2 = aapt.endsWith("aapt2");
        // Optional step: with --sources given, --sourcesOut and --leftOut become required.
        if (opt.containsKey("sources")) includedSources(Paths.get(o("sources")), Paths.get(o("sourcesOut")), Paths.get(o("leftOut")));

        // ---- 1. AARs -------------------------------------------------------------------------
        List<Path> mainAars = aarList(Paths.get(o("aarsMain")));
        List<Path> testAars = aarList(Paths.get(o("aarsTest")));
        // An AAR on both classpaths is unpacked once, into the main classes only.
        testAars.removeAll(mainAars);
        Path aarDir = work.resolve("aars");
        List<Path> mainUnpacked = new ArrayList<>();
        for (Path aar : mainAars) mainUnpacked.add(unpackAar(aar, aarDir, classes));
        for (Path aar : testAars) unpackAar(aar, aarDir, testClasses);
        log("unpacked " + mainAars.size() + " main AARs into " + classes + ", " + testAars.size() + " test AARs into " + testClasses);

        // ---- 2. resource folders ------------------------------------------------------------------
        Path resRoot = work.resolve("res");
        // Clearing res and flat each run drops stale copies and stale aapt2 compile zips, so the
        // compile cache in aapt2() lasts only between this run's two links.
        deleteTree(resRoot);
        deleteTree(work.resolve("flat"));
        // The numeric prefix keeps each folder name unique and fixes the order: the app comes
        // first and generated ids come last (99), and that order decides which duplicate resource
        // wins.
        Path appCopy = resRoot.resolve("00-app");
        // Ensures the app copy has a values folder even when the app itself has no res folder.
        Files.createDirectories(appCopy.resolve("values"));
        List<String> navAliases = new ArrayList<>();
        if (Files.isDirectory(appRes)) copyRes(appRes, appCopy, navAliases);
        List<Path> sDirs = new ArrayList<>();
        sDirs.add(appCopy);
        int i = 1;
        for (Path lib : mainUnpacked) {
            Path r = lib.resolve("res");
            // Skips AARs whose res tree holds no regular file, so they add no empty -S or -R
            // folder.
            if (!Files.isDirectory(r) || isEmptyTree(r)) continue;
            Path dst = resRoot.resolve(String.format("%02d-%s", i++, lib.getFileName()));
            copyRes(r, dst, null);
            sDirs.add(dst);
        }
        // Written after the app's res has been copied, so it carries one alias for each navigation
        // graph that copyRes moved into xml/.
        if (!navAliases.isEmpty())
            write(appCopy.resolve("values/zz_generated_navigation.xml"), resources(navAliases));
        // ids used as @id/x before (or without) any @+id/x: aapt v1 wants them declared first
        Set<String> ids = new TreeSet<>();
        // Takes both forms, so any id a layout or menu names, e.g. "@+id/my_toolbar", gets an
        // up-front <item type="id"> declaration; values folders are skipped because they declare
        // ids themselves.
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path d : sDirs) {
            try (Stream<Path> st = Files.walk(d)) {
                for (Path f : st.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    if (f.getParent().getFileName().toString().startsWith("values")) continue;
                    Matcher m = idRef.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        // Goes last in sDirs, so the declarations are seen as the lowest-priority resources.
        Path idDir = resRoot.resolve("99-generated-ids");
        write(idDir.resolve("values/ids.xml"),
                resources(ids.stream().map(n -> "<item type=\"id\" name=\"" + n + "\"/>").collect(Collectors.toList())));
        sDirs.add(idDir);
        log("prepared " + sDirs.size() + " resource folders (" + ids.size() + " ids declared up front)");

        // ---- 3. pass 1: names ------------------------------------------------------------------
        Path assets = opt.containsKey("assets") ? Paths.get(opt.get("assets")) : null;
        // Lives in the app's values folder so it is linked with the app's resources; resRoot was
        // just deleted, so a public.xml from an earlier run never remains.
        Path publicXml = appCopy.resolve("values/zz_generated_public.xml");
        Map<String, Integer> pinned = new TreeMap<>();   // "type/javaName" -> id
        if (!fixedR.isEmpty()) {
            Path pass1 = work.resolve("pass1.ap_");
            stableIds = null;
            aapt(aapt, framework, manifest, sDirs, null, pass1, null);
            Map<String, String> realNames = new HashMap<>(); // "type/javaName" -> "type/realName"
            Set<String> ambiguous = new HashSet<>();
            // Reads dump lines such as "spec resource 0x7f0c001b pkg:string/app_name:", where
            // group 1 is the id, group 2 the type and group 3 the real name.
            Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) [^:]+:([a-z]+)/([^:]+):");
            // The dump uses --aaptDump, which defaults to "aapt" even in aapt2 mode.
            Matcher m = spec.matcher(run(List.of(opt.getOrDefault("aaptDump", "aapt"), "dump", "resources", pass1.toString()), null));
            while (m.find()) {
                // Keys by Java field name; two real names that map to the same field, e.g. "a.b"
                // and "a_b", mark the key as ambiguous, and pinning that key then fails.
                String key = m.group(2) + "/" + javaName(m.group(3));
                String prev = realNames.put(key, m.group(2) + "/" + m.group(3));
                if (prev != null && !prev.equals(m.group(2) + "/" + m.group(3))) ambiguous.add(key);
            }
            log("pass 1: " + realNames.size() + " resources in the table");

            // Maps each id to the first key seen with it, so two different names sharing one id
            // are rejected.
            Map<String, String> byValue = new HashMap<>();
            Map<String, Set<Integer>> typeIds = new TreeMap<>();
            for (Path r : fixedR) {
                for (Map.Entry<String, Integer> e : parseRJava(r).entrySet()) {
                    Integer prev = pinned.put(e.getKey(), e.getValue());
                    if (prev != null && !prev.equals(e.getValue()))
                        throw new IllegalStateException(e.getKey() + " has two ids: 0x" + Integer.toHexString(prev) + " and 0x" + Integer.toHexString(e.getValue()));
                    String other = byValue.put(Integer.toHexString(e.getValue()), e.getKey());
                    if (other != null && !other.equals(e.getKey()))
                        throw new IllegalStateException("0x" + Integer.toHexString(e.getValue()) + " is both " + other + " and " + e.getKey());
                    // Records the type byte of each id, e.g. 0x7f0c001b gives 0x0c for its type.
                    typeIds.computeIfAbsent(e.getKey().split("/")[0], k -> new TreeSet<>()).add((e.getValue() >> 16) & 0xff);
                }
            }
            Set<String> skipTypes = new TreeSet<>();
            for (Map.Entry<String, Set<Integer>> e : typeIds.entrySet())
                if (e.getValue().size() != 1) throw new IllegalStateException("type " + e.getKey() + " has several type ids " + e.getValue());
            // aapt v1 aborts ("First type is not attr!") unless attr is type 0x01
            Set<Integer> attrIds = typeIds.getOrDefault("attr", Set.of(1));
            // With aapt v1 and attr pinned away from 0x01, attr and any type claiming 0x01 are not
            // pinned at all and are reported as a warning.
            if (!aapt2 && !attrIds.contains(1)) {
                for (Map.Entry<String, Set<Integer>> e : typeIds.entrySet())
                    if (e.getKey().equals("attr") || e.getValue().contains(1)) skipTypes.add(e.getKey());
            }
            List<String> lines = new ArrayList<>();
            List<String> stable = new ArrayList<>();
            // Used for the stable-ids lines, e.g. "pkg:string/app_name = 0x7f0c001b".
            String pkgName = manifestPackage(manifest);
            List<String> notPinned = new ArrayList<>(), missing = new ArrayList<>();
            for (Map.Entry<String, Integer> e : pinned.entrySet()) {
                String type = e.getKey().split("/")[0];
                if (skipTypes.contains(type)) { notPinned.add(e.getKey()); continue; }
                if (ambiguous.contains(e.getKey())) throw new IllegalStateException("ambiguous name " + e.getKey());
                String real = realNames.get(e.getKey());
                // An R.java field with no resource in the pass-1 table is collected and not
                // pinned.
                if (real == null) { missing.add(e.getKey()); continue; }
                String[] tn = real.split("/", 2);
                lines.add(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>", tn[0], tn[1], e.getValue()));
                stable.add(String.format("%s:%s/%s = 0x%08x", pkgName, tn[0], tn[1], e.getValue()));
            }
            if (!notPinned.isEmpty())
                warn(notPinned.size() + " ids of types " + skipTypes + " can't be pinned with aapt v1 (attr must be type 0x01): " + notPinned);
            if (!missing.isEmpty()) {
                // Lists at most 20 names: with 25 missing, the message shows the first 20 and then
                // " ...".
                String msg = missing.size() + " R.java entries have no resource: " + missing.subList(0, Math.min(20, missing.size())) + (missing.size() > 20 ? " ..." : "");
                if (strict) throw new IllegalStateException(msg);
                warn(msg);
            }
            // aapt2 takes the pins as a --stable-ids file; aapt v1 takes them as <public> entries
            // in public.xml.
            if (aapt2) {
                stableIds = work.resolve("stable-ids.txt");
                write(stableIds, String.join("\n", stable) + "\n");
            } else {
                write(publicXml, resources(lines));
            }
            // Counts the pins in both modes, even though public.xml is written only for aapt v1.
            log("public.xml pins " + lines.size() + " of " + pinned.size() + " fixed ids");
        }

        // ---- 4. pass 2 --------------------------------------------------------------------------
        Path apk = work.resolve("resources.ap_");
        Path rtxtDir = work.resolve("rtxt");
        Files.createDirectories(rtxtDir);
        // Pass 2 adds the assets and writes R.txt; in aapt2 mode it also uses stableIds when that
        // was set.
        aapt(aapt, framework, manifest, sDirs, assets, apk, rtxtDir);
        Path rtxt = rtxtDir.resolve("R.txt");
        Map<String, String> symbols = new LinkedHashMap<>(); // "kind type name" -> value text
        for (String line : Files.readAllLines(rtxt)) {
            // R.txt lines look like "int string app_name 0x7f0c001b"; this one becomes key "string
            // app_name" with value "int 0x7f0c001b".
            String[] p = line.split(" ", 4);
            if (p.length == 4) symbols.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        log("pass 2: " + symbols.size() + " symbols, apk " + Files.size(apk) / 1024 + " KiB");
        int ok = 0;
        List<String> bad = new ArrayList<>();
        for (Map.Entry<String, Integer> e : pinned.entrySet()) {
            String v = symbols.get(e.getKey().replace('/', ' '));
            // A pinned name that is absent from R.txt counts neither as honoured nor as differing.
            if (v != null && Integer.decode(v.split(" ")[1]).intValue() == e.getValue()) ok++;
            else if (v != null) bad.add(e.getKey() + " wanted 0x" + Integer.toHexString(e.getValue()) + " got " + v);
        }
        if (!pinned.isEmpty()) {
            log("fixed ids honoured: " + ok + " of " + pinned.size());
            if (!bad.isEmpty()) warn(bad.size() + " fixed ids differ: " + bad);
        }

        // ---- 5. one R class per library package --------------------------------------------------
        deleteTree(gen);
        Set<String> skipPackages = new HashSet<>();
        skipPackages.add(manifestPackage(manifest));
        // The app's package and those of the fixed R.java files already have R classes, so none is
        // generated for them.
        for (Path r : fixedR) skipPackages.add(javaPackage(r));
        Map<String, Set<String>> perPackage = new TreeMap<>();
        for (Path lib : mainUnpacked) {
            Path libR = lib.resolve("R.txt");
            if (!Files.exists(libR) || Files.size(libR) == 0) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            if (skipPackages.contains(pkg)) { log("no R for " + pkg + " (the app has it)"); continue; }
            // Libraries that share a package are merged into one R class.
            Set<String> names = perPackage.computeIfAbsent(pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(libR)) {
                String[] p = line.split(" ", 4);
                // Only type and name are taken from the AAR's R.txt; values come from the linked
                // table so they match resources.ap_.
                if (p.length >= 3) names.add(p[1] + " " + p[2]);
            }
        }
        int fields = 0;
        for (Map.Entry<String, Set<String>> e : perPackage.entrySet()) {
            fields += writeR(gen, e.getKey(), e.getValue(), symbols);
        }
        // Filled by writeR with the library symbols that the linked table lacks; each message
        // shows at most 8 of them.
        for (Map.Entry<String, List<String>> e : missingSymbols.entrySet())
            warn(e.getKey() + ".R: " + e.getValue().size() + " symbols of the AAR's R.txt are not in the linked table (left out): "
                    + e.getValue().subList(0, Math.min(8, e.getValue().size())) + (e.getValue().size() > 8 ? " ..." : ""));
        log("wrote R classes for " + perPackage.size() + " library packages (" + fields + " fields) into " + gen);

        Files.copy(manifest, work.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        // Warnings are held until the end so they are not lost in the log.
        for (String w : warnings) System.out.println("[android-res] WARNING " + w);
        log("done");
    }

    // ------------------------------------------------------------------------------------------------

    static void warn(String s) { warnings.add(s); }

    /**
     * Copies the .kt/.java files under src to out, less those the README names between the markers
     * "<!-- left-out:begin -->" and "<!-- left-out:end -->" (one "- `path` reason" a line, relative to
     * the README's folder; a path ending in / leaves out the whole folder).
     */
    static void includedSources(Path src, Path out, Path readme) throws IOException {
        Path root = readme.toAbsolutePath().getParent();
        String text = Files.readString(readme, StandardCharsets.UTF_8);
        int b = text.indexOf("<!-- left-out:begin -->"), e = text.indexOf("<!-- left-out:end -->");
        // Both markers must be present, with begin before end, or the build stops.
        if (b < 0 || e < b) throw new IOException("no left-out markers in " + readme);
        List<String> leftOut = new ArrayList<>();
        // Takes each line inside the markers that starts "- `", e.g. "- `src/Foo.kt` needs X"
        // gives "src/Foo.kt".
        Matcher m = Pattern.compile("(?m)^- `([^`]+)`").matcher(text.substring(b, e));
        while (m.find()) {
            // A listed path that does not exist stops the build, so the list cannot drift from the
            // tree.
            if (!Files.exists(root.resolve(m.group(1)))) throw new IOException("left out but not there: " + m.group(1));
            leftOut.add(m.group(1));
        }
        deleteTree(out);
        int n = 0, skipped = 0;
        try (Stream<Path> st = Files.walk(src)) {
            for (Path f : st.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList())) {
                // Relative to the README's folder with '/' separators, matching how entries are
                // written on any platform.
                String rel = root.relativize(f.toAbsolutePath()).toString().replace(File.separatorChar, '/');
                // An entry ending in '/' matches by prefix, so "src/old/" leaves out every file
                // below it; other entries must match the path exactly.
                if (leftOut.stream().anyMatch(l -> l.endsWith("/") ? rel.startsWith(l) : rel.equals(l))) { skipped++; continue; }
                // The output keeps each file's path relative to src, not to the README folder.
                Path dst = out.resolve(src.relativize(f));
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.COPY_ATTRIBUTES);
                n++;
            }
        }
        log("sources: " + n + " files into the build, " + skipped + " left out (" + leftOut.size() + " README entries)");
    }
    /**
     * Package name to the "type/name" symbols writeR could not resolve, kept sorted by package.
     */
    static Map<String, List<String>> missingSymbols = new TreeMap<>();

    static List<Path> aarList(Path f) throws IOException {
        List<Path> l = new ArrayList<>();
        // Splits Maven's classpath file on the platform path separator and keeps only .aar
        // entries; an empty file yields an empty list.
        for (String s : Files.readString(f).trim().split(File.pathSeparator))
            if (s.endsWith(".aar")) l.add(Paths.get(s));
        return l;
    }

    static Path unpackAar(Path aar, Path aarDir, Path classesOut) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dst = aarDir.resolve(name);
        Path stamp = dst.resolve(".unpacked");
        // Reuses the unpack only when its stamp is at least as new as the AAR and the marker in
        // classesOut shows its jars were merged there.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
                && Files.exists(classesOut.resolve(".aar-" + name))) return dst;
        // Clears any partial or outdated unpack before extracting again.
        deleteTree(dst);
        unzip(aar, dst, n -> true);
        Files.createDirectories(classesOut);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dst.resolve("classes.jar"))) jars.add(dst.resolve("classes.jar"));
        if (Files.isDirectory(dst.resolve("libs")))
            try (Stream<Path> st = Files.list(dst.resolve("libs"))) { st.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        // Jars merge into one class tree; each jar's MANIFEST.MF is skipped, and a later jar's
        // entry replaces an earlier one with the same name.
        for (Path j : jars) unzip(j, classesOut, n -> !n.equals("META-INF/MANIFEST.MF"));
        // The stamps are written only after every jar has been merged, so an interrupted run
        // unpacks again next time.
        write(stamp, "");
        write(classesOut.resolve(".aar-" + name), "");
        return dst;
    }

    static void unzip(Path zip, Path dst, java.util.function.Predicate<String> want) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path out = dst.resolve(e.getName()).normalize();
                // Rejects any entry that normalizes outside dst, e.g. "../x.class".
                if (!out.startsWith(dst)) throw new IOException("bad entry " + e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches v1-rejected tags such as <id name="x"/>, which copyRes rewrites to <item type="id"
     * name="x"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*>)");

    /** Copies a res folder, rewriting what aapt v1 does not take. */
    static void copyRes(Path src, Path dst, List<String> navAliases) throws IOException {
        try (Stream<Path> st = Files.walk(src)) {
            for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(f);
                // Takes only files directly inside a type folder, e.g. layout/main.xml; deeper or
                // top-level files are ignored.
                if (rel.getNameCount() != 2) continue;       // res/<type-qualifiers>/<file>
                String dir = rel.getName(0).toString();
                String file = rel.getName(1).toString();
                Path out = dst.resolve(rel);
                if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                    // aapt v1 has no res/navigation: keep the graph as an xml resource plus a navigation alias
                    if (navAliases == null) throw new IOException("navigation in a library: " + f);
                    String base = file.replaceFirst("\\.xml$", "");
                    // res/navigation/main.xml becomes xml/navigation__main.xml, plus an alias item
                    // named main that points at @xml/navigation__main.
                    out = dst.resolve("xml" + dir.substring("navigation".length())).resolve("navigation__" + file);
                    if (!dir.equals("navigation")) throw new IOException("qualified navigation folder not handled: " + f);
                    navAliases.add("<item type=\"navigation\" name=\"" + base + "\">@xml/navigation__" + base + "</item>");
                }
                Files.createDirectories(out.getParent());
                // Only values XML is rewritten as text; every other file is copied byte for byte.
                if ((dir.equals("values") || dir.startsWith("values-")) && file.endsWith(".xml")) {
                    String s = Files.readString(f, StandardCharsets.UTF_8);
                    s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    s = stripAndroidAttrFormats(s);
                    Files.writeString(out, s, StandardCharsets.UTF_8);
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** aapt v1 rejects format="..." on an android: attribute named inside a declare-styleable. */
    static String stripAndroidAttrFormats(String s) {
        // Visits every <attr> start tag, but changes only those whose name starts with "android:",
        // e.g. <attr name="android:textColor" format="color"/> becomes <attr
        // name="android:textColor"/>.
        Matcher m = Pattern.compile("<attr\\b[^>]*>").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
            // quoteReplacement keeps any '$' or '\' in the tag literal.
            m.appendReplacement(b, Matcher.quoteReplacement(tag));
        }
        m.appendTail(b);
        return b.toString();
    }

    static void aapt(String aapt, String framework, Path manifest, List<Path> sDirs, Path assets, Path apk, Path rtxtDir) throws IOException, InterruptedException {
        if (aapt2) { aapt2(aapt, framework, manifest, sDirs, assets, apk, rtxtDir); return; }
        // --auto-add-overlay lets a later -S folder add resources the first did not declare; -f
        // overwrites the output package.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-F", apk.toString()));
        // Keeps sDirs order, so with aapt v1 the app folder comes first and overrides library
        // resources.
        for (Path d : sDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (rtxtDir != null) {
            // --output-text-symbols writes nothing without -J; the R.java of the manifest package that -J
            // writes is thrown away (the app has its own fixed R classes)
            Path discard = rtxtDir.resolve("discarded-R");
            deleteTree(discard);
            Files.createDirectories(discard);
            // The R.txt lands in rtxtDir, where main reads it after pass 2.
            cmd.addAll(List.of("-J", discard.toString(), "--output-text-symbols", rtxtDir.toString()));
        }
        Files.createDirectories(apk.getParent());
        // Records the full command next to the output package, e.g. resources.ap_.cmd.
        Files.writeString(apk.resolveSibling(apk.getFileName() + ".cmd"), String.join(" ", cmd) + "\n");
        run(cmd, null);
    }

    static void aapt2(String aapt, String framework, Path manifest, List<Path> sDirs, Path assets, Path apk, Path rtxtDir) throws IOException, InterruptedException {
        // work/flat holds one compiled zip per resource folder and is shared by both links in a
        // run.
        Path flat = apk.resolveSibling("flat");
        Files.createDirectories(flat);
        List<String> cmd = new ArrayList<>(List.of(aapt, "link", "--auto-add-overlay", "--no-version-vectors",
                "--manifest", manifest.toString(), "-I", framework, "-o", apk.toString()));
        List<Path> reversed = new ArrayList<>(sDirs);
        Collections.reverse(reversed);                 // aapt2: the last -R wins; aapt v1: the first -S wins
        for (Path d : reversed) {
            Path z = flat.resolve(d.getFileName() + ".zip");
            // Compiles a folder only once per run, so pass 2 reuses pass 1's zips.
            if (!Files.exists(z)) run(List.of(aapt, "compile", "--dir", d.toString(), "-o", z.toString()), null);
            cmd.add("-R"); cmd.add(z.toString());
        }
        if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (stableIds != null) { cmd.add("--stable-ids"); cmd.add(stableIds.toString()); }
        if (rtxtDir != null) {
            Path discard = rtxtDir.resolve("discarded-R");
            deleteTree(discard);
            Files.createDirectories(discard);
            // Unlike aapt v1, aapt2 takes a file path for the text symbols, so the result still
            // ends up at rtxtDir/R.txt.
            cmd.addAll(List.of("--java", discard.toString(), "--output-text-symbols", rtxtDir.resolve("R.txt").toString()));
        }
        Files.writeString(apk.resolveSibling(apk.getFileName() + ".cmd"), String.join(" ", cmd) + "\n");
        run(cmd, null);
    }

    static String run(List<String> cmd, Path dir) throws IOException, InterruptedException {
        // Merging stderr into stdout means one stream carries all the output.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (dir != null) pb.directory(dir.toFile());
        Process p = pb.start();
        // Reads all output before waiting, so a child that fills the pipe cannot block forever.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.out.println(out);
            // Prints the full output, then throws with only the first four command words to keep
            // the message short.
            throw new IOException("exit " + rc + ": " + String.join(" ", cmd.subList(0, Math.min(4, cmd.size()))) + " ...");
        }
        return out;
    }

    static final Pattern CLASS = Pattern.compile("public\\s+static\\s+final\\s+class\\s+(\\w+)\\s*\\{");
    /**
     * Accepts hex or decimal values, with or without final, e.g. "public static final int app_name
     * = 0x7f0c001b;".
     */
    static final Pattern FIELD = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    /** "type/name" -> id of every int field of a fixed R.java, styleable left out. */
    static Map<String, Integer> parseRJava(Path r) throws IOException {
        String s = Files.readString(r);
        Map<String, Integer> m = new LinkedHashMap<>();
        Matcher c = CLASS.matcher(s);
        List<int[]> starts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Records where each nested class header ends, along with its name.
        while (c.find()) { starts.add(new int[]{c.end()}); names.add(c.group(1)); }
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals("styleable")) continue;
            // Each class's fields are searched from its header up to the next class header or the
            // end of the file, so "string/app_name" comes from class string.
            int end = i + 1 < names.size() ? starts.get(i + 1)[0] : s.length();
            Matcher f = FIELD.matcher(s.substring(starts.get(i)[0], end));
            while (f.find()) m.put(names.get(i) + "/" + f.group(1), Integer.decode(f.group(2)));
        }
        return m;
    }

    static String javaPackage(Path javaFile) throws IOException {
        // Returns the first package declaration at the start of a line.
        Matcher m = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE).matcher(Files.readString(javaFile));
        if (!m.find()) throw new IOException("no package in " + javaFile);
        return m.group(1);
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." attribute in the manifest text.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Maps a real name to its R field name, e.g. "abc.foo-bar" gives "abc_foo_bar".
     */
    static String javaName(String resName) { return resName.replace('.', '_').replace('-', '_').replace(':', '_'); }

    static int writeR(Path gen, String pkg, Set<String> names, Map<String, String> symbols) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        int n = 0;
        for (String tn : names) {
            String v = symbols.get(tn);
            // A library symbol with no entry in the linked table gets no field and is reported by
            // main.
            if (v == null) { missingSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(tn.replace(' ', '/')); continue; }
            String[] kindValue = v.split(" ", 2);
            String[] typeName = tn.split(" ");
            // An R.txt value such as "int[] styleable Foo { 0x01010000, 0x7f040001 }" becomes an
            // int[] field with the brace list as its initializer.
            String field = kindValue[0].equals("int[]")
                    ? "public static final int[] " + typeName[1] + " = " + kindValue[1] + ";"
                    : "public static final int " + typeName[1] + " = " + kindValue[1] + ";";
            byType.computeIfAbsent(typeName[0], k -> new ArrayList<>()).add(field);
            n++;
        }
        // Nested type classes follow in sorted order because byType is a TreeMap.
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\n/** Generated by AndroidResources.java. */\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            b.append("    public static final class ").append(e.getKey()).append(" {\n        private ").append(e.getKey()).append("() {}\n");
            for (String f : e.getValue()) b.append("        ").append(f).append('\n');
            b.append("    }\n");
        }
        b.append("}\n");
        // Lands at gen/<package path>/R.java, replacing any file already there.
        write(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), b.toString());
        // Returns the number of fields written, which main adds up for its log.
        return n;
    }

    static String resources(List<String> items) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AndroidResources.java -->\n<resources>\n"
                + items.stream().map(x -> "    " + x + "\n").collect(Collectors.joining()) + "</resources>\n";
    }

    static void write(Path p, String s) throws IOException {
        // Creates any missing parent folders, then overwrites an existing file.
        Files.createDirectories(p.getParent());
        Files.writeString(p, s, StandardCharsets.UTF_8);
    }

    static boolean isEmptyTree(Path d) throws IOException {
        // True when the tree holds no regular files, even if it has folders.
        try (Stream<Path> st = Files.walk(d)) { return st.noneMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> st = Files.walk(d)) {
            // Reverse order lists children before their parents, so each folder is empty by the
            // time it is deleted.
            for (Path p : st.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
