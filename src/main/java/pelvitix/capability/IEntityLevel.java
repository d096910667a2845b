package pelvitix.capability;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A player's witcher level: level, xp toward the next level, the xp pouch that fills while the
 * player may not level up, and the ability points earned and spent.
 */
public interface IEntityLevel extends INBTSerializable<CompoundTag> {
    int getLevel();

    /**
     * Sets the level and grants one point for each level gained.
     */
    void setLevel(int level);

    /**
     * Sets the level. With resetPoints the points become equal to the level (one per level, none
     * spent); without it the points are left as they are.
     */
    void setLevel(int level, boolean resetPoints);

    float getXp();

    void setXp(float xp);

    /**
     * xp is the new total (callers pass the current xp plus the gain). Levels are taken while the
     * total reaches getXpToLvlUp. While canLevelUp is false the gain goes to the pouch instead.
     * With fromPouch the pouch is emptied into the current xp (xp is then an extra amount, 0 from
     * the pouch screen) and the armour check is skipped.
     */
    void addXp(float xp, boolean fromPouch);

    float getXpToLvlUp();

    float getXpPouch();

    void setXpPouch(float xpPouch);

    int getPoints();

    void setPoints(int points);

    void addPoints(int points);

    int getSpendPoints();

    void setSpendPoints(int spendPoints);

    void addSpendPoints(int spendPoints);

    /**
     * False while the worn armour is too far below the player's level. With notify the player is
     * told so (server side only).
     */
    boolean canLevelUp(boolean notify);

    void copyFrom(@Nonnull IEntityLevel other);
}
