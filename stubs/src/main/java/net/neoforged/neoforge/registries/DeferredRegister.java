// Stand-in for NeoForge's DeferredRegister: entries go into the Minecraft registry on its RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Map<String, T> values = new HashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) {
        this.key = key;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
        return new DeferredRegister<>(key, namespace);
    }

    /** Returns a holder of the value, filled once it is registered. */
    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
        // A repeated name overwrites the earlier supplier here, whereas NeoForge rejects duplicate
        // registrations.
        entries.put(name, supplier);
        // Gives null before RegisterEvent has run, while NeoForge's holder throws when it is read
        // then.
        return () -> (I) values.get(name);
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            Registry<T> registry = event.getRegistry(key);
            if (registry != null) entries.forEach((name, supplier) -> values.put(name, Registry.register(
                    registry, Identifier.fromNamespaceAndPath(namespace, name), supplier.get())));
        });
    }
}
