// Stand-in for the B4J runtime's File (jCore), which no registry serves here. DirAssets is the classpath
// folder Files/, DirApp the working directory; a folder joined with "\" (the program is written for
// Windows) is read with "\" as a separator.
package anywheresoftware.b4a.objects.streams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import anywheresoftware.b4a.objects.collections.Map;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirApp() {
        return System.getProperty("user.dir");
    }

    private static Path path(String dir, String name) {
        return Path.of(dir.replace('\\', '/'), name.replace('\\', '/'));
    }

    private static URL asset(String name) {
        return File.class.getClassLoader().getResource("Files/" + name);
    }

    public static InputStream OpenInput(String dir, String name) throws IOException {
        if (ASSETS.equals(dir)) {
            URL url = asset(name);
            if (url == null)
                throw new IOException("Asset not found: " + name);
            return url.openStream();
        }
        return Files.newInputStream(path(dir, name));
    }

    public static boolean Exists(String dir, String name) {
        return ASSETS.equals(dir) ? asset(name) != null : Files.exists(path(dir, name));
    }

    public static String GetUri(String dir, String name) {
        return ASSETS.equals(dir) ? asset(name).toExternalForm() : path(dir, name).toUri().toString();
    }

    public static String ReadString(String dir, String name) throws IOException {
        try (InputStream in = OpenInput(dir, name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // key=value lines; blank lines and lines starting with # are skipped
    public static Map ReadMap(String dir, String name) throws IOException {
        Map map = new Map();
        map.Initialize();
        // jCore reads the file as Java properties, with escapes and ":" separators. Here only "="
        // splits, and the file's order is kept.
        for (String line : ReadString(dir, name).split("\r?\n")) {
            int eq = line.indexOf('=');
            if (eq > 0 && !line.startsWith("#"))
                map.Put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        return map;
    }
}
