// Stand-in fuer NeoForge und Minecraft: laedt den Mod und spielt Befehle von der Standardeingabe ein.
package example;

import com.fentador.replaytoggle.ReplayToggle;
import com.fentador.replaytoggle.mixin.PacketReaderNbtMixin;
import com.github.steveice10.opennbt.tag.builtin.CompoundTag;
import com.github.steveice10.packetlib.io.NetInput;
import com.replaymod.replaystudio.lib.viaversion.api.protocol.version.ProtocolVersion;
import com.replaymod.replaystudio.protocol.PacketTypeRegistry;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Client {

	public static void main(final String[] args) throws Exception {
		final IEventBus modBus = new IEventBus();
		new ReplayToggle(modBus);
		final List<KeyMapping> keys = new ArrayList<>();
		modBus.post(new RegisterKeyMappingsEvent(keys));

		// Befehle: join, leave, nbt HEX oder ein GLFW-Tastencode
		final Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			final String line = in.nextLine().trim();
			if (line.equals("join")) {
				Minecraft.getInstance().player = new LocalPlayer();
			} else if (line.equals("leave")) {
				Minecraft.getInstance().player = null;
			} else if (line.startsWith("nbt ")) {
				nbt(HexFormat.of().parseHex(line.substring(4)));
			} else {
				final int code = Integer.parseInt(line);
				keys.forEach(key -> key.click(code));
				// One tick event is posted per key line, whereas the game posts one every tick.
				NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
			}
		}
	}

	/** Liest Root-Tags aus den Bytes, bis sie enden, wie die Replay Mod 1.21-Pakete liest. */
	private static void nbt(final byte[] bytes) throws ReflectiveOperationException {
		final ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
		final NetInput in = new NetInput(stream);
		try {
			while (stream.available() > 0) {
				System.out.println(readNbt(new PacketTypeRegistry(ProtocolVersion.v1_21), in).getReturnValue());
			}
		} catch (final InvocationTargetException e) {
			System.out.println("Error: " + e.getCause());
		}
	}

	/** Ruft den Handler des Mixins so, wie Mixin ihn am Anfang von readNBT aufruft. */
	public static CallbackInfoReturnable<CompoundTag> readNbt(final PacketTypeRegistry registry, final NetInput in)
			throws ReflectiveOperationException {
		final Method handler = PacketReaderNbtMixin.class.getDeclaredMethod("replaytoggle$readAnyRootTag",
				PacketTypeRegistry.class, NetInput.class, CallbackInfoReturnable.class);
		handler.setAccessible(true);
		final CallbackInfoReturnable<CompoundTag> cir = new CallbackInfoReturnable<>("readNBT", true);
		// Mixin would run this handler at the start of readNBT itself. Here it is invoked
		// directly, so when it does not cancel, none of readNBT's own reading follows.
		handler.invoke(null, registry, in, cir);
		return cir;
	}
}
