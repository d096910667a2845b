/*
 * Defines the villager player class, which SorcererClass extends. It grants no class abilities,
 * fills the ability screen with five human skill lists, and has no per-tick logic or extra saved
 * state, so readData, saveData and clone only delegate to AbstractPlayerClass. Its mutagen map
 * gives BLUE 1.8 MAX_CHAOS, which the sorcerer overrides with a larger value.
 */
package pelvitix.classes;

import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.gui.abilities.AbilityList;
import pelvitix.init.ModAttributes;
import pelvitix.items.MutagenItem;
import pelvitix.skills.WitcherAbilityType;
import pelvitix.skills.human.combat.HumanAxeMastery;
import pelvitix.skills.human.combat.HumanSwordMastery;
import pelvitix.skills.human.defense.HumanIronSkin;
import pelvitix.skills.human.general.HumanGourmet;
import pelvitix.skills.witcher.combat.MuscleMemory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class VillagerClass extends AbstractPlayerClass {

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("witcherworld", "villager");
    }

    @Override
    public List<IPlayerClass.ClassAbility> classAbilities() {
        // No class abilities, so there is no selection to reset for unowned ones.
        return List.of();
    }

    @Override
    public void abilityTree(Player player, AbilitiesScreen screen) {
        // SorcererClass also calls this when the sorcerer is not the active class.
        screen.createAndAddList(new AbilityList(screen, HumanGourmet.INSTANCE, false));
        screen.createAndAddList(new AbilityList(screen, HumanIronSkin.INSTANCE));
        screen.createAndAddList(new AbilityList(screen, MuscleMemory.INSTANCE));
        screen.createAndAddList(new AbilityList(screen, HumanSwordMastery.INSTANCE));
        screen.createAndAddList(new AbilityList(screen, HumanAxeMastery.INSTANCE));
    }

    @Override
    public Map<WitcherAbilityType.MutagenType, List<MutagenItem.MutagenBonus>> getAttributesFromMutagenMap() {
        // NONE maps to an empty list so every mutagen type has an entry.
        return Map.of(
                WitcherAbilityType.MutagenType.NONE, List.of(),
                WitcherAbilityType.MutagenType.RED, List.of(new MutagenItem.MutagenBonus(Attributes.f_22281_, 1.0d)),
                WitcherAbilityType.MutagenType.GREEN, List.of(new MutagenItem.MutagenBonus(Attributes.f_22276_, 2.0d)),
                WitcherAbilityType.MutagenType.BLUE, List.of(
                        new MutagenItem.MutagenBonus(ModAttributes.MAX_CHAOS.get(), 1.8d),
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
        // Always selectable from the start and never hidden from the menu, unlike the
        // config-driven sorcerer.
        return false;
    }

    @Override
    public boolean isDisabledInMenu() {
        return false;
    }

    @Override
    public void readData(CompoundTag data) {
        super.readData(data);
    }

    /**
     * No per-tick state to update.
     */
    @Override
    public void tick(Player player) {
    }

    @Override
    public CompoundTag saveData(CompoundTag data) {
        // Only the parent's data is written; the passed tag is filled in place and returned.
        super.saveData(data);
        return data;
    }

    @Override
    public VillagerClass clone() throws CloneNotSupportedException {
        VillagerClass clone = (VillagerClass) super.clone();
        return clone;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public List<Component> classSelectorInfo() {
        // Built on the client only; shows the translated villager line between separators.
        List<Component> temp = new ArrayList<>();
        temp.add(Component.m_237113_("-------------------"));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.villager").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_("-------------------"));
        return temp;
    }
}
