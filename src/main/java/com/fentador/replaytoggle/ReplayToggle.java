package com.fentador.replaytoggle;

import com.mojang.blaze3d.platform.InputConstants;

import java.lang.reflect.Field;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-Mod "Replay Toggle". Ein Tastenbefehl (Standard: F9) schaltet die
 * Aufnahme der Replay Mod um: laeuft eine Aufnahme, wird sie gestoppt (die Datei
 * wird beim Verlassen der Welt gespeichert), sonst wird sie gestartet.
 *
 * <p>Die Replay Mod wird rein per Reflection angesprochen, damit dieser Mod auch
 * ohne sie laeuft; fehlt sie, gibt der Tastenbefehl eine Meldung aus statt zu
 * crashen.</p>
 */
@Mod(value = ReplayToggle.MOD_ID, dist = Dist.CLIENT)
public final class ReplayToggle {

	public static final String MOD_ID = "replaytoggle";
	private static final Logger LOG = LoggerFactory.getLogger("ReplayRecordingHotkey");

	/** Tastenbefehl zum Umschalten der Replay-Aufnahme. */
	static final KeyMapping TOGGLE = new KeyMapping(
			"key.replaytoggle.toggle",
			KeyConflictContext.IN_GAME,
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_F9,
			"key.categories.replaytoggle");

	public ReplayToggle(final IEventBus modBus) {
		// Tastenbefehl beim Mod-Bus registrieren.
		modBus.addListener(RegisterKeyMappingsEvent.class, event -> event.register(TOGGLE));

		// Tastendruecke nach jedem Client-Tick abarbeiten.
		NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> {
			while (TOGGLE.consumeClick()) {
				toggle();
			}
		});
	}

	/** Startet die Replay-Aufnahme der aktuellen Welt bzw. stoppt eine laufende. */
	static void toggle() {
		// If there is no player, no world is loaded, so there is nothing to toggle and tell()
		// could not show anything.
		final Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) return;
		try {
			// If Replay Mod is missing, this throws ClassNotFoundException and the player gets
			// "not installed". That is why the mod still loads without it.
			final Class<?> recording = Class.forName("com.replaymod.recording.ReplayModRecording");
			// This is a static field, so get(null) is used. A null value is reported as "not
			// running" instead of being dereferenced.
			final Object module = recording.getField("instance").get(null);
			if (module == null) {
				tell("Replay Mod is not running.");
				return;
			}
			// Die Aufnahme-Steuerung haengt am aktiven ConnectionEventHandler.
			final Object handler = recording.getMethod("getConnectionEventHandler").invoke(module);
			// Without a handler or gui controls there is nothing to toggle. Both cases share one
			// message.
			final Object controls = handler == null ? null : field(handler, "guiControls");
			if (controls == null) {
				tell("Replay Mod is not recording this world (check Replay Mod settings: Record Singleplayer / Server).");
				return;
			}
			// Der Start/Stopp-Button ist der Schalter; danach zeigt `stopped` den neuen Zustand.
			final Object button = field(controls, "buttonStartStop");
			// Running the button's own click action lets Replay Mod do the actual start or stop.
			// If the action is not a Runnable, the ClassCastException is caught below.
			final Runnable click = (Runnable) button.getClass().getMethod("getOnClick").invoke(button);
			click.run();
			// This is read after the click, so it is the new state. A null value fails on unboxing
			// and is caught below.
			final boolean stopped = (Boolean) field(controls, "stopped");
			tell(stopped
					? "Replay recording stopped - it is saved when you leave the world."
					: "Replay recording started.");
		} catch (final ClassNotFoundException e) {
			tell("Replay Mod is not installed.");
		} catch (final ReflectiveOperationException | RuntimeException e) {
			LOG.error("Could not toggle Replay Mod recording", e);
			tell("Could not toggle Replay Mod recording (this Replay Mod version may differ; see log).");
		}
	}

	/**
	 * Liest ein (auch privates) Feld ueber die Klassenhierarchie hinweg.
	 */
	private static Object field(final Object owner, final String name)
			throws ReflectiveOperationException {
		// getDeclaredField only sees one class, so inherited private fields need this walk. The
		// first class that declares the name wins.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				final Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (final NoSuchFieldException ignored) {
				// eine hoehere Klasse in der Hierarchie proben
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static void tell(final String message) {
		final LocalPlayer player = Minecraft.getInstance().player;
		if (player != null) {
			// true shows the text in the action bar instead of chat.
			player.displayClientMessage(Component.literal(message), true);
		}
	}
}
