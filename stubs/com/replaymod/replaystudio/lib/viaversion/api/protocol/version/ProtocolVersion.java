// Stand-in fuer ViaVersions ProtocolVersion in ReplayStudio: die Protokollnummern.
package com.replaymod.replaystudio.lib.viaversion.api.protocol.version;

public enum ProtocolVersion {
	v1_20(763), v1_20_2(764), v1_21(767);

	private final int version;

	ProtocolVersion(final int version) {
		this.version = version;
	}

	public int getVersion() {
		return version;
	}
}
