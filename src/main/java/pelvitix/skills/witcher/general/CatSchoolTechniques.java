/*
 * On each living-entity tick for a player whose class record holds this ability, adds 5 dodge
 * chance per worn armor piece tagged "armorWeight" = "light", using a modifier with a fixed UUID.
 * If the player lacks the ability, it removes that modifier. The value is stored in a map kept per
 * instance and then applied to the entity, with both steps under one lock on the map. The map is
 * shared across players and holds only the most recent value.
 */
package pelvitix.skills.witcher.general;

import com.google.common.collect.Maps;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModAttributes;
import pelvitix.skills.WitcherAbilityType;

import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CatSchoolTechniques extends WitcherAbilityType {

    /**
     * Must stay above INSTANCE so the constructor sees 1 and not the default 0.
     */
    public static int maxLevel = 1;

    /**
     * At most one modifier per attribute; each tick's put overwrites the last one. While empty,
     * removal has no effect.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();

    /**
     * One id for every dodge modifier, so re-adding replaces it and never stacks it.
     */
    private static final UUID dodge = UUID.fromString("8beb6090-3674-4f05-83b7-024a7d47e501");

    public static final CatSchoolTechniques INSTANCE = new CatSchoolTechniques();

    public CatSchoolTechniques() {
        // Also builds a new SteadyShot, which registers itself on the event bus in its own
        // constructor.
        super(new ResourceLocation("witcherworld", "cat_school_techniques"), new SteadyShot(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player) {
            IPlayerClass ab =
                    PlayerClassCapability.getPlayerClass((Player) event.getEntity()).orElse(null);
            if (ab != null) {
                // A non-empty ability entry is the test for holding this skill.
                if (!ab.getAbility(this).isEmpty()) {

                    synchronized (attributeModifiers) {
                        // Recomputed each tick from current armor, so the bonus follows equipment
                        // changes; three light pieces give 15.
                        addAttributeModifier(ModAttributes.DODGE_CHANCE.get(), dodge.toString(), getDodgePerPart(event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                        addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }
                } else {
                    // Removal is attempted only when the entity has a dodge-chance attribute
                    // instance.
                    if (event.getEntity().m_21051_(ModAttributes.DODGE_CHANCE.get()) != null) {
                        synchronized (attributeModifiers) {
                            removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts pieces whose "armorWeight" tag value equals exactly "light". For example, two light
     * pieces and one heavy piece give i = 2, so the result is 10. Pieces without the key add
     * nothing. The int result 5 * i is widened to float.
     */
    public float getDodgePerPart(Iterable<ItemStack> equipments){
        int i = 0;

        for (ItemStack iStack : equipments) {
            if (iStack.m_41784_().m_128441_("armorWeight"))
            {
                if(iStack.m_41784_().m_128461_("armorWeight").equals("light")){
                    i++;
                }

            }

        }

        if(i == 0){
            return 0.0F;

        }else {
            return  5 * i;
        }

    }


    /**
     * Stores the modifier only; the entity is unchanged until addAttributeModifiers. A badly
     * formed uuid string throws IllegalArgumentException.
     */
    public void addAttributeModifier(Attribute attribute, String uuid, double value, AttributeModifier.Operation operation) {

        AttributeModifier modifier = new AttributeModifier(UUID.fromString(uuid), "", value, operation);
        attributeModifiers.put(attribute, modifier);
    }


    /**
     * Unlike the bear skill, this does not adjust health afterward, since only dodge chance is
     * touched.
     */
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {

        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {

                attributeInstance.m_22130_(entry.getValue());
            }
        }

    }
    /**
     * Takes off the modifier with the stored id and adds a copy, so the amount always matches the
     * latest computation.
     */
    public void addAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {
                AttributeModifier modifier = entry.getValue();
                // replace the old modifier so the amount stays current
                attributeInstance.m_22130_(modifier);
                attributeInstance.m_22125_(new AttributeModifier(modifier.m_22209_(), " ", modifier.m_22218_(), modifier.m_22217_()));
            }
        }


    }

}
