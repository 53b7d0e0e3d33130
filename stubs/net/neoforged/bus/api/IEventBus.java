// Stand-in fuer NeoForges Event-Bus: ruft jeden Listener, dessen Typ das Event hat.
package net.neoforged.bus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A class here, while NeoForge's IEventBus is an interface. This one calls listeners in the order
 * they were added, without priorities.
 */
public class IEventBus {

	private final List<Consumer<Object>> listeners = new ArrayList<>();

	public <T> void addListener(final Class<T> type, final Consumer<T> listener) {
		listeners.add(event -> {
			if (type.isInstance(event)) {
				listener.accept(type.cast(event));
			}
		});
	}

	public void post(final Object event) {
		listeners.forEach(listener -> listener.accept(event));
	}
}
