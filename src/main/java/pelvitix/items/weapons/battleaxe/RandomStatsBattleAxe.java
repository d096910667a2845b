/*
 * Rolls this battle axe's stats once per stack and stores them on the stack's tag. The roll
 * happens the first time m_6883_ runs for the stack with a player that has a level capability. It
 * writes an item level, chance stats, a damage value and a name from WeaponNamesJsonReader, and
 * then the stats_added flag. m_7626_ and getAttributeModifiers both depend on that flag: an
 * unrolled stack shows "??????" and gives no modifiers.
 */
package pelvitix.items.weapons.battleaxe;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.CommonConfig;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.events.PlayerEvents;
import pelvitix.json.WeaponNamesJsonReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

/**
 * Battle axe whose damage, chance stats and name are rolled once from the holding player's level
 * and stored on the stack's tag.
 */
public class RandomStatsBattleAxe extends BattleAxeItem {
	private final float attackSpeed;

	public RandomStatsBattleAxe(Tier tier, int damage, float attackSpeed, Item.Properties properties,
			int maxRunes, List<ResourceLocation> canUseItem) {
		super(tier, damage, attackSpeed, properties, maxRunes, 0, Collections.emptyMap(), canUseItem);
		this.attackSpeed = attackSpeed;
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		if (stack.m_41784_().m_128441_("stats_added"))
            return Component.m_237113_(stack.m_41784_().m_128461_("randomName")).m_130940_(ChatFormatting.BLUE);
		return Component.m_237113_("??????");
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
		// Non-players and players without a level capability get no roll, so the stack stays
		// unrolled until a later call.
		if (!(entity instanceof Player)) {
			super.m_6883_(stack, level, entity, slot, selected);
			return;
		}
		IEntityLevel entityLevel = EntityLevelCapability.getLevel((Player)entity).orElse(null);
		if (entityLevel == null) {
			super.m_6883_(stack, level, entity, slot, selected);
			return;
		}
		if (!stack.m_41784_().m_128441_("stats_added")) {
			int itemLevel = entityLevel.getLevel();
			// From level 10 up, the level is re-rolled through level.f_46441_ with bounds
			// itemLevel - 5 and itemLevel + 3 (level 20 gives 15 and 23), and the MaxLevel cap is
			// applied after that.
			if (itemLevel >= 10)
				itemLevel = level.f_46441_.m_216339_(itemLevel - 5, itemLevel + 3);
			if (itemLevel > CommonConfig.MaxLevel.get())
				itemLevel = CommonConfig.MaxLevel.get();
			stack.m_41784_().m_128405_("itemLevel", itemLevel);
			// Below item level 6 all three chances are written as 0.0; otherwise the shuffle
			// decides which stat is rolled first.
			if (itemLevel >= 6) {
				ArrayList<String> chances = new ArrayList<>();
				chances.add("critChance");
				chances.add("bleedChance");
				chances.add("poisonChance");
				Collections.shuffle(chances);
				// Each chance lies in [0, itemLevel / 1.33) and is rounded to two decimals: at
				// item level 8 the bound is about 6.02, and 3.14159 becomes 314 / 100 = 3.14.
				double input = new Random().nextDouble(itemLevel / 1.33);
				long roundedInt = Math.round(input * 100);
				double result = roundedInt / 100.0D;
				stack.m_41784_().m_128347_(chances.get(0), result);
				chances.remove(0);
				// A second stat needs PlayerEvents.probably(25.0D) to pass, and a third also needs
				// probably(15.0D). Removing index 0 keeps a stat from being rolled twice, and
				// stats that are not rolled are not written at all.
				if (PlayerEvents.probably(25.0D)) {
					input = new Random().nextDouble(itemLevel / 1.33);
					roundedInt = Math.round(input * 100);
					result = roundedInt / 100.0D;
					stack.m_41784_().m_128347_(chances.get(0), result);
					chances.remove(0);
					if (PlayerEvents.probably(15.0D)) {
						input = new Random().nextDouble(itemLevel / 1.33);
						roundedInt = Math.round(input * 100);
						result = roundedInt / 100.0D;
						stack.m_41784_().m_128347_(chances.get(0), result);
						chances.remove(0);
					}
				}
			} else {
				stack.m_41784_().m_128347_("critChance", 0.0D);
				stack.m_41784_().m_128347_("bleedChance", 0.0D);
				stack.m_41784_().m_128347_("poisonChance", 0.0D);
			}
			// The value is a float in [m_43299_() - 5, m_43299_() + 20) times the square root of
			// the item level: with m_43299_() at 10 and item level 9, randomDmg falls in [15, 90).
			stack.m_41784_().m_128347_("randomDmg", new Random().nextFloat(m_43299_() - 5.0F, m_43299_() + 20.0F) * Math.pow(itemLevel, 0.5D));
			// The battleaxe name list must exist and be non-empty; nextInt(0) throws.
			stack.m_41784_().m_128359_("randomName", WeaponNamesJsonReader.registeredNames.get("battleaxe").get(new Random().nextInt(WeaponNamesJsonReader.registeredNames.get("battleaxe").size())));
			// The flag is set last, so if the name lookup throws, it stays unset and the whole
			// roll is tried again on a later call.
			stack.m_41784_().m_128379_("stats_added", true);
		}
		super.m_6883_(stack, level, entity, slot, selected);
	}

	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		// Until the stack is rolled, and in any slot other than the main hand, the result is an
		// empty map.
		if (!stack.m_41784_().m_128441_("stats_added"))
			return builder.build();
		if (slot == EquipmentSlot.MAINHAND) {
			Multimap<Attribute, AttributeModifier> map = super.getAttributeModifiers(slot, stack);
			builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", stack.m_41784_().m_128459_("randomDmg"), AttributeModifier.Operation.ADDITION));
			builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", this.attackSpeed, AttributeModifier.Operation.ADDITION));
			// Superclass entries are copied except ones whose m_22209_() is f_41374_ or whose key
			// is Attributes.f_22283_, so none of them sit beside the damage and speed modifiers
			// built above.
			for (Map.Entry<Attribute, AttributeModifier> entry : map.entries()) {
				if (entry.getValue().m_22209_() != f_41374_ && entry.getKey() != Attributes.f_22283_)
					builder.put(entry);
			}
		}
		return builder.build();
	}
}
