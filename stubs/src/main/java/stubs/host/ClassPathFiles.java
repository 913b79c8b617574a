// Stand-in host: finds the data, lang and mod files on the class path, as the game's resource manager and the loaders do.
package stubs.host;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public final class ClassPathFiles {
    private ClassPathFiles() {}

    /** Every file below the class-path folder {@code dir}, keyed by its path relative to that folder. */
    public static Map<String, Path> under(String dir) {
        Map<String, Path> files = new TreeMap<>();
        try {
            for (URL url : Collections.list(ClassPathFiles.class.getClassLoader().getResources(dir))) {
                if (!"file".equals(url.getProtocol())) {
                    continue;
                }
                Path root = Path.of(url.toURI());
                try (Stream<Path> walk = Files.walk(root)) {
                    walk.filter(Files::isRegularFile).forEach(p -> files.put(root.relativize(p).toString().replace('\\', '/'), p));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    public static <T> T json(Path file, Class<T> type) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
