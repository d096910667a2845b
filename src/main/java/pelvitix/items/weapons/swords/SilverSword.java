/*
 * Adds a second damage hit when the silver sword strikes a target classed as "monster". The class
 * is found by the target's first tag listed in CustomModMobTypes, or otherwise by its registry id
 * in ModMobTypes. On such a hit a player with the PoisonedBlades ability may also poison the
 * target. Every hit uses up one oil use through WitcherOils.removeUse. The tooltip, model and
 * texture reflect any applied oil and whether the parent's texture is the rusty one.
 */
package pelvitix.items.weapons.swords;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.items.WitcherOils;
import pelvitix.skills.witcher.alchemy.oils.PoisonedBlades;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SilverSword extends WitcherSword {
	public SilverSword(Tier tier, int damage, float attackSpeed, Item.Properties properties, int maxRunes,
					   int reqLvl, Map<ResourceLocation, AttributeModifier> atts, List<ResourceLocation> canUseItem) {
		super(tier, damage, attackSpeed, properties, maxRunes, reqLvl, atts, canUseItem);
	}

	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The parent's result is returned unchanged; the extra damage and poison do not affect it.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		EntityType<?> e = entity.m_6095_();
		ResourceLocation ent = EntityType.m_20613_(e);
		// A matching custom tag takes priority. The registry-id lookup in the else branch only
		// runs when no tag matches.
		if (!isCustomTagMob(entity).isBlank()) {
			if (CustomModMobTypes.AllCustomTypes.containsKey(isCustomTagMob(entity)) && CustomModMobTypes.AllCustomTypes.get(isCustomTagMob(entity)).getData().contains("monster")) {
				// The extra hit equals m_43299_() plus 130% of it plus the oil damage. For
				// m_43299_() = 10 that is 10 + 13 = 23, plus whatever WitcherOils.getOilDamage
				// returns. A player attacker gets the player form of the damage source.
				entity.m_6469_(sourceentity instanceof Player ? sourceentity.m_269291_().m_269075_((Player)sourceentity) : sourceentity.m_269291_().m_269333_(sourceentity), m_43299_() + 130.0F * m_43299_() / 100.0F + WitcherOils.getOilDamage(itemstack, ent, sourceentity, entity));
				if (sourceentity instanceof Player) {
					IPlayerAbilities abs = PlayerClassCapability.getPlayerClass((Player)sourceentity).orElse(null);
					// Poison needs all of the following: the ability present, the oil effective on
					// this target, and PlayerEvents.probably passing with the chance for the
					// ability's level. It then applies ModMobEffect.POISON for 140 ticks at
					// amplifier 1.
					if (abs != null && !abs.getAbility(PoisonedBlades.INSTANCE).isEmpty() && WitcherOils.isOilEffective(itemstack, ent, entity) && PlayerEvents.probably(PoisonedBlades.getChancePerLevel(((Ability) abs.getAbility(PoisonedBlades.INSTANCE).get()).level)))
						entity.m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 140, 1, false, true, true));
				}
			}
		}
		else {
			// The same bonus path as above, keyed by the registry id string instead of a tag.
			if (ModMobTypes.AllTypes.containsKey(ent.toString()) && ModMobTypes.AllTypes.get(ent.toString()).getData().contains("monster")) {
				entity.m_6469_(sourceentity instanceof Player ? sourceentity.m_269291_().m_269075_((Player)sourceentity) : sourceentity.m_269291_().m_269333_(sourceentity), m_43299_() + 130.0F * m_43299_() / 100.0F + WitcherOils.getOilDamage(itemstack, ent, sourceentity, entity));
				if (sourceentity instanceof Player) {
					IPlayerAbilities abs = PlayerClassCapability.getPlayerClass((Player)sourceentity).orElse(null);
					if (abs != null && !abs.getAbility(PoisonedBlades.INSTANCE).isEmpty() && WitcherOils.isOilEffective(itemstack, ent, entity) && PlayerEvents.probably(PoisonedBlades.getChancePerLevel(((Ability) abs.getAbility(PoisonedBlades.INSTANCE).get()).level)))
						entity.m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 140, 1, false, true, true));
				}
			}
		}
		// Runs after every hit, whether or not the target was a monster.
		WitcherOils.removeUse(itemstack);
		return retval;
	}

	/**
	 * Returns the first of the entity's tags that is a key in CustomModMobTypes.AllCustomTypes, or
	 * "" if none is. m_7579_ calls this up to three times, and each call rescans the tags.
	 */
	public static String isCustomTagMob(LivingEntity ent) {
		for (String s : ent.m_19880_()) {
			if (CustomModMobTypes.AllCustomTypes.containsKey(s))
				return s;
		}
		return "";
	}

	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
		// matches("") is true only for an empty string, so the oil lines appear only when an
		// "oilId" is stored. They show the oil's translated name, its remaining uses and a spacer
		// line.
		if (!stack.m_41784_().m_128461_("oilId").matches("")) {
			tooltip.add(Component.m_237115_("oils.witcherworld." + stack.m_41784_().m_128461_("oilId")));
			tooltip.add(Component.m_237113_(Component.m_237115_("oils.witcherworld.uses").getString() + " : " + stack.m_41784_().m_128451_("oilUses")));
			tooltip.add(Component.m_237113_("    "));
		}
		tooltip.add(Component.m_237115_("witcherworld.silver_more_dmg").m_130940_(ChatFormatting.DARK_PURPLE));
		// The parent's lines are added after this class's lines.
		super.m_7373_(stack, level, tooltip, flag);
	}

	public ResourceLocation getSwordModel() {
		// Keeps the parent model's namespace but always uses the silver model path.
		return new ResourceLocation(super.getSwordModel().m_135827_(), "geo/item/swords/silver/silver_sword.geo.json");
	}

	public ResourceLocation getSwordTexture(ItemStack itemStack) {
		String oil = "";
		if (!itemStack.m_41784_().m_128461_("oilId").matches(""))
			oil = itemStack.m_41784_().m_128461_("oilEffective") + "_";
		if (!oil.isBlank()) {
			// Chooses the rusty or wolf texture by whether the parent's texture path contains
			// "rusty".
			if (super.getSwordTexture(itemStack).m_135815_().contains("rusty"))
                    return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/silver/" + oil + "rusty_silver_sword.png");
                return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/silver/" + oil + "wolf_silver_sword.png");
            }
		if (super.getSwordTexture(itemStack).m_135815_().contains("rusty"))
            return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/silver/" + oil + "rusty_silver_sword.png");
        return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/silver/" + oil + "wolf_silver_sword.png");
    }
}
