// Stand-in for NeoForge's event bus implementation: listeners in order, matched by event type.
package net.neoforged.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(event -> {
            if (eventType.isInstance(event)) listener.accept(eventType.cast(event));
        });
    }

    @Override
    public <T extends Event> T post(T event) {
        // Runs listeners in the order they were added, without NeoForge's priorities or its
        // skipping of cancelled events.
        listeners.forEach(listener -> listener.accept(event));
        return event;
    }
}
