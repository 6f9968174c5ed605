// Build step (run by the pom before compiling): unpacks the AAR libraries (classes onto the class path, res/ into
// the resource merge), filters the library resource forms that Debian's aapt 1 cannot read, runs aapt over the
// app's and the libraries' resources, and writes the R classes for the app and every library package.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidRes {
    static final Map<String, String> args = new HashMap<>();

    public static void main(String[] a) throws Exception {
        for (String s : a) { int i = s.indexOf('='); args.put(s.substring(0, i), s.substring(i + 1)); }
        Path work = Paths.get(args.get("work"));
        Path classes = Paths.get(args.get("classes"));
        // A cleaned class folder (no list of the library files in it) needs every AAR unpacked again.
        if (!Files.exists(classes.resolveSibling(classes.getFileName() + "-libraries.txt"))) deleteTree(work);
        Files.createDirectories(work);
        List<String[]> libs = new ArrayList<>();   // {name, package}
        for (String aar : read(args.get("aars"))) libs.add(unpack(Paths.get(aar), work, Paths.get(args.get("classes"))));
        for (String aar : read(args.get("testAars"))) unpack(Paths.get(aar), work, Paths.get(args.get("testClasses")));
        Path out = Paths.get(args.get("out"));
        deleteTree(out);
        Files.createDirectories(out);
        Path apk = Paths.get(args.get("apk"));
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", args.get("manifest"), "-I", args.get("framework"), "-J", out.toString(), "-F", apk.toString()));
        if (Files.isDirectory(Paths.get(args.get("res")))) { cmd.add("-S"); cmd.add(args.get("res")); }
        if (Files.isDirectory(Paths.get(args.get("assets")))) { cmd.add("-A"); cmd.add(args.get("assets")); }
        for (String[] lib : libs) {
            Path res = work.resolve(lib[0]).resolve("res-f");
            if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        String pkg = args.get("package");
        Path base = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        String r = new String(Files.readAllBytes(base), "UTF-8");
        r = r.replace("public static final class", "public static class");
        r = r.replaceAll("(?s)/\\*\\*.*?\\*/", "");
        r = r.replaceFirst("(public static final int ColorStateListItem_lStar\\s*=\\s*\\w+;)",
                "$1\n        public static final int ColorStateListItem_android_lStar=ColorStateListItem_lStar;");
        Files.write(base, r.getBytes("UTF-8"));
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        Set<String> packages = new TreeSet<>(Arrays.asList(args.get("extra").split(",")));
        for (String[] lib : libs) if (lib[1] != null) packages.add(lib[1]);
        packages.remove(pkg);
        for (String lp : packages) {
            StringBuilder sb = new StringBuilder("package " + lp + ";\n\npublic final class R {\n");
            for (String t : types) sb.append("    public static class ").append(t).append(" extends ").append(pkg).append(".R.").append(t).append(" {}\n");
            sb.append("}\n");
            Path f = out.resolve(lp.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.write(f, sb.toString().getBytes("UTF-8"));
        }
    }

    static List<String> read(String file) throws IOException {
        if (file == null || !Files.exists(Paths.get(file))) return List.of();
        List<String> l = new ArrayList<>();
        for (String s : new String(Files.readAllBytes(Paths.get(file))).trim().split(File.pathSeparator)) if (s.endsWith(".aar")) l.add(s);
        return l;
    }

    /** Unzips one AAR: classes.jar and libs/*.jar into classes, res/ into work/name/res, then filters it. */
    static String[] unpack(Path aar, Path work, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve(name);
        Path stamp = dir.resolve(".done-" + classes.getFileName());
        if (!Files.exists(stamp)) {
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipInputStream z = new ZipInputStream(new FileInputStream(aar.toFile()))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) extractJar(z, classes);
                    else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) copy(z, dir.resolve(n));
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) filter(dir.resolve("res"), dir.resolve("res-f"));
            Files.createFile(stamp);
        }
        String pkg = null;
        Path mf = dir.resolve("AndroidManifest.xml");
        if (Files.exists(mf)) {
            Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(new String(Files.readAllBytes(mf), "UTF-8"));
            if (m.find()) pkg = m.group(1);
        }
        return new String[] {name, pkg};
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(new FilterInputStream(in) { public void close() {} });
        List<String> names = new ArrayList<>();
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            copy(z, classes.resolve(n));
            names.add(n);
        }
        // The library files in the class folder, so that a tool can remove stale app classes and keep these.
        Files.write(classes.resolveSibling(classes.getFileName() + "-libraries.txt"), names,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Rewrites the resource forms aapt 1 rejects; drops qualifier folders above API 29. */
    static void filter(Path res, Path outRes) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(res)) { s.filter(Files::isRegularFile).forEach(files::add); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) if (f.toString().endsWith(".xml")) {
            Matcher m = macro.matcher(new String(Files.readAllBytes(f), "UTF-8"));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern version = Pattern.compile("-v(\\d+)(-|$)");
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher vm = version.matcher(folder);
            if (vm.find() && Integer.parseInt(vm.group(1)) > 29) continue;
            Path to = outRes.resolve(res.relativize(f).toString());
            Files.createDirectories(to.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = new String(Files.readAllBytes(f), "UTF-8");
            x = macro.matcher(x).replaceAll("");
            Matcher mm = Pattern.compile("@macro/([\\w.]+)").matcher(x);
            StringBuffer sb = new StringBuffer();
            while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), mm.group(0))));
            mm.appendTail(sb);
            x = sb.toString();
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                 .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                 .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                 .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "")
                 .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            if (!folder.startsWith("values")) x = x.replace("=\"@id/", "=\"@+id/");
            Files.write(to, x.getBytes("UTF-8"));
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
