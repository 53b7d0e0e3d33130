// Stand-in fuer NeoForge und Minecraft: laedt den Mod und spielt Befehle von der Standardeingabe ein.
package example;

import com.fentador.replaytoggle.ReplayToggle;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Client {

	public static void main(final String[] args) {
		final IEventBus modBus = new IEventBus();
		new ReplayToggle(modBus);
		final List<KeyMapping> keys = new ArrayList<>();
		modBus.post(new RegisterKeyMappingsEvent(keys));

		// Befehle: join, leave oder ein GLFW-Tastencode
		final Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			final String line = in.nextLine().trim();
			if (line.equals("join")) {
				Minecraft.getInstance().player = new LocalPlayer();
			} else if (line.equals("leave")) {
				Minecraft.getInstance().player = null;
			} else {
				final int code = Integer.parseInt(line);
				keys.forEach(key -> key.click(code));
				NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
			}
		}
	}
}
