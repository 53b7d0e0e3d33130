// Stand-in fuer Minecrafts InputConstants: nur die Art der Taste.
package com.mojang.blaze3d.platform;

public final class InputConstants {

	public enum Type { KEYSYM }
}
