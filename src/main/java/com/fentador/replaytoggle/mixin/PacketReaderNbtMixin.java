/*
 * Runs at the start of the reader's readNBT and, for protocol 1.20.2 or newer, returns the root
 * tag read by AnyRootNbt instead, cancelling the original body; older protocols fall through to
 * the original code.
 */
package com.fentador.replaytoggle.mixin;

import com.github.steveice10.opennbt.tag.builtin.CompoundTag;
import com.github.steveice10.packetlib.io.NetInput;
import com.fentador.replaytoggle.nbt.AnyRootNbt;
import com.replaymod.replaystudio.lib.viaversion.api.protocol.version.ProtocolVersion;
import com.replaymod.replaystudio.protocol.PacketTypeRegistry;

import java.io.IOException;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Ersetzt ab Protokoll 1.20.2 das Lesen des Root-NBT in {@code Packet$Reader#readNBT}
 * durch {@link AnyRootNbt}, damit auch Root-Tags gelesen werden, die kein Compound sind.
 */
@Mixin(targets = "com.replaymod.replaystudio.protocol.Packet$Reader", remap = false)
public abstract class PacketReaderNbtMixin {

	/**
	 * The method descriptor must match readNBT exactly, and cancellable = true is what allows
	 * setReturnValue to skip the original body.
	 */
	@Inject(method = "readNBT(Lcom/replaymod/replaystudio/protocol/PacketTypeRegistry;Lcom/github/steveice10/packetlib/io/NetInput;)Lcom/github/steveice10/opennbt/tag/builtin/CompoundTag;",
	        at = @At("HEAD"), cancellable = true, remap = false)
	private static void replaytoggle$readAnyRootTag(final PacketTypeRegistry registry, final NetInput in,
	                                                final CallbackInfoReturnable<CompoundTag> cir) throws IOException {
		// Below 1.20.2 no return value is set, so the original readNBT runs.
		if (registry.atLeast(ProtocolVersion.v1_20_2)) {
			// The result may be null for an End tag, a CompoundTag, or a RawRootTag for any other
			// type, and all of these fit the CompoundTag return type.
			cir.setReturnValue(AnyRootNbt.read(in));
		}
	}
}
