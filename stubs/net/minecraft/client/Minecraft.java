// Stand-in fuer Minecrafts Client: nur der Spieler, null ausserhalb einer Welt.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();

	public LocalPlayer player;

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
