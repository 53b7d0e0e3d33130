// Stand-in fuer NeoForges ClientTickEvent.
package net.neoforged.neoforge.client.event;

public abstract class ClientTickEvent {

	public static class Post extends ClientTickEvent {
	}
}
