// Stand-in fuer PacketLibs NetInput: liest Bytes aus einem InputStream.
package com.github.steveice10.packetlib.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * PacketLib's NetInput is an interface, while this stub is a class offering only two reads.
 */
public class NetInput {

	private final DataInputStream in;

	public NetInput(final InputStream in) {
		this.in = new DataInputStream(in);
	}

	public byte readByte() throws IOException {
		return in.readByte();
	}

	public int readUnsignedByte() throws IOException {
		return in.readUnsignedByte();
	}
}
