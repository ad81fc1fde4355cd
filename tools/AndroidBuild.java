import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by exec-maven-plugin: puts the classes of every AAR that Maven resolved on the
 * class path, extracts their res/ for aapt, runs Debian's aapt to make the app's R and the resource
 * package that Robolectric reads, and gives each library package an R that extends the app's.
 * Usage: java tools/AndroidBuild.java target
 */
public class AndroidBuild {
  static final String APP_PACKAGE = "live.arca.android";
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

  /**
   * Each library package gets an R that extends the app's, so aapt runs once over all resource
   * dirs and library code still finds its fields under its own package.
   */
  public static void main(String[] args) throws Exception {
    Path target = Path.of(args[0]);
    Path resRoot = target.resolve("aar-res");
    List<String> packages = new ArrayList<>();
    List<Path> resDirs = new ArrayList<>();
    // Matches Maven dependency-list lines such as ":compile:/path/x.aar"; group 1 is the scope,
    // group 2 the AAR path. Only the "test" scope goes to test-classes.
    Pattern line = Pattern.compile(":(compile|runtime|provided|test|system):(\\S+\\.aar)");
    for (String l : Files.readAllLines(target.resolve("aars.txt"))) {
      Matcher m = line.matcher(l);
      if (!m.find()) continue;
      Path aar = Path.of(m.group(2));
      Path classes = target.resolve(m.group(1).equals("test") ? "test-classes" : "classes");
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path res = resRoot.resolve(name);
      String pkg = unpackAar(aar, classes, res);
      // The app's own package is skipped because its R is the one aapt writes. Repeated packages
      // are skipped because each gets one R file.
      if (pkg != null && !pkg.equals(APP_PACKAGE) && !packages.contains(pkg)) packages.add(pkg);
      if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res"));
    }
    Path gen = target.resolve("generated-sources/r");
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--max-res-version", "30", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
        "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "-S", "src/main/res"));
    for (Path r : resDirs) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // A failed aapt leaves no app R.java for writeLibraryRs to read, so the build stops here.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    writeLibraryRs(gen, packages);
  }

  /** Extracts classes.jar and libs/*.jar into classes, res/ (fixed for aapt 1) into res; returns the package. */
  static String unpackAar(Path aar, Path classes, Path res) throws IOException {
    String pkg = null;
    Files.createDirectories(classes);
    try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        // Nested jars are read straight from the AAR stream. unpackJar never closes its wrapper,
        // which keeps the outer stream open for later entries.
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          unpackJar(zip, classes);
        } else if (n.startsWith("res/")) {
          Path out = res.resolve(n);
          Files.createDirectories(out.getParent());
          byte[] data = zip.readAllBytes();
          if (n.endsWith(".xml")) data = fixXml(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
          Files.write(out, data);
        } else if (n.equals("AndroidManifest.xml")) {
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
          if (m.find()) pkg = m.group(1);
        }
      }
    }
    return pkg;
  }

  static void unpackJar(InputStream in, Path classes) throws IOException {
    ZipInputStream jar = new ZipInputStream(in);
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String n = e.getName();
      // META-INF is dropped, except services/, which keeps ServiceLoader registrations.
      if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
      Path out = classes.resolve(n);
      Files.createDirectories(out.getParent());
      Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** The text changes aapt 1 needs in resources written for aapt 2. */
  static String fixXml(String name, String xml) {
    if (name.startsWith("res/values")) {
      xml = xml.replace("<id name=", "<item type=\"id\" name=");
      xml = xml.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
          .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
    } else if (name.startsWith("res/layout")) {
      // aapt 1 rejects a reference to an id that is not yet defined, so the reference also
      // declares it.
      xml = xml.replace("\"@id/", "\"@+id/");
    }
    return xml;
  }

  /** Makes the app's R classes extendable and gives each library package an R that extends them. */
  static void writeLibraryRs(Path gen, List<String> packages) throws IOException {
    Path appR = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
    // The final modifiers have to go, or the library R classes could not extend these. The kinds
    // are then read from this rewritten text.
    String r = Files.readString(appR).replace("public final class R", "public class R")
        .replace("public static final class", "public static class");
    Files.writeString(appR, r);
    List<String> kinds = new ArrayList<>();
    Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
    while (m.find()) kinds.add(m.group(1));
    for (String pkg : packages) {
      StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
      for (String k : kinds) sb.append("  public static class ").append(k).append(" extends ")
          .append(APP_PACKAGE).append(".R.").append(k).append(" {}\n");
      Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n").toString());
    }
  }
}
