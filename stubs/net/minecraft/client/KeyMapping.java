// Stand-in fuer Minecrafts KeyMapping: zaehlt Tastendruecke auf die eigene Taste.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {

	private final int key;
	private int clicks;

	public KeyMapping(final String name, final KeyConflictContext context, final InputConstants.Type type,
	                  final int key, final String category) {
		this.key = key;
	}

	/** Ein Tastendruck (GLFW-Code) des Spiels. */
	public void click(final int code) {
		if (code == key) clicks++;
	}

	public boolean consumeClick() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}
}
