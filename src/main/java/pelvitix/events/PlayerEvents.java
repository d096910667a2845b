/*
 * Forge event handlers that reshape combat, crafting access, sleeping and login sync for the mod's
 * class, level and sign systems, plus the small percentage helpers they share. Most of the logic
 * sits in onEntityHurt, which rewrites a hit's amount in a fixed sequence. That sequence runs
 * through a flat cut and mob-type resistance, then the level gap, then either the attacking
 * player's skill bonuses, weapon gates and procs or the defending player's Quen and Black Blood
 * reactions, and each step reads the amount left by the one before. The handlers keep no fields of
 * their own; they share state through CommonConfig flags, the class and level capabilities, and
 * entity persistent data keys such as attackersTag, LastAttacker, entityLevel and the witcher_
 * flags. Chances are given as 0 to 100 percentages and pass through probably, percentDamage and
 * boostPercentDamage.
 */
package pelvitix.events;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.CommonConfig;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.DwarfClass;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.categories.ModCategories;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.data.quests.contracts.ModBestiary;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModVillagerProfession;
import pelvitix.items.ContractItem;
import pelvitix.items.ShackleItem;
import pelvitix.items.WitcherWeapon;
import pelvitix.items.armor.cat_school.BearArmor;
import pelvitix.items.weapons.battleaxe.BattleAxeItem;
import pelvitix.items.weapons.dagger.DaggerItem;
import pelvitix.items.weapons.hammer.HammerItem;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.mixin.StandingAndWallBlockItemMixin;
import pelvitix.mobeffects.BlackBloodEffect;
import pelvitix.network.BestiarySyncPacket;
import pelvitix.network.CatEffectPacket;
import pelvitix.network.CategoriesSyncPacket;
import pelvitix.network.ContractsSyncPacket;
import pelvitix.network.CritParticleToClientPacket;
import pelvitix.network.ModMobTypesSyncPacket;
import pelvitix.network.Networking;
import pelvitix.network.OpenCustomCraftingPacket;
import pelvitix.network.OpenRaceClassMenuPacket;
import pelvitix.network.RecipeTradeSyncPacket;
import pelvitix.network.SetGammaPacket;
import pelvitix.network.UpdateMagmaMeteoriteTargerPacket;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeMastery;
import pelvitix.skills.dwarves.combat.DwarfHammerMastery;
import pelvitix.skills.dwarves.mining.DwarfTorchmaster;
import pelvitix.skills.human.combat.HumanAxeMastery;
import pelvitix.skills.human.combat.HumanSwordMastery;
import pelvitix.skills.sorcerer.combat.SorcererDaggerMastery;
import pelvitix.skills.witcher.combat.MuscleMemory;
import pelvitix.skills.witcher.signs.quen.ExplodingShield;
import pelvitix.skills.witcher.signs.quen.QuenDischarge;
import pelvitix.skills.witcher.signs.yrden.MagicTrap;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Holds only static members and no fields, so nothing here carries state from one event to the
 * next; state shared across events lives in entity persistent data, the capabilities and
 * ClientEvents.castSignTimer.
 */
public class PlayerEvents {

    /**
     * Looks the entity's type up in ModMobTypes.AllTypes by the string form of its registry key
     * and returns true at the first tag found in that entry's data, or false if none match or no
     * tags are given. The map result is used directly, so callers check AllTypes.containsKey for
     * the same key first, as onEntityHurt does. Example: data holding only "creature", checked
     * with "monster" and "creature", misses on the first tag and returns true on the second.
     */
    public static boolean isMobType(Entity ent, String ... tags){
        for(String s : tags){
            if(ModMobTypes.AllTypes.get(EntityType.m_20613_(ent.m_6095_()).toString()).getData().contains(s)){
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onItemSpawn(EntityJoinLevelEvent event) {
        // Runs for every entity joining a level but only touches item entities; every other entity
        // passes through unchanged.
        if (event.getEntity() instanceof ItemEntity item) {
            ItemStack stack = item.m_32055_();
            // make sure every spawned item stack carries an NBT tag
            stack.m_41784_();
            item.m_32045_(stack);
        }
    }

    @SubscribeEvent
    public static void onTrackMeteorite(PlayerEvent.StartTracking event) {
        Player player = event.getEntity();
        Entity entity = event.getTarget();
        // When a player starts tracking a MagmaMeteoriteEntity, its network id and current target
        // position go out through PacketDistributor.ALL, which reaches every connected player and
        // not only the one that began tracking.
        if (entity instanceof MagmaMeteoriteEntity) {
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new UpdateMagmaMeteoriteTargerPacket(entity.m_19879_(), ((MagmaMeteoriteEntity) entity).getTargetPosition()));
        }
    }

    /**
     * Runs at HIGHEST priority, ahead of normal-priority listeners on the same impact. It only
     * rescales arrows owned by a living entity, and only while the level system is on and
     * EnableVanillaFriendlyLevelSystem is off. Mob-owned arrows have their base damage replaced
     * and player-owned arrows have it raised, both from the owner's f_22281_ attribute.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        Projectile pro = event.getProjectile();

        // The owner's attributes, not the projectile's, drive the scaling below.
        Entity ent = pro.m_19749_();

        if (ent == null) {
            // early return if owner is null
            return;
        }

        // Both config flags are read on every impact rather than cached.
        if ((boolean) CommonConfig.EnableLevelSystem.get()) {

            // The scaling below runs only when EnableVanillaFriendlyLevelSystem is false, the same
            // gate that onEntityHurt uses for its level-based steps.
            boolean isHardcoreClassMode = (boolean) CommonConfig.EnableVanillaFriendlyLevelSystem.get();

            if (!isHardcoreClassMode) {

                // Only AbstractArrow instances get their base damage set here; other projectiles
                // keep their damage.
                if(pro instanceof AbstractArrow){
                    if (ent instanceof LivingEntity && !(ent instanceof Player)) {
                        // Non-player owner: the base damage becomes one third of the owner's
                        // f_22281_ value, replacing whatever the arrow had. Example: an owner
                        // value of 6 gives 2. The m_22171_ check guards the m_21051_ lookup for
                        // owners that lack this attribute.
                        if (((LivingEntity) ent).m_21204_().m_22171_(Attributes.f_22281_)) {
                            ((AbstractArrow) pro).m_36781_(((LivingEntity) ent).m_21051_(Attributes.f_22281_).m_22135_() / 3);
                        }
                    } else if (ent instanceof LivingEntity && ent instanceof Player) {
                        // Player owner: a quarter of the f_22281_ value is added on top of the
                        // arrow's current base damage (m_36789_), so the existing base is kept.
                        // Example: a base of 2 with a value of 8 becomes 4.
                        if (((LivingEntity) ent).m_21204_().m_22171_(Attributes.f_22281_)) {
                            ((AbstractArrow) pro).m_36781_(((AbstractArrow) pro).m_36789_() + ((LivingEntity) ent).m_21051_(Attributes.f_22281_).m_22135_() / 4);
                        }
                    }
                }
            }

        }

    }

    /**
     * For a player with the DwarfTorchmaster ability, right-clicking a block with Items.f_42000_
     * rolls a per-level chance. On success it rebuilds the placement this click describes, and if
     * the item yields a placement state and the context reports m_7059_, it shrinks the held stack
     * by one. The event itself is never cancelled here.
     */
    @SubscribeEvent
    public static void useTorch(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();

        if(stack.m_150930_(Items.f_42000_)){
            // The class capability is read through the IPlayerAbilities interface; players without
            // the capability resolve to null and are skipped.
            IPlayerAbilities abilities = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);
            if(abilities != null) {
                if (!abilities.getAbility(DwarfTorchmaster.INSTANCE).isEmpty()) {
                    // getPercentPerLevel feeds probably, which reads its argument as a 0 to 100
                    // percentage.
                    if (probably(DwarfTorchmaster.getPercentPerLevel(abilities.getAbility(DwarfTorchmaster.INSTANCE).get().level))) {
                        BlockPlaceContext blockPlaceContext = new BlockPlaceContext(event.getEntity(), event.getHand(), event.getItemStack(), event.getHitVec());

                        // The cast relies on the held item's class carrying the
                        // StandingAndWallBlockItemMixin interface, and the item check above has
                        // already narrowed the item to Items.f_42000_.
                        StandingAndWallBlockItemMixin firstBlockItem = (StandingAndWallBlockItemMixin) event.getItemStack().m_41720_();

                        // A null placement state means nothing is consumed.
                        BlockState blockState = firstBlockItem.getPlacementStateInvoker(blockPlaceContext); // Use the mixin invoker
                        if (blockState != null && blockPlaceContext.m_7059_()) {
                            event.getItemStack().m_41769_(1); // consume the torch item
                        }
                    }
                }
            }

        }

    }

    /**
     * A player outside m_7500_ and m_5833_ who breaks a block in Tags.Blocks.ORES with DwarfClass
     * active can get bonus loot. When breakBlock() succeeds, a separately rolled set of the
     * block's loot is dropped at the broken position.
     */
    @SubscribeEvent
    public static void onBreakBlock(BlockEvent.BreakEvent event) {
        if(!event.getPlayer().m_7500_() && !event.getPlayer().m_5833_()
                && event.getState().m_204336_(Tags.Blocks.ORES)) {
            // The loot is rolled from the block state, with the position as origin and the
            // player's main-hand item as tool, before the cancellation check, so a cancelled break
            // still rolls the table but drops nothing. The ServerLevel cast assumes the event's
            // level is a server level.
            List<ItemStack> loot = event.getState()
                    .m_287290_(
                            new LootParams.Builder((ServerLevel) event.getLevel())
                                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(event.getPos()))
                                    .m_287286_(LootContextParams.f_81463_, event.getPlayer().m_21205_()));
            if (!event.isCanceled()) {

                // Players without the class capability resolve to null and get no bonus drops.
                IPlayerClass abilities = (IPlayerClass) PlayerClassCapability.getPlayerClass(event.getPlayer()).orElse(null);
                if (abilities != null) {
                    if(abilities.getActiveClass() instanceof DwarfClass) {
                        DwarfClass dwarfClass = (DwarfClass) abilities.getActiveClass();

                        // Only a true result from breakBlock() releases the loot, and then every
                        // stack in the rolled list is dropped at the same position.
                        if(dwarfClass.breakBlock()) {

                            for(ItemStack itemStack : loot) {

                                Block.m_49840_((Level) event.getLevel(), event.getPos(), itemStack);
                            }
                        }

                    }


                }
            }
        }
    }

    @SubscribeEvent
    public static void onInteractWithShackles(PlayerInteractEvent.EntityInteractSpecific event) {
        // Cancels every specific-entity interaction started by a player whose CHEST slot holds a
        // ShackleItem, so a shackled player cannot interact with entities through this event.
        if(event.getEntity().m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ShackleItem) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onEntityFall(LivingFallEvent event) {

        boolean isHardcoreClassMode = (boolean) CommonConfig.EnableVanillaFriendlyLevelSystem.get();

        if (!isHardcoreClassMode) {
        }
    }

    @SubscribeEvent
    public static void onEntityAttack(LivingAttackEvent event) {
        // Cancels any attack whose direct source (m_7640_) is a living entity flagged
        // witcher_onAard or witcher_stunned in its persistent data, so entities carrying either
        // flag cannot land hits.
        if(event.getSource().m_7640_() instanceof LivingEntity) {
            if(event.getSource().m_7640_().getPersistentData().m_128471_("witcher_onAard") || event.getSource().m_7640_().getPersistentData().m_128471_("witcher_stunned")) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Keeps a duplicate-free list under attackersTag in the entity's persistent data, with one
     * compound per player holding that player's UUID under "player". onEntityHurt calls it on
     * every hit from a player and again on each bleed or poison proc, and the UUID comparison
     * stops those repeat calls from adding a second entry.
     */
    public static void addEntityAttacker(LivingEntity entity, Player player) {
        boolean containsPlayer = false;
        if (entity.getPersistentData().m_128441_("attackersTag")) {
            // 10 is the compound tag type id
            ListTag attackersTag = entity.getPersistentData().m_128437_("attackersTag", 10);

            // Check if the player UUID already exists in the list
            for (int i = 0; i < attackersTag.size(); i++) {
                // The scan stops at the first match; entries without a player key are skipped, not
                // removed.
                CompoundTag attacker = attackersTag.m_128728_(i);
                if (attacker.m_128441_("player") && attacker.m_128342_("player").equals(player.m_20148_())) {
                    containsPlayer = true;
                    break;
                }
            }

            // If the player UUID doesn't exist, add it to the list
            if (!containsPlayer) {
                // Only a player not yet listed gets an entry, appended at the end, so the list
                // order follows each player's first hit.
                CompoundTag tag = new CompoundTag();
                tag.m_128362_("player", player.m_20148_());
                attackersTag.add(tag);
                entity.getPersistentData().m_128365_("attackersTag", attackersTag);
            }
        } else {
            // If the attackersTag doesn't exist yet, create a new one with the player UUID
            ListTag listTag = new ListTag();
            // First attacker ever: a fresh one-element list is created and stored.
            CompoundTag attacker = new CompoundTag();
            attacker.m_128362_("player", player.m_20148_());
            listTag.add(attacker);
            entity.getPersistentData().m_128365_("attackersTag", listTag);
        }
    }

    /**
     * The direct source entity (m_7640_) decides the branch. A player attacker gets skill bonuses,
     * weapon gates and procs. Any other living attacker only gets the proc rolls, after which a
     * defending player can absorb or reflect the hit.
     */
    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {

        boolean isHardcoreClassMode = (boolean) CommonConfig.EnableVanillaFriendlyLevelSystem.get();

        // With EnableVanillaFriendlyLevelSystem off, a DamageTypes.f_268468_ hit is replaced
        // outright by 5% of the target's m_21233_ value, whatever its original size. Example: 20
        // gives 1. Later steps still act on this value.
        if (!isHardcoreClassMode && event.getSource().m_276093_(DamageTypes.f_268468_)) {
            event.setAmount((float) percentDamage(5, event.getEntity().m_21233_()));
        }


        // Every step after this needs a direct source entity; hits without one keep only the step
        // above.
        if (event.getSource().m_7640_() != null) {
            if (event.getSource().m_7640_() instanceof LivingEntity) {
                LivingEntity attacker = (LivingEntity) event.getSource().m_7640_();

                // With the flag off, the target's f_22284_ value is subtracted flat before
                // mob-type resistance. Example: 10 against 4 gives 6. This reduced value only
                // reaches the event inside the mob-type branch below; every other hit keeps its
                // amount.
                float tempReducedDmg = isHardcoreClassMode ? event.getAmount() : event.getAmount() - (float) event.getEntity().m_21133_(Attributes.f_22284_);


                //code to deal with mobtypes extra dmg (monsters, creatures, humans and elementa)
                if (!(event.getSource().m_7640_() instanceof Player) && ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getSource().m_7640_().m_6095_()).toString())) {
                    // Only non-player attackers registered in ModMobTypes.AllTypes get here, which
                    // meets the containsKey precondition that isMobType relies on.
                    if (isMobType(event.getSource().m_7640_(), "monster", "creature", "human")) {

                        // First, check if the mob has the "elementa" type
                        if (isMobType(event.getSource().m_7640_(), "elementa")) {
                            // Elementa is tested only among mobs that already matched monster,
                            // creature or human, and such mobs are resisted by ELEMENTA_RESISTANCE
                            // instead of MONSTER_RESISTANCE, never both. The attribute is read as
                            // a percentage of the reduced amount. Example: 6 with a resistance of
                            // 25 removes 1.5, leaving 4.5.
                            float new_dmg = (float) percentDamage(event.getEntity().m_21133_(ModAttributes.ELEMENTA_RESISTANCE.get()), tempReducedDmg);
                            event.setAmount(tempReducedDmg - new_dmg);
                        } else {
                            // If the mob doesn't have the "elementa" type, use the default
                            // monster_resistance attribute
                            float new_dmg = (float) percentDamage(event.getEntity().m_21133_(ModAttributes.MONSTER_RESISTANCE.get()), tempReducedDmg);
                            event.setAmount(tempReducedDmg - new_dmg);
                        }
                    }
                }

                //code to deal with mob damage
                if (event.getEntity() instanceof Player) {

                    Player player = (Player) event.getEntity();

                    if (!isHardcoreClassMode) {

                        // Players without the level capability skip the level scaling entirely.
                        IEntityLevel playerLevel = EntityLevelCapability.getLevel(player).orElse(null);

                        if (playerLevel != null) {

                            // The mob's level comes from its entityLevel persistent int.
                            int mobLevel = attacker.getPersistentData().m_128451_("entityLevel");

                            int levelDifference = Math.abs(playerLevel.getLevel() - mobLevel);
                            int playerlevelint = playerLevel.getLevel();

                            // A player below the mob's level by at most 15 takes less damage, cut
                            // by the gap as a share of the mob's level. Example: player 5 and mob
                            // 10 give 50%, so 8 becomes 4. A gap of 16 or more, or a player at or
                            // above the mob's level, changes nothing here.
                            if (playerLevel.getLevel() < mobLevel && levelDifference <= 15) {
                                double percentToReduce = (1 - (double) Math.min(mobLevel, playerlevelint) / Math.max(mobLevel, playerlevelint)) * 100;
                                // With both levels non-negative and the player below the mob, the
                                // ratio already lies between 0 and 1, so the percentage falls
                                // between 0 and 100.
                                percentToReduce = Math.abs(percentToReduce);

                                double newDmg = percentDamage(percentToReduce, event.getAmount());
                                event.setAmount((float) (event.getAmount() - newDmg));
                            }

                            // A hit from a higher-level mob reduced to 0 or below is replaced by
                            // the same level-gap percentage of the target's m_21233_ value. Player
                            // 5 against mob 10 gives 50% of 20 = 10.
                            if (event.getAmount() <= 0 && playerlevelint < mobLevel) {
                                double percentToReduce = (1 - (double) Math.min(mobLevel, playerlevelint) / Math.max(mobLevel, playerlevelint)) * 100;
                                percentToReduce = Math.abs(percentToReduce);
                                double newDmg = percentDamage(percentToReduce, event.getEntity().m_21233_());

                                event.setAmount((float) newDmg);
                            }
                        }
                    }
                }
            }

            //code to deal with player attack
            if (event.getSource().m_7640_() instanceof Player) {

                // Every player hit is recorded before any damage change, so the attacker is listed
                // even if the amount later ends at 0.
                addEntityAttacker(event.getEntity(), (Player) event.getSource().m_7640_());

                //code to deal with witcher weapons and their effects
                IPlayerAbilities abs = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(((Player) event.getSource().m_7640_())).orElse(null);
                // Both views come from the same capability: abs answers ability queries and pcla
                // gives the active class for the weapon check below.
                IPlayerClass pcla = (IPlayerClass) PlayerClassCapability.getPlayerClass(((Player) event.getSource().m_7640_())).orElse(null);

                // Any player hit ends AXII on the target.
                if (event.getEntity().m_21023_(ModMobEffect.AXII.get())) {
                    event.getEntity().m_21195_(ModMobEffect.AXII.get());
                }

                if (abs != null) {

                    // Each skill bonus adds getDamage(level, current amount) to the running
                    // amount, so bonuses build on each other in the order written, with
                    // MuscleMemory first and the weapon masteries after it.
                    if (!abs.getAbility(MuscleMemory.INSTANCE).isEmpty()) {
                        event.setAmount(event.getAmount() + MuscleMemory.getDamage(abs.getAbility(MuscleMemory.INSTANCE).get().level, event.getAmount()));
                    }

                    // Sword mastery applies to SwordItem holders except HammerItem, BattleAxeItem
                    // and DaggerItem, and the exclusions keep those three weapon types on their
                    // own masteries below.
                    if (((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof SwordItem
                            && !(((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof HammerItem)
                            && !(((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof BattleAxeItem)
                            && !(((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof DaggerItem)){
                        if (!abs.getAbility(HumanSwordMastery.INSTANCE).isEmpty()) {
                            event.setAmount(event.getAmount() + HumanSwordMastery.getDamage(abs.getAbility(HumanSwordMastery.INSTANCE).get().level, event.getAmount()));
                        }
                    }
                    if (((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof AxeItem) {
                        if (!abs.getAbility(HumanAxeMastery.INSTANCE).isEmpty()) {
                            event.setAmount(event.getAmount() + HumanAxeMastery.getDamage(abs.getAbility(HumanAxeMastery.INSTANCE).get().level, event.getAmount()));
                        }
                    }

                    if (((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof HammerItem) {
                        if (!abs.getAbility(DwarfHammerMastery.INSTANCE).isEmpty()) {
                            event.setAmount(event.getAmount() + DwarfHammerMastery.getDamage(abs.getAbility(DwarfHammerMastery.INSTANCE).get().level, event.getAmount()));
                        }
                    }
                    if (((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof BattleAxeItem) {
                        if (!abs.getAbility(DwarfBattleAxeMastery.INSTANCE).isEmpty()) {
                            event.setAmount(event.getAmount() + DwarfBattleAxeMastery.getDamage(abs.getAbility(DwarfBattleAxeMastery.INSTANCE).get().level, event.getAmount()));
                        }
                    }
                    if (((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof DaggerItem) {
                        if (!abs.getAbility(SorcererDaggerMastery.INSTANCE).isEmpty()) {
                            event.setAmount(event.getAmount() + SorcererDaggerMastery.getDamage(abs.getAbility(SorcererDaggerMastery.INSTANCE).get().level, event.getAmount()));
                        }
                    }

                    // MagicTrap against a target under YRDEN multiplies the amount by 1 plus its
                    // per-level value as a percent. Example: 10 with 20 becomes 12.
                    if (!abs.getAbility(MagicTrap.INSTANCE).isEmpty() && event.getEntity().m_21023_(ModMobEffect.YRDEN.get())) {
                        event.setAmount((float) boostPercentDamage(MagicTrap.getProbPerLevel(abs.getAbility(MagicTrap.INSTANCE).get().level), event.getAmount(), event.getAmount()));
                    }

                }

                // YRDEN_SPECTERS raises any player hit by 10%, whether or not the attacker has
                // abilities, after all the skill bonuses.
                if (event.getEntity().m_21023_(ModMobEffect.YRDEN_SPECTERS.get())) {
                    double newDmg = (event.getAmount() * 1.10);
                    event.setAmount((float) newDmg);
                }

                // A WitcherWeapon that the active class cannot use sets the hit to a flat 0.5,
                // discarding every bonus so far, and such a hit also skips the crit, bleed and
                // poison rolls.
                if (((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof WitcherWeapon && pcla != null
                        && !((WitcherWeapon) ((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_()).canClassUseWeapon(pcla.getActiveClass())) {
                    if (event.getSource().m_7639_() instanceof Player) {
                        event.setAmount(0.5F);
                    }
                } else {
                    // Only TieredItem main-hand items can roll procs, and only when the player
                    // meets both level gates: the stack's itemLevel tag and, for a WitcherWeapon,
                    // its getReqLvl. Failing either gate sets a flat 0.5.
                    if (((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof TieredItem) {
                        if (event.getSource().m_7639_() instanceof Player) {
                            IEntityLevel lvl = EntityLevelCapability.getLevel(((Player) event.getSource().m_7640_())).orElse(null);
                            if (lvl.getLevel() < ((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41784_().m_128451_("itemLevel") || (((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof WitcherWeapon && lvl.getLevel() < ((WitcherWeapon) ((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41720_()).getReqLvl())) {
                                event.setAmount(0.5F);
                            } else {
                                // The CRITICAL_CHANCE, BLEED_CHANCE and POISON_CHANCE values are
                                // each used directly as a percentage for probably and rolled
                                // independently, so one hit can crit, bleed and poison together. A
                                // crit multiplies the amount by 1.3 and sends a particle packet to
                                // clients within 35.0 of the target.
                                double critprob = ((LivingEntity) event.getSource().m_7640_()).m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22135_();
                                if (critprob > 0) {
                                    if (probably(critprob)) {
                                        event.setAmount((float) (event.getAmount() * 1.3));

                                        // spawn particle here

                                        Networking.sendToNear(new CritParticleToClientPacket(event.getEntity().m_19879_()), event.getEntity(), 35.00d);
                                    }
                                }
                                double bleedprob = ((LivingEntity) event.getSource().m_7640_()).m_21051_(ModAttributes.BLEED_CHANCE.get()).m_22135_();
                                if (bleedprob > 0) {
                                    if (probably(bleedprob)) {
                                        // Bleed and poison both last 60 ticks at amplifier 1. On
                                        // this player path each proc also stores the attacker's
                                        // UUID as LastAttacker and records the attacker again.
                                        event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.BLEED.get(), 60, 1, false, true, true));
                                        event.getEntity().getPersistentData().m_128362_("LastAttacker", event.getSource().m_7640_().m_20148_());
                                        addEntityAttacker(event.getEntity(), (Player) event.getSource().m_7640_());
                                    }
                                }
                                double poisonprob = ((LivingEntity) event.getSource().m_7640_()).m_21051_(ModAttributes.POISON_CHANCE.get()).m_22135_();
                                if (poisonprob > 0) {
                                    if (probably(poisonprob)) {
                                        event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 60, 1, false, true, true));
                                        event.getEntity().getPersistentData().m_128362_("LastAttacker", event.getSource().m_7640_().m_20148_());
                                        addEntityAttacker(event.getEntity(), (Player) event.getSource().m_7640_());
                                    }
                                }
                            }
                        }
                    }
                }

                // abs here belongs to the attacking player, not the target. Quen on the target
                // cancels the hit and is removed. With the target's own ExplodingShield, the target
                // is pushed along the attacker's yaw, scaled by half its f_22278_ value.
                if (abs != null && event.getEntity().m_21023_(ModMobEffect.QUEN.get())) {
                    event.setAmount(0F);
                    event.getEntity().m_21195_(ModMobEffect.QUEN.get());
                    IPlayerAbilities targetAbs = event.getEntity() instanceof Player ? (IPlayerAbilities) PlayerClassCapability.getPlayerClass((Player) event.getEntity()).orElse(null) : null;
                    if (targetAbs != null && !targetAbs.getAbility(ExplodingShield.INSTANCE).isEmpty()) {
                        event.getEntity().m_5997_(-Mth.m_14031_(event.getSource().m_7640_().m_146908_() * ((float) Math.PI / 180F)) * (float) event.getEntity().m_21133_(Attributes.f_22278_) * 0.5F, 0.1D, Mth.m_14089_(event.getSource().m_7640_().m_146908_() * ((float) Math.PI / 180F)) * (float) event.getEntity().m_21133_(Attributes.f_22278_) * 0.5F);
                    }
                }

                // A flat 0.5 replaces the amount when the main hand is the shared empty stack
                // constant or when its MAINHAND modifiers lack f_22281_. Because this check comes
                // last in the branch, it overrides every earlier value, Quen's 0 included.
                if (!(((LivingEntity) event.getSource().m_7640_()).m_21205_() != ItemStack.f_41583_ && ((LivingEntity) event.getSource().m_7640_()).m_21205_().m_41638_(EquipmentSlot.MAINHAND).containsKey(Attributes.f_22281_)) && event.getSource().m_7639_() instanceof Player) {
                    event.setAmount(0.5F);
                }

            } else {
                // Code to deal with other entities attack
                if (event.getSource().m_7640_() instanceof LivingEntity) {

                    // Non-player living attackers roll the same crit, bleed and poison chances as
                    // above, but with no TieredItem or level gates and without recording
                    // LastAttacker or the attacker list.
                    double critprob = ((LivingEntity) event.getSource().m_7640_()).m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22135_();
                    if (critprob > 0) {
                        if (probably(critprob)) {
                            event.setAmount((float) (event.getAmount() * 1.3));

                            // spawn particle here

                            Networking.sendToNear(new CritParticleToClientPacket(event.getEntity().m_19879_()), event.getEntity(), 35.00d);
                        }
                    }

                    double bleedprob = ((LivingEntity) event.getSource().m_7640_()).m_21051_(ModAttributes.BLEED_CHANCE.get()).m_22135_();
                    if (bleedprob > 0) {
                        if (probably(bleedprob)) {
                            event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.BLEED.get(), 60, 1, false, true, true));
                        }
                    }

                    double poisonprob = ((LivingEntity) event.getSource().m_7640_()).m_21051_(ModAttributes.POISON_CHANCE.get()).m_22135_();
                    if (poisonprob > 0) {
                        if (probably(poisonprob)) {
                            event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 60, 1, false, true, true));
                        }
                    }
                }

                // Code If player is attacked
                if (event.getEntity() instanceof Player) {


                    // Only the defending player's own abilities matter in this branch.
                    IPlayerAbilities abs = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(((Player) event.getEntity())).orElse(null);
                    Player targetPlayer = (Player) event.getEntity();
                    if (abs != null) {
                        if (event.getEntity().m_21023_(ModMobEffect.QUEN.get())) {

                            // ExplodingShield knocks back every living entity within 2 of the
                            // target's m_20097_ box, except the target and its teammates, using
                            // the target-minus-entity x and z offsets as direction. The strength
                            // is half of 2 raised by the per-level percent. Example: a percent of
                            // 50 gives (2 + 1) * 0.5 = 1.5.
                            if (!abs.getAbility(ExplodingShield.INSTANCE).isEmpty()) {
                                List<LivingEntity> ents = event.getEntity().m_9236_().m_45976_(LivingEntity.class, new AABB(event.getEntity().m_20097_()).m_82400_(2D));
                                for (LivingEntity en : ents) {
                                    if ((event.getEntity() instanceof Player)) {
                                        if (en != event.getEntity() && areNotPremade(event.getEntity(), en))
                                            en.m_147240_((boostPercentDamage(ExplodingShield.getPercentPerLevel(abs.getAbility(ExplodingShield.INSTANCE).get().level), 2F, 2F)) * 0.5D, event.getEntity().m_20185_() - en.m_20185_(), event.getEntity().m_20189_() - en.m_20189_());
                                    }
                                }
                            }


                            // QuenDischarge reflects damage onto a living attacker. boostedDmg
                            // adds 3 when the attacker's custom tag type lists quen, or, if the
                            // attacker has no custom tag, when its base mob type does.
                            if (!abs.getAbility(QuenDischarge.INSTANCE).isEmpty() && event.getSource().m_7640_() instanceof LivingEntity) {

                                float boostedDmg = 0f;

                                // A non-blank isCustomTagMob result switches the lookup to
                                // CustomModMobTypes, and the base ModMobTypes entry is then not
                                // consulted.
                                if (!(SilverSword.isCustomTagMob(((LivingEntity) event.getSource().m_7640_())).isBlank())) {
                                    if (CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.isCustomTagMob(((LivingEntity) event.getSource().m_7640_()))) && CustomModMobTypes.AllCustomTypes.get(SilverSword.isCustomTagMob(((LivingEntity) event.getSource().m_7640_()))).getData().contains("quen")) {
                                        boostedDmg += 3f;
                                    }
                                } else {

                                    if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getSource().m_7640_().m_6095_()).toString()) && isMobType(event.getSource().m_7640_(), "quen")) {
                                        boostedDmg += 3F;
                                    }
                                }

                                // With the full BearArmor set, the reflection is twice the amount
                                // plus the per-level percent of it plus the bonus. Example: amount
                                // 4, percent 25 and bonus 3 give 8 + 1 + 3 = 12. Without the set
                                // it is the bonus plus the percent, here 3 + 1 = 4. The amount
                                // used is the value left by the earlier steps, before Quen zeroes
                                // it.
                                if (BearArmor.AllSetEquipped(event.getEntity())) {
                                    float i = (float) percentDamage(QuenDischarge.getPercentPerLevel(abs.getAbility(QuenDischarge.INSTANCE).get().level), event.getAmount());
                                    i += boostedDmg;
                                    // The reflected hit is sourced to the defending player.
                                    event.getSource().m_7640_().m_6469_(event.getEntity().m_269291_().m_269075_((Player) event.getEntity()), 200F * event.getAmount() / 100 + i);
                                } else {
                                    event.getSource().m_7640_().m_6469_(event.getEntity().m_269291_().m_269075_((Player) event.getEntity()), (float) boostPercentDamage(QuenDischarge.getPercentPerLevel(abs.getAbility(QuenDischarge.INSTANCE).get().level), event.getAmount(), boostedDmg));
                                }

                            }
                            // Quen absorbs the whole hit whether or not a skill fired, then has a
                            // 40% chance of ending.
                            event.setAmount(0F);

                            if (probably(40D)) {
                                event.getEntity().m_21195_(ModMobEffect.QUEN.get());
                            }
                        }
                    }
                    // Black Blood reflection comes after Quen, so a hit Quen has set to 0 returns
                    // nothing. Otherwise BlackBloodEffect.returnDamage works from the amount and
                    // the effect's m_19564_ value, and any positive result goes back to the
                    // attacker as damage sourced to the target.
                    if (targetPlayer.m_21023_(ModMobEffect.BLACK_BLOOD.get())) {
                        if (event.getAmount() > 0 && event.getSource().m_7640_() instanceof LivingEntity) {
                            double returnedDamage = BlackBloodEffect.returnDamage((LivingEntity) event.getSource().m_7640_(), event.getAmount(), targetPlayer.m_21124_(ModMobEffect.BLACK_BLOOD.get()).m_19564_());
                            if (returnedDamage > 0) {
                                event.getSource().m_7640_().m_6469_(targetPlayer.m_269291_().m_269075_(targetPlayer), (float) returnedDamage);
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onCrit(CriticalHitEvent event) {
        // Denies every CriticalHitEvent, so vanilla critical hits never apply and the
        // CRITICAL_CHANCE roll in onEntityHurt is the only crit multiplier.
        event.setResult(Event.Result.DENY);
    }

    @SubscribeEvent
    public static void onInteractWithVillager(PlayerInteractEvent.EntityInteract event) {
        // An ITEM_CONTRACT in the main hand on any villager hands the interaction to
        // ContractItem.interactVillager. Otherwise the three crafting professions get an
        // OpenCustomCraftingPacket. Both paths cancel the event so the default villager
        // interaction does not run.
        if (event.getTarget() instanceof Villager) {
            if (event.getEntity().m_21205_().m_150930_(ModItems.ITEM_CONTRACT.get())) {
                ContractItem.interactVillager(event.getItemStack(), event.getEntity(), (LivingEntity) event.getTarget(), event.getHand());
                event.setCanceled(true);
            } else {
                if (((Villager) event.getTarget()).m_7141_().m_35571_() == ModVillagerProfession.ARMOR_MASTER.get() || (((Villager) event.getTarget()).m_7141_().m_35571_() == ModVillagerProfession.HERBALIST.get() ||
                        (((Villager) event.getTarget()).m_7141_().m_35571_() == ModVillagerProfession.WEAPON_MASTER.get()))) {
                    // The packet goes out only where f_46443_ is false, so the ServerPlayer cast
                    // holds there, and it is keyed by the profession's string form; m_7189_ still
                    // runs on both sides.
                    if (!event.getEntity().m_9236_().f_46443_) {
                        Networking.sendTo(new OpenCustomCraftingPacket(((Villager) event.getTarget()).m_7141_().m_35571_().toString()), (ServerPlayer) event.getEntity());
                    }
                    ((Villager) event.getTarget()).m_7189_(event.getEntity());
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void playerSleep(SleepFinishedTimeEvent e) {
        // The witcherworld:witcher_dimension key is rebuilt on every sleep completion and compared
        // by reference below.
        ResourceKey<Level> VELEN = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("witcherworld", "witcher_dimension"));
        // A player counts when sleeping (m_5803_) in a level whose m_5776_ is false; several
        // qualifying sleepers just repeat the same time set.
        for (int i = 0; i < e.getLevel().m_6907_().size(); i++)
            if (e.getLevel().m_6907_().get(i).m_5803_() && !e.getLevel().m_6907_().get(i).m_9236_().m_5776_()) {
                // One qualifying sleeper in the mod's dimension advances the time of every server
                // level.
                if (e.getLevel().m_6907_().get(i).m_9236_().m_46472_() == VELEN) {
                    for (ServerLevel serverlevel : e.getLevel().m_7654_().m_129785_()) {
                        serverlevel.m_8615_(e.getNewTime());
                    }
                }
            }
    }

    // Sneak-right-clicking a campfire with an empty main hand sets the respawn point above the player
    @SubscribeEvent
    public static void useCampFire(PlayerInteractEvent.RightClickBlock event) {
        // The clicked block must be a CampfireBlock. The event is not cancelled, so the rest of
        // the right-click handling still runs.
        if (event.getLevel().m_8055_(event.getPos()).m_60734_() instanceof CampfireBlock && event.getEntity().m_21205_().m_150930_(Items.f_41852_)) {
            if (event.getEntity().m_6047_()) {
                // Only the server-side player gets the respawn point; on the client this handler
                // does nothing.
                if (event.getEntity() instanceof ServerPlayer) {
                    ((ServerPlayer) event.getEntity()).m_9158_(
                            event.getEntity().m_9236_().m_46472_(), event.getEntity().m_20097_().m_7494_(),
                            0, true, true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Each login pushes the gamma packet, then the server's recipes, categories, bestiary,
        // both mob type sets and contracts to the joining player, so the client's copies are
        // rebuilt from the server's data on every login.
        Networking.sendTo(new SetGammaPacket(SetGammaPacket.PACKET_TYPE.JOIN), (ServerPlayer) event.getEntity());
        Networking.sendTo(new RecipeTradeSyncPacket(ModRecipes.serializeRecipe()), (ServerPlayer) event.getEntity());
        Networking.sendTo(new CategoriesSyncPacket(ModCategories.serializeCategory()), (ServerPlayer) event.getEntity());
        Networking.sendTo(new BestiarySyncPacket(ModBestiary.serializeBestiarty()), (ServerPlayer) event.getEntity());
        // The boolean separates the custom mob type set (true) from the base set (false), which
        // are sent as two packets.
        Networking.sendTo(new ModMobTypesSyncPacket(CustomModMobTypes.serializeMobTypes(), true), (ServerPlayer) event.getEntity());
        Networking.sendTo(new ModMobTypesSyncPacket(ModMobTypes.serializeMobTypes(), false), (ServerPlayer) event.getEntity());
        Networking.sendTo(new ContractsSyncPacket(ModContracts.serializeContracts()), (ServerPlayer) event.getEntity());


        CompoundTag playerData = event.getEntity().getPersistentData();
        // The first-join flag lives inside the PlayerPersisted compound, not directly in the
        // persistent data.
        CompoundTag data = playerData.m_128469_("PlayerPersisted");
        // Check if this is the player's first time joining the world
        if (data != null && !data.m_128471_("witcher_first_join")) {
            // The race and class menu opens only on a login that finds the flag unset.
            Networking.sendTo(new OpenRaceClassMenuPacket(), (ServerPlayer) event.getEntity());
            // Set a flag to indicate that the player has joined before
            data.m_128379_("witcher_first_join", true);
            // Save the updated player data back to persistent storage
            playerData.m_128365_("PlayerPersisted", data);

        }

        // The CAT state is resent on every login, either ADD or REMOVE, so the client's view
        // follows whether the effect is active right now.
        if (event.getEntity().m_21023_(ModMobEffect.CAT.get())) {
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new CatEffectPacket(CatEffectPacket.TYPE.ADD));
        } else {
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new CatEffectPacket(CatEffectPacket.TYPE.REMOVE));
        }

    }

    @SubscribeEvent
    public static void PlayerTick(TickEvent.PlayerTickEvent event) {
        // Client side only. The timer drops once per local player tick (end phase), and while it
        // is above 30 the local player's motion is zeroed.
        if (event.player.m_9236_().f_46443_ && event.phase == TickEvent.Phase.END && event.player == Minecraft.m_91087_().f_91074_) {
            // The timer counts down to 0 and stays there. Example: starting at 40, motion is
            // zeroed on the 9 ticks that leave it at 39 down to 31.
            if(ClientEvents.castSignTimer > 0) ClientEvents.castSignTimer--;
            if (ClientEvents.castSignTimer > 30) {
                Minecraft.m_91087_().f_91074_.m_20256_(Vec3.f_82478_);
            }
        }
    }

    /**
     * Returns false only when pl1 is non-null, has a team (m_5647_) and m_7307_ holds for ent; a
     * null or teamless pl1 gives true. ExplodingShield uses it to spare teammates from knockback.
     */
    public static boolean areNotPremade(Entity pl1, Entity ent) {
        if (pl1 == null) {
            return true;
        }
        if (pl1.m_5647_() != null) {
            if (pl1.m_7307_(ent)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * Math.random lies in [0, 1) and is scaled to [0, 100), and the result is true when it falls
     * below percentage. So 0 never passes, 100 or more always passes, and 25 passes about one time
     * in four. The crit, bleed and poison attributes all go through here as percentages.
     */
    public static boolean probably(double percentage) {
        double zeroToOne = Math.random();
        double multiple = zeroToOne * 100;

        return multiple < percentage;
    }

    /**
     * Returns percent of value, so 25 and 8 give 2. It sizes reductions that callers subtract and
     * also builds replacement amounts.
     */
    public static double percentDamage(double percent, float value) {
        return (percent * value) / 100D;
    }

    /**
     * Adds percent of value to damage. With damage equal to value it acts as a multiplier, so 20
     * and 10 give 12. With different arguments, as in QuenDischarge, it is a flat bonus plus a
     * share, so 25, 4 and 3 give 4.
     */
    public static double boostPercentDamage(double percent, float value, float damage) {
        return damage + (percent * value) / 100D;
    }
}
