// Stand-in for NeoForge's ModList: the ids the stand-in FMLLoader found.
package net.neoforged.fml;

import java.util.Set;

public record ModList(Set<String> ids) {
    private static ModList instance = new ModList(Set.of());

    public static ModList get() {
        return instance;
    }

    /** Stand-in only: set by FMLLoader.launch. */
    public static void set(Set<String> ids) {
        instance = new ModList(Set.copyOf(ids));
    }

    public boolean isLoaded(String modId) {
        return ids.contains(modId);
    }
}
