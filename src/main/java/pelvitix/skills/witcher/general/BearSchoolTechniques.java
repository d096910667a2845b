/*
 * On each living-entity tick for a player, clamps health to the current maximum. If the player's
 * class record holds this ability, it adds 5 max health per worn armor piece tagged "armorWeight"
 * = "heavy", using a modifier with a fixed UUID; if not, it removes that modifier and clamps
 * health again. The bonus is first stored in a map kept per instance, then applied to the entity's
 * attributes, with both steps under one lock on that map. The map is shared by every player, so it
 * holds only the value computed most recently. Players with no class record are left as they are.
 */
package pelvitix.skills.witcher.general;

import com.google.common.collect.Maps;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BearSchoolTechniques extends WitcherAbilityType {

    /**
     * Declared above INSTANCE on purpose: static fields initialise in order, so if this came after
     * INSTANCE the constructor would read 0.
     */
    public static int maxLevel = 1;

    /**
     * Keyed by attribute, so it holds at most one modifier per attribute, and a later put replaces
     * the earlier one. It stays empty until the first tick of a player who has the ability, so
     * removal before that does nothing.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();

    /**
     * Fixed id shared by every modifier this class builds, so each tick's modifier replaces the
     * last one on the entity instead of stacking.
     */
    private final UUID heal = UUID.fromString("45e1b376-cba6-470d-b37b-5cec038a891d");

    public static final BearSchoolTechniques INSTANCE = new BearSchoolTechniques();

    public BearSchoolTechniques() {
        // Building this also builds a new CatSchoolTechniques, whose own constructor registers
        // that object on the event bus too.
        super(new ResourceLocation("witcherworld", "bear_school_techniques"), new CatSchoolTechniques(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event) {
        // Only players are handled; other living entities are skipped.
        if (event.getEntity() instanceof Player) {
            // clamp health down to the current max health
            if (event.getEntity().m_21223_() > event.getEntity().m_21051_(Attributes.f_22276_).m_22135_()) {
                event.getEntity().m_21153_((float) event.getEntity().m_21051_(Attributes.f_22276_).m_22135_());
            }

            // A missing class capability becomes null here and is checked on the next line.
            IPlayerClass ab =
                    PlayerClassCapability.getPlayerClass((Player) event.getEntity()).orElse(null);
            if (ab != null) {
                if (!ab.getAbility(this).isEmpty()) {

                    // Holding the lock across the put and the apply loop stops another tick's
                    // update to the shared map from landing between them.
                    synchronized (attributeModifiers) {
                        // The bonus is recomputed every tick from the armor being worn, so taking
                        // off a heavy piece lowers max health on the next tick; two heavy pieces
                        // give 10.0.
                        addAttributeModifier(Attributes.f_22276_, heal.toString(), gethealthPerPart(event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                        addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }
                } else {
                    // Removal runs only when the entity has a max-health attribute instance.
                    if (event.getEntity().m_21051_(Attributes.f_22276_) != null) {
                        synchronized (attributeModifiers) {
                            removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts pieces whose tag holds "armorWeight" equal to exactly "heavy" (case-sensitive); other
     * values or a missing key do not count. For example, a heavy helmet, a heavy chestplate and
     * light boots give i = 2, so the result is 10.0F. With no pieces the result is 0.
     */
    public float gethealthPerPart(Iterable<ItemStack> equipments){
        int i = 0;
        for (ItemStack iStack : equipments) {
            if (iStack.m_41784_().m_128441_("armorWeight"))
            {
                if(iStack.m_41784_().m_128461_("armorWeight").equals("heavy")){
                    i++;
                }
            }
        }

        if(i == 0){
            return 0.0F;

        }else {
            return 5.0F * i;
        }
    }


    /**
     * Only records the modifier in the map; no entity changes until addAttributeModifiers runs. A
     * uuid string that is not valid UUID text makes UUID.fromString throw
     * IllegalArgumentException.
     */
    public void addAttributeModifier(Attribute attribute, String uuid, double value, AttributeModifier.Operation operation) {
        AttributeModifier modifier = new AttributeModifier(UUID.fromString(uuid), "", value, operation);
        attributeModifiers.put(attribute, modifier);
    }


    /**
     * Takes each stored modifier off the matching attribute, then clamps health, because a lower
     * maximum can leave health above it. For example, base 20 plus a bonus of 10 gives a max of
     * 30; after removal the max is 20, so health of 30 drops to 20.
     */
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {

                attributeInstance.m_22130_(entry.getValue());
                if (entity.m_21223_() > entity.m_21051_(Attributes.f_22276_).m_22135_()) {
                    entity.m_21153_((float) entity.m_21051_(Attributes.f_22276_).m_22135_());
                }
            }
        }
    }
    /**
     * For each stored entry that the entity has an attribute instance for, removes the modifier
     * with the same id and then adds a fresh copy.
     */
    public void addAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {
                AttributeModifier modifier = entry.getValue();
                // replace the old modifier so the amount stays current
                attributeInstance.m_22130_(modifier);
                // The copy keeps the id, amount and operation; only its name differs.
                attributeInstance.m_22125_(new AttributeModifier(modifier.m_22209_(), " ", modifier.m_22218_(), modifier.m_22217_()));
            }
        }
    }
}
