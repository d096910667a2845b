/*
 * Shared base for player classes: it holds one spell cooldown counter, writes it to and reads it
 * from NBT under the key "spellCd", and gives every mutagen type an empty bonus list unless a
 * subclass overrides the map. Subclasses call super.readData and super.saveData so the cooldown is
 * stored along with their own fields.
 */
package pelvitix.classes;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.items.MutagenItem;
import pelvitix.skills.WitcherAbilityType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractPlayerClass implements IPlayerClass {
    private int cd  ;

    public Component getName() {
        // The key is built from getId(), with "class." in front and ".name" at the end.
        return Component.m_237115_("class."+this.getId().m_135827_()+"."+this.getId().m_135815_()+".name");
    }

    public int getCd() {
        return cd;
    }

    public void setCd(int amount) {
        this.cd = amount;
    }

    @Override
    public void readData(CompoundTag nbt) {
        // Must use the same key that saveData writes, or the cooldown is not restored after a
        // save.
        this.cd = nbt.m_128451_("spellCd");
    }

    @Override
    public void giveStartKit(Player player) {

    }

    public Map<WitcherAbilityType.MutagenType, List<MutagenItem.MutagenBonus>> getAttributesFromMutagenMap() {
        return Map.of(WitcherAbilityType.MutagenType.NONE, List.of(),
                WitcherAbilityType.MutagenType.RED, List.of(),
                WitcherAbilityType.MutagenType.GREEN, List.of(),
                WitcherAbilityType.MutagenType.BLUE, List.of());
    }

    public List<MutagenItem.MutagenBonus> getAttributesFromMutagen(WitcherAbilityType.MutagenType mutagenType) {
        // A type missing from the map gets a fresh, empty, mutable list rather than an error.
        return getAttributesFromMutagenMap().getOrDefault(mutagenType, new ArrayList<>());
    }

    @Override
    public CompoundTag saveData(CompoundTag nbt) {
        nbt.m_128405_("spellCd", this.getCd());
        return nbt;
    }

    protected ClassAbility classAbility(AbilityType abilityType, boolean needToUnlock){
        return new IPlayerClass.ClassAbility(abilityType, needToUnlock);
    }

    protected ClassAbility classAbility(AbilityType abilityType){
        return new IPlayerClass.ClassAbility(abilityType, false);
    }

    @Override
    public AbstractPlayerClass clone() throws CloneNotSupportedException {
        try {
            return (AbstractPlayerClass) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
