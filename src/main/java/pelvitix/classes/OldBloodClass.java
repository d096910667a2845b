/*
 * Defines the Old Blood player class, whose resource is a chaos pool kept in this object alongside
 * a spell cooldown, an uncontrol counter, an exhausted flag and an elder unlock flag. tick
 * regenerates chaos on a 30-tick cadence, drains the cooldown and toggles exhaustion, while
 * saveData and readData persist the same six keys. The maximum is the stored base plus the
 * MAX_CHAOS attribute, so mutagen bonuses and the ElderChaosRegen ability feed into regeneration
 * and the cap. uncontrolSpell fires one of two random server-side effects, a relocation or an area
 * blast, then sets the cooldown and resets the counter.
 */
package pelvitix.classes;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.CommonConfig;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.gui.abilities.AbilityList;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.items.MutagenItem;
import pelvitix.skills.WitcherAbilityType;
import pelvitix.skills.human.elder.dimensionalbomb.DimensionalBomb;
import pelvitix.skills.human.elder.distortion.ElderDash;
import pelvitix.skills.human.elder.general.ElderChaosControl;
import pelvitix.skills.human.elder.general.ElderChaosRegen;
import pelvitix.skills.human.elder.internalblast.InternalBlast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemHandlerHelper;

public class OldBloodClass extends VillagerClass {
    /**
     * Spell cooldown in ticks; tick lowers it by one per call until it reaches zero, and
     * uncontrolSpell sets it to 160.
     */
    private int cd = 0;
    private int uncontrol = 0;
    /**
     * Current chaos; it is capped above by getMaxChaos but has no lower bound, so it can go
     * negative.
     */
    private float chaos = 100;
    /**
     * Base maximum only; attribute bonuses are added on read in getMaxChaos and are never stored
     * here.
     */
    private int maxChaos = 100;

    private boolean exhausted = false;
    private boolean eldel_unlocked = false;

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("witcherworld", "old_blood");
    }

    /**
     * The true flag on each entry is read back in tick as needToUnlock, which deselects these
     * abilities if the player does not own them.
     */
    @Override
    public List<IPlayerClass.ClassAbility> classAbilities() {
        return List.of(
                classAbility(ElderDash.INSTANCE, true),
                classAbility(DimensionalBomb.INSTANCE, true),
                classAbility(InternalBlast.INSTANCE, true)
        );
    }


    @Override
    public void abilityTree(Player player, AbilitiesScreen screen) {
        pelvitix.capability.PlayerClass.IPlayerClass classAttachment = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if(classAttachment == null)
            return;
        super.abilityTree(player, screen);
        // The check uses the class active on the player's attachment, not this instance, so the
        // elder lists appear only when that active class is Old Blood and has elder unlocked.
        if(!(classAttachment.getActiveClass() instanceof OldBloodClass bloodClass)) {
            return;
        }
        if(bloodClass.isElderUnlocked()) {
            // The chaos-control list is built with false while the three spell lists use the
            // constructor without it.
            screen.createAndAddList(new AbilityList(screen, ElderChaosControl.INSTANCE, false));

            screen.createAndAddList(new AbilityList(screen, ElderDash.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, DimensionalBomb.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, InternalBlast.INSTANCE));

        }

    }

    @Override
    public Map<WitcherAbilityType.MutagenType, List<MutagenItem.MutagenBonus>> getAttributesFromMutagenMap() {
        // The BLUE bonuses target the same MAX_CHAOS and CHAOS_REGEN attributes that getMaxChaos
        // and tick read, so they raise the cap and the regen step.
        return Map.of(
                WitcherAbilityType.MutagenType.NONE, List.of(),
                WitcherAbilityType.MutagenType.RED, List.of(new MutagenItem.MutagenBonus(Attributes.f_22281_, 1)),
                WitcherAbilityType.MutagenType.GREEN, List.of(new MutagenItem.MutagenBonus(Attributes.f_22276_, 2)),
                WitcherAbilityType.MutagenType.BLUE, List.of(
                        new MutagenItem.MutagenBonus(ModAttributes.MAX_CHAOS.get(), 1.8),
                        new MutagenItem.MutagenBonus(ModAttributes.CHAOS_REGEN.get(), 0.33)
                )
        );
    }

    @Override
    public boolean isActiveAtStart() {
        return true;
    }

    @Override
    public boolean isBlockedAtStart() {
        return CommonConfig.oldBloodBlockedAtStart.get();
    }

    @Override
    public boolean isDisabledInMenu() {
        return CommonConfig.disableOldBloodClassFromMenu.get();
    }

    @Override
    public void readData(CompoundTag compoundTag) {
        super.readData(compoundTag);
        cd = compoundTag.m_128451_("spellCd");
        chaos = compoundTag.m_128457_("chaos");
        maxChaos = compoundTag.m_128451_("maxChaos");
        exhausted = compoundTag.m_128471_("exhausted");
        eldel_unlocked = compoundTag.m_128471_("eldel_unlocked");
        // The chaos key is read a second time here; the value is the same as the read above.
        chaos = compoundTag.m_128457_("chaos");
        uncontrol = compoundTag.m_128451_("uncontrolValue");
    }

    @Override
    public void giveStartKit(Player player) {
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42383_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42407_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42408_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42462_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42463_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42411_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42412_, 16));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.TRAIL_RATIONS.get(), 16));
    }

    @Override
    public void tick(Player player) {
        // Regen step per pulse is 1 plus the CHAOS_REGEN attribute value; with a BLUE bonus of
        // 0.33 it would be 1.33 chaos.
        float chaosToAdd = (float) (1 + player.m_21051_(ModAttributes.CHAOS_REGEN.get()).m_22135_());
        pelvitix.capability.PlayerClass.IPlayerClass attachment = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if(attachment == null)
            return;
        boolean sync = false;
        // Clears the selection when the selected ability is one of this class's unlock-required
        // abilities and the attachment does not hold it, which keeps an unowned spell from staying
        // selected.
        for (IPlayerClass.ClassAbility classAbility : classAbilities()) {
            if(classAbility.needToUnlock() && (attachment.getSelectedAbility().getId().equals(classAbility.getAbilityType().getId()))) {
                if(attachment.getAbility(classAbility.getAbilityType()).isEmpty()) {
                    attachment.setSelectedAbility(AbilityType.EMPTY);
                }
            }
        }

        if(!attachment.getAbility(ElderChaosRegen.INSTANCE).isEmpty()) {
            // The ElderChaosRegen bonus is added only when the player holds that ability, scaled
            // by its level.
            chaosToAdd += ElderChaosRegen.getChaosRegenPerLevel(attachment.getAbility(ElderChaosRegen.INSTANCE).get().level);
        }
        if(getCd() > 0) {
            setCd(getCd() - 1);
            sync = true;
        }
        // Exhaustion starts as soon as chaos reaches zero or below and stays on until the pool is
        // completely full again.
        if(getChaos() <= 0 && !isExhausted()) {
            setExhausted(true);
            sync = true;
        }
        // Regen happens only when the player's tick counter is a multiple of 30, so with step 1 a
        // pool at 0 of 100 needs 100 pulses, about 3000 ticks.
        if(getChaos() < getMaxChaos(player) && player.f_19797_ % 30 == 0) {
            setChaos(player, getChaos() + chaosToAdd);
            sync = true;
        }
        // Clamps chaos back down when the attribute-based maximum has shrunk below the current
        // value.
        if(getChaos() > getMaxChaos(player)) {
            setChaos(player, getMaxChaos(player));
            sync = true;
        }
        // Exact equality works because the step above sets chaos to the integer maximum whenever
        // it would exceed it.
        if(isExhausted() && getChaos() == getMaxChaos(player)) {
            setExhausted(false);
            sync = true;
        }

    }

    @Override
    public CompoundTag saveData(CompoundTag compoundTag) {
        super.saveData(compoundTag);
        compoundTag.m_128405_("spellCd", getCd());
        compoundTag.m_128350_("chaos", getChaos());
        // Stores the base maximum rather than getMaxChaos, so reloading does not fold attribute
        // bonuses into the base.
        compoundTag.m_128405_("maxChaos", getBaseMaxChaos());
        compoundTag.m_128379_("exhausted", isExhausted());
        compoundTag.m_128379_("eldel_unlocked", isElderUnlocked());
        compoundTag.m_128405_("uncontrolValue", getUncontrolValue());
        return compoundTag;
    }

    @Override
    public OldBloodClass clone() throws CloneNotSupportedException {
        // Copies each of the six class fields onto the clone after super.clone.
        OldBloodClass oldPlayer = (OldBloodClass) super.clone();
        oldPlayer.cd = (int) this.cd;
        oldPlayer.chaos = (float) this.chaos;
        oldPlayer.maxChaos = (int) this.maxChaos;
        oldPlayer.exhausted = (boolean) this.exhausted;
        oldPlayer.eldel_unlocked = (boolean) this.eldel_unlocked;
        oldPlayer.uncontrol= (int) this.uncontrol;
        return oldPlayer;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public List<Component> classSelectorInfo() {
        List<Component> temp = new ArrayList<>();
        temp.add(Component.m_237113_("-------------------"));
        temp.add(Component.m_237113_("- " + Component.m_237115_("witcherworld.ui.chaos").getString() + " -").m_130940_(ChatFormatting.GREEN));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.elder_magic").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_("-------------------"));
        return temp;
    }

    @Override
    public int getCd() {
        return this.cd;
    }

    @Override
    public void setCd(int value) {
        this.cd = value;
    }

    public int getUncontrolValue() {
        return this.uncontrol;
    }

    public void setUncontrolValue(int value) {
        // Caps the counter at 10; values below zero are stored unchanged.
        this.uncontrol = Math.min(value, 10);;
    }

    public float getChaos() {
        return this.chaos;
    }

    /**
     * Only the upper bound is enforced; for example, a max of 100 turns a request for 130 into
     * 100, while a request for -5 is stored as -5.
     */
    public void setChaos(Player player, float value) {
        if(value > getMaxChaos(player)) {
            this.chaos = getMaxChaos(player);
        } else {
            this.chaos = value;
        }
    }

    public int getMaxChaos(Player player) {
        // The sum is truncated by the int cast; a base of 100 plus an attribute of 1.8 yields 101.
        return (int) (this.maxChaos + player.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22135_());
    }

    public int getBaseMaxChaos() {
        return this.maxChaos;
    }

    public void setMaxChaos(int value) {
        this.maxChaos = value;
    }


    public boolean isExhausted() {
        return this.exhausted;
    }

    public void setExhausted(boolean value) {
        this.exhausted = value;
    }

    public boolean isElderUnlocked() {return this.eldel_unlocked;}

    public void unlockElder(boolean value) {this.eldel_unlocked = value;}

    /**
     * The cooldown and counter are set after the effect, so the 160-tick cooldown and the reset
     * happen even when randomSpell returns early or does nothing.
     */
    public void uncontrolSpell(Player player) {
        randomSpell(player);
        setCd(160);
        setUncontrolValue(0);
    }

    private static void randomSpell(Player player) {
        // Draws 0, 1 or 2, but only cases 0 and 1 exist, so a draw of 2 does nothing.
        int i = player.m_217043_().m_188503_(3);
        // This early return guards the ServerLevel casts in both cases below.
        if (player.m_9236_().f_46443_) {
            return;
        }
        switch (i) {
            case 0: {
                // Horizontal offsets are (random - 0.5) * 16, so the target lies within 8 blocks
                // on each axis.
                double d0 = player.m_20185_() + (player.m_217043_().m_188500_() - 0.5D) * 16.0D;
                // The vertical target is a random shift from -8 to +7, clamped to a range bounded
                // by two values read from the level.
                double d1 = Mth.m_14008_(player.m_20186_() + (double)(player.m_217043_().m_188503_(16) - 8), (double)player.m_9236_().m_141937_(), (double)(player.m_9236_().m_141937_() + ((ServerLevel)player.m_9236_()).m_143344_() - 1));
                double d2 = player.m_20189_() + (player.m_217043_().m_188500_() - 0.5D) * 16.0D;


                if (player.m_20984_(d0, d1, d2, true)) {
                    SoundEvent soundevent = SoundEvents.f_11757_;
                    player.m_9236_().m_6263_((Player) null, d0, d1, d2, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                    player.m_5496_(soundevent, 1.0F, 1.0F);
                } else {
                    // On failure the method recurses and draws a new case, so a failed attempt can
                    // become a blast or nothing rather than another try at the same effect.
                    randomSpell(player);
                }
            }
            break;
            case 1: {

                // Damage and knock back nearby enemies
                List<LivingEntity> entities = player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(5f));

                // Effect
                if (!player.m_9236_().f_46443_)
                    ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                            .setColor(FastColor.ARGB32.m_13665_(0x3C967C)/255f, FastColor.ARGB32.m_13667_(0x3C967C)/255f, FastColor.ARGB32.m_13669_(0x3C967C)/255f,
                                    FastColor.ARGB32.m_13665_(0x336855)/255f, FastColor.ARGB32.m_13667_(0x336855)/255f, FastColor.ARGB32.m_13669_(0x336855)/255f)
                            .setScale(0.5f + player.m_217043_().m_188501_()).setLifetime(15).alwaysVisible()
                            .repeatServer(((ServerLevel)player.m_9236_()), player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(), 0.4, 30, 8);

                SoundEvent soundevent = SoundEvents.f_11913_;
                player.m_9236_().m_6263_((Player) null, player.m_20185_(), player.m_20186_(), player.m_20189_(), soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);


                for (LivingEntity entity : entities) {

                    // Skips the caster and any entity for which PlayerEvents.areNotPremade returns
                    // false.
                    if (entity != player && PlayerEvents.areNotPremade(player, entity)) {

                        // Records the caster's UUID in the target's persistent data under the
                        // LastAttacker key before damage is applied.
                        entity.getPersistentData().m_128362_("LastAttacker", player.m_20148_());

                        PlayerEvents.addEntityAttacker(entity, player);

                        // Damage is the caster's attribute value times 1.6; an attribute of 10
                        // deals 16.
                        entity.m_6469_(DamageTypeRegistry.causePlayerSpellDamage(player.m_9236_().m_9598_(), player), (float) (player.m_21051_(Attributes.f_22281_).m_22135_() * 1.6));

                        // Ground-based push direction away from player
                        double posX = player.m_20185_() - entity.m_20185_();
                        double posZ = player.m_20189_() - entity.m_20189_();
                        // When the target sits almost exactly on the caster (squared distance
                        // under 1.0E-4), the vector is replaced by a tiny random one so the
                        // knockback call never gets a zero direction.
                        while (posX * posX + posZ * posZ < 1.0E-4D) {
                            posX = (Math.random() - Math.random()) * 0.01D;
                            posZ = (Math.random() - Math.random()) * 0.01D;
                        }
                        // Applies knockback of strength 1.2 along the horizontal vector computed
                        // above.
                        entity.m_147240_(1.2f, posX, posZ);
                    }
                }
            }
            break;
        }
    }


}
