/*
 * On each living-entity tick for a player whose class record holds this ability, it counts worn
 * armor pieces tagged "armorWeight" = "medium". For each piece it adds 5 sign intensity and 0.25
 * stamina regeneration, through two modifiers with fixed UUIDs. Without the ability, each modifier
 * is removed separately, and only if the entity has that attribute. Values go into a map kept per
 * instance and are then applied to the entity, with both steps under one lock on the map. The map
 * is shared by every player and keeps only the last values computed.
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

public class GriffinSchoolTechniques extends WitcherAbilityType {

    /**
     * Has to be declared before INSTANCE, or the constructor would read 0.
     */
    public static int maxLevel = 1;

    /**
     * Holds one entry per attribute, here at most two, sign intensity and stamina regeneration;
     * later puts overwrite. It is empty until a player with the ability ticks.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();

    /**
     * Separate fixed ids for the two modifiers, so each one replaces only its own previous copy.
     */
    private final UUID signsUUID = UUID.fromString("88217387-2d0f-49df-a7fa-1e2b1669a110");
    private final UUID stamina = UUID.fromString("cb936c67-8ce4-42f3-b7a7-55f5cd50060b");

    public static final GriffinSchoolTechniques INSTANCE = new GriffinSchoolTechniques();

    public GriffinSchoolTechniques() {
        // Also builds a new BearSchoolTechniques, which in turn builds a CatSchoolTechniques; each
        // of them registers on the event bus.
        super(new ResourceLocation("witcherworld", "griffin_school_techniques"), new BearSchoolTechniques(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player) {

            IPlayerClass ab =
                    PlayerClassCapability.getPlayerClass((Player) event.getEntity()).orElse(null);
            if (ab != null) {
                if (!ab.getAbility(this).isEmpty()) {

                    synchronized (attributeModifiers) {
                        // Both values are recomputed from the same armor each tick; four medium
                        // pieces give sign intensity 20 and stamina regeneration 1.0.
                        addAttributeModifier(ModAttributes.SIGN_INTENSITY.get(), signsUUID.toString(), getPercentPerPart(event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                        addAttributeModifier(ModAttributes.STAMINA_REGEN.get(), stamina.toString(), getStaminaPerPart(event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                        addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }
                } else {
                    // The two attributes are checked and cleared independently, so an entity with
                    // only one of them still has that one removed.
                    if (event.getEntity().m_21051_(ModAttributes.SIGN_INTENSITY.get()) != null) {
                        synchronized (attributeModifiers) {
                            removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_(),ModAttributes.SIGN_INTENSITY.get());
                        }
                    }
                    if (event.getEntity().m_21051_(ModAttributes.STAMINA_REGEN.get()) != null) {
                        synchronized (attributeModifiers) {
                            removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_(),ModAttributes.STAMINA_REGEN.get());
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts pieces with "armorWeight" exactly "medium"; for example, two medium pieces and one
     * light piece give 10. The int product is returned as a float.
     */
    public float getPercentPerPart(Iterable<ItemStack> equipments){
        int i = 0;
        for (ItemStack iStack : equipments) {
            if (iStack.m_41784_().m_128441_("armorWeight"))
            {
                if(iStack.m_41784_().m_128461_("armorWeight").equals("medium"))
                {
                    i++;
                }
            }
        }

        if(i == 0){
            return 0.0F;

        }else{
            return  5 * i;
        }
    }

    /**
     * Uses the same count as the sign bonus with a step of 0.25; for example, three medium pieces
     * give 0.75F. It is 0 when none match.
     */
    public float getStaminaPerPart(Iterable<ItemStack> equipments){
        int i = 0;
        for (ItemStack iStack : equipments) {
            if (iStack.m_41784_().m_128441_("armorWeight"))
            {
                if(iStack.m_41784_().m_128461_("armorWeight").equals("medium"))
                {
                    i++;

                }
            }
        }
        if(i == 0){
            return 0.0F;

        }else {
            return 0.25F * i;
        }
    }
    /**
     * Records the modifier only; it is applied by addAttributeModifiers. Throws
     * IllegalArgumentException if uuid is not valid UUID text.
     */
    public void addAttributeModifier(Attribute attribute, String uuid, double value, AttributeModifier.Operation operation) {
        AttributeModifier modifier = new AttributeModifier(UUID.fromString(uuid), "", value, operation);
        attributeModifiers.put(attribute, modifier);
    }

    /**
     * Walks the whole map but acts only on the entry whose key is the same Attribute object as the
     * argument (reference comparison), so the other attribute's modifier stays.
     */
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap,Attribute attribute) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            if(entry.getKey() != attribute){
                continue;
            }
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {
                attributeInstance.m_22130_(entry.getValue());

            }
        }
    }

    /**
     * For every stored attribute the entity has, removes the modifier with the same id and adds a
     * fresh copy with the current amount.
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
