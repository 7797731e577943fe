import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites the compiled-Compose classes from their minified library names to the real ones.
 * Mapping lines: "class a/B c/D", "method a/B.name[(desc)] realName", "field a/B.name realName";
 * a member line without a descriptor matches every overload. Args: mapping, input dir, output
 * dir, then the project classes to write (their nested classes go with them).
 */
public class Remap {
    public static void main(String[] args) throws Exception {
        Map<String, String> classes = new HashMap<>(), members = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] p = line.trim().split("\\s+");
            if (p.length < 3 || p[0].startsWith("#")) continue;
            (p[0].equals("class") ? classes : members).put(p[1], p[2]);
        }
        Remapper remapper = new Remapper() {
            @Override public String map(String name) { return classes.get(name); }
            @Override public String mapMethodName(String owner, String name, String desc) {
                String m = members.get(owner + "." + name + desc);
                if (m == null) m = members.get(owner + "." + name);
                return m != null ? m : name;
            }
            @Override public String mapFieldName(String owner, String name, String desc) {
                return members.getOrDefault(owner + "." + name, name);
            }
        };
        Path in = Path.of(args[1]), out = Path.of(args[2]);
        for (int i = 3; i < args.length; i++) {
            String name = args[i];
            Path dir = in.resolve(name).getParent();
            String base = Path.of(name).getFileName().toString();
            try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, base + "{.class,$*.class}")) {
                for (Path file : files) {
                    ClassReader reader = new ClassReader(Files.readAllBytes(file));
                    if (classes.containsKey(reader.getClassName())) continue; // a stand-in name for a real class
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    Path target = out.resolve(in.relativize(file));
                    Files.createDirectories(target.getParent());
                    Files.write(target, writer.toByteArray());
                }
            }
        }
    }
}
