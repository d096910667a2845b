/*
 * Mutagen item that carries a mutagen type and a power multiplier, and turns a list of attribute
 * bonuses into additive attribute modifiers on a player. Each modifier's UUID is derived from the
 * mutagen slot and the attribute, so applying again overwrites that slot's earlier modifier, and
 * removal finds exactly the modifiers that slot added. Callers should pass removal the same bonus
 * list they passed when applying.
 */
package pelvitix.items;

import pelvitix.skills.WitcherAbilityType;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class MutagenItem extends Item {
    final WitcherAbilityType.MutagenType mutagenType;
    private final float powerMultiplier; // Mnożnik mocy mutagenu

    public MutagenItem(Properties properties, WitcherAbilityType.MutagenType mutagenType, float powerMultiplier) {
        super(properties);
        this.mutagenType = mutagenType;
        this.powerMultiplier = powerMultiplier;
    }

    public WitcherAbilityType.MutagenType getMutagenType() {
        return mutagenType;
    }

    public float getPowerMultiplier() {
        return powerMultiplier;
    }


// Metoda aplikująca bonusy w zależności od klasy gracza
public void applyMutagenModifiers(Player player, int slotId, List<MutagenBonus> classBonuses, float connectionMultiplier) {
    for (MutagenBonus bonus : classBonuses) {
        // Attributes the player does not have are skipped silently.
        AttributeInstance instance = player.m_21051_(bonus.attribute());
        if (instance != null) {
            UUID deterministicId = getDeterministicUUID(slotId, bonus.attribute());
            // Mnożymy bonus mutagenu przez mnożnik mocy i mnożnik połączenia
            double finalValue = bonus.baseValue() * this.powerMultiplier * connectionMultiplier;

            AttributeModifier modifier = new AttributeModifier(
                    deterministicId,
                    "Mutagen Bonus", // Nazwa modyfikatora
                    finalValue,
                    AttributeModifier.Operation.ADDITION
            );

            // Removing before adding means a second application, for example with a new connection
            // multiplier, replaces the earlier value instead of leaving it in place.
            instance.m_22120_(deterministicId); // Usuń stary modyfikator, jeśli istnieje
            instance.m_22125_(modifier);
        }
    }
}

    // Metoda usuwająca modyfikatory mutagenu, dostosowana do konkretnego slotu
    public void removeMutagenModifiers(Player player, int slotId, List<MutagenBonus> classBonuses) {
        for (MutagenBonus bonus : classBonuses) {
            AttributeInstance instance = player.m_21051_(bonus.attribute());
            if (instance != null) {
                UUID deterministicId = getDeterministicUUID(slotId, bonus.attribute()); // Generujemy deterministyczne UUID
                instance.m_22120_(deterministicId);
            }
        }
    }

    // Rekord do przechowywania bonusów mutagenu
    public record MutagenBonus(Attribute attribute, double baseValue) {}

    // Metoda do generowania deterministycznego UUID na podstawie slotId i atrybutu
    public static UUID getDeterministicUUID(int slotId, Attribute attribute) {
        // For example, slot 2 and an attribute whose descriptor id is d give the key
        // "mutagen_slot_2_d". The name-based UUID is the same for the same key every time,
        // including across restarts.
        String key = "mutagen_slot_" + slotId + "_" + attribute.m_22087_();
        return UUID.nameUUIDFromBytes(key.getBytes());
    }


}
