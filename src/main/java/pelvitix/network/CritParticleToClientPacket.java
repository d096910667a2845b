/*
 * A server-to-client message that carries an entity id. The client looks that id up in its world
 * and passes the entity, with a particle type, to the client's particle engine. The payload is a
 * single int, so the id must refer to an entity the client already tracks. The class also has a
 * static helper that rebuilds item stacks from an NBT compound and does not touch the packet.
 */
package pelvitix.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class CritParticleToClientPacket {

    private final int mobId;

    public CritParticleToClientPacket(int mobId) {
        this.mobId = mobId;
    }

    public static void encode(CritParticleToClientPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.mobId);
    }

    public static CritParticleToClientPacket decode(FriendlyByteBuf buf) {
        return new CritParticleToClientPacket(buf.readInt());
    }

    public static void handle(CritParticleToClientPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The client-world lookup returns an empty Optional when there is no client world on
            // the reception side, and then no particles are emitted.
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> Minecraft.m_91087_().f_91061_.m_107329_(world.m_6815_(pkt.mobId), ParticleTypes.f_123797_));

        });
        ctx.get().setPacketHandled(true);
    }
    /**
     * Reads the list stored under Items. For each entry, in list order, it builds a stack from the
     * registry entry named by the entry's item key, then applies the entry's count and tag keys to
     * that stack; an empty list gives an empty result.
     */
    public static List<ItemStack> playerChanged(CompoundTag pTag) {
        ListTag itms = pTag.m_128437_("Items", 10);
        List<ItemStack> temp = new ArrayList<>();
        for (int i = 0; i < itms.size(); ++i) {
            CompoundTag s = itms.m_128728_(i);
            ItemStack stack = new ItemStack((ItemLike) ForgeRegistries.ITEMS.getValue(new ResourceLocation(s.m_128461_("item"))));
            stack.m_41764_(s.m_128451_("count"));
            stack.m_41751_((CompoundTag) s.m_128423_("tag"));
            temp.add(stack);
        }
        return temp;
    }
}
