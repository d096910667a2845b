/*
 * Elf race that carries one piece of state, the chosen ear style, and offers a client
 * customization screen for picking it. The style is written to a CompoundTag under ears as the
 * constant's name and read back with valueOf. An absent key on load, a null field on save and a
 * null field on clone all fall back to WHITE_TYPE_1. Each ElveEars constant pairs a lowercase name
 * with its texture location.
 */
package pelvitix.races;

import pelvitix.gui.abilities.CustomizationScreen;
import pelvitix.gui.abilities.ears.EarSelectorScreen;
import pelvitix.gui.abilities.races.ClassRaceSelectorScreen;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Contract;

public class ElveRace extends AbstractPlayerRace {
    private ElveEars ears;

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("witcherworld", "elve");
    }

    public void setEars(ElveEars ears) {
        this.ears = ears;
    }

    public ElveEars getEars() {
        return ears;
    }

    @Override
    public void readData(CompoundTag compoundTag) {
        if (!compoundTag.m_128441_("ears")){
            this.ears = ElveEars.WHITE_TYPE_1;
        }
        else{
            // valueOf needs the exact constant name, such as WHITE_TYPE_1, which is what saveData
            // writes; any other string makes it throw IllegalArgumentException.
            this.ears = ElveEars.valueOf(compoundTag.m_128461_("ears"));
        }
    }

    @Override
    public void tick(Player player) {

    }

    @Override
    public void applyRacePerks(Player player) {

    }

    @Override
    public void removeRacePerks(Player player) {

    }

    @Nullable
    @Override
    @OnlyIn(Dist.CLIENT)
    public CustomizationScreen openCustomizeScreen(ClassRaceSelectorScreen screen) {
        return new EarSelectorScreen(screen);
    }

    @Override
    public CompoundTag saveData(CompoundTag compoundTag) {
        // Fills in a null choice before writing, so saving also sets the field on this object.
        if(this.getEars() == null){
            this.ears = ElveEars.WHITE_TYPE_1;
        }
        compoundTag.m_128359_("ears", this.getEars().name());
        return compoundTag;
    }

    @Override
    public ElveRace clone() throws CloneNotSupportedException {
        ElveRace cloned = (ElveRace)super.clone();
        // Enum values are shared, so copying the reference is enough; the default keeps the clone
        // from carrying null.
        cloned.ears = this.ears != null ? this.ears : ElveEars.WHITE_TYPE_1;
        return cloned;
    }

    public enum ElveEars implements StringRepresentable {
        WHITE_TYPE_1("white_type_1", new ResourceLocation("witcherworld", "textures/entity/ears/white_type_1.png")),
        BROWN_TYPE_1("brown_type_1", new ResourceLocation("witcherworld", "textures/entity/ears/brown_type_1.png")),
        BLACK_TYPE_1("black_type_1", new ResourceLocation("witcherworld", "textures/entity/ears/black_type_1.png")),
        WHITE_TYPE_2("white_type_2", new ResourceLocation("witcherworld", "textures/entity/ears/white_type_2.png")),
        BROWN_TYPE_2("brown_type_2", new ResourceLocation("witcherworld", "textures/entity/ears/brown_type_2.png")),
        BLACK_TYPE_2("black_type_2", new ResourceLocation("witcherworld", "textures/entity/ears/black_type_2.png"));

        private String name;
        private ResourceLocation texture;

        ElveEars(String name, ResourceLocation texture){
            this.name = name;
            this.texture = texture;
        }

        public String getName() {
            return name;
        }

        public ResourceLocation texture() {
            return this.texture;
        }

        /**
         * Looks the value up by its lowercase name through CODEC, unlike readData, which matches
         * constant names; an unknown name gives WHITE_TYPE_1.
         */
        public static ElveEars byName(String pTranslationKey) {
            return byName(pTranslationKey, WHITE_TYPE_1);
        }

        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static ElveEars byName(String pTranslationKey, @Nullable ElveEars pFallback) {
            ElveEars color = CODEC.m_216455_(pTranslationKey);
            // Returns pFallback when CODEC finds no match, so null comes back only when the
            // fallback is null.
            return color != null ? color : pFallback;
        }

        /**
         * Built from values(), so a new constant is picked up without further changes.
         */
        public static final StringRepresentable.EnumCodec<ElveEars> CODEC = StringRepresentable.m_216439_(ElveEars::values);

        public String m_7912_() {
            // The lowercase name is the string form that CODEC matches against.
            return this.name;
        }
    }

}
