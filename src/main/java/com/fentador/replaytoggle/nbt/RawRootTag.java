package com.fentador.replaytoggle.nbt;

import com.github.steveice10.opennbt.tag.builtin.CompoundTag;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Ein Root-Tag, das kein Compound war ({@link AnyRootNbt}). Haelt die rohen
 * Nutzdaten und schreibt sie unveraendert zurueck.
 */
public final class RawRootTag extends CompoundTag {

	private final int id;
	/**
	 * Holds only the bytes after the root type byte, as copied by AnyRootNbt.read.
	 */
	private final byte[] payload;

	public RawRootTag(final int id, final byte[] payload) {
		this.id = id;
		this.payload = payload;
	}

	/** Der urspruengliche Root-Tag-Typ (z. B. {@code 8} fuer String). */
	public int getTagId() {
		return id;
	}

	public void write(final DataOutput out) throws IOException {
		// Writes the payload only. The type byte from getTagId() is not part of it.
		out.write(payload);
	}

	@Override
	public void read(final DataInput in) throws IOException {
		// Instances are only built from bytes that were already read, so reading into one is
		// rejected.
		throw new IOException("RawRootTag is write-only");
	}

	@Override
	public String toString() {
		return "RawRootTag(type=" + id + ", " + payload.length + " bytes)";
	}
}
