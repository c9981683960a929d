// Android resource/AAR step of the Maven build, run by exec-maven-plugin as a single-file
// Java program (java tools/AndroidBuild.java --key=value ...). Needs only the JDK, plus Debian's
// aapt and android-framework-res, which it installs with apt-get when they are missing.
//
// What it does, in order:
//  1. sources: copies src/main/java and stubs/ (--src, comma-separated) to target/active-src, leaving out every file matched by the
//     exclude list (build-excludes.txt), so javac AND kotlinc never see excluded files;
//  2. AARs: unpacks each .aar listed by dependency:build-classpath (includeTypes=aar) into
//     target/android/aar/<group>.<artifact>-<version>/ and extracts classes.jar + libs/*.jar into
//     target/classes (main scope) or target/test-classes (test-only AARs);
//  3. normalises each AAR's res/ for aapt v1 (aapt2-only syntax: <macro>, <id>, forward @id/,
//     format= on android: attrs in styleables, duplicated styleable attrs);
//  4. builds a small "framework supplement" apk: the public resources that Android 15 (android-all)
//     has and Debian's Android 10 framework-res.apk lacks (android:lStar, system_* colors, ...),
//     with their real IDs, so aapt can link AARs that reference them;
//  5. runs aapt: R.java for the app package and for every AAR package that has an R.txt, and the
//     binary resource file target/android/resources.ap_ (with assets);
//  6. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final String AAPT = "/usr/bin/aapt";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Map<String, String> opt = new HashMap<>();
    static Path target, android;

    static String o(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k + "=");
        return v;
    }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            if (a.startsWith("--") && i > 0) opt.put(a.substring(2, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        Path base = Paths.get(o("basedir"));
        target = Paths.get(o("target"));
        android = target.resolve("android");
        Files.createDirectories(android);

        ensureTools();
        List<Path> srcs = new ArrayList<>();
        for (String s : o("src").split(",")) if (!s.isBlank()) srcs.add(base.resolve(s.trim()));
        if (syncSources(srcs, target.resolve("active-src"), base.resolve(o("excludes")))) {
            // a source left the build (deleted or newly excluded): its old .class files would linger
            // in target/classes, so start that folder afresh (the AAR classes are put back below)
            System.out.println("[android] a source file left the build: emptying target/classes");
            deleteTree(target.resolve("classes"));
        }

        Path repo = Paths.get(o("localRepository"));
        List<Path> mainAars = readList(android.resolve("aars-main.txt"));
        List<Path> allAars = readList(android.resolve("aars-test.txt"));
        Set<Path> mainSet = new HashSet<>(mainAars);
        List<Aar> aars = new ArrayList<>();
        for (Path p : allAars) aars.add(unpack(repo, p, !mainSet.contains(p)));
        for (Path p : mainAars) if (!allAars.contains(p)) aars.add(unpack(repo, p, false));
        long t1 = System.currentTimeMillis();
        int n = 0;
        for (Aar a : aars) n += extractClasses(a, a.testOnly ? target.resolve("test-classes") : target.resolve("classes"));
        long t2 = System.currentTimeMillis();
        System.out.printf("[android] %d AARs unpacked, %d class-path entries extracted (%d ms)%n", aars.size(), n, t2 - t1);

        Map<String, String> macros = new HashMap<>();
        for (Aar a : aars) collectMacros(a.dir.resolve("res"), macros);
        List<Path> resDirs = new ArrayList<>();
        for (Aar a : aars) {
            Path res = a.dir.resolve("res");
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            Path out = android.resolve("res").resolve(a.key);
            normalizeRes(res, out, macros, a.stamp());
            resDirs.add(out);
        }
        Path supplement = frameworkSupplement(Paths.get(o("androidAll")));
        Path assets = mergeAssets(base.resolve(o("assets")), aars);
        runAapt(base.resolve(o("manifest")), base.resolve(o("res")), resDirs, aars, supplement, assets);
        writeTestConfig(base.resolve(o("manifest")), assets);
        System.out.printf("[android] done in %d ms%n", System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- tools
    static void ensureTools() throws Exception {
        if (Files.isExecutable(Paths.get(AAPT)) && Files.isRegularFile(Paths.get(FRAMEWORK))) return;
        System.out.println("[android] aapt or framework-res.apk missing: installing Debian packages aapt android-framework-res");
        List<String> pre = new ArrayList<>();
        if (!"0".equals(capture(List.of("id", "-u")).trim())) pre.addAll(List.of("sudo", "-n"));
        List<String> upd = new ArrayList<>(pre); upd.addAll(List.of("apt-get", "update"));
        run(upd, null, true);
        List<String> inst = new ArrayList<>(pre);
        inst.addAll(List.of("apt-get", "install", "-y", "--no-install-recommends", "aapt", "android-framework-res"));
        run(inst, null, false);
    }

    // ---------------------------------------------------------------- sources + exclude list
    /** @return true when a file that was in dst before is gone now */
    static boolean syncSources(List<Path> srcs, Path dst, Path excludesFile) throws IOException {
        List<String> patterns = new ArrayList<>();
        if (Files.exists(excludesFile))
            for (String l : Files.readAllLines(excludesFile)) {
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) patterns.add(l);
            }
        List<PathMatcher> matchers = new ArrayList<>();
        for (String p : patterns) matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + p));
        int[] hits = new int[patterns.size()];
        Set<Path> keep = new HashSet<>();
        int excluded = 0;
        for (Path src : srcs) if (Files.isDirectory(src)) {
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path rel = src.relativize(f);
                    boolean ex = false;
                    for (int i = 0; i < matchers.size(); i++)
                        if (matchers.get(i).matches(rel)) { hits[i]++; ex = true; }
                    if (ex) { excluded++; continue; }
                    keep.add(rel);
                    Path d = dst.resolve(rel);
                    if (!Files.exists(d) || Files.size(d) != Files.size(f)
                            || !Files.getLastModifiedTime(d).equals(Files.getLastModifiedTime(f))) {
                        Files.createDirectories(d.getParent());
                        Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                    }
                }
            }
        }
        boolean removed = false;
        if (Files.isDirectory(dst)) {
            try (Stream<Path> s = Files.walk(dst)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
                    if (!keep.contains(dst.relativize(f))) { Files.delete(f); removed = true; }
            }
        } else Files.createDirectories(dst);
        for (int i = 0; i < patterns.size(); i++)
            if (hits[i] == 0) System.out.println("[android] WARNING exclude pattern matches nothing: " + patterns.get(i));
        System.out.printf("[android] sources: %d files active in %s, %d excluded by %s%n", keep.size(), dst, excluded, excludesFile.getFileName());
        return removed;
    }

    // ---------------------------------------------------------------- AARs
    static class Aar {
        Path file, dir; String key, pkg; boolean testOnly;
        FileTime stamp() throws IOException { return Files.getLastModifiedTime(file); }
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        for (String s : Files.readString(f).trim().split(File.pathSeparator))
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    static Aar unpack(Path repo, Path file, boolean testOnly) throws IOException {
        Aar a = new Aar();
        a.file = file; a.testOnly = testOnly;
        Path rel;
        try { rel = repo.relativize(file); } catch (IllegalArgumentException e) { rel = file; }
        // <group path>/<artifact>/<version>/<artifact>-<version>.aar
        int nc = rel.getNameCount();
        String group = nc > 3 ? rel.subpath(0, nc - 3).toString().replace(File.separatorChar, '.') : "local";
        a.key = group + "." + file.getFileName().toString().replaceAll("\\.aar$", "");
        a.dir = android.resolve("aar").resolve(a.key);
        Path stamp = a.dir.resolve(".unpacked");
        if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(a.stamp()) < 0) {
            deleteTree(a.dir);
            Files.createDirectories(a.dir);
            try (ZipFile z = new ZipFile(file.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    Path out = a.dir.resolve(e.getName()).normalize();
                    if (!out.startsWith(a.dir)) continue;
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
            Files.writeString(stamp, file.toString());
            Files.setLastModifiedTime(stamp, a.stamp());
        }
        Path mf = a.dir.resolve("AndroidManifest.xml");
        if (Files.exists(mf)) {
            Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(mf));
            if (m.find()) a.pkg = m.group(1);
        }
        return a;
    }

    /** Extracts classes.jar and libs/*.jar of the AAR into outDir; returns number of jars. */
    static int extractClasses(Aar a, Path outDir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(a.dir.resolve("classes.jar"))) jars.add(a.dir.resolve("classes.jar"));
        Path libs = a.dir.resolve("libs");
        if (Files.isDirectory(libs))
            try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        for (Path jar : jars) {
            try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String name = e.getName();
                    if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.startsWith("META-INF/") && name.matches(".*\\.(SF|RSA|DSA)$")
                            || name.equals("module-info.class") || name.startsWith("META-INF/versions/")) continue;
                    Path out = outDir.resolve(name).normalize();
                    if (!out.startsWith(outDir)) continue;
                    if (Files.exists(out) && e.getTime() != -1 && Files.size(out) == e.getSize()
                            && Files.getLastModifiedTime(out).toMillis() == e.getTime()) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                    if (e.getTime() != -1) Files.setLastModifiedTime(out, FileTime.fromMillis(e.getTime()));
                }
            }
        }
        return jars.size();
    }

    // ---------------------------------------------------------------- resources for aapt v1
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static void normalizeRes(Path res, Path out, Map<String, String> macros, FileTime srcStamp) throws IOException {
        Path stamp = out.resolve("../" + out.getFileName() + ".stamp").normalize();
        if (Files.exists(stamp) && Files.exists(out) && Files.getLastModifiedTime(stamp).compareTo(srcStamp) >= 0) return;
        deleteTree(out);
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path d = out.resolve(res.relativize(f).toString());
                Files.createDirectories(d.getParent());
                String dirName = f.getParent().getFileName().toString();
                if (!f.toString().endsWith(".xml")) { Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f, StandardCharsets.UTF_8);
                if (dirName.startsWith("values")) x = normalizeValues(x);
                else x = x.replace("\"@id/", "\"@+id/");               // aapt v1 wants ids declared before use
                if (x.contains("@macro/")) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String v = macros.get(m.group(1));
                        if (v == null) throw new IOException("unknown macro " + m.group(1) + " in " + f);
                        m.appendReplacement(sb, Matcher.quoteReplacement(v));
                    }
                    m.appendTail(sb);
                    x = sb.toString();
                }
                Files.writeString(d, x, StandardCharsets.UTF_8);
            }
        }
        Files.writeString(stamp, "");
        Files.setLastModifiedTime(stamp, srcStamp);
    }

    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?/>");

    static String normalizeValues(String x) {
        x = MACRO.matcher(x).replaceAll("");                              // aapt2-only <macro>
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // aapt v1 allows a fraction (30%) as a dimen only in the <item type="dimen"> form
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        Matcher m = STYLEABLE.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            Matcher am = STYLEABLE_ATTR.matcher(block);
            StringBuilder b2 = new StringBuilder();
            while (am.find()) {
                String name = am.group(1), tag = am.group();
                if (!seen.add(name)) tag = "";                              // duplicate attr in one styleable
                else if (name.startsWith("android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", ""); // no re-typing framework attrs
                am.appendReplacement(b2, Matcher.quoteReplacement(tag));
            }
            am.appendTail(b2);
            m.appendReplacement(sb, Matcher.quoteReplacement(b2.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- framework supplement
    static final String[][] SUPPLEMENT_TYPES = {
        {"attr", "<attr name=\"%s\"/>"}, {"id", "<item type=\"id\" name=\"%s\"/>"},
        {"style", "<style name=\"%s\" parent=\"\"/>"}, {"string", "<string name=\"%s\">x</string>"},
        {"dimen", "<dimen name=\"%s\">0dp</dimen>"}, {"color", "<color name=\"%s\">#00000000</color>"},
        {"integer", "<integer name=\"%s\">0</integer>"}, {"bool", "<bool name=\"%s\">false</bool>"},
        {"drawable", "<item type=\"drawable\" name=\"%s\">#00000000</item>"}, {"array", "<array name=\"%s\"/>"},
    };

    static Path frameworkSupplement(Path androidAll) throws Exception {
        Path dir = android.resolve("framework-supplement");
        Path apk = dir.resolve("framework-supplement.apk");
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(androidAll)) >= 0) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // names (and entry counts per type id) in Debian's framework-res.apk
        Map<String, Set<String>> have = new HashMap<>();
        Map<Integer, Integer> debCount = new HashMap<>();
        Pattern spec = Pattern.compile("spec resource 0x01([0-9a-f]{2})([0-9a-f]{4}) android:([a-z]+)/(\\S+): flags=0x([0-9a-f]{8})");
        for (String line : capture(List.of(AAPT, "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            int t = Integer.parseInt(m.group(1), 16), e = Integer.parseInt(m.group(2), 16);
            debCount.merge(t, e + 1, Math::max);
            boolean isPublic = (Long.parseLong(m.group(5), 16) & 0x40000000L) != 0;
            // a name Debian has only as a private resource is added too (aapt refuses private refs)
            if (isPublic) have.computeIfAbsent(m.group(3), k -> new HashSet<>()).add(m.group(4).replace('.', '_'));
        }
        // public names and ids of android-all (android.R$attr etc.)
        StringBuilder pub = new StringBuilder("<resources>\n"), val = new StringBuilder("<resources>\n");
        int added = 0;
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String[] tp : SUPPLEMENT_TYPES) {
                Class<?> c;
                try { c = Class.forName("android.R$" + tp[0], false, cl); } catch (ClassNotFoundException e) { continue; }
                int maxEntry = -1, typeId;
                // the type's usual type id; ids in other ranges (e.g. 0x01b7....) are "staged"
                // public resources of flagged APIs, which aapt v1 cannot put in the same type
                Map<Integer, Integer> votes = new HashMap<>();
                for (Field f : c.getFields())
                    if (f.getType() == int.class && Modifier.isStatic(f.getModifiers()))
                        votes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                if (votes.isEmpty()) continue;
                typeId = Collections.max(votes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : c.getFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                    String name = f.getName();
                    if (have.getOrDefault(tp[0], Set.of()).contains(name)) continue;
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) != typeId) continue;
                    String resName = tp[0].equals("style") ? name.replace('_', '.') : name;
                    maxEntry = Math.max(maxEntry, id & 0xffff);
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tp[0], resName, id));
                    val.append("  ").append(String.format(tp[1], resName)).append('\n');
                    added++;
                }
                // aapt v1 checks an id against the entry count of the FIRST package of the group:
                // the supplement comes first, so it must be at least as long as Debian's type.
                if (maxEntry >= 0 && maxEntry + 1 < debCount.getOrDefault(typeId, 0)) {
                    int pad = debCount.get(typeId) - 1;
                    String resName = "zz_supplement_pad_" + tp[0];
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x01%02x%04x\"/>%n", tp[0], resName, typeId, pad));
                    val.append("  ").append(String.format(tp[1], resName)).append('\n');
                }
            }
        }
        pub.append("</resources>\n"); val.append("</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub);
        Files.writeString(dir.resolve("res/values/values.xml"), val);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of(AAPT, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), null, false);
        System.out.printf("[android] framework supplement: %d public resources of %s missing from %s%n", added, androidAll.getFileName(), FRAMEWORK);
        return apk;
    }

    // ---------------------------------------------------------------- assets
    static Path mergeAssets(Path appAssets, List<Aar> aars) throws IOException {
        Path out = android.resolve("assets");
        deleteTree(out);
        Files.createDirectories(out);
        List<Path> srcs = new ArrayList<>();
        srcs.add(appAssets);
        for (Aar a : aars) srcs.add(a.dir.resolve("assets"));
        for (Path s : srcs) {
            if (!Files.isDirectory(s)) continue;
            try (Stream<Path> st = Files.walk(s)) {
                for (Path f : (Iterable<Path>) st.filter(Files::isRegularFile)::iterator) {
                    Path d = out.resolve(s.relativize(f).toString());
                    if (Files.exists(d)) continue;                     // app first, then AARs in order
                    Files.createDirectories(d.getParent());
                    Files.copy(f, d);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- aapt
    static void runAapt(Path manifest, Path appRes, List<Path> resDirs, List<Aar> aars, Path supplement, Path assets) throws Exception {
        Path genTmp = android.resolve("r-tmp");
        deleteTree(genTmp);
        Files.createDirectories(genTmp);
        Path apk = android.resolve("resources.ap_");
        String appPkg = manifestPackage(manifest);
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", supplement.toString(), "-I", FRAMEWORK,
                "-J", genTmp.toString(), "-F", apk.toString(), "-A", assets.toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        long t = System.currentTimeMillis();
        // aapt warns for every lookup that passes the (shorter) Debian type: hide those lines
        runFiltered(cmd, "is beyond type entryCount|entry count inconsistent");
        long t1 = System.currentTimeMillis();

        // R classes. The app's R gets every resource (as aapt made it, without the javadoc). Each
        // library package gets an R with just the symbols of its R.txt, valued from the app's R
        // (what the Android Gradle plugin does); far smaller than aapt --extra-packages, which
        // copies the whole R (~8k fields) into every package.
        RModel app = RModel.parseJava(genTmp.resolve(appPkg.replace('.', '/')).resolve("R.java"));
        Map<String, String> out = new TreeMap<>();
        out.put(appPkg, app.toJava(appPkg, null));
        Map<String, Set<String>> wanted = new TreeMap<>();
        for (Aar a : aars) {
            Path rtxt = a.dir.resolve("R.txt");
            if (a.pkg == null || a.pkg.equals(appPkg) || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Set<String> w = wanted.computeIfAbsent(a.pkg, k -> new HashSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.trim().split("\\s+");
                if (f.length >= 3) w.add(f[1] + "/" + f[2]);
            }
        }
        int missing = 0;
        for (Map.Entry<String, Set<String>> e : wanted.entrySet()) {
            int[] miss = new int[1];
            out.put(e.getKey(), app.toJava(e.getKey(), e.getValue(), miss));
            missing += miss[0];
        }
        Path gen = target.resolve("generated-sources/aapt");
        Set<Path> keep = new HashSet<>();
        for (Map.Entry<String, String> e : out.entrySet()) {
            Path d = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            keep.add(d);
            byte[] bytes = e.getValue().getBytes(StandardCharsets.UTF_8);
            if (Files.exists(d) && Arrays.equals(Files.readAllBytes(d), bytes)) continue;   // keep mtime if unchanged
            Files.createDirectories(d.getParent());
            Files.write(d, bytes);
        }
        if (Files.isDirectory(gen))
            try (Stream<Path> s = Files.walk(gen)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) if (!keep.contains(f)) Files.delete(f);
            }
        System.out.printf("[android] aapt: %d res dirs -> %s (%d ms); R.java for %s + %d library packages (%d R.txt symbols not found) (%d ms)%n",
                resDirs.size() + 1, apk, t1 - t, appPkg, wanted.size(), missing, System.currentTimeMillis() - t1);
    }

    /** The resources of an aapt-made R.java: ints per type, and the styleable int[] arrays. */
    static class RModel {
        final Map<String, LinkedHashMap<String, String>> ints = new TreeMap<>();
        final Map<String, String> arrays = new LinkedHashMap<>();

        static RModel parseJava(Path rJava) throws IOException {
            RModel m = new RModel();
            String src = Files.readString(rJava).replaceAll("(?s)/\\*.*?\\*/", "");
            Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(src);
            while (cls.find()) {
                String type = cls.group(1), body = cls.group(2);
                LinkedHashMap<String, String> map = m.ints.computeIfAbsent(type, k -> new LinkedHashMap<>());
                Matcher f = Pattern.compile("public static final int (\\w+)\\s*=\\s*([^;]+);").matcher(body);
                while (f.find()) map.put(f.group(1), f.group(2).trim());
                Matcher a = Pattern.compile("public static final int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\};").matcher(body);
                while (a.find()) m.arrays.put(a.group(1), a.group(2).replaceAll("\\s+", " ").trim());
            }
            return m;
        }

        String toJava(String pkg, Set<String> only) { return toJava(pkg, only, new int[1]); }

        String toJava(String pkg, Set<String> only, int[] missing) {
            StringBuilder sb = new StringBuilder();
            sb.append("/* Generated by tools/AndroidBuild.java from aapt output. Do not edit. */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            Set<String> types = new TreeSet<>(ints.keySet());
            if (only != null) for (String w : only) types.add(w.substring(0, w.indexOf('/')));
            for (String type : types) {
                StringBuilder body = new StringBuilder();
                if (type.equals("styleable"))
                    for (Map.Entry<String, String> e : arrays.entrySet())
                        if (only == null || only.contains("styleable/" + e.getKey()))
                            body.append("        public static final int[] ").append(e.getKey()).append(" = { ").append(e.getValue()).append(" };\n");
                for (Map.Entry<String, String> e : ints.getOrDefault(type, new LinkedHashMap<>()).entrySet())
                    if (only == null || only.contains(type + "/" + e.getKey()))
                        body.append("        public static final int ").append(e.getKey()).append(" = ").append(e.getValue()).append(";\n");
                if (only != null)
                    for (String w : only)
                        if (w.startsWith(type + "/")) {
                            String n = w.substring(type.length() + 1);
                            if (!ints.getOrDefault(type, new LinkedHashMap<>()).containsKey(n) && !(type.equals("styleable") && arrays.containsKey(n))) missing[0]++;
                        }
                if (body.length() > 0)
                    sb.append("    public static final class ").append(type).append(" {\n        private ").append(type).append("() {}\n").append(body).append("    }\n");
            }
            return sb.append("}\n").toString();
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package=\"...\" in " + manifest);
        return m.group(1);
    }

    static void writeTestConfig(Path manifest, Path assets) throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        String s = "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + manifestPackage(manifest) + "\n";
        Files.writeString(f, s);
    }

    // ---------------------------------------------------------------- helpers
    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    static void run(List<String> cmd, Path dir, boolean ignoreFailure) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).inheritIO();
        pb.environment().put("DEBIAN_FRONTEND", "noninteractive");
        if (dir != null) pb.directory(dir.toFile());
        int rc = pb.start().waitFor();
        if (rc != 0 && !ignoreFailure) {
            System.err.println("[android] command failed (exit " + rc + "): " + String.join(" ", cmd));
            System.exit(1);
        }
    }

    static void runFiltered(List<String> cmd, String dropRegex) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        Pattern drop = Pattern.compile(dropRegex);
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) if (!drop.matcher(l).find()) System.out.println(l);
        }
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("[android] command failed (exit " + rc + "): " + String.join(" ", cmd));
            System.exit(1);
        }
    }

    static String capture(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }
}
