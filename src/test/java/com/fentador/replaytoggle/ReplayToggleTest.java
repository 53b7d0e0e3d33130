/*
 * Drives the example client end to end: each run feeds newline-separated commands through
 * System.in, captures what is printed, and compares the action-bar lines against the expected
 * text.
 */
package com.fentador.replaytoggle;

import static org.junit.Assert.assertEquals;

import com.replaymod.recording.ReplayModRecording;

import example.Client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

public class ReplayToggleTest {

	private static final String STOPPED = "[action bar] Replay recording stopped - it is saved when you leave the world.\n";

	/** Spielt Befehle in das Beispiel ein und gibt zurueck, was der Spieler angezeigt bekommt. */
	private static String run(final String commands) throws Exception {
		final PrintStream out = System.out;
		final ByteArrayOutputStream shown = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(commands.getBytes()));
		System.setOut(new PrintStream(shown));
		try {
			Client.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return shown.toString();
	}

	@Before
	public void startRecording() {
		// A fresh recording starts with its stopped flag false, so each test's first toggle
		// reports a stop.
		ReplayModRecording.instance = new ReplayModRecording();
	}

	@Test
	public void f9StopsAndStartsRecording() throws Exception {
		assertEquals(STOPPED + "[action bar] Replay recording started.\n", run("join\n298\n298\n"));
	}

	@Test
	public void ignoresOtherKeyAndNoWorldAndSaysWhenReplayModIsNotRunning() throws Exception {
		// Key 298 after leave and key 65 after join print nothing, so only the last 298 stops
		// recording.
		assertEquals(STOPPED, run("leave\n298\njoin\n65\n298\n"));
		ReplayModRecording.instance = null;
		// There is no join here because the player set by the earlier run persists in the shared
		// Minecraft instance.
		assertEquals("[action bar] Replay Mod is not running.\n", run("298\n"));
	}
}
