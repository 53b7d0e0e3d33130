/*
 * Exercises AnyRootNbt.read on hex-encoded byte streams. An end tag gives null, a compound root
 * gives a CompoundTag, and any other root type gives a RawRootTag whose write reproduces its
 * payload byte for byte. Malformed input, or re-reading a RawRootTag, throws IOException.
 */
package com.fentador.replaytoggle.nbt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.github.steveice10.opennbt.tag.builtin.CompoundTag;
import com.github.steveice10.packetlib.io.NetInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HexFormat;

import org.junit.Test;

public class AnyRootNbtTest {

	private static CompoundTag read(final String hex) throws IOException {
		// Each hex string starts with the root type byte and has no root name after it.
		return AnyRootNbt.read(new NetInput(new ByteArrayInputStream(HexFormat.of().parseHex(hex))));
	}

	@Test
	public void readsEndAsNullAndCompoundAsCompound() throws IOException {
		assertNull(read("00"));
		// The compound holds one byte entry (type 01, name length 1) with value 5, followed by its
		// end byte.
		assertEquals("CompoundTag{x=5}", read("0a" + "0100017805" + "00").toString());
	}

	@Test
	public void keepsOtherRootAsExactPayloadAndWritesItBack() throws IOException {
		// Liste mit einem Compound: String, Byte-, Int-, Long-Array, Short-Liste
		final String payload = "0a00000001" + "0800017300026162" + "07000162000000020102"
				+ "0b0001690000000100000007" + "0c00016c000000010000000000000009"
				+ "0900016e020000000200010002" + "00";
		// The trailing ff lies past the list's end and is not part of the kept payload, as the
		// comparison below shows.
		final RawRootTag tag = (RawRootTag) read("09" + payload + "ff");
		assertEquals(9, tag.getTagId());
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		tag.write(new DataOutputStream(out));
		// Only the payload is written back, without the leading type id 09.
		assertArrayEquals(HexFormat.of().parseHex(payload), out.toByteArray());
	}

	@Test
	public void refusesUnknownTypeNegativeLengthAndRereading() {
		assertEquals("Unknown NBT tag type 13", assertThrows(IOException.class, () -> read("0d")).getMessage());
		// Type 07 is followed by a four-byte length of ffffffff, which reads as -1.
		assertEquals("Negative NBT length -1", assertThrows(IOException.class, () -> read("07ffffffff")).getMessage());
		assertThrows(IOException.class, () -> new RawRootTag(8, new byte[0])
				.read(new DataInputStream(new ByteArrayInputStream(new byte[0]))));
	}
}
