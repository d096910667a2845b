/*
 * Gives a witcher a bonus on the f_22276_ attribute while their toxicity is at least 35% of their
 * maximum toxicity. On every living tick of a player with this skill, it rebuilds one modifier
 * under a fixed UUID and reapplies it. It removes that modifier once the condition no longer
 * holds. All players share one map of pending modifiers, guarded by synchronized blocks, because a
 * single registered instance handles the events for all of them.
 */
package pelvitix.skills.witcher.alchemy.mutation;

import com.google.common.collect.Maps;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.events.PlayerEvents;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EndurePain extends WitcherAbilityType {
    /**
     * This field is not final, but it is read only once, when INSTANCE is constructed.
     */
    public static int maxLevel = 3;
    /**
     * Holds at most one modifier per attribute, because put replaces the previous entry. Every
     * player's tick overwrites it.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    /**
     * A fixed UUID gives every application the same modifier identity, so removing and re-adding
     * it each tick never leaves more than one copy.
     */
    private final UUID health = UUID.fromString("75808204-dae2-4257-9051-a876c1f8ff6b");


    public static final EndurePain INSTANCE = new EndurePain();

    public EndurePain() {
        super(new ResourceLocation("witcherworld", "endure_pain"), new FastMetabolism(), maxLevel, 28, MutagenType.GREEN);

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event) {

        // The tick event fires for every living entity, and only players continue.
        if (event.getEntity() instanceof Player) {
            IPlayerClass ab = PlayerClassCapability.getPlayerClass((Player) event.getEntity()).orElse(null);


            if (ab != null) {
                if (ab.getActiveClass() instanceof WitcherClass witcherClass) {
                    // Bonus max health applies while toxicity is at or above 35% of the maximum
                    if (!ab.getAbility(this).isEmpty() && witcherClass.getToxicity() >= PlayerEvents.percentDamage(35.0, witcherClass.getMaxToxicity())) {
                        synchronized (attributeModifiers) {
                            // The amount comes from the attribute's current m_22115_ value. For
                            // example, level 1 with a value of 20 passes 10.0 and 20 to
                            // percentDamage.
                            this.addAttributeModifier(Attributes.f_22276_, this.health.toString(), getValuePerLevel(ab.getAbility(this).get().level, (float) event.getEntity().m_21051_(Attributes.f_22276_).m_22115_()), AttributeModifier.Operation.ADDITION);
                            this.addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                        }
                    } else if (event.getEntity().m_21051_(Attributes.f_22276_) != null) {
                        synchronized (attributeModifiers) {
                            this.removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_(), Attributes.f_22276_);
                        }
                    }


                }
            }
        }
    }

    /**
     * Levels 1, 2 and 3 pass 10, 20 and 30 percent to percentDamage. Any other level uses 30, the
     * same as level 3.
     */
    public static double getValuePerLevel(int level, float health) {
        switch (level) {
            case 1:
                return PlayerEvents.percentDamage(10.0, health);

            case 2:
                return PlayerEvents.percentDamage(20.0, health);

            case 3:
                return PlayerEvents.percentDamage(30.0, health);
        }
        return PlayerEvents.percentDamage(30.0, health);
    }

    public void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuid), "", amount, operation);
        this.attributeModifiers.put(attribute, attributemodifier);
    }


    /**
     * Removes only the modifier stored for the given attribute. Iteration stops at the first entry
     * whose key is a different attribute.
     */
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap, Attribute attribute) {
        for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            if (!(entry.getKey() == attribute)) {
                return;
            }
            AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                attributeinstance.m_22130_(entry.getValue());
            }
        }
    }

    public void addAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                AttributeModifier attributemodifier = entry.getValue();
                // The stored modifier is removed before a copy with the same UUID, amount and
                // operation is added. Re-adding under the same UUID every tick therefore replaces
                // the old amount instead of clashing with it.
                attributeinstance.m_22130_(attributemodifier);
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_(), attributemodifier.m_22217_()));
            }
        }
    }

}
