/*
 * Client-to-server message that spends one of the sender's points on the ability with the given
 * id. handle needs at least one point, moves one from points to spent points and sends the updated
 * level values back to that player, then either levels up a matching root ability or, if the
 * player has none, adds the ability.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class UnlockUpgradeAbilityPacket {
    private final String id;

    public UnlockUpgradeAbilityPacket(String id) {
        this.id = id;
    }

    public static void encode(UnlockUpgradeAbilityPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130070_(msg.id);
    }

    public static UnlockUpgradeAbilityPacket decode(FriendlyByteBuf buffer) {
        return new UnlockUpgradeAbilityPacket(
                buffer.m_130277_()
        );
    }

    public static void handle(UnlockUpgradeAbilityPacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;

            ServerPlayer spe = supplier.get().getSender();

            IEntityLevel lvl = EntityLevelCapability.getLevel(spe).orElse(null);
            // The point is taken before the id is looked up, so an id matching no registry entry
            // still costs one point.
            if (lvl == null || lvl.getPoints() <= 0) return;
            lvl.setPoints(lvl.getPoints() - 1);
            lvl.addSpendPoints(1);
            // Here we send the notification to the client to update his data and display it on the screen
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> spe), new UpdateEntityLevelPacket(lvl.getLevel(), lvl.getXp(), lvl.getXpToLvlUp(), lvl.getXpPouch(), lvl.getPoints(), lvl.getSpendPoints()));

            IPlayerAbilities abs = PlayerClassCapability.getPlayerClass(spe).orElse(null);
            if (abs != null) {
                BjornLibImpl.INSTANCE.getAbilityRegistry().forEach(ab -> {
                    // b is reset for each registry entry and becomes false once a root with this
                    // id is found, which decides between levelling up and adding.
                    boolean b = true;
                    if (msg.id.equals(ab.getId().toString())) {
                        for (Ability a : abs.getRoots()) {
                            if (a.type.getId().toString().equals(msg.id)) {
                                // The root is levelled with false, then the entry from getAbility,
                                // when not empty, is levelled with true.
                                a.levelUp(abs, false);
                                if (!abs.getAbility(ab).isEmpty())
                                    abs.getAbility(ab).get().levelUp(abs, true);
                                b = false;
                            }
                        }
                        if (b) {
                            // Reached only when no root matched; the ability is added using
                            // ab.getMaxLevel().
                            abs.addAbility(ab, ab.getMaxLevel());
                        }
                    }
                });
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
