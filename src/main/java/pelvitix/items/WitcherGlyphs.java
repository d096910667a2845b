/*
 * Defines fifteen glyphs, five signs by three tiers, each an enum constant holding one fixed
 * attribute modifier, with lookups from a glyph to its item and from a glyph stack to its
 * attributes and modifiers. The modifier's UUID comes from the glyph name, so it is the same on
 * every run and differs between glyphs. The two stack lookups cast the stack's item to GlyphItem,
 * so they accept only glyph items.
 */
package pelvitix.items;

import pelvitix.init.ModAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The glyphs armor can hold. Each raises the intensity of one sign, by 3, 6 or 10 points for the
 * lesser, plain and greater tier.
 */
public class WitcherGlyphs {

    public enum Glyphs {
        LESSER_GLYPH_AARD("lesser_glyph_aard", 1, ModAttributes.AARD_SIGN_INTENSITY),
        GLYPH_AARD("glyph_aard", 2, ModAttributes.AARD_SIGN_INTENSITY),
        GREATER_GLYPH_AARD("greater_glyph_aard", 3, ModAttributes.AARD_SIGN_INTENSITY),
        LESSER_GLYPH_AXII("lesser_glyph_axii", 1, ModAttributes.AXII_SIGN_INTENSITY),
        GLYPH_AXII("glyph_axii", 2, ModAttributes.AXII_SIGN_INTENSITY),
        GREATER_GLYPH_AXII("greater_glyph_axii", 3, ModAttributes.AXII_SIGN_INTENSITY),
        LESSER_GLYPH_IGNI("lesser_glyph_igni", 1, ModAttributes.IGNI_SIGN_INTENSITY),
        GLYPH_IGNI("glyph_igni", 2, ModAttributes.IGNI_SIGN_INTENSITY),
        GREATER_GLYPH_IGNI("greater_glyph_igni", 3, ModAttributes.IGNI_SIGN_INTENSITY),
        LESSER_GLYPH_QUEN("lesser_glyph_quen", 1, ModAttributes.QUEN_SIGN_INTENSITY),
        GLYPH_QUEN("glyph_quen", 2, ModAttributes.QUEN_SIGN_INTENSITY),
        GREATER_GLYPH_QUEN("greater_glyph_quen", 3, ModAttributes.QUEN_SIGN_INTENSITY),
        LESSER_GLYPH_YRDEN("lesser_glyph_yrden", 1, ModAttributes.YRDEN_SIGN_INTENSITY),
        GLYPH_YRDEN("glyph_yrden", 2, ModAttributes.YRDEN_SIGN_INTENSITY),
        GREATER_GLYPH_YRDEN("greater_glyph_yrden", 3, ModAttributes.YRDEN_SIGN_INTENSITY);

        /**
         * Registry path under witcherworld; both getGlyphByName and the modifier UUID are derived
         * from it.
         */
        public final String glyph;
        /**
         * Tier from 1 to 3, passed to tierAmount.
         */
        public final int level;
        /**
         * Built when the enum is first used (at item registration), after the attributes exist.
         */
        public final Map<Attribute, AttributeModifier> attribute;

        Glyphs(String glyph, int level, RegistryObject<Attribute> intensity) {
            this.glyph = glyph;
            this.level = level;
            // UUID.nameUUIDFromBytes gives a name-based UUID, so "glyph_aard" maps to the same id
            // every time; Map.of makes a fixed one-entry map, e.g. GREATER_GLYPH_IGNI adds 10 to
            // IGNI_SIGN_INTENSITY.
            this.attribute = Map.of(intensity.get(), new AttributeModifier(UUID.nameUUIDFromBytes(glyph.getBytes()),
                    "Glyph modifier", tierAmount(level), AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Bonus of a glyph or runestone by tier: 3, 6 or 10.
     */
    static double tierAmount(int level) {
        // Any level other than 1 or 2, 0 and 4 included, falls through to 10; level 2, for
        // example, gives 6.0.
        return level == 1 ? 3.0D : level == 2 ? 6.0D : 10.0D;
    }

    public static ItemLike getGlyphByName(Glyphs glyph) {
        // Looks the item up in the item registry on each call as witcherworld:<glyph>.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", glyph.glyph));
    }

    /**
     * Attributes of a glyph stack, in the same order as getGlyphAttributeMod.
     */
    public static List<Attribute> getGlyphAttribute(ItemStack glyph) {
        // Keys and values come from the same one-entry map, so index 0 of this list pairs with
        // index 0 of getGlyphAttributeMod; the stack must hold a GlyphItem for the cast.
        return new ArrayList<>(((GlyphItem) glyph.m_41720_()).getGlyph().attribute.keySet());
    }

    public static List<AttributeModifier> getGlyphAttributeMod(ItemStack glyph) {
        return new ArrayList<>(((GlyphItem) glyph.m_41720_()).getGlyph().attribute.values());
    }
}
