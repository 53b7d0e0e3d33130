// Stand-in fuer OpenNBTs CompoundTag: liest die benannten Eintraege eines Compounds.
package com.github.steveice10.opennbt.tag.builtin;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {

	/**
	 * Entries hold plain Java values and lists in this stub, whereas OpenNBT's CompoundTag keeps
	 * Tag objects keyed by name.
	 */
	private final Map<String, Object> entries = new LinkedHashMap<>();

	/** Liest Eintraege [Typ][Name][Nutzdaten] bis zum End-Tag. */
	public void read(final DataInput in) throws IOException {
		for (int type = in.readByte(); type != 0; type = in.readByte()) {
			final String name = in.readUTF();
			entries.put(name, payload(type, in));
		}
	}

	private static Object payload(final int type, final DataInput in) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 7: return list(1, in.readInt(), in);
			case 8: return in.readUTF();
			case 9: return list(in.readByte(), in.readInt(), in);
			case 10: {
				final CompoundTag tag = new CompoundTag();
				tag.read(in);
				return tag;
			}
			case 11: return list(3, in.readInt(), in);
			case 12: return list(4, in.readInt(), in);
			default: throw new IOException("Unknown NBT tag type " + type);
		}
	}

	private static List<Object> list(final int type, final int count, final DataInput in) throws IOException {
		final List<Object> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			list.add(payload(type, in));
		}
		return list;
	}

	@Override
	public String toString() {
		return "CompoundTag" + entries;
	}
}
