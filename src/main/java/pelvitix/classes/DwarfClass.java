/*
 * Dwarf player class: it tracks diamond and iron pickaxe charges, capped at 4 and 16. breakBlock
 * spends them in fixed combinations, and tick regains diamond charges while the player has the
 * Excellent Miner ability. Both counters are stored next to the inherited cooldown. The class also
 * hands out the starting kit, sets the mutagen bonuses and fills the ability screen. The counters
 * live on this instance, so clone carries them into the new object.
 */
package pelvitix.classes;

import pelvitix.CommonConfig;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.gui.abilities.AbilityList;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.items.MutagenItem;
import pelvitix.skills.WitcherAbilityType;
import pelvitix.skills.dwarves.bombs.DwarfHeavyArtillery;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeMastery;
import pelvitix.skills.dwarves.combat.DwarfHammerMastery;
import pelvitix.skills.dwarves.defense.DwarfResistance;
import pelvitix.skills.dwarves.general.DwarfGourmet;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;
import pelvitix.skills.dwarves.mining.DwarfTorchmaster;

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

public class DwarfClass extends AbstractPlayerClass {
    private int maxDiamondPickaxe = 4;
    private int diamondPickaxe = 0;
    private int maxIronPickaxe = 16;
    private int ironPickaxe = 0;

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("witcherworld", "dwarf");
    }

    @Override
    public List<ClassAbility> classAbilities(){
        return List.of();
    }

    @Override
    public void abilityTree(Player player, AbilitiesScreen screen) {
        screen.createAndAddList(new AbilityList(screen, DwarfGourmet.INSTANCE, false));
        screen.createAndAddList(new AbilityList(screen, DwarfResistance.INSTANCE));
        screen.createAndAddList(new AbilityList(screen, DwarfHammerMastery.INSTANCE));
        screen.createAndAddList(new AbilityList(screen, DwarfBattleAxeMastery.INSTANCE));
        screen.createAndAddList(new AbilityList(screen, DwarfHeavyArtillery.INSTANCE));
        screen.createAndAddList(new AbilityList(screen, DwarfTorchmaster.INSTANCE));
    }

    @Override
    public boolean isActiveAtStart() {
        return true;
    }

    @Override
    public boolean isBlockedAtStart() {
        return false;
    }

    @Override
    public Map<WitcherAbilityType.MutagenType, List<MutagenItem.MutagenBonus>> getAttributesFromMutagenMap() {
        // Each mutagen colour grants one bonus: red adds 1.0 to one vanilla attribute, green adds
        // 2.5 to another, blue adds 5 to the mod's dodge chance, and NONE grants nothing.
        return Map.of(WitcherAbilityType.MutagenType.NONE, List.of(),
                WitcherAbilityType.MutagenType.RED, List.of(new MutagenItem.MutagenBonus(Attributes.f_22281_, 1.0D)),
                WitcherAbilityType.MutagenType.GREEN, List.of(new MutagenItem.MutagenBonus(Attributes.f_22276_, 2.5D)),
                WitcherAbilityType.MutagenType.BLUE, List.of(new MutagenItem.MutagenBonus(ModAttributes.DODGE_CHANCE.get(), 5D)));
    }

    @Override
    public boolean isDisabledInMenu() {
        // Read from the common config on each call rather than cached here.
        return CommonConfig.disableDwarfClassFromMenu.get();
    }

    @Override
    public void readData(CompoundTag nbt) {
        // Restores the inherited spell cooldown first; the two keys below must match those written
        // in saveData.
        super.readData(nbt);

        this.diamondPickaxe = nbt.m_128451_("diamond_pickaxe");
        this.ironPickaxe = nbt.m_128451_("iron_pickaxe");

    }

    @Override
    public void tick(Player player) {
        // If the capability is absent this is null, and no charge is regained.
        pelvitix.capability.PlayerClass.IPlayerClass iPlayerClassEntity = PlayerClassCapability.getPlayerClass(player).orElse(null);
        // With the Excellent Miner ability, one diamond pickaxe charge is regained every 1200 ticks
        if(iPlayerClassEntity != null && !iPlayerClassEntity.getAbility(DwarfExcellentMiner.INSTANCE).isEmpty()){
            // A charge is added only below the maximum and only when player.f_19797_ is a multiple
            // of 1200. At 2400 with 3 charges the count becomes 4; at 2401 nothing changes; at 4
            // charges nothing more is added.
            if(this.getDiamondPickaxe() < this.getMaxDiamondPickaxe() && player.f_19797_ % 1200 == 0){
                this.setDiamondPickaxe(this.getDiamondPickaxe() + 1);
            }
        }
    }

    @Override
    public void giveStartKit(Player player) {
        // The hammer and battle axe are looked up by their witcherworld ids, which fits the
        // hammers and axes listed in the selector text.
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_hammer"))));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_battle_axe"))));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42407_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42408_));

        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42462_));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42463_));

        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.TRAIL_RATIONS.get(), 16));
    }

    @Override
    public CompoundTag saveData(CompoundTag nbt) {
        // Writes spellCd into the same tag before the dwarf counters are added.
        super.saveData(nbt);


        nbt.m_128405_("diamond_pickaxe", this.getDiamondPickaxe());
        nbt.m_128405_("iron_pickaxe", this.getIronPickaxe());

        return nbt;
    }

    @Override
    public DwarfClass clone() throws CloneNotSupportedException {
        // Object.clone already copies every field, including both maxima; the two assignments set
        // the charge counts again explicitly.
        DwarfClass copy = (DwarfClass) super.clone();

        copy.diamondPickaxe = this.diamondPickaxe;
        copy.ironPickaxe = this.ironPickaxe;

        return copy;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public List<Component> classSelectorInfo() {

        // Builds the selector tooltip: a separator, a green equipment heading, a blank line, gold
        // hammer and axe lines, then a closing separator.
        List<Component> temp = new ArrayList<>();
        temp.add(Component.m_237113_("-------------------"));
        temp.add(Component.m_237113_("- " + Component.m_237115_("witcherworld.ui.equipment").getString() + " -").m_130940_(ChatFormatting.GREEN));

        temp.add(Component.m_237113_("   "));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.hammers").getString()).m_130940_(ChatFormatting.GOLD));
        temp.add(Component.m_237113_(Component.m_237115_("witcherworld.ui.axes").getString()).m_130940_(ChatFormatting.GOLD));

        temp.add(Component.m_237113_("-------------------"));
        return temp;
    }


    public int getDiamondPickaxe() {
        return diamondPickaxe;
    }

    public int getIronPickaxe() {
        return ironPickaxe;
    }

    public int getMaxDiamondPickaxe() {
        return maxDiamondPickaxe;
    }

    public int getMaxIronPickaxe() {
        return maxIronPickaxe;
    }

    public void setDiamondPickaxe(int amount) {
        // Only the upper bound is enforced: setDiamondPickaxe(6) stores 4, while a negative amount
        // is stored as given.
        this.diamondPickaxe = Math.min(amount, maxDiamondPickaxe);
    }

    public void setIronPickaxe(int amount) {
        // Same cap for iron: setIronPickaxe(20) stores 16.
        this.ironPickaxe = Math.min(amount, maxIronPickaxe);
    }

    public void resetMinerSkill() {
        this.ironPickaxe = 0;
        this.diamondPickaxe = 0;
    }

    /**
     * Tries three ways to pay for one block, in order, and returns false without changing anything
     * if none fits. With 3 diamond and 5 iron charges it takes the second branch and leaves 1 and
     * 3. A further call then fails, since 1 diamond is under 2 and 3 iron is under 4.
     */
    public boolean breakBlock() {
        // Only an exactly full diamond counter takes this branch, and it uses up all four charges.
        if (diamondPickaxe == 4) {
            diamondPickaxe = 0;

            return true;
        } else if (diamondPickaxe >= 2 && ironPickaxe >= 2) {
            diamondPickaxe -= 2;
            ironPickaxe -= 2;

            return true;
        } else if (ironPickaxe >= 4) {
            ironPickaxe -= 4;

            return true;
        }
        return false;
    }
}
