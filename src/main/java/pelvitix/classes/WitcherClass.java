/*
 * Defines the witcher player class on top of VillagerClass, holding per-player stamina, toxicity
 * and two item slots. It also supplies the class's sign abilities, starting kit, skill screen
 * lists, mutagen bonuses and selector text. tick works on the player each call, regenerating
 * stamina, applying toxicity damage and decaying toxicity, each on its own tick interval. saveData
 * and readData use the same four float keys and two slot keys, so the state survives a save and
 * load round trip, and clone carries that state into a new instance. Config flags decide whether
 * the class starts blocked or is hidden from the menu.
 */
package pelvitix.classes;

import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.CommonConfig;
import pelvitix.WitcherWorld;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.gui.abilities.AbilityList;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.ModAbilities;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.items.MutagenItem;
import pelvitix.skills.WitcherAbilityType;
import pelvitix.skills.witcher.alchemy.mutation.AcquiredTolerance;
import pelvitix.skills.witcher.alchemy.mutation.FastMetabolism;
import pelvitix.skills.witcher.alchemy.oils.PoisonedBlades;
import pelvitix.skills.witcher.alchemy.potions.HeightenedTolerance;
import pelvitix.skills.witcher.combat.MuscleMemory;
import pelvitix.skills.witcher.general.Gourmet;
import pelvitix.skills.witcher.signs.aard.FarReachingAard;
import pelvitix.skills.witcher.signs.axii.Puppet;
import pelvitix.skills.witcher.signs.igni.Pyromaniac;
import pelvitix.skills.witcher.signs.quen.ExplodingShield;
import pelvitix.skills.witcher.signs.yrden.MagicTrap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemHandlerHelper;

public class WitcherClass extends VillagerClass {
    /**
     * Capped at 100 by tick, which only regenerates while the value is below that cap.
     */
    private float stamina = 100f;
    private float toxicity = 0f;
    /**
     * Starts at 50; tick passes it with maxToxicity to BjornLibUtil.percentValue to get the
     * threshold at which toxicity starts to hurt.
     */
    private float toxicityTolerance = 50f;
    private float maxToxicity = 100f;
    /**
     * Both slots start as ItemStack.f_41583_, the same value readData falls back to when a slot
     * key is absent.
     */
    ItemStack potionSlot = ItemStack.f_41583_;
    ItemStack medallionSlot = ItemStack.f_41583_;

    @Override
    public ResourceLocation getId() {
        // abilityTree compares the active class's id against PlayerClassRegistry.WITCHER.getId()
        // to decide whether to build the witcher skill lists.
        return new ResourceLocation("witcherworld", "witcher");
    }

    public float getToxicityTolerance() {
        return toxicityTolerance;
    }

    public void setToxicityTolerance(float toxicityTolerance) {
        this.toxicityTolerance = toxicityTolerance;
    }

    public float getStamina() {
        return stamina;
    }

    public void setStamina(float stamina) {
        this.stamina = stamina;
    }

    public float getToxicity() {
        return toxicity;
    }

    public void setToxicity(float toxicity) {
        this.toxicity = toxicity;
    }

    public float getMaxToxicity() {
        return maxToxicity;
    }

    /**
     * Fixed at 50 and separate from the toxicityTolerance field, which setToxicityTolerance and
     * readData can change.
     */
    public float getBaseMaxToxicityTolerance() {
        return 50f;
    }

    public void setMaxToxicity(float maxToxicity) {
        this.maxToxicity = maxToxicity;
    }

    public void setPotionSlot(ItemStack itemStack) {
        this.potionSlot = itemStack;
    }

    public void setMedallionSlot(ItemStack medallionSlot) {
        this.medallionSlot = medallionSlot;
    }

    public ItemStack getPotionSlot() {
        return potionSlot;
    }

    public ItemStack getMedallionSlot() {
        return medallionSlot;
    }

    @Override
    public List<ClassAbility> classAbilities() {
        // List.of gives an immutable list of the five signs in Aard, Igni, Axii, Quen, Yrden
        // order.
        return List.of(classAbility(ModAbilities.AARD.get()),
                classAbility(ModAbilities.IGNI.get()),
                classAbility(ModAbilities.AXII.get()),
                classAbility(ModAbilities.QUEN.get()),
                classAbility(ModAbilities.YRDEN.get()));
    }

    @Override
    public void giveStartKit(Player player) {
        // The two rusty swords are looked up by id in the witcherworld namespace; the gives after
        // them are six vanilla stacks, the last of 16, and 16 trail rations.
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_silver_sword"))));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_steel_sword"))));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42407_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42408_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42462_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42463_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42717_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42412_, 16));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.TRAIL_RATIONS.get(), 16));
    }

    @Override
    public void abilityTree(Player player, AbilitiesScreen screen) {
        // Without the capability there is nothing to check, so the screen is left untouched rather
        // than falling back to the parent tree.
        IPlayerClass classAttachment = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if (classAttachment == null) return;
        // Only a player whose active class is the witcher gets these ten lists, added in this
        // order; any other active class gets VillagerClass's tree.
        if (classAttachment.getActiveClass().getId().equals(PlayerClassRegistry.WITCHER.getId())) {
            screen.createAndAddList(new AbilityList(screen, Gourmet.INSTANCE, false));
            screen.createAndAddList(new AbilityList(screen, MuscleMemory.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, FarReachingAard.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, Pyromaniac.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, MagicTrap.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, ExplodingShield.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, Puppet.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, PoisonedBlades.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, HeightenedTolerance.INSTANCE));
            screen.createAndAddList(new AbilityList(screen, AcquiredTolerance.INSTANCE));
        } else {
            super.abilityTree(player, screen);
        }
    }

    @Override
    public Map<WitcherAbilityType.MutagenType, List<MutagenItem.MutagenBonus>> getAttributesFromMutagenMap() {
        // Map.of yields an immutable map with one entry per listed type; NONE maps to an empty
        // list and grants nothing, while RED, GREEN and BLUE each grant one attribute bonus of 1,
        // 2 and 5.
        return Map.of(
                WitcherAbilityType.MutagenType.NONE, List.of(),
                WitcherAbilityType.MutagenType.RED, List.of(new MutagenItem.MutagenBonus(Attributes.f_22281_, 1d)),
                WitcherAbilityType.MutagenType.GREEN, List.of(new MutagenItem.MutagenBonus(Attributes.f_22276_, 2d)),
                WitcherAbilityType.MutagenType.BLUE, List.of(new MutagenItem.MutagenBonus(ModAttributes.SIGN_INTENSITY.get(), 5d)));
    }

    @Override
    public boolean isActiveAtStart() {
        return true;
    }

    @Override
    public boolean isBlockedAtStart() {
        // Config values are read on every call, not cached in this instance.
        return CommonConfig.witcherBlockedAtStart.get();
    }

    @Override
    public boolean isDisabledInMenu() {
        return CommonConfig.disableWitcherClassFromMenu.get();
    }

    @Override
    public void readData(CompoundTag compoundTag) {
        // The parent's state is read first, then this class's keys, in the same order saveData
        // writes them.
        super.readData(compoundTag);
        this.stamina = compoundTag.m_128457_("stamina");
        this.toxicity = compoundTag.m_128457_("toxicity");
        this.toxicityTolerance = compoundTag.m_128457_("toxicityTolerance");
        this.maxToxicity = compoundTag.m_128457_("maxToxicity");
        if (compoundTag.m_128441_("potionSlot")) {
            // A parse failure is passed to WitcherWorld.LOGGER::error and then thrown by
            // getOrThrow, so a malformed slot tag ends the read after the floats are already
            // replaced.
            this.potionSlot = ItemStack.f_41582_.parse(NbtOps.f_128958_, compoundTag.m_128423_("potionSlot")).getOrThrow(false, WitcherWorld.LOGGER::error);
        } else {
            this.potionSlot = ItemStack.f_41583_;
        }

        if (compoundTag.m_128441_("medallionSlot")) {
            // Parsed like the potion slot, with the same logging and throwing on a bad tag.
            this.medallionSlot = ItemStack.f_41582_.parse(NbtOps.f_128958_, compoundTag.m_128423_("medallionSlot")).getOrThrow(false, WitcherWorld.LOGGER::error);
        } else {
            this.medallionSlot = ItemStack.f_41583_;
        }
    }

    @Override
    public void tick(Player player) {
        // Every third tick while below the cap, stamina gains 1 plus the player's STAMINA_REGEN
        // attribute value, clamped to 100; for example 98.5 with an attribute of 0.5 gives 98.5 +
        // 1.5 = 100.
        if (getStamina() < 100 && player.f_19797_ % 3 == 0) {
            float baseRegen = 1;
            baseRegen += player.m_21133_(ModAttributes.STAMINA_REGEN.get());
            setStamina(Math.min(getStamina() + baseRegen, 100));
        }
        // Toxicity above the tolerance threshold hurts the player once per second
        if (getToxicity() >= BjornLibUtil.percentValue(getToxicityTolerance(), getMaxToxicity()) && player.f_19797_ % 20 == 0) {
            // The hit is the larger of 0.7 and BjornLibUtil.percentValue(0.5, player.m_21233_()),
            // so 0.7 acts as a floor on the damage.
            player.m_6469_(DamageTypeRegistry.causeToxicityDamage(player.m_9236_().m_9598_()), Math.max(0.7F, (float) BjornLibUtil.percentValue(0.5, player.m_21233_())));
        }
        // Every 40 ticks toxicity drops by 1, plus FastMetabolism's per-level value when the
        // player has that ability, and never goes below 0; for example 0.5 minus 1 gives max(-0.5,
        // 0) = 0.
        if (getToxicity() > 0 && player.f_19797_ % 40 == 0) {
            int basetox = 1;
            // A missing capability only skips the FastMetabolism bonus, not the whole decay.
            IPlayerClass classAttachment = PlayerClassCapability.getPlayerClass(player).orElse(null);
            if (classAttachment != null && !classAttachment.getAbility(FastMetabolism.INSTANCE).isEmpty()) {
                basetox += FastMetabolism.getValuePerLevel(classAttachment.getAbility(FastMetabolism.INSTANCE).get().level);
            }

            setToxicity(Math.max(getToxicity() - basetox, 0));
        }
    }

    @Override
    public CompoundTag saveData(CompoundTag compoundTag) {
        super.saveData(compoundTag);
        compoundTag.m_128350_("stamina", this.getStamina());
        compoundTag.m_128350_("toxicity", this.getToxicity());
        compoundTag.m_128350_("toxicityTolerance", this.getToxicityTolerance());
        compoundTag.m_128350_("maxToxicity", this.getMaxToxicity());
        // When encoding yields no result the key is left out, and readData later restores the slot
        // to ItemStack.f_41583_ instead of failing; when potionSlot.m_41619_() is true the
        // constant is encoded in place of the stack.
        ItemStack.f_41582_
                .encodeStart(NbtOps.f_128958_, potionSlot.m_41619_() ? ItemStack.f_41583_ : potionSlot)
                .result()
                .ifPresent(tag -> compoundTag.m_128365_("potionSlot", tag));
        ItemStack.f_41582_
                .encodeStart(NbtOps.f_128958_, medallionSlot.m_41619_() ? ItemStack.f_41583_ : medallionSlot)
                .result()
                .ifPresent(tag -> compoundTag.m_128365_("medallionSlot", tag));
        return compoundTag;
    }

    @Override
    public WitcherClass clone() throws CloneNotSupportedException {
        // Each float is set explicitly so the clone holds this instance's values whatever
        // super.clone produced; the slots take the results of m_41777_ rather than this instance's
        // references.
        WitcherClass cloned = (WitcherClass) super.clone();
        cloned.stamina = this.stamina;
        cloned.toxicity = this.toxicity;
        cloned.toxicityTolerance = this.toxicityTolerance;
        cloned.maxToxicity = this.maxToxicity;
        cloned.potionSlot = this.potionSlot.m_41777_();
        cloned.medallionSlot = this.medallionSlot.m_41777_();
        return cloned;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public List<Component> classSelectorInfo() {
        // Built fresh on each call: three green section headings, each followed by gold lines,
        // framed by dashed rules and blank spacer lines.
        List<Component> temp = new ArrayList<>();
        temp.add(Component.m_237113_("-------------------"));
        // The translated text is taken as a plain string and wrapped in a new component, so the
        // dashes and the colour apply to the whole heading.
        temp.add(Component.m_237113_("- " + Component.m_237115_("witcherworld.ui.equipment").getString() + " -").m_130940_(ChatFormatting.GREEN));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.witcher_swords").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.witcher_armor").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_("- " + Component.m_237115_("witcherworld.ui.extras").getString() + " -").m_130940_(ChatFormatting.GREEN));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.oils").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.witcher_potions").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_("- " + Component.m_237115_("witcherworld.ui.chaos").getString() + " -").m_130940_(ChatFormatting.GREEN));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.signs").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_("-------------------"));
        temp.add(Component.m_237113_("   "));
        return temp;
    }
}
