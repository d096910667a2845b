/*
 * Server handling of the travel screen. The sender names a dimension by resource location, the
 * handler resolves it to a loaded ServerLevel and moves the sender to the same block column there.
 * An unknown dimension only shows a message, and the witcher dimension is handed to
 * TpPacket.teleportPlayerToMe instead of the heightmap.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;

import java.util.function.Supplier;

import org.joml.Vector3d;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * The travel screen's choice: the sender goes to the same x/z in the chosen dimension, onto its
 * surface (the witcher dimension's surface comes from its generator, as for the map).
 */
public class TeleportToDimensionPacket {
    ResourceLocation dim;

    public TeleportToDimensionPacket(ResourceLocation dim) {
        this.dim = dim;
    }

    public static void encode(TeleportToDimensionPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130085_(msg.dim);
    }

    public static TeleportToDimensionPacket decode(FriendlyByteBuf buffer) {
        return new TeleportToDimensionPacket(buffer.m_130281_());
    }

    public static void handle(TeleportToDimensionPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            assert (contextSupplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            ServerPlayer spe = contextSupplier.get().getSender();
            // The id is wrapped as a level key; the server returns null for a dimension it does
            // not have, and that case is reported to the sender.
            ResourceKey<Level> resourcekey = ResourceKey.m_135785_(Registries.f_256858_, msg.dim);
            ServerLevel target = spe.m_20194_().m_129880_(resourcekey);
            if (target == null) {
                spe.m_5661_(Component.m_237110_("witcherworld.travel.unknown", msg.dim.toString()), true);
                return;
            }
            // Math.floor before the cast keeps negative coordinates in the right column: x = -0.3
            // floors to -1, while a plain cast would give 0.
            int x = (int) Math.floor(spe.m_20185_());
            int z = (int) Math.floor(spe.m_20189_());
            // The map's teleport takes a block column and stands the player on its centre
            if (resourcekey.equals(WitcherWorld.witcherDimension)) {
                TpPacket.teleportPlayerToMe(spe, new Vector3d(x, 0, z), false);
                return;
            }
            // The height comes from the motion-blocking heightmap that ignores leaves, so the
            // player lands on the ground below trees. Adding 0.5 to x and z centres the player in
            // the column, and yaw and pitch are kept.
            int y = target.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            spe.m_8999_(target, x + 0.5D, y, z + 0.5D, spe.m_146908_(), spe.m_146909_());
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
