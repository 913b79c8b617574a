// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import stubs.host.ClassPathFiles;

/** Stand-in: translatable text, resolved from every assets/NAMESPACE/lang/en_us.json on the class path. */
public final class Component {
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    @SuppressWarnings("unchecked")
    public String getString() {
        if (language == null) {
            Map<String, String> loaded = new HashMap<>();
            ClassPathFiles.under("assets").forEach((path, file) -> {
                if (path.endsWith("/lang/en_us.json")) {
                    loaded.putAll(ClassPathFiles.json(file, Map.class));
                }
            });
            language = loaded;
        }
        Object[] values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // String.format here takes any specifier and throws on a bad one; Minecraft takes only %s
        // and %n$s, falling back to the raw text.
        return String.format(language.getOrDefault(key, key), values);
    }

    @Override
    public String toString() {
        return getString();
    }
}
