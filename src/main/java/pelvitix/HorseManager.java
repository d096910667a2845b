package pelvitix;

import pelvitix.capability.horses.horsestorage.HorseDataCapability;
import pelvitix.capability.horses.horsestorage.IHorseData;
import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.horses.player.IHorseOwner;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/**
 * The personal horse: the horse a player marks (key "sethorse") is stored on the player (its full
 * saved tag) and carries the player's UUID, so it comes back when it dies (EntityHandler) and
 * answers the whistle.
 */
public class HorseManager {

    /**
     * Makes the horse the player is riding his personal horse. A horse owned by another player
     * cannot be taken; the previous personal horse, if still around, is released.
     */
    public static void setHorseOwner(ServerPlayer player) {
        if (!(player.m_20202_() instanceof AbstractHorse horse)) {
            player.m_5661_(Component.m_237115_("witcherworld.horse.not_riding"), true);
            return;
        }
        IHorseData data = HorseDataCapability.getHorseData(horse).orElse(null);
        IHorseOwner owner = HorseOwnerCapability.getHorse(player).orElse(null);
        if (data == null || owner == null) return;

        String playerId = player.m_20148_().toString();
        if (!data.getOwnerUUID().isBlank() && !data.getOwnerUUID().equals(playerId)) {
            player.m_5661_(Component.m_237115_("witcherworld.horse.not_yours"), true);
            return;
        }
        Entity previous = findHorse(player, owner.getHorseNBT());
        if (previous != null && previous != horse) {
            HorseDataCapability.getHorseData((AbstractHorse) previous).ifPresent(d -> d.setOwnerUUID(""));
        }
        data.setOwnerUUID(playerId);
        owner.setHorseNBT(horse.serializeNBT());
        player.m_5661_(Component.m_237115_("witcherworld.horse.set"), true);
    }

    /**
     * Brings the personal horse to the player: the living horse is moved next to him (from
     * another dimension it is rebuilt here), and a horse no longer in the world is rebuilt from
     * its stored tag.
     */
    public static void callHorse(ServerPlayer player) {
        IHorseOwner owner = HorseOwnerCapability.getHorse(player).orElse(null);
        if (owner == null || !owner.getHorseNBT().m_128441_("id")) {
            player.m_5661_(Component.m_237115_("witcherworld.horse.none"), true);
            return;
        }
        Entity existing = findHorse(player, owner.getHorseNBT());
        if (existing != null && existing.m_9236_() == player.m_9236_()) {
            existing.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            owner.setHorseNBT(existing.serializeNBT());
            return;
        }
        if (existing != null) {
            owner.setHorseNBT(existing.serializeNBT());
            existing.m_146870_();
        }
        AbstractHorse horse = owner.spawnHorse(player.m_9236_());
        if (horse != null) {
            owner.setHorseNBT(horse.serializeNBT());
        }
    }

    // The living horse with the stored tag's UUID, in any level of the server.
    private static Entity findHorse(ServerPlayer player, CompoundTag horseNBT) {
        if (!horseNBT.m_128403_("UUID")) return null;
        UUID id = horseNBT.m_128342_("UUID");
        for (ServerLevel level : player.m_20194_().m_129785_()) {
            Entity entity = level.m_8791_(id);
            if (entity instanceof AbstractHorse && entity.m_6084_()) {
                return entity;
            }
        }
        return null;
    }
}
