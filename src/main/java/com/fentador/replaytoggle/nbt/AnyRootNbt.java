package com.fentador.replaytoggle.nbt;

import com.github.steveice10.opennbt.tag.builtin.CompoundTag;
import com.github.steveice10.packetlib.io.NetInput;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Liest EIN unbenanntes NBT-Root-Tag beliebigen Typs. Compounds werden normal
 * gelesen; andere Typen werden uebersprungen und ihre rohen Bytes in einem
 * {@link RawRootTag} aufbewahrt.
 */
public final class AnyRootNbt {

	private AnyRootNbt() {
	}

	/**
	 * Liest Typ und Nutzdaten eines Root-Tags. Typ 0 (End) liefert {@code null},
	 * Typ 10 ein {@link CompoundTag}, jeder andere Typ ein {@link RawRootTag}.
	 */
	public static CompoundTag read(final NetInput in) throws IOException {
		// This is a signed byte, so type bytes above 127 come out negative and end in the default
		// exception in skipPayload.
		final int type = in.readByte();
		if (type == 0) {
			return null;
		}
		if (type == 10) {
			final CompoundTag tag = new CompoundTag();
			// With no copy target, the compound payload passes through and is not buffered.
			tag.read(new DataInputStream(stream(in, null)));
			return tag;
		}
		final ByteArrayOutputStream copy = new ByteArrayOutputStream();
		skipPayload(type, new DataInputStream(stream(in, copy)));
		return new RawRootTag(type, copy.toByteArray());
	}

	/**
	 * Ein {@link InputStream}, das Bytes aus {@code in} liefert und sie, falls
	 * {@code copy} gesetzt ist, dorthin mitschreibt.
	 */
	private static InputStream stream(final NetInput in, final ByteArrayOutputStream copy) {
		// Only read() is overridden, so every consumed byte goes through here. The copy therefore
		// holds exactly the payload bytes, without the type byte.
		return new InputStream() {
			@Override
			public int read() throws IOException {
				final int b = in.readUnsignedByte();
				if (copy != null) {
					copy.write(b);
				}
				return b;
			}
		};
	}

	/**
	 * Ueberspringt die Nutzdaten eines Tags vom Typ {@code type}.
	 */
	private static void skipPayload(final int type, final DataInputStream d) throws IOException {
		switch (type) {
			case 1:  // Byte
				d.readByte();
				break;
			case 2:  // Short
				d.readShort();
				break;
			case 3:  // Int
			case 5:  // Float
				d.readInt();
				break;
			case 4:  // Long
			case 6:  // Double
				d.readLong();
				break;
			case 7:  // Byte-Array: [Int-Laenge][Bytes]
				skip(d, d.readInt());
				break;
			case 8:  // String: [Short-Laenge][UTF-8-Bytes]
				skip(d, d.readUnsignedShort());
				break;
			case 9: {  // Liste: [Elementtyp][Int-Anzahl][Elemente]
				final int element = d.readByte();
				// If count is 0 or negative, no element is read. That covers empty lists, whose
				// element type may be 0.
				final int count = d.readInt();
				for (int i = 0; i < count; i++) {
					skipPayload(element, d);
				}
				break;
			}
			case 10: {  // Compound: [Typ][Name][Nutzdaten] ... bis End-Marker
				for (int t = d.readByte(); t != 0; t = d.readByte()) {
					skip(d, d.readUnsignedShort());  // Tag-Name
					skipPayload(t, d);               // Element
				}
				break;
			}
			case 11:  // Int-Array: [Int-Anzahl][je 4 Bytes]
				// The multiplication is done in long so the int count cannot overflow. For
				// example, 0x20000000 * 4 would wrap negative in int. A negative count still fails
				// in skip.
				skip(d, 4L * d.readInt());
				break;
			case 12:  // Long-Array: [Int-Anzahl][je 8 Bytes]
				skip(d, 8L * d.readInt());
				break;
			default:
				throw new IOException("Unknown NBT tag type " + type);
		}
	}

	private static void skip(final DataInputStream d, final long n) throws IOException {
		if (n < 0) {
			throw new IOException("Negative NBT length " + n);
		}
		// Reading byte by byte keeps skipped bytes flowing into the copy. A length of 0 reads
		// nothing.
		for (long i = 0; i < n; i++) {
			d.readByte();
		}
	}
}
