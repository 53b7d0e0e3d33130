// Stand-in fuer die Aufnahme der Replay Mod: sie laeuft, bis ihr Start/Stopp-Button sie umschaltet.
package com.replaymod.recording;

public class ReplayModRecording {

	public static ReplayModRecording instance = new ReplayModRecording();

	private final ConnectionEventHandler handler = new ConnectionEventHandler();

	public ConnectionEventHandler getConnectionEventHandler() {
		return handler;
	}

	public static class ConnectionEventHandler {
		private final GuiControls guiControls = new GuiControls();
	}

	public static class GuiControls {
		private boolean stopped;
		private final Button buttonStartStop = new Button(() -> stopped = !stopped);
	}

	public record Button(Runnable getOnClick) {
	}
}
