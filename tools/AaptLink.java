/*
 * Extracts every AAR under the --aars directory, stages and rewrites resource folders on disk,
 * runs aapt once over all of them and then derives per-library R classes from the symbols aapt
 * wrote, all under WORK_DIR. Control runs straight through main; a step fails by printing a
 * message and exiting with status 1 through die. One log list is shared by moveNavigation,
 * sanitize and writeLibraryR and is written to sanitized.txt twice: after sanitizing and again
 * after the library R classes are added. The aapt step needs the sanitizing step's output, and the
 * library R classes need the R.txt that aapt writes.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Links the app's res/ together with the res/ of every AAR, with aapt v1 (Debian's package aapt),
 * into the app's R.java, one R.java per library package, and a resources apk that Robolectric
 * loads in its binary resources mode. Single-file program (JDK 11+):
 *
 *   java tools/AaptLink.java --aapt aapt --framework ANDROID_JAR_OR_APK --manifest AndroidManifest.xml
 *       --res APP_RES_DIR --aars DIR_OF_AAR_FILES --work WORK_DIR --gen R_JAVA_DIR --apk OUT_APK
 *       [--assets APP_ASSETS_DIR] [--test-config .../com/android/tools/test_config.properties]
 *       [--min-sdk 21] [--target-sdk 35]
 *
 * Steps:
 *  1. extracts res/, AndroidManifest.xml and R.txt of every AAR into WORK_DIR/aars/NAME/;
 *  2. copies the app's res/ to WORK_DIR/app-res; moves every res/navigation/NAME.xml (a resource
 *     type aapt v1 does not know) to xml/navigation__NAME.xml and declares
 *     <item type="navigation" name="NAME">@xml/navigation__NAME</item>, so R.navigation.NAME and
 *     @navigation/NAME exist (public.xml can pin them) and Resources.getXml() follows the reference;
 *     rewrites what aapt v1 cannot read (aapt2-only syntax in AAR resources), each change logged
 *     in WORK_DIR/sanitized.txt: macro definitions inlined, <id name=".."/> as <item type="id">,
 *     format= dropped from <attr name="android:..">, "30%" dimens as fraction items, an attr listed
 *     twice in one declare-styleable; every @id/x that any file uses is declared in
 *     WORK_DIR/ids/res/values/ids.xml (aapt v1 fails on an id used before its @+id);
 *  3. aapt package: the app's res/ (staged copy) first, then each AAR res/ as an overlay (--auto-add-overlay;
 *     earlier -S wins, so the app overrides libraries), the framework with -I; writes the app's
 *     R.java (-J), the full symbol list R.txt (--output-text-symbols) and the apk (-F);
 *  4. writes R.java for each library package, with the symbols listed in that AAR's R.txt and the
 *     ids of the linked table (what AGP does; aapt's own --extra-packages would repeat the whole
 *     table in every package: 180 MB of R.java for material + appcompat + compose);
 *  5. writes Robolectric's test_config.properties (android_resource_apk, android_merged_manifest,
 *     android_custom_package).
 */
public class AaptLink {
  /**
   * Captures the value of the first package="..." attribute; used for the app manifest and for
   * each AAR manifest.
   */
  static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new LinkedHashMap<>();
    // Arguments are read as flag/value pairs, so a trailing flag without a value is dropped and a
    // repeated flag keeps its last value.
    for (int i = 0; i + 1 < argv.length; i += 2) {
      a.put(argv[i], argv[i + 1]);
    }
    String aapt = a.getOrDefault("--aapt", "aapt");
    Path framework = Paths.get(req(a, "--framework"));
    Path manifest = Paths.get(req(a, "--manifest"));
    Path appRes = Paths.get(req(a, "--res"));
    Path aarDir = Paths.get(req(a, "--aars"));
    Path work = Paths.get(req(a, "--work"));
    Path gen = Paths.get(req(a, "--gen"));
    Path apk = Paths.get(req(a, "--apk"));
    String minSdk = a.getOrDefault("--min-sdk", "21");
    String targetSdk = a.getOrDefault("--target-sdk", "35");

    if (!Files.isRegularFile(framework)) {
      die("framework resources not found: " + framework);
    }
    // Both trees are wiped on each run so files left by an earlier run cannot leak into the link
    // or into the generated sources.
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(gen);
    Files.createDirectories(apk.toAbsolutePath().getParent());

    // 1. extract
    List<Path> aars = new ArrayList<>();
    try (Stream<Path> s = Files.list(aarDir)) {
      // Sorting by file name fixes the order of the -S overlays, so an AAR whose file name sorts
      // earlier wins over later ones when both define a resource.
      s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
    }
    List<Path> libRes = new ArrayList<>();
    Map<String, Path> libRTxt = new TreeMap<>(); // package -> R.txt of that AAR
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = work.resolve("aars").resolve(name);
      String pkg = null;
      boolean hasRes = false;
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) {
            continue;
          }
          boolean keep = n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml");
          if (!keep) {
            continue;
          }
          // The entry path is normalized and must stay under this AAR's folder; otherwise the
          // program exits.
          Path target = dir.resolve(n).normalize();
          if (!target.startsWith(dir.normalize())) {
            die(aar + ": entry " + n + " resolves outside " + dir);
          }
          Files.createDirectories(target.getParent());
          try (InputStream in = zip.getInputStream(e)) {
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
          }
          if (n.equals("AndroidManifest.xml")) {
            Matcher m = PACKAGE.matcher(Files.readString(target));
            if (m.find()) {
              pkg = m.group(1);
            }
          }
          // Only an AAR with at least one res/ entry adds a -S folder; one that has only a
          // manifest or R.txt adds none.
          hasRes |= n.startsWith("res/");
        }
      }
      if (hasRes) {
        libRes.add(dir.resolve("res"));
      }
      Path rtxt = dir.resolve("R.txt");
      // An AAR without a manifest package or with an empty R.txt gets no R class; if two AARs
      // declare the same package, the one whose file name sorts later replaces the other in this
      // map.
      if (pkg != null && Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) {
        libRTxt.put(pkg, rtxt);
      }
    }

    // 2. stage the app's res/, move navigation/ to xml/, sanitize AAR res/ for aapt v1
    List<String> log = new ArrayList<>();
    Path stagedAppRes = work.resolve("app-res");
    if (Files.isDirectory(appRes)) {
      copyTree(appRes, stagedAppRes);
    }
    // Ensures the staged folder exists even when the app has no res/, because it is always passed
    // as the first -S.
    Files.createDirectories(stagedAppRes);
    // Navigation files are moved in the staged copy and in the extracted AAR folders, never in the
    // app's own res/.
    moveNavigation(stagedAppRes, log);
    for (Path r : libRes) {
      moveNavigation(r, log);
    }
    // Only library files are rewritten; the app's staged files are scanned for ids and otherwise
    // left as they are.
    sanitize(libRes, stagedAppRes, work.resolve("ids/res"), log);
    Files.write(work.resolve("sanitized.txt"), log);

    // 3. aapt package
    String appPkg = null;
    // If the manifest has no package attribute, appPkg stays null, no library package is skipped
    // at step 4 and the test config records the text "null".
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (m.find()) {
      appPkg = m.group(1);
    }
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
        "--output-text-symbols", work.toString(), "-F", apk.toString()));
    cmd.add("-S");
    cmd.add(stagedAppRes.toString());
    for (Path r : libRes) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    // The generated ids folder is the last -S, so any real id definition in the app or a library
    // takes precedence over it.
    cmd.add("-S");
    cmd.add(work.resolve("ids/res").toString());
    // the app's assets/ first (stored uncompressed, so AssetManager.openFd can read them), then each
    // AAR's assets/ (e.g. libphonenumber's metadata, read through the AssetManager)
    if (a.containsKey("--assets") && Files.isDirectory(Paths.get(a.get("--assets")))) {
      // -0 wav keeps only files ending in wav uncompressed; other app assets are stored as aapt
      // decides.
      cmd.addAll(List.of("-0", "wav", "-A", a.get("--assets")));
    }
    for (Path aar : aars) {
      Path assets = work.resolve("aars").resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")).resolve("assets");
      if (Files.isDirectory(assets)) {
        cmd.add("-A");
        cmd.add(assets.toString());
      }
    }
    // The joined form puts one argument per line with a shell line continuation, so the file can
    // be pasted into a shell to rerun aapt.
    Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
    // aapt's stdout and stderr both go to aapt.log, which is only printed when aapt exits with a
    // nonzero code.
    int rc = run(cmd, work.resolve("aapt.log"));
    if (rc != 0) {
      System.err.println(Files.readString(work.resolve("aapt.log")));
      die("aapt failed (" + rc + "); the command is in " + work.resolve("aapt-command.txt"));
    }

    // 4. R.java of each library package
    Map<String, String> table = readSymbols(work.resolve("R.txt"));
    int missing = 0;
    for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
      if (e.getKey().equals(appPkg)) {
        continue;
      }
      // The library R.txt decides which symbols each library R class contains, and the linked
      // table supplies their values.
      missing += writeLibraryR(e.getKey(), e.getValue(), table, gen, log);
    }
    // Rewritten so the notes about missing library symbols are saved as well.
    Files.write(work.resolve("sanitized.txt"), log);

    // 5. Robolectric's test config
    if (a.containsKey("--test-config")) {
      Path cfg = Paths.get(a.get("--test-config"));
      Files.createDirectories(cfg.toAbsolutePath().getParent());
      // The paths are made absolute so the file can be read from any working directory.
      Files.write(cfg, List.of(
          "android_resource_apk=" + apk.toAbsolutePath(),
          "android_merged_manifest=" + manifest.toAbsolutePath(),
          "android_custom_package=" + appPkg));
    }
    System.out.println("AaptLink: " + libRes.size() + " AAR res folders linked with " + appRes
        + " -> " + apk + "; R.java for " + appPkg + " and " + libRTxt.size() + " library packages"
        + "; " + log.size() + " rewrites/notes in " + work.resolve("sanitized.txt")
        + (missing > 0 ? "; " + missing + " library symbols not in the table (see that file)" : ""));
  }

  // ---------------------------------------------------------------- sanitizing

  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  /**
   * Macro names may contain letters, digits, underscores and dots; any other character ends the
   * reference.
   */
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both the self-closing form and an empty open/close pair.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Accepts format either before or after name; whichever group matched holds the attr name and
   * the other one is null.
   */
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
      "<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")");
  /**
   * Only a value made solely of digits, dots and an optional minus sign, with no whitespace,
   * counts as unitless.
   */
  static final Pattern BARE_NUMBER_DIMEN =
      Pattern.compile("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>");
  static final Pattern PERCENT_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  /**
   * Non-greedy with DOTALL, so each match spans one declare-styleable block, including line
   * breaks, up to its own closing tag.
   */
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
  /**
   * Only self-closing entries that carry just a name take part in duplicate removal; entries with
   * a format or child elements are not matched.
   */
  static final Pattern STYLEABLE_ATTR = Pattern.compile("\\s*<attr\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

  /**
   * Works in two passes over the library XML: the first collects every macro definition, the
   * second rewrites each file and gathers id names; the app's XML only adds id names. If a macro
   * name is defined more than once, the file that sorts last supplies its value.
   */
  static void sanitize(List<Path> libRes, Path appRes, Path idsRes, List<String> log) throws IOException {
    List<Path> files = new ArrayList<>();
    for (Path r : libRes) {
      xmlFiles(r, files);
    }
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) {
        macros.put(m.group(1), m.group(2).trim());
      }
    }
    TreeSet<String> ids = new TreeSet<>();
    for (Path f : files) {
      String t = Files.readString(f);
      String o = t;
      // With no macros defined anywhere, the macro rewrites are skipped entirely.
      if (!macros.isEmpty()) {
        t = count(MACRO.matcher(t), "", f, "macro definition inlined", log);
        Matcher mr = MACRO_REF.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (mr.find()) {
          String v = macros.get(mr.group(1));
          // A reference to an unknown macro is left as written; quoteReplacement keeps any $ or
          // backslash in a macro value literal.
          mr.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : mr.group(0)));
        }
        mr.appendTail(sb);
        t = sb.toString();
      }
      t = count(ID_TAG.matcher(t), "<item type=\"id\" name=\"$1\"/>", f, "<id> as <item type=\"id\">", log);
      // Because the unmatched group adds nothing, "$1$2" yields the single attr name; the rest of
      // the tag after the matched attribute is kept.
      t = count(ANDROID_ATTR_FORMAT.matcher(t), "<attr name=\"$1$2\"", f,
          "format dropped from an android: attr", log);
      t = count(PERCENT_DIMEN.matcher(t), "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>",
          f, "percent dimen as fraction item", log);
      t = count(BARE_NUMBER_DIMEN.matcher(t), "<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>",
          f, "unitless dimen as float item", log);
      // Each block is rebuilt with the second and later copies of an attr removed and the first
      // copy kept in place, for example a block listing attr a, attr b, attr a keeps a and b.
      Matcher ms = STYLEABLE.matcher(t);
      StringBuilder sb = new StringBuilder();
      while (ms.find()) {
        String block = ms.group(0);
        Matcher ma = STYLEABLE_ATTR.matcher(block);
        StringBuilder bb = new StringBuilder();
        java.util.Set<String> seen = new java.util.HashSet<>();
        while (ma.find()) {
          if (!seen.add(ma.group(1))) {
            log.add(f + ": attr listed twice in a declare-styleable: " + ma.group(1));
            ma.appendReplacement(bb, "");
          } else {
            ma.appendReplacement(bb, Matcher.quoteReplacement(ma.group(0)));
          }
        }
        ma.appendTail(bb);
        ms.appendReplacement(sb, Matcher.quoteReplacement(bb.toString()));
      }
      ms.appendTail(sb);
      t = sb.toString();
      // A file is written back only when a rewrite changed it, so untouched files keep their
      // contents byte for byte.
      if (!t.equals(o)) {
        Files.writeString(f, t);
      }
      // Ids are gathered from the rewritten text, so ids that come from inlined macro values are
      // also declared.
      collectIds(t, ids);
    }
    if (Files.isDirectory(appRes)) {
      List<Path> appFiles = new ArrayList<>();
      xmlFiles(appRes, appFiles);
      for (Path f : appFiles) {
        collectIds(Files.readString(f), ids);
      }
    }
    Path values = idsRes.resolve("values");
    Files.createDirectories(values);
    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // The TreeSet keeps names unique and sorted, so ids.xml lists each id once, in a fixed order.
    for (String id : ids) {
      x.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    }
    x.append("</resources>\n");
    Files.writeString(values.resolve("ids.xml"), x.toString());
  }

  static void collectIds(String text, java.util.Set<String> ids) {
    Matcher m = ID_REF.matcher(text);
    while (m.find()) {
      ids.add(m.group(1));
    }
  }

  /**
   * Returns the text with every match replaced; the replacement is a template, so $1 and $2 refer
   * to groups. One log line per file and rewrite kind records the count, such as "f: 3 x <id> as
   * <item type="id">".
   */
  static String count(Matcher m, String replacement, Path f, String what, List<String> log) {
    StringBuilder sb = new StringBuilder();
    int n = 0;
    while (m.find()) {
      m.appendReplacement(sb, replacement);
      n++;
    }
    m.appendTail(sb);
    if (n > 0) {
      log.add(f + ": " + n + " x " + what);
    }
    return sb.toString();
  }

  /**
   * Appends .xml files under dir in sorted order; a missing directory adds nothing.
   */
  static void xmlFiles(Path dir, List<Path> out) throws IOException {
    if (!Files.isDirectory(dir)) {
      return;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(".xml")).sorted().forEach(out::add);
    }
  }

  /** res/navigation/NAME.xml -> res/xml/navigation__NAME.xml + a "navigation" alias item. */
  static void moveNavigation(Path res, List<String> log) throws IOException {
    Path nav = res.resolve("navigation");
    if (!Files.isDirectory(res)) {
      return;
    }
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : (Iterable<Path>) dirs::iterator) {
        String n = d.getFileName().toString();
        if (n.startsWith("navigation-")) {
          die(d + ": qualified navigation folders are not handled; use res/navigation/");
        }
      }
    }
    if (!Files.isDirectory(nav)) {
      return;
    }
    Path xml = res.resolve("xml");
    Files.createDirectories(xml);
    StringBuilder aliases = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    List<Path> graphs = new ArrayList<>();
    try (Stream<Path> s = Files.list(nav)) {
      s.filter(p -> p.toString().endsWith(".xml")).sorted().forEach(graphs::add);
    }
    for (Path g : graphs) {
      String name = g.getFileName().toString().replaceAll("\\.xml$", "");
      Files.move(g, xml.resolve("navigation__" + name + ".xml"));
      aliases.append("  <item type=\"navigation\" name=\"").append(name)
          .append("\" format=\"reference\">@xml/navigation__").append(name).append("</item>\n");
      log.add(g + ": moved to xml/navigation__" + name + ".xml, R.navigation." + name + " refers to it");
    }
    aliases.append("</resources>\n");
    Files.delete(nav);
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values").resolve("navigation-aliases.xml"), aliases.toString());
  }

  /**
   * Files.walk yields a directory before its contents, so each parent is created before files are
   * copied into it; the relative path is applied as text so it resolves under the target tree.
   */
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) {
          Files.createDirectories(t);
        } else {
          Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  // ---------------------------------------------------------------- R classes

  /** "type name" -> rest of the R.txt line ("int 0x7f010000" or "int[] { ... }"). */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> t = new HashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.trim().split("\\s+", 4);
      if (p.length == 4) {
        t.put(p[1] + " " + p[2], p[0] + " " + p[3]);
      }
    }
    return t;
  }

  /**
   * The field names and nested classes come from the library's R.txt, while each Java type and
   * value comes from the linked table, so library code sees the app's final ids. Returns how many
   * symbols the table lacked.
   */
  static int writeLibraryR(String pkg, Path rtxt, Map<String, String> table, Path gen, List<String> log)
      throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    int missing = 0;
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.trim().split("\\s+", 4);
      if (p.length < 4) {
        continue;
      }
      String key = p[1] + " " + p[2];
      String linked = table.get(key);
      if (linked == null) {
        log.add(pkg + ".R: " + key + " is not in the linked table; left out");
        missing++;
        continue;
      }
      String[] lv = linked.split("\\s+", 2);
      // Nested classes are emitted in TreeMap order of the type name, while fields keep the line
      // order of the library's R.txt.
      StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
      sb.append("    public static final ").append(lv[0]).append(' ').append(p[2]).append(" = ")
          .append(lv[0].equals("int[]") ? "new int[] " + lv[1] : lv[1]).append(";\n");
    }
    StringBuilder src = new StringBuilder("/* Generated by tools/AaptLink.java from R.txt of the AAR. */\n")
        .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
      src.append("  public static final class ").append(e.getKey()).append(" {\n    private ")
          .append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
    }
    src.append("}\n");
    // For example, package com.example.lib is written to gen/com/example/lib/R.java.
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, src.toString(), StandardCharsets.UTF_8);
    return missing;
  }

  // ---------------------------------------------------------------- helpers

  static int run(List<String> cmd, Path out) throws IOException, InterruptedException {
    // Output and errors go to the same file, and the call blocks until aapt exits, returning its
    // exit code.
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out.toFile());
    try {
      return pb.start().waitFor();
    } catch (IOException e) {
      die("cannot run " + cmd.get(0) + " (" + e.getMessage() + "); install it: apt-get install -y aapt");
      // die exits the JVM, so this return is never reached; it only satisfies the compiler.
      return 1;
    }
  }

  static String req(Map<String, String> a, String k) {
    String v = a.get(k);
    if (v == null) {
      die("missing " + k);
    }
    return v;
  }

  /**
   * Exits at once with status 1, so callers never continue after it.
   */
  static void die(String msg) {
    System.err.println("AaptLink: " + msg);
    System.exit(1);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) {
      return;
    }
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order deletes children before their parent directory; File.delete reports
      // failure only through its return value, which is ignored here.
      s.sorted(Collections.reverseOrder()).map(Path::toFile).forEach(File::delete);
    }
  }
}
