// Stand-in fuer Minecrafts Component: ein reiner Text.
package net.minecraft.network.chat;

public interface Component {

	String getString();

	static Component literal(final String text) {
		return () -> text;
	}
}
