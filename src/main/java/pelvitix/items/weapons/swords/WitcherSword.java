/*
 * Handles a sword item that takes oil when an OilItem stack is used on it in an inventory slot
 * with the SECONDARY click action, and otherwise defers to the parent class. The click override
 * filters for that case and hands it to applyOil. applyOil reads the player's class capability to
 * size a bonus from the Fixative ability, spends one use stored on the oil stack, and passes the
 * oil and bonus to WitcherOils.applyOil. Two lookup methods report the item's registry key for its
 * texture and model.
 */
package pelvitix.items.weapons.swords;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.items.OilItem;
import pelvitix.items.WitcherOils;
import pelvitix.items.WitcherWeapon;
import pelvitix.skills.witcher.alchemy.oils.Fixative;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class WitcherSword extends WitcherWeapon {

    public WitcherSword(Tier pTier, int witcherBaseAttackDamage, float witcherBaseAttackSpeed, Item.Properties pProperties, int runeSlots,
                        int requiredLevel, Map<ResourceLocation, AttributeModifier> silverBonus, List<ResourceLocation> canBeUsedInEffectsBy) {
        super(pTier, witcherBaseAttackDamage, witcherBaseAttackSpeed, pProperties, runeSlots, requiredLevel, silverBonus, canBeUsedInEffectsBy);
    }

    /**
     * Returning true after applyOil marks the click as handled even when the oil stack had no uses
     * left and nothing changed. Every other combination, including oil used on a sword whose item
     * is not a SilverSword, goes to the parent's handling.
     */
    @Override
    public boolean m_142305_(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
            if (action == ClickAction.SECONDARY && slot.m_150651_(player)) {
                if (!other.m_41619_() && ((other.m_41720_() instanceof OilItem) && (stack.m_41720_() instanceof SilverSword))) {
                    applyOil(stack, other, player.m_9236_(), player);
                    return true;
                } else {
                    return super.m_142305_(stack, other, slot, action, player, access);
                }
            } else {
                return super.m_142305_(stack, other, slot, action, player, access);
            }
        }


    private void applyOil(ItemStack stack, ItemStack other, Level level, Player player){
        IPlayerAbilities abs = PlayerClassCapability.getPlayerClass(player).orElse(null);

        WitcherOils.Oils oil = ((OilItem)other.m_41720_()).getOil();
        // uses only gates the application. The count that gets decremented is read again from the
        // tag below, and the bonus is driven by oil.uses, not by this value.
        int uses = other.m_41784_().m_128451_("oilUses");
        int usesBonus = 0;

        if (uses > 0) {

            if (abs!=null) {
                if(!abs.getAbility(Fixative.INSTANCE).isEmpty()) {
                    int percentPerLevel = Fixative.getPercentPerLevel(abs.getAbility(Fixative.INSTANCE).get().level);
                    // The bonus is an integer percentage of the oil's base uses, truncated:
                    // percentPerLevel 20 and oil.uses 30 give 600 / 100 = 6, while 10 and 5 give
                    // 50 / 100 = 0. A player without the capability or without Fixative keeps a
                    // bonus of 0.
                    usesBonus = (percentPerLevel * oil.uses / 100);
                }
            }
            // The oil stack loses exactly one use per application whatever the bonus is, and this
            // write happens before the sword is oiled.
            other.m_41784_().m_128405_("oilUses", other.m_41784_().m_128451_("oilUses") - 1);
            WitcherOils.applyOil(stack, oil, usesBonus);
        }


    }

    /**
     * Both lookups return this item's own key in BuiltInRegistries.f_257033_, so the texture and
     * the model share one id per sword item.
     */
    public ResourceLocation getSwordTexture(ItemStack itemStack){

        return BuiltInRegistries.f_257033_.m_7981_(this);
    }

    public ResourceLocation getSwordModel(){

        return BuiltInRegistries.f_257033_.m_7981_(this);
    }
}
