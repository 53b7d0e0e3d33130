// Stand-in fuer Minecrafts LocalPlayer: gibt Meldungen auf der Konsole aus.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {

	public void displayClientMessage(final Component message, final boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "") + message.getString());
	}
}
