import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * Copies the app's sources into the folder the compilers read, leaving out what is still out of the
 * build. Usage: java tools/Stage.java SRC DEST INCLUDE ENTRY...
 * SRC    src/main/java;  DEST  the staged copy (emptied first)
 * INCLUDE comma-separated entries taken in although listed (-Dstage.include; "-" for none); a
 *         folder given there also takes in the listed files directly in it
 * ENTRY  the out-list (app/pom.xml): a folder (its own files, not its subfolders) or a file,
 *        relative to SRC.
 */
public class Stage {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), dest = Paths.get(args[1]);
        Set<String> in = new HashSet<>(Arrays.asList(args[2].split(",")));
        in.remove("");
        Set<String> out = new HashSet<>();
        for (int i = 3; i < args.length; i++) {
            String e = args[i].trim().replaceAll("/+$", "");
            String dir = e.contains("/") ? e.substring(0, e.lastIndexOf('/')) : "";
            boolean file = e.substring(e.lastIndexOf('/') + 1).contains(".");
            if (!e.isEmpty() && !in.contains(e) && !(file && in.contains(dir))) out.add(e);
        }
        if (Files.exists(dest)) {
            try (Stream<Path> s = Files.walk(dest)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        int copied = 0, left = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                String dir = rel.contains("/") ? rel.substring(0, rel.lastIndexOf('/')) : "";
                if (out.contains(rel) || out.contains(dir)) {
                    left++;
                    continue;
                }
                Path target = dest.resolve(rel);
                Files.createDirectories(target.getParent());
                Files.copy(p, target, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        System.out.println("Stage: " + copied + " files in the build, " + left + " still out");
    }
}
