/*
 * On every LivingTickEvent for a player with this ability holding a qualifying SwordItem, it
 * stores a level-based modifier in the shared map. addAttributeModifiers then reapplies it to
 * Attributes.f_22283_. In every other case where that attribute instance exists,
 * removeAttributeModifiers passes the stored entries to m_22130_. All map access is synchronized
 * on the map.
 */
package pelvitix.skills.human.combat;

import com.google.common.collect.Maps;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.items.weapons.battleaxe.BattleAxeItem;
import pelvitix.items.weapons.dagger.DaggerItem;
import pelvitix.items.weapons.hammer.HammerItem;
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
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanSwordTechniques extends WitcherAbilityType {
    public static int maxLevel = 3;

    /**
     * Only Attributes.f_22283_ is put here, so the map holds at most one entry. Every player
     * ticked through this instance shares it.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();

    /**
     * This UUID differs from the one in HumanAxeTechniques, so the two classes' modifiers carry
     * separate ids.
     */
    private static final UUID att_speed = UUID.fromString("37b448ee-4370-4265-9354-f363d4b664da");

    public static final HumanSwordTechniques INSTANCE = new HumanSwordTechniques();

    public HumanSwordTechniques(){
        super(new ResourceLocation("witcherworld", "human_sword_techniques"),
                HumanSwordMastery.INSTANCE, maxLevel, 15, MutagenType.RED);
        MinecraftForge.EVENT_BUS.register(this);



    }
    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event){
        if (event.getEntity() instanceof Player player) {
            IPlayerClass ab = PlayerClassCapability.getPlayerClass(player).orElse(null);
            if (ab != null) {
                if (!ab.getAbility(this).isEmpty()) {
                    // SwordItem alone is not enough. An item that is also a HammerItem,
                    // BattleAxeItem or DaggerItem falls through to the removal branch.
                    if (event.getEntity().m_21205_().m_41720_() instanceof SwordItem
                            && !(event.getEntity().m_21205_().m_41720_() instanceof HammerItem)
                            && !(event.getEntity().m_21205_().m_41720_() instanceof BattleAxeItem)
                            && !(event.getEntity().m_21205_().m_41720_() instanceof DaggerItem)) {
                        // The lock guards the HashMap, which is written and then iterated within
                        // the same block.
                        synchronized (attributeModifiers) {
                            // At level 3 the stored modifier adds 0.6 under att_speed. The put
                            // replaces the previous tick's entry.
                            addAttributeModifier(Attributes.f_22283_, att_speed.toString(), getSpeedPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                            addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                        }

                    } else if (event.getEntity().m_21051_(Attributes.f_22283_) != null) {
                        synchronized (attributeModifiers) {
                            removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                        }
                    }
                } else if (event.getEntity().m_21051_(Attributes.f_22283_) != null) {
                    synchronized (attributeModifiers) {
                        removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }
                }
            }
        }
    }

    /**
     * Levels 1, 2 and 3 give 0.3, 0.45 and 0.6. Any other value falls back to 0.3.
     */
    public static float getSpeedPerLevel(int i) {
        switch (i) {
            case 1:
                return 0.3f;
            case 2:
                return 0.45f;
            case 3:
                return 0.6f;
            default:
                return 0.3f;
        }
    }
    /**
     * A malformed string makes UUID.fromString throw IllegalArgumentException. put keeps one
     * modifier per attribute.
     */
    public void addAttributeModifier(Attribute attribute, String uuidString, double amount, AttributeModifier.Operation operation) {
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuidString), "", amount, operation);
        this.attributeModifiers.put(attribute, attributemodifier);
    }
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                attributeinstance.m_22130_(entry.getValue());
            }
        }
    }
    public void addAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                AttributeModifier attributemodifier = entry.getValue();
                // The stored modifier goes through m_22130_, the call removeAttributeModifiers
                // uses, ahead of the fresh copy.
                attributeinstance.m_22130_(attributemodifier);
                // m_22209_, m_22218_ and m_22217_ fill the UUID, amount and operation slots the
                // constructor's parameter types fix, and the copy is named " ".
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_(), attributemodifier.m_22217_()));
            }
        }
    }
}
