/*
 * Defines the sorcerer player class on top of the villager class, adding a chaos pool with a base
 * maximum and an exhausted flag. Each tick clears a selected ability the player has not unlocked,
 * counts Cd down, regenerates chaos every 30 ticks, clamps it to the maximum and updates the
 * exhausted flag. getMaxChaos adds the MAX_CHAOS attribute to the stored base, so the limit
 * follows attribute changes. saveData and readData store chaos, the base maximum and the flag
 * under matching keys, and clone copies them. The ability screen shows sorcerer lists only while
 * the sorcerer is the active class and falls back to the villager tree otherwise.
 */
package pelvitix.classes;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.CommonConfig;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.gui.abilities.AbilityList;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.items.MutagenItem;
import pelvitix.skills.WitcherAbilityType;
import pelvitix.skills.sorcerer.air.SorcererAttractionOrb;
import pelvitix.skills.sorcerer.air.SorcererPush;
import pelvitix.skills.sorcerer.barrier.SorcererMagicBarrier;
import pelvitix.skills.sorcerer.chaos.SorcererChaosControl;
import pelvitix.skills.sorcerer.chaos.SorcererChaosRegen;
import pelvitix.skills.sorcerer.combat.SorcererDaggerMastery;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;
import pelvitix.skills.sorcerer.fire.SorcererFireRain;
import pelvitix.skills.sorcerer.fire.SorcererMagmaMeteorite;
import pelvitix.skills.sorcerer.general.SorcererGourmet;
import pelvitix.skills.sorcerer.healing.SorcererSelfHealing;
import pelvitix.skills.sorcerer.lighting.SorcererElectricCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemHandlerHelper;

public class SorcererClass extends VillagerClass {

    /**
     * Current chaos, starting full at 200; setChaos keeps it at or below getMaxChaos.
     */
    private float chaos = 200;
    /**
     * Base maximum without the attribute bonus; this base value is what gets saved, so the
     * attribute part is not stored on top of itself.
     */
    private int maxChaos = 200;
    /**
     * Set once chaos reaches zero and cleared only when chaos is back at the full maximum.
     */
    private boolean exhausted = false;

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("witcherworld", "sorcerer");
    }

    @Override
    public List<IPlayerClass.ClassAbility> classAbilities() {
        return List.of(
                classAbility(SorcererFireBall.INSTANCE, true),
                classAbility(SorcererFireRain.INSTANCE, true),
                classAbility(SorcererMagmaMeteorite.INSTANCE, true),
                classAbility(SorcererMagicBarrier.INSTANCE, true),
                classAbility(SorcererSelfHealing.INSTANCE, true),
                classAbility(SorcererElectricCloud.INSTANCE, true),
                classAbility(SorcererPush.INSTANCE, true),
                classAbility(SorcererAttractionOrb.INSTANCE, true)
        );
    }

    @Override
    public void abilityTree(Player player, AbilitiesScreen screen) {
        // With no capability present, pc is null and no lists are added at all.
        pelvitix.capability.PlayerClass.IPlayerClass pc = PlayerClassCapability.getPlayerClass(player).orElse(null);

        if (pc != null) {
            // Compares ids with the registered sorcerer class, so an inactive sorcerer instance
            // shows the villager tree.
            if (pc.getActiveClass().getId().equals(PlayerClassRegistry.SORCERER.getId())) {
                screen.createAndAddList(new AbilityList(screen, SorcererGourmet.INSTANCE, false));
                screen.createAndAddList(new AbilityList(screen, SorcererDaggerMastery.INSTANCE));
                screen.createAndAddList(new AbilityList(screen, SorcererChaosControl.INSTANCE, false));
                screen.createAndAddList(new AbilityList(screen, SorcererFireBall.INSTANCE));
                screen.createAndAddList(new AbilityList(screen, SorcererPush.INSTANCE));
                screen.createAndAddList(new AbilityList(screen, SorcererMagicBarrier.INSTANCE));
                screen.createAndAddList(new AbilityList(screen, SorcererSelfHealing.INSTANCE));
                screen.createAndAddList(new AbilityList(screen, SorcererElectricCloud.INSTANCE));

            } else {
                super.abilityTree(player, screen);
            }
        }
    }

    @Override
    public Map<WitcherAbilityType.MutagenType, List<MutagenItem.MutagenBonus>> getAttributesFromMutagenMap() {
        // Same shape as the villager map, but BLUE grants 3.0 MAX_CHAOS instead of 1.8; NONE maps
        // to an empty list so every type has an entry.
        return Map.of(
                WitcherAbilityType.MutagenType.NONE, List.of(),
                WitcherAbilityType.MutagenType.RED, List.of(new MutagenItem.MutagenBonus(Attributes.f_22281_, 1.0d)),
                WitcherAbilityType.MutagenType.GREEN, List.of(new MutagenItem.MutagenBonus(Attributes.f_22276_, 2.0d)),
                WitcherAbilityType.MutagenType.BLUE, List.of(
                        new MutagenItem.MutagenBonus(ModAttributes.MAX_CHAOS.get(), 3.0d),
                        new MutagenItem.MutagenBonus(ModAttributes.CHAOS_REGEN.get(), 0.33d)
                )
        );
    }

    @Override
    public boolean isActiveAtStart() {
        return true;
    }

    @Override
    public boolean isBlockedAtStart() {
        // Read from config on each call, so a changed config value applies without rebuilding the
        // class.
        return CommonConfig.sorcererBlockedAtStart.get();
    }

    @Override
    public boolean isDisabledInMenu() {
        return CommonConfig.disableSorcererClassFromMenu.get();
    }

    @Override
    public void readData(CompoundTag data) {
        super.readData(data);
        // Keys must match those written in saveData; maxChaos restored here is the base value
        // only, and the attribute is added later by getMaxChaos.
        this.chaos = data.m_128457_("chaos");
        this.maxChaos = data.m_128451_("maxChaos");
        this.exhausted = data.m_128471_("exhausted");
    }

    @Override
    public void giveStartKit(Player player) {
        // Looks up the rusty_dagger item by id in the item registry each time the kit is given.
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_dagger"))));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42407_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42408_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42462_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42463_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.TRAIL_RATIONS.get(), 16));
    }

    @Override
    public void tick(Player player) {
        pelvitix.capability.PlayerClass.IPlayerClass pc = PlayerClassCapability.getPlayerClass(player).orElse(null);
        // Regen amount per step starts at 1 plus the CHAOS_REGEN attribute value; this local
        // shadows the chaos field, which is reached only through getChaos and setChaos.
        float chaos = (float) (1 + player.m_21051_(ModAttributes.CHAOS_REGEN.get()).m_22135_());

        if (pc != null) {
            // Resets the selection to EMPTY when it points at an unlock-required class ability the
            // player does not own.
            for (IPlayerClass.ClassAbility classAbility : classAbilities()) {
                if (classAbility.needToUnlock()) {
                    if (pc.getSelectedAbility().getId().equals(classAbility.getAbilityType().getId())) {
                        if (pc.getAbility(classAbility.getAbilityType()).isEmpty()) {
                            pc.setSelectedAbility(AbilityType.EMPTY);
                        }
                    }
                }
            }

            boolean sync = false;

            if (!pc.getAbility(SorcererChaosRegen.INSTANCE).isEmpty()) {
                Ability ability = pc.getAbility(SorcererChaosRegen.INSTANCE).get();
                // The ChaosRegen skill adds a level-based amount on top of the attribute-based
                // regen.
                chaos += SorcererChaosRegen.getChaosRegenPerLevel(ability.level);
            }

            // Cd counts down by one per tick and stops at zero.
            if (getCd() > 0) {
                setCd(getCd() - 1);
                sync = true;
            }

            if (getChaos() <= 0 && !isExhausted()) {
                this.setExhausted(true);
                sync = true;
            }

            if (getChaos() < getMaxChaos(player)) {
                // Regen is applied in one step whenever f_19797_ is a multiple of 30, not spread
                // across ticks; with no attribute bonus and no ChaosRegen skill each step adds 1.
                if (player.f_19797_ % 30 == 0) {
                    this.setChaos(player, (float) (getChaos() + (float) chaos));
                    sync = true;
                }
            }

            // Needed when the maximum shrinks, for example stored chaos of 203 after a bonus is
            // removed and the max drops to 200.
            if (getChaos() > getMaxChaos(player)) {
                this.setChaos(player, getMaxChaos(player));
                sync = true;
            }

            // Exact equality can hold because setChaos clamps to the max, for example 199.5 plus 1
            // becomes exactly 200 on a max of 200, which clears the flag.
            if (isExhausted() && getChaos() == getMaxChaos(player)) {
                this.setExhausted(false);
                sync = true;
            }

        }
    }

    @Override
    public CompoundTag saveData(CompoundTag data) {
        super.saveData(data);
        data.m_128350_("chaos", this.getChaos());
        // Stores the base maximum, not getMaxChaos, so reloading does not fold the attribute bonus
        // into the base.
        data.m_128405_("maxChaos", this.getBaseMaxChaos());
        data.m_128379_("exhausted", this.isExhausted());
        return data;
    }

    @Override
    public SorcererClass clone() throws CloneNotSupportedException {
        // Copies the chaos fields onto the clone so it starts with the same pool values.
        SorcererClass clone = (SorcererClass) super.clone();
        clone.chaos = this.chaos;
        clone.maxChaos = this.maxChaos;
        clone.exhausted = this.exhausted;
        return clone;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public List<Component> classSelectorInfo() {
        // Translation keys are resolved to plain strings here and wrapped as literal components,
        // with green section headers and gold detail lines.
        List<Component> temp = new ArrayList<>();
        temp.add(Component.m_237113_("-------------------"));
        temp.add(Component.m_237113_("- " + Component.m_237115_("witcherworld.ui.equipment").getString() + " -").m_130940_(ChatFormatting.GREEN));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.sorcerer_tunic").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_("- " + Component.m_237115_("witcherworld.ui.chaos").getString() + " -").m_130940_(ChatFormatting.GREEN));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.spells").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_("-------------------"));
        temp.add(Component.m_237113_("   "));
        return temp;
    }

    public float getChaos() {
        return this.chaos;
    }

    public void setChaos(Player player, float chaos) {
        // Any value above the current maximum is cut down to it; values below zero are kept as
        // given.
        if (chaos > this.getMaxChaos(player)) {
            this.chaos = this.getMaxChaos(player);
        } else {
            this.chaos = chaos;
        }
    }

    public int getMaxChaos(Player player) {
        // Sum is truncated to int, so base 200 plus 3.0 gives 203 and plus 1.8 gives 201.
        return (int) (this.maxChaos + player.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22135_());
    }

    public int getBaseMaxChaos() {
        return this.maxChaos;
    }

    public void setMaxChaos(int maxChaos) {
        this.maxChaos = maxChaos;
    }

    public boolean isExhausted() {
        return exhausted;
    }

    public void setExhausted(boolean exhausted) {
        this.exhausted = exhausted;
    }
}
