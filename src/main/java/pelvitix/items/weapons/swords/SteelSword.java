/*
 * Adds a second damage hit when the steel sword strikes a target whose registry id maps in
 * ModMobTypes to data containing "human". It also supplies a tooltip line and steel model and
 * texture paths built on the parent's namespace.
 */
package pelvitix.items.weapons.swords;

import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.items.WitcherOils;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SteelSword extends WitcherSword {
	public SteelSword(Tier tier, int damage, float attackSpeed, Item.Properties properties, int maxRunes,
					  int reqLvl, Map<ResourceLocation, AttributeModifier> atts,
					  List<ResourceLocation> canUseItem) {
		super(tier, damage, attackSpeed, properties, maxRunes, reqLvl, atts, canUseItem);
	}

	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		EntityType<?> e = entity.m_6095_();
		ResourceLocation ent = EntityType.m_20613_(e);
		// Only the registry id is checked here, not the entity's tags. Unlike the silver sword,
		// this hit adds oil damage but never calls WitcherOils.removeUse.
		if (ModMobTypes.AllTypes.containsKey(ent.toString()) && ModMobTypes.AllTypes.get(ent.toString()).getData().contains("human"))
			entity.m_6469_(sourceentity instanceof Player ? sourceentity.m_269291_().m_269075_((Player)sourceentity) : sourceentity.m_269291_().m_269333_(sourceentity), m_43299_() + 130.0F * m_43299_() / 100.0F + WitcherOils.getOilDamage(itemstack, ent, sourceentity, entity));
		// The parent's result is returned, whether or not the extra hit happened.
		return retval;
	}

	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
			// This line is added before the parent's tooltip lines.
			tooltip.add(Component.m_237115_("witcherworld.steel_more_dmg").m_130940_(ChatFormatting.DARK_PURPLE));
		super.m_7373_(stack, level, tooltip, flag);
	}

	public ResourceLocation getSwordModel() {
		return new ResourceLocation(super.getSwordModel().m_135827_(), "geo/item/swords/steel/steel_sword.geo.json");
	}

	public ResourceLocation getSwordTexture(ItemStack itemStack) {
		// The rusty variant is used when the parent's texture path contains "rusty"; otherwise the
		// wolf variant is used.
		if (super.getSwordTexture(itemStack).m_135815_().contains("rusty"))
			return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/steel/rusty_steel_sword.png");
		return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/steel/wolf_steel_sword.png");
	}
}
