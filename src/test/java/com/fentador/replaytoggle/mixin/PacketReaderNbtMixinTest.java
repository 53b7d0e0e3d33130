/*
 * Calls the mixin's readNBT handler through Client.readNbt on one shared stream. Below protocol
 * 1.20.2 it leaves the bytes untouched, and from 1.20.2 on it cancels and returns the parsed root
 * tag.
 */
package com.fentador.replaytoggle.mixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.steveice10.packetlib.io.NetInput;
import com.replaymod.replaystudio.lib.viaversion.api.protocol.version.ProtocolVersion;
import com.replaymod.replaystudio.protocol.PacketTypeRegistry;

import example.Client;

import java.io.ByteArrayInputStream;
import java.util.HexFormat;

import org.junit.Test;

public class PacketReaderNbtMixinTest {

	@Test
	public void readsAnyRootTagFrom1_20_2AndLeavesOlderToReplayStudio() throws Exception {
		final ByteArrayInputStream bytes = new ByteArrayInputStream(HexFormat.of().parseHex("08000161" + "0a00"));
		final NetInput in = new NetInput(bytes);
		assertFalse(Client.readNbt(new PacketTypeRegistry(ProtocolVersion.v1_20), in).isCancelled());
		// Nothing was consumed, so all 6 bytes remain for the calls below.
		assertEquals(6, bytes.available());

		final var raw = Client.readNbt(new PacketTypeRegistry(ProtocolVersion.v1_21), in);
		assertTrue(raw.isCancelled());
		assertEquals("RawRootTag(type=8, 3 bytes)", raw.getReturnValue().toString());
		// The stream continues after the 4 bytes of the type-8 root, at the empty compound.
		assertEquals("CompoundTag{}", Client.readNbt(new PacketTypeRegistry(ProtocolVersion.v1_20_2), in)
				.getReturnValue().toString());
	}
}
