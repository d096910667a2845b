/*
 * Reacts to entity events on the Forge bus by reading and writing each entity's persistent data.
 * When a living entity dies, the kill is credited to a player as a KILL contract event, and a
 * dwarf-class counter may rise; a dead horse with a stored owner is spawned again for that owner.
 * Every living tick applies or removes two armor set bonuses and sets gravity for grounded flyers.
 * Joining entities are levelled once, either by renaming or by scaling attributes. FinalizeSpawn
 * tags spawner and structure mobs, and onKill later reads those tags, so the tag must be set
 * before the kill is counted.
 */
package pelvitix.events;

import com.pelvitix.bjornlib.leveling.EntityLevelBuilder;

import pelvitix.CommonConfig;
import pelvitix.CommonHandler;
import pelvitix.blocks.WitcherSpawner;
import pelvitix.capability.EntityLevel;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.horses.horsestorage.HorseDataCapability;
import pelvitix.capability.horses.horsestorage.IHorseData;
import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.horses.player.IHorseOwner;
import pelvitix.classes.DwarfClass;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.items.armor.cat_school.FelineArmor;
import pelvitix.items.armor.cat_school.GriffinArmor;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;

import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.IItemHandler;

public class EntityHandler {

    /**
     * The killer is found in one of three ways, checked in order: a direct player, the owner of a
     * projectile, or a UUID stored under "LastAttacker". Horse respawn runs afterwards for every
     * horse death, whoever the killer was.
     */
    @SubscribeEvent
    public void onKill(LivingDeathEvent event) {
        // Only direct player kills can raise the dwarf counter; projectile and LastAttacker kills
        // reach sendKillEvent only.
        if (event.getSource().getEntity() instanceof Player) //Killed by a player
        {
            // Mobs tagged by onEntitySpawnReason skip the counter, but sendKillEvent below still
            // runs for them.
            if (!event.getEntity().getPersistentData().contains("entityFromSpawner") && !event.getEntity().getPersistentData().contains("entityFromStructure")) {
                // A blank result means the mob has no custom tag. It is then looked up in AllTypes
                // by its registry id string in namespace:path form. Otherwise the returned string
                // is the key into AllCustomTypes.
                if(SilverSword.isCustomTagMob(event.getEntity()).isBlank()) {
                    if(ModMobTypes.AllTypes.containsKey(EntityType.getKey(event.getEntity().getType()).toString())) {
                        if (ModMobTypes.AllTypes.get(EntityType.getKey(event.getEntity().getType()).toString()).getData().contains("monster")) {
                            IPlayerClass abilities = PlayerClassCapability.getPlayerClass((Player) event.getSource().getEntity()).orElse(null);
                            // The counter rises only when the active class is a DwarfClass and the
                            // DwarfExcellentMiner ability lookup is non-empty; for example, a
                            // count of 7 becomes 8 after one qualifying monster kill.
                            if (abilities != null) if (abilities.getActiveClass() instanceof DwarfClass dwarfClass) {
                                if (!abilities.getAbility(DwarfExcellentMiner.INSTANCE).isEmpty()) {
                                    dwarfClass.setIronPickaxe(dwarfClass.getIronPickaxe() + 1);
                                }
                            }
                        }
                    }
                }
                else {
                    // Same monster and dwarf rule as the branch above, but keyed by the custom tag
                    // string instead of the registry id.
                    if(CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.isCustomTagMob(event.getEntity()))) {
                        if (CustomModMobTypes.AllCustomTypes.get(SilverSword.isCustomTagMob(event.getEntity())).getData().contains("monster")) {
                            IPlayerClass abilities = PlayerClassCapability.getPlayerClass((Player) event.getSource().getEntity()).orElse(null);
                            if (abilities != null)  if (abilities.getActiveClass() instanceof DwarfClass dwarfClass) {
                                if (!abilities.getAbility(DwarfExcellentMiner.INSTANCE).isEmpty()) {
                                    dwarfClass.setIronPickaxe(dwarfClass.getIronPickaxe() + 1);
                                }
                            }
                        }
                    }
                }
            }
            sendKillEvent(event, (Player) event.getSource().getEntity());
        }
        else if (event.getSource().getEntity() instanceof Projectile){
            // A projectile with no owner, or one owned by a non-player, credits nobody.
            if(((Projectile) event.getSource().getEntity()).getOwner() instanceof Player){
                sendKillEvent(event, (Player) ((Projectile) event.getSource().getEntity()).getOwner());
            }
        }
        else if (event.getEntity().getPersistentData().contains("LastAttacker") && !event.getEntity().level().isClientSide() && (((ServerLevel) event.getEntity().level()).getEntity(event.getEntity().getPersistentData().getUUID("LastAttacker"))) != null)
        {
                sendKillEvent(event,(Player)((ServerLevel)event.getEntity().level()).getEntity(event.getEntity().getPersistentData().getUUID("LastAttacker")));
        }
        
        //Respawn a dead horse for its owner
        if (event.getEntity() instanceof AbstractHorse)
        {
			IHorseData data = HorseDataCapability.getHorseData(event.getEntity()).orElse(null);
			
			// A blank owner UUID means the horse has no owner. UUID.fromString throws
			// IllegalArgumentException if the stored string is not a valid UUID.
			if (data != null && !data.getOwnerUUID().isBlank())
			{
				// Level.getPlayerByUUID searches only the players in the horse's own level, so an
				// owner who is offline or in another dimension gets no respawn.
				Player owner = event.getEntity().level().getPlayerByUUID(UUID.fromString(data.getOwnerUUID()));
				if (owner != null)
				{
					IHorseOwner own = HorseOwnerCapability.getHorse(owner).orElse(null);
					if (own != null)
					{
						AbstractHorse horse = own.spawnHorse(owner.level());
						// The new horse is emptied and healed before it is serialized, so the NBT
						// stored on the owner already reflects that state.
						EntityHandler.SpawnAfterDead(horse);
						own.setHorseNBT(horse.serializeNBT());
					}
				}
			}
        }
    }
	/**
	 * Requires e to be a LivingEntity; any other entity makes the cast at the end throw
	 * ClassCastException. Items taken out of the handler are discarded, not dropped.
	 */
	public static void SpawnAfterDead(Entity e){
		LazyOptional<IItemHandler> cap = e.getCapability(
				ForgeCapabilities.ITEM_HANDLER,
				null
		);

		cap.ifPresent(itemHandler -> {
			for (int i = 0; i < itemHandler.getSlots(); i++) {
				// With simulate set to false the items are really removed. Each slot is emptied by
				// one call of at most 64, so a slot whose handler holds more than that keeps the
				// rest.
				itemHandler.extractItem(i, 64, false);
			}
		});
		if(e instanceof AbstractChestedHorse h){
			// Removing the chest flag means the respawned horse comes back without the chest it
			// had before.
			h.setChest(false);
		}
		((LivingEntity)e).setHealth(((LivingEntity)e).getMaxHealth());
	}
    /**
     * Builds a contract event from the victim's registry id (for example "namespace:path") and an
     * SNBT string of its full saved data, without the id field.
     */
    public void sendKillEvent(LivingDeathEvent event, Player pl){
        EntityType<?> e = event.getEntity().getType();
        ResourceLocation ent = EntityType.getKey(e);

        String mobId = ent.toString();

        // saveWithoutId writes every saved field of the victim, so contract matching can inspect
        // any of them as text.
        String mobTag = event.getEntity().saveWithoutId(new CompoundTag()).getAsString();

        CommonHandler.runContractEvent(pl, mobId, mobTag, ModContracts.ContractTypes.KILL);
    }
    private void setLastEntityKilled(LivingDeathEvent event, Player play) {
        {
            EntityType<?> _setval = event.getEntity().getType();
            Player player = play;

            Iterable<ServerPlayer> _playerlist = player.level().getServer().getPlayerList().getPlayers();
            if (player.getTeam() != null) {
                for (Player _player : _playerlist) {
                    if (player.isAlliedTo(_player)) {
                        Player plPlayer = _player;
                        ResourceLocation ent = EntityType.getKey(_setval);
                        plPlayer.getPersistentData().putString("LastEntityKilled", ent.toString());
                        plPlayer.getPersistentData().putString("LastEntityKilledNbt", event.getEntity().saveWithoutId(new CompoundTag()).getAsString());
                    }
                }
            } else {
                ResourceLocation ent = EntityType.getKey(_setval);
                player.getPersistentData().putString("LastEntityKilled", ent.toString());
                player.getPersistentData().putString("LastEntityKilledNbt", event.getEntity().saveWithoutId(new CompoundTag()).getAsString());
            }
        }
        {
            Player player = play;
            if (player.getTeam() != null) {
                for (Player _player : player.level().getServer().getPlayerList().getPlayers()) {
                    if (player.isAlliedTo(_player)) {
                        _player.getInventory().dropAllItems();
                    }
                }
            } else {
                player.getInventory().dropAllItems();
            }
        }
        {
            Player player = play;
            if (player.getTeam() != null) {
                for (Player _player : player.level().getServer().getPlayerList().getPlayers()) {
                    if (player.isAlliedTo(_player)) {
                        Player plPlayer = _player;
                        plPlayer.getPersistentData().putString("LastEntityKilled", "null");
                    }
                }
            } else {
                player.getPersistentData().putString("LastEntityKilled", "null");
            }
        }
    }
    /**
     * Runs on every tick for every living entity, so a set bonus stops the first tick a piece is
     * missing, because the modifiers are removed in the else branch.
     */
    @SubscribeEvent
    public void onEntityTick(LivingEvent.LivingTickEvent event)
    {
        if(FelineArmor.AllSetEquipped(event.getEntity())){
            FelineArmor.applySetBonus(event.getEntity());
        }
        else{
            FelineArmor.removeAttributeModifiers(event.getEntity(), event.getEntity().getAttributes());
        }
        if(GriffinArmor.AllSetEquipped(event.getEntity())){
            GriffinArmor.applySetBonus(event.getEntity());
        }
        else{
            GriffinArmor.removeAttributeModifiers(event.getEntity(), event.getEntity().getAttributes());
        }
        // Gravity is only changed while the flyer is on the ground; when the "witcher_onAard" flag
        // is set, the mob is switched to no-gravity there, and otherwise gravity is restored.
        if(event.getEntity().onGround() &&( event.getEntity() instanceof FlyingAnimal||event.getEntity() instanceof FlyingMob ||event.getEntity() instanceof Allay)){
            if(event.getEntity().getPersistentData().getBoolean("witcher_onAard"))((Mob)event.getEntity()).setNoGravity(true);
            else((Mob)event.getEntity()).setNoGravity(false);
        }

    }
    /**
     * Levels each non-player living entity once, on the server. The "entityLevel" key is kept in
     * persistent data and checked first; in the renaming mode it is written below, so a reloaded
     * entity is not renamed again.
     */
    @SubscribeEvent
    public void onEntitySpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof LivingEntity livingEntity) {
            if ((!(event.getEntity() instanceof Player)&&(!(event.getEntity() instanceof ArmorStand))&&(!(event.getEntity() instanceof net.minecraft.world.entity.item.ItemEntity))&& ((boolean) CommonConfig.EnableLevelSystem.get())) && (!event.getLevel().isClientSide()) && (!event.getEntity().getPersistentData().contains("entityLevel"))) {
                 // A negative distance puts no range limit on the search. The boolean chooses
                 // which players are filtered out, and the level of whichever player is returned
                 // becomes the scale level; it stays 1 when no player is found.
                 Player nearPlayer = event.getLevel().getNearestPlayer(event.getEntity().position().x, event.getEntity().position().y, event.getEntity().position().z, -1.0D, false);
                int scaleLevel = 1;
                if (nearPlayer != null) {
                     EntityLevel playerLevel = EntityLevelCapability.getLevel(nearPlayer).orElse(null);
                    scaleLevel = playerLevel.getLevel();
                }
                // Renaming mode leaves attributes untouched and only adds " Level : N" to the
                // name; for example, a mob named "Bob" at scale 5 becomes "Bob Level : 5".
                if ((boolean) CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {
                     String name;
                        event.getEntity().getPersistentData().putInt("entityLevel", scaleLevel);
                        if (event.getEntity().getCustomName() == null) {
                            // Entities whose registry namespace is "mca" take their base name from
                            // the type's translated description instead of getName.
                            if (BuiltInRegistries.ENTITY_TYPE.getKey(event.getEntity().getType()).getNamespace().equals("mca")) {
                                Entity living = event.getEntity();
                                 name = Component.translatable(event.getEntity().getType().getDescriptionId()).getString();
                                living.setCustomName(Component.literal(name + " Level : " + scaleLevel));
                            } else {
                                // Villagers use getName, which resolves the name the game shows
                                // for the villager and not just the bare type description.
                                if (event.getEntity() instanceof Villager) {
                                    Entity living = event.getEntity();
                                     name = ((Villager) event.getEntity()).getName().getString();
                                    living.setCustomName(Component.literal(name + " Level : " + scaleLevel));
                                } else {
                                    Entity living = event.getEntity();
                                     name = Component.translatable(event.getEntity().getType().getDescriptionId()).getString();
                                    living.setCustomName(Component.literal(name + " Level : " + scaleLevel));
                                }
                            }
                        } else {
                            Entity living = event.getEntity();
                             name = event.getEntity().getCustomName().getString();
                            living.setCustomName(Component.literal(name + " Level : " + scaleLevel));
                        }
                }
                else {
                     // Each per-mob entry is read as a triple: left is the health factor, middle
                     // the damage factor and right the damage multiplier. A mob with no entry uses
                     // all three global config values instead.
                     ResourceLocation mobResource = BuiltInRegistries.ENTITY_TYPE.getKey(livingEntity.getType());
                    double hpFactor = CommonConfig.readCustomMobScaleArray().containsKey(mobResource) ? CommonConfig.readCustomMobScaleArray().get(mobResource).getLeft() : (double) CommonConfig.EntityHealthFactor.get();
                    double dmgFactor = CommonConfig.readCustomMobScaleArray().containsKey(mobResource) ? CommonConfig.readCustomMobScaleArray().get(mobResource).getMiddle() : (double) CommonConfig.EntityDamageFactor.get();
                    double dmgMulti = CommonConfig.readCustomMobScaleArray().containsKey(mobResource) ? CommonConfig.readCustomMobScaleArray().get(mobResource).getRight() : (double) CommonConfig.EntityDamageMultiplier.get();
                    // Builder settings are chained and changeAttributes is called last, so it
                    // applies the player level, range, factors, dimension start level and
                    // dimension caps set before it; the extra-code hook is empty.
                    EntityLevelBuilder.create((LivingEntity) event.getEntity(), (ServerLevel) event.getLevel()).maxPlayerLevel(CommonConfig.MaxLevel.get()).nearestPlayerLevel(scaleLevel).setLevelRange(4).setDamageScaleFactor(dmgFactor).setDamageMultiplier((float) dmgMulti).setHealthScaleFactor(hpFactor).setDefaulDimensionLevel(CommonConfig.DeafaultDimensionStartLvl.get()).setDimensionsCap(CommonConfig.readDimensionLevelArray()).executeExtraCode(() -> {
                    }).changeAttributes();
                }
            }
        }
    }

    /**
     * Tags are only written while the level system is enabled; with it off, spawner and structure
     * mobs count toward the dwarf counter like any other mob.
     */
    @SubscribeEvent
    public void onEntitySpawnReason(MobSpawnEvent.FinalizeSpawn event)
    {
        if ((boolean) CommonConfig.EnableLevelSystem.get()){
            if(event.getSpawnType() == MobSpawnType.SPAWNER){
                // Mobs from a WitcherSpawner are left untagged, so their kills still count toward
                // the dwarf counter in onKill.
                if(!(event.getSpawner() instanceof WitcherSpawner)){
                    event.getEntity().getPersistentData().putBoolean("entityFromSpawner", true);
                }
            }
            // Structure spawns are tagged whatever their spawner, and this is the second key that
            // onKill checks.
            if(event.getSpawnType() == MobSpawnType.STRUCTURE){
                event.getEntity().getPersistentData().putBoolean("entityFromStructure", true);
            }
        }
    }
}
