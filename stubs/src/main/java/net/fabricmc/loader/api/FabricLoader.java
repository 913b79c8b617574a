// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import stubs.host.ClassPathFiles;

/** Stand-in loader: reads each fabric.mod.json on the class path and runs its main, then its client entrypoints. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new HashSet<>();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    /** Starts the game's mods as Fabric Loader does, with {@code absentMods} left out of the mods present. */
    @SuppressWarnings("unchecked")
    public static void launch(String... absentMods) throws Exception {
        List<Map<String, Object>> entrypoints = new ArrayList<>();
        // These ids count as loaded without any fabric.mod.json; absentMods can still remove them,
        // since removal runs afterwards.
        INSTANCE.mods.addAll(List.of("minecraft", "java", "fabricloader", "fabric-api", "trinkets", "dcr"));
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            Map<String, Object> mod = ClassPathFiles.json(Path.of(url.toURI()), Map.class);
            INSTANCE.mods.add((String) mod.get("id"));
            entrypoints.add((Map<String, Object>) mod.get("entrypoints"));
        }
        INSTANCE.mods.removeAll(List.of(absentMods));
        ClientTooltipComponent.FACTORIES.add(data -> ClientTooltipComponentCallback.EVENT.invoker().getComponent(data));
        for (Map<String, Object> entry : entrypoints) {
            for (Object name : (List<Object>) entry.getOrDefault("main", List.of())) {
                ((ModInitializer) create((String) name)).onInitialize();
            }
        }
        for (Map<String, Object> entry : entrypoints) {
            for (Object name : (List<Object>) entry.getOrDefault("client", List.of())) {
                ((ClientModInitializer) create((String) name)).onInitializeClient();
            }
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        // Only a class name with a public no-argument constructor works here; Fabric's default
        // adapter also accepts method and field references.
        return Class.forName(className).getConstructor().newInstance();
    }
}
