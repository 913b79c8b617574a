// Stand-in host: part of the build-time mixin weaver (no game launcher here).
package stubs.weaver;

import java.util.HashMap;
import java.util.Map;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/** Mixin's "blackboard": a plain map. */
public final class OfflineGlobalPropertyService implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {}
    private final Map<IPropertyKey, Object> map = new HashMap<>();

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked")
    @Override public synchronized <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
    @Override public synchronized void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
    @SuppressWarnings("unchecked")
    @Override public synchronized <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(key, def); }
    @Override public synchronized String getPropertyString(IPropertyKey key, String def) {
        Object v = map.get(key);
        return v != null ? v.toString() : def;
    }
}
