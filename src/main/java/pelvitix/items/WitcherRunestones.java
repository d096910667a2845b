/*
 * Maps each runestone kind to its registered item and to the single attribute modifier it adds.
 * Each Runestones constant holds a registry path, a tier from 1 to 3 and a supplier for its
 * attribute, and getModifier turns the tier into an amount and a fixed UUID. The static stack
 * helpers cast the stack's item to RunestoneItem to reach its constant, so they must only be given
 * runestone stacks.
 */
package pelvitix.items;

import pelvitix.init.ModAttributes;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The runestones a weapon can hold, each adding one main-hand stat: Chernobog attack damage
 * (1, 2 or 3 by tier), Veles critical chance, Morana bleed chance and Devana poison chance
 * (3, 6 or 10 by tier).
 */
public class WitcherRunestones {

    /**
     * Attributes are held as suppliers and only looked up when getAttribute runs.
     */
    public enum Runestones {
        LESSER_CHERNOBOG_RUNESTONE("lesser_chernobog_runestone", 1, () -> Attributes.f_22281_),
        CHERNOBOG_RUNESTONE("chernobog_runestone", 2, () -> Attributes.f_22281_),
        GREATER_CHERNOBOG_RUNESTONE("greater_chernobog_runestone", 3, () -> Attributes.f_22281_),
        LESSER_VELES_RUNESTONE("lesser_veles_runestone", 1, ModAttributes.CRITICAL_CHANCE),
        VELES_RUNESTONE("veles_runestone", 2, ModAttributes.CRITICAL_CHANCE),
        GREATER_VELES_RUNESTONE("greater_veles_runestone", 3, ModAttributes.CRITICAL_CHANCE),
        LESSER_MORANA_RUNESTONE("lesser_morana_runestone", 1, ModAttributes.BLEED_CHANCE),
        MORANA_RUNESTONE("morana_runestone", 2, ModAttributes.BLEED_CHANCE),
        GREATER_MORANA_RUNESTONE("greater_morana_runestone", 3, ModAttributes.BLEED_CHANCE),
        LESSER_DEVANA_RUNESTONE("lesser_devana_runestone", 1, ModAttributes.POISON_CHANCE),
        DEVANA_RUNESTONE("devana_runestone", 2, ModAttributes.POISON_CHANCE),
        GREATER_DEVANA_RUNESTONE("greater_devana_runestone", 3, ModAttributes.POISON_CHANCE);

        /**
         * Path of the item under the witcherworld namespace, and the seed of the modifier's UUID.
         */
        public final String rune;
        public final int level;
        private final Supplier<Attribute> attribute;

        Runestones(String rune, int level, Supplier<Attribute> attribute) {
            this.rune = rune;
            this.level = level;
            this.attribute = attribute;
        }

        public Attribute getAttribute() {
            return this.attribute.get();
        }

        public AttributeModifier getModifier() {
            // Attack damage uses the tier directly, so GREATER_CHERNOBOG_RUNESTONE adds 3; every
            // other attribute takes its amount from WitcherGlyphs.tierAmount.
            double amount = getAttribute() == Attributes.f_22281_ ? this.level : WitcherGlyphs.tierAmount(this.level);
            // The UUID is built from the name's bytes, so every stone of one kind gets the same
            // UUID each time.
            return new AttributeModifier(UUID.nameUUIDFromBytes(this.rune.getBytes()), "Runestone modifier", amount, AttributeModifier.Operation.ADDITION);
        }
    }

    public static ItemLike getRuneByName(Runestones rune) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", rune.rune));
    }

    public static Attribute getRuneAttribute(ItemStack rune) {
        // A stack holding any other item fails the cast with a ClassCastException.
        return ((RunestoneItem) rune.m_41720_()).getRune().getAttribute();
    }

    public static AttributeModifier getRuneAttributeMod(ItemStack rune) {
        return ((RunestoneItem) rune.m_41720_()).getRune().getModifier();
    }
}
