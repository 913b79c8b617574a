// Stand-in for NeoForge's IEventBus (only what Satchel Slots and the stand-in host call).
package net.neoforged.bus.api;

import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;
import java.util.function.Consumer;

public interface IEventBus {
    /** Serializable, so that the event type of a method reference can be read back. */
    interface Listener<T> extends Consumer<T>, Serializable {}

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    <T extends Event> T post(T event);

    /**
     * Event type read from the serialized lambda; NeoForge accepts any Consumer.
     */
    @SuppressWarnings("unchecked")
    default <T extends Event> void addListener(Listener<T> listener) {
        try {
            Method writeReplace = listener.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String type = ((SerializedLambda) writeReplace.invoke(listener)).getInstantiatedMethodType();
            String name = type.substring(2, type.indexOf(';')).replace('/', '.');
            addListener((Class<T>) Class.forName(name, false, listener.getClass().getClassLoader()), listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
