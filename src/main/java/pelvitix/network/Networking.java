/*
 * Sets up the mod's single Forge SimpleChannel and offers helpers for sending on it. init creates
 * the channel and binds each packet class to a numeric id, together with its encode, decode and
 * handle functions. The send helpers then route a message to the server, to one player, to players
 * near an entity or to every player. INSTANCE is null until init runs, so init has to be called
 * before any send helper, and both sides must run the same registrations in the same order,
 * because the ids come from that order.
 */
package pelvitix.network;

import pelvitix.gui.abilities.PlaceAbilityOnSlotPacket;
import pelvitix.gui.abilities.PlaceMutagenOnSlotPacket;
import pelvitix.gui.abilities.RemoveOrAddItemFromInventoryPacket;
import pelvitix.gui.abilities.UnlockUpgradeAbilityPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Holds the channel as shared static state that the packet handlers and the senders below go
 * through.
 */
public class Networking
{
    /**
     * Created by init and null before it, so a send helper called before init dereferences a null
     * channel.
     */
    public static SimpleChannel INSTANCE;
    /**
     * Counter that hands out message ids. It is pre-incremented, so the first registration gets 1
     * and the second gets 2. It is never reset, so it would keep counting upward if init ran a
     * second time.
     */
    static int id = 0;

    /**
     * Registers the message types on a new channel. The discriminator a packet carries is its
     * position in this list, so inserting, removing or reordering a line shifts the id of every
     * later line. Client and server must therefore be built from the same list.
     */
    public static void init()
    {
        // Names the channel witcherworld:network with protocol version string 1.0. Both acceptance
        // predicates return true for any version string, so this check does not refuse a peer that
        // announces a different version.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("witcherworld", "network"), () -> "1.0", s -> true, s -> true);
        // The first registration takes id 1. Each line passes the class plus method references
        // that write it to a buffer, rebuild it from a buffer and act on it when it arrives.
        INSTANCE.registerMessage(++id, RemoveOrAddItemFromInventoryPacket.class, RemoveOrAddItemFromInventoryPacket::encode, RemoveOrAddItemFromInventoryPacket::decode, RemoveOrAddItemFromInventoryPacket::handle);
        INSTANCE.registerMessage(++id, GiveContractPacket.class, GiveContractPacket::encode, GiveContractPacket::decode, GiveContractPacket::handle);
        // Follows the same pattern, but the handler method is named consume rather than handle;
        // this registration gets id 3.
        INSTANCE.registerMessage(++id, TESyncPacket.class, TESyncPacket::encode, TESyncPacket::decode, TESyncPacket::consume);
        INSTANCE.registerMessage(++id, BountyDifficultyPacket.class, BountyDifficultyPacket::encode, BountyDifficultyPacket::decode, BountyDifficultyPacket::handle);
        INSTANCE.registerMessage(++id, CustomCraftingPacket.class, CustomCraftingPacket::encode, CustomCraftingPacket::decode, CustomCraftingPacket::handle);
        INSTANCE.registerMessage(++id, UpdateEntityLevelPacket.class, UpdateEntityLevelPacket::encode, UpdateEntityLevelPacket::decode, UpdateEntityLevelPacket::handle);
        INSTANCE.registerMessage(++id, CallHorsePacket.class, CallHorsePacket::encode, CallHorsePacket::decode, CallHorsePacket::handle);
        INSTANCE.registerMessage(++id, SetHorsePacket.class, SetHorsePacket::encode, SetHorsePacket::decode, SetHorsePacket::handle);
        INSTANCE.registerMessage(++id, AardSync.class, AardSync::encode, AardSync::decode, AardSync::handle);
        INSTANCE.registerMessage(++id, PlaceAbilityOnSlotPacket.class, PlaceAbilityOnSlotPacket::encode,PlaceAbilityOnSlotPacket::decode, PlaceAbilityOnSlotPacket::handle);
        INSTANCE.registerMessage(++id, UpdatePlayerClassPacket.class, UpdatePlayerClassPacket::encode,UpdatePlayerClassPacket::decode, UpdatePlayerClassPacket::handle);
        INSTANCE.registerMessage(++id, UnlockUpgradeAbilityPacket.class, UnlockUpgradeAbilityPacket::encode,UnlockUpgradeAbilityPacket::decode, UnlockUpgradeAbilityPacket::handle);
        INSTANCE.registerMessage(++id, RecipeTradeSyncPacket.class, RecipeTradeSyncPacket::encode,RecipeTradeSyncPacket::decode, RecipeTradeSyncPacket::handle);
        INSTANCE.registerMessage(++id, CategoriesSyncPacket.class, CategoriesSyncPacket::encode,CategoriesSyncPacket::decode, CategoriesSyncPacket::handle);
        INSTANCE.registerMessage(++id, BestiarySyncPacket.class, BestiarySyncPacket::encode,BestiarySyncPacket::decode, BestiarySyncPacket::handle);
        INSTANCE.registerMessage(++id, ContractsSyncPacket.class, ContractsSyncPacket::encode,ContractsSyncPacket::decode, ContractsSyncPacket::handle);
        INSTANCE.registerMessage(++id, ModMobTypesSyncPacket.class, ModMobTypesSyncPacket::encode,ModMobTypesSyncPacket::decode, ModMobTypesSyncPacket::handle);
        INSTANCE.registerMessage(++id, InventoryToClientPacket.class, InventoryToClientPacket::encode,InventoryToClientPacket::decode, InventoryToClientPacket::handle);
        INSTANCE.registerMessage(++id, TeleportToDimensionPacket.class, TeleportToDimensionPacket::encode,TeleportToDimensionPacket::decode, TeleportToDimensionPacket::handle);
        INSTANCE.registerMessage(++id, PostTeleportPlayerPacket.class, PostTeleportPlayerPacket::encode,PostTeleportPlayerPacket::decode, PostTeleportPlayerPacket::handle);
        INSTANCE.registerMessage(++id, UpdatePostInfoPacket.class, UpdatePostInfoPacket::encode,UpdatePostInfoPacket::decode, UpdatePostInfoPacket::handle);
        INSTANCE.registerMessage(++id, UpdatePostInfoToServerPacket.class, UpdatePostInfoToServerPacket::encode,UpdatePostInfoToServerPacket::decode, UpdatePostInfoToServerPacket::handle);
        INSTANCE.registerMessage(++id, OpenTravelPacket.class, OpenTravelPacket::encode,OpenTravelPacket::decode, OpenTravelPacket::handle);
        INSTANCE.registerMessage(++id, OpenCustomCraftingPacket.class, OpenCustomCraftingPacket::encode,OpenCustomCraftingPacket::decode, OpenCustomCraftingPacket::handle);
        INSTANCE.registerMessage(++id, UpdatePlayerClassPacket.class, UpdatePlayerClassPacket::encode,UpdatePlayerClassPacket::decode, UpdatePlayerClassPacket::handle);
        INSTANCE.registerMessage(++id, UpdatePlayerClassToServerPacket.class, UpdatePlayerClassToServerPacket::encode,UpdatePlayerClassToServerPacket::decode, UpdatePlayerClassToServerPacket::handle);
        INSTANCE.registerMessage(++id, ElderDashPacket.class, ElderDashPacket::encode,ElderDashPacket::decode, ElderDashPacket::handle);
        INSTANCE.registerMessage(++id, StunnedSync.class, StunnedSync::encode, StunnedSync::decode, StunnedSync::handle);
        INSTANCE.registerMessage(++id, RainApplyDamagePacket.class, RainApplyDamagePacket::encode, RainApplyDamagePacket::decode, RainApplyDamagePacket::handle);
        INSTANCE.registerMessage(++id, UpdateMagmaMeteoriteTargerPacket.class, UpdateMagmaMeteoriteTargerPacket::encode, UpdateMagmaMeteoriteTargerPacket::decode, UpdateMagmaMeteoriteTargerPacket::handle);
        INSTANCE.registerMessage(++id, SendTameParticlesPacket.class, SendTameParticlesPacket::encode, SendTameParticlesPacket::decode, SendTameParticlesPacket::handle);
        INSTANCE.registerMessage(++id, GiveJoiningKitPacket.class, GiveJoiningKitPacket::encode, GiveJoiningKitPacket::decode, GiveJoiningKitPacket::handle);
        INSTANCE.registerMessage(++id, UpgradeWeaponPacket.class, UpgradeWeaponPacket::encode, UpgradeWeaponPacket::decode, UpgradeWeaponPacket::handle);
        INSTANCE.registerMessage(++id, RedSculkEffectsPacket.class, RedSculkEffectsPacket::encode,RedSculkEffectsPacket::decode, RedSculkEffectsPacket::handle);
        INSTANCE.registerMessage(++id, ManagePartyToServerPacket.class, ManagePartyToServerPacket::encode,ManagePartyToServerPacket::decode, ManagePartyToServerPacket::handle);
        INSTANCE.registerMessage(++id, CritParticleToClientPacket.class, CritParticleToClientPacket::encode,CritParticleToClientPacket::decode, CritParticleToClientPacket::handle);
        INSTANCE.registerMessage(++id, UpdateEntityLevelToServerPacket.class, UpdateEntityLevelToServerPacket::encode,UpdateEntityLevelToServerPacket::decode, UpdateEntityLevelToServerPacket::handle);
        INSTANCE.registerMessage(++id, InventoryChangedToServerPacket.class, InventoryChangedToServerPacket::encode,InventoryChangedToServerPacket::decode, InventoryChangedToServerPacket::handle);
        INSTANCE.registerMessage(++id, ConsumePotionToServerPacket.class, ConsumePotionToServerPacket::encode,ConsumePotionToServerPacket::decode, ConsumePotionToServerPacket::handle);
        INSTANCE.registerMessage(++id, ConsumePotionPacket.class, ConsumePotionPacket::encode,ConsumePotionPacket::decode, ConsumePotionPacket::handle);
        INSTANCE.registerMessage(++id, SetGammaPacket.class, SetGammaPacket::encode,SetGammaPacket::decode, SetGammaPacket::handle);
        INSTANCE.registerMessage(++id, CatEffectPacket.class, CatEffectPacket::encode,CatEffectPacket::decode, CatEffectPacket::handle);
        INSTANCE.registerMessage(++id, NoonWraithFlashAttackPacket.class, NoonWraithFlashAttackPacket::encode,NoonWraithFlashAttackPacket::decode, NoonWraithFlashAttackPacket::handle);
        INSTANCE.registerMessage(++id, SendDrainVFXPacket.class, SendDrainVFXPacket::encode,SendDrainVFXPacket::decode, SendDrainVFXPacket::handle);
        INSTANCE.registerMessage(++id, SendScreamVFXPacket.class, SendScreamVFXPacket::encode,SendScreamVFXPacket::decode, SendScreamVFXPacket::handle);
        INSTANCE.registerMessage(++id, EquipMedallionToServerPacket.class, EquipMedallionToServerPacket::encode,EquipMedallionToServerPacket::decode, EquipMedallionToServerPacket::handle);
        INSTANCE.registerMessage(++id, UnEquipMedallionToServerPacket.class, UnEquipMedallionToServerPacket::encode,UnEquipMedallionToServerPacket::decode, UnEquipMedallionToServerPacket::handle);
        INSTANCE.registerMessage(++id, UpdateKnownDiagramsPacket.class, UpdateKnownDiagramsPacket::encode,UpdateKnownDiagramsPacket::decode, UpdateKnownDiagramsPacket::handle);
        INSTANCE.registerMessage(++id, DiagramToastPacket.class, DiagramToastPacket::encode,DiagramToastPacket::decode, DiagramToastPacket::handle);
        INSTANCE.registerMessage(++id, TpPacket.class, TpPacket::encode,TpPacket::decode, TpPacket::handle);
        INSTANCE.registerMessage(++id, UpdatePlayerQuestsPacket.class, UpdatePlayerQuestsPacket::encode,UpdatePlayerQuestsPacket::decode, UpdatePlayerQuestsPacket::handle);
        INSTANCE.registerMessage(++id, UpdateToAllPlayerClassPacket.class, UpdateToAllPlayerClassPacket::encode,UpdateToAllPlayerClassPacket::decode, UpdateToAllPlayerClassPacket::handle);
        INSTANCE.registerMessage(++id, ApplyRacePerksPacket.class, ApplyRacePerksPacket::encode,ApplyRacePerksPacket::decode, ApplyRacePerksPacket::handle);
        INSTANCE.registerMessage(++id, OpenRaceClassMenuPacket.class, OpenRaceClassMenuPacket::encode,OpenRaceClassMenuPacket::decode, OpenRaceClassMenuPacket::handle);
        INSTANCE.registerMessage(++id, UseAbilityPacket.class, UseAbilityPacket::encode,UseAbilityPacket::decode, UseAbilityPacket::handle);
        INSTANCE.registerMessage(++id, TreasureHuntCompletePacket.class, TreasureHuntCompletePacket::encode,TreasureHuntCompletePacket::decode, TreasureHuntCompletePacket::handle);
        // The last registration: counting from id 1 on the first line, this one receives id 57.
        INSTANCE.registerMessage(++id, PlaceMutagenOnSlotPacket.class, PlaceMutagenOnSlotPacket::encode,PlaceMutagenOnSlotPacket::decode, PlaceMutagenOnSlotPacket::handle);
    }

    /**
     * Client-side sender that hands the message to the channel addressed to the server. The
     * message must be an instance of one of the classes registered in init so the channel can pick
     * its encoder.
     */
    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * Server-side sender that reaches one player over that player's own connection, with the
     * direction fixed to server-to-client.
     */
    public static void sendTo(Object msg, ServerPlayer player) {
        // FakePlayer instances stand in for a player on the server with no real client behind
        // them, so nothing is sent to them.
        if(!(player instanceof FakePlayer))
            INSTANCE.sendTo(msg, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    /**
     * Sends to players around any entity, not only a player despite the parameter name. It uses
     * the entity's current coordinates and the dimension of its level.
     */
    public static void sendToNear(Object msg, Entity player, double radius) {
        // The supplier builds the target point from the entity's x, y and z and its level's
        // dimension key. The radius is handed through unchanged as the target's range, so only
        // players in that same dimension are considered.
        INSTANCE.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(player.m_20185_(), player.m_20186_(), player.m_20189_(), radius, player.m_9236_().m_46472_())), msg);
    }


    /**
     * Broadcasts the message to every connected player.
     */
    public static void sendToAll(Object msg) {
        // The ALL target takes no parameter, so the supplier only returns null.
        INSTANCE.send(PacketDistributor.ALL.with(() -> null), msg);
    }
}
