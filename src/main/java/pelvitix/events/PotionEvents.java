/*
 * Keeps entity state and clients in step with mod effects as they are added, removed or expire.
 * AARD and STUN each keep a boolean in the entity's persistent data and send a sync packet with
 * the entity id to every player tracking it. CAT sends an add or remove packet to the affected
 * player only, and expiry counts as removal. When ELDER_BLOOD expires on a player whose active
 * class is OldBloodClass, the elder unlock is applied once, with a message, a sound and a class
 * update sent to that player.
 */
package pelvitix.events;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.OldBloodClass;
import pelvitix.init.ModMobEffect;
import pelvitix.network.AardSync;
import pelvitix.network.CatEffectPacket;
import pelvitix.network.Networking;
import pelvitix.network.StunnedSync;
import pelvitix.network.UpdatePlayerClassPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public class PotionEvents {

    @SubscribeEvent
    public static void effectAdded(final MobEffectEvent.Added event) {
        // Events without an effect instance are ignored entirely, so no flag is written and no
        // packet is sent.
        if (event.getEffectInstance() == null) return;
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.AARD.get())) {
            // The flag stays in persistent data until expiry or removal writes false, and every
            // player tracking the entity gets the same state.
            event.getEntity().getPersistentData().m_128379_("witcher_onAard", true);
            Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new AardSync(event.getEntity().m_19879_(), true));
        }
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.STUN.get())) {
            event.getEntity().getPersistentData().m_128379_("witcher_stunned", true);
            Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new StunnedSync(event.getEntity().m_19879_(), true));
        }
        // The cast in the packet target requires the player to be a ServerPlayer.
        if (event.getEntity() instanceof Player player && event.getEffectInstance().m_19544_().equals(ModMobEffect.CAT.get())) {
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new CatEffectPacket(CatEffectPacket.TYPE.ADD));
        }
    }

    @SubscribeEvent
    public static void effectRemoved(final MobEffectEvent.Remove event) {
        // Remove compares event.getEffect() rather than the instance's effect, but it still needs
        // a non-null instance to get past this guard.
        if (event.getEffectInstance() == null) return;
        if (event.getEffect().equals(ModMobEffect.AARD.get())) {
            event.getEntity().getPersistentData().m_128379_("witcher_onAard", false);
            Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new AardSync(event.getEntity().m_19879_(), false));
        }
        if (event.getEffect().equals(ModMobEffect.STUN.get())) {
            event.getEntity().getPersistentData().m_128379_("witcher_stunned", false);
            Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new StunnedSync(event.getEntity().m_19879_(), false));
        }
        if (event.getEntity() instanceof Player player && event.getEffect().equals(ModMobEffect.CAT.get())) {
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new CatEffectPacket(CatEffectPacket.TYPE.REMOVE));
        }
    }

    @SubscribeEvent
    public static void effectExpired(final MobEffectEvent.Expired event) {
        if (event.getEffectInstance() == null) return;
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.AARD.get())) {
            event.getEntity().getPersistentData().m_128379_("witcher_onAard", false);
            Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new AardSync(event.getEntity().m_19879_(), false));
        }
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.STUN.get())) {
            event.getEntity().getPersistentData().m_128379_("witcher_stunned", false);
            Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new StunnedSync(event.getEntity().m_19879_(), false));
        }
        // The unlock runs on natural expiry only, not on removal.
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.ELDER_BLOOD.get())) {
            if (event.getEntity() instanceof Player player) {
                IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(player).orElse(null);
                if (playerClass != null && playerClass.getActiveClass() instanceof OldBloodClass) {
                    OldBloodClass bloodClass = (OldBloodClass) playerClass.getActiveClass();
                    // Once the class is elder-unlocked, later expiries skip the message, sound and
                    // packet.
                    if (!bloodClass.isElderUnlocked()) {
                        bloodClass.unlockElder(true);
                        player.m_5661_(Component.m_237115_("witcherworld.unlock_elder").m_130940_(ChatFormatting.AQUA), true);
                        player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1, 1);
                        // Sends the whole class state and the player's UUID to that player only.
                        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),  new UpdatePlayerClassPacket(playerClass, ((Player)event.getEntity()).m_20148_()));
                    }
                }
            }
        }
        // Expiry of CAT sends the same REMOVE packet as explicit removal, so the client sees one
        // off signal either way.
        if (event.getEntity() instanceof Player player && event.getEffectInstance().m_19544_().equals(ModMobEffect.CAT.get())) {
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new CatEffectPacket(CatEffectPacket.TYPE.REMOVE));
        }
    }
}
