// Stand-in fuer ReplayStudios PacketTypeRegistry: kennt nur die Protokollversion.
package com.replaymod.replaystudio.protocol;

import com.replaymod.replaystudio.lib.viaversion.api.protocol.version.ProtocolVersion;

public class PacketTypeRegistry {

	private final ProtocolVersion version;

	public PacketTypeRegistry(final ProtocolVersion version) {
		this.version = version;
	}

	public boolean atLeast(final ProtocolVersion other) {
		return version.getVersion() >= other.getVersion();
	}
}
