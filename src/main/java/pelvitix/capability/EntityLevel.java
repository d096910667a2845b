/*
 * Keeps one player's level, progress xp, held-back pouch xp, and earned and spent points. addXp
 * routes each gain either into xp, looping through level-ups against getXpToLvlUp, or into the
 * pouch when canLevelUp fails the armour check on the owning player. A fromPouch call empties the
 * pouch back into xp. All five numbers are saved and copied together.
 */
package pelvitix.capability;

import pelvitix.CommonConfig;
import pelvitix.items.WitcherArmor;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Players start at level 1 with one point. Xp needed for the next level is
 * 100 × min(level, PlayerLvlStopIncreaseXp) ^ PlayerXpToLvlUp, and no level passes MaxLevel.
 */
public class EntityLevel implements IEntityLevel {
    /**
     * How many levels above the average level of the worn armour (an empty slot counts 0) a
     * player may go before gained xp is held in the pouch.
     */
    private static final int ARMOR_LEVEL_MARGIN = 20;

    /**
     * Used only by canLevelUp, for the worn armour and the message.
     */
    private final Player player;
    private int level = 1;
    private float xp;
    private float xpPouch;
    /**
     * Starts equal to level, matching setLevel(level, true).
     */
    private int points = 1;
    private int spendPoints;

    public EntityLevel(Player player) {
        this.player = player;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public void setLevel(int level) {
        // Only a rise grants points, one per level: 5 to 8 adds 3, while lowering the level keeps
        // them.
        if (level > this.level) {
            this.points += level - this.level;
        }
        this.level = level;
    }

    @Override
    public void setLevel(int level, boolean resetPoints) {
        this.level = level;
        if (resetPoints) {
            this.points = level;
        }
    }

    @Override
    public float getXp() {
        return this.xp;
    }

    @Override
    public void setXp(float xp) {
        this.xp = xp;
    }

    @Override
    public void addXp(float xp, boolean fromPouch) {
        if (fromPouch) {
            this.xp += this.xpPouch + xp;
            this.xpPouch = 0;
        } else if (this.canLevelUp(true)) {
            this.xp = xp;
        } else {
            // The pouch gets only the gain: with xp 40 and a passed total of 65 it grows by 25,
            // and xp and level stay as they were.
            this.xpPouch += xp - this.xp;
            return;
        }
        // One point per level, as on every other way to gain a level.
        while (this.level < CommonConfig.MaxLevel.get() && this.xp >= this.getXpToLvlUp()) {
            // The cost is read again on each pass because it rises with level: at level 1,
            // exponent 1 and a total of 250, 100 is taken to reach level 2 with 150 left, which is
            // below 200, so the loop stops. At MaxLevel xp just accumulates.
            this.xp -= this.getXpToLvlUp();
            this.level++;
            this.points++;
        }
    }

    @Override
    public float getXpToLvlUp() {
        // Levels past the config cap cost as much as the cap level, and the result is rounded to a
        // whole number; for example, exponent 1.5 at level 4 gives 800.
        int scaledLevel = Math.min(this.level, CommonConfig.PlayerLvlStopIncreaseXp.get());
        return Math.round(100.0D * Math.pow(scaledLevel, CommonConfig.PlayerXpToLvlUp.get()));
    }

    @Override
    public float getXpPouch() {
        return this.xpPouch;
    }

    @Override
    public void setXpPouch(float xpPouch) {
        this.xpPouch = xpPouch;
    }

    @Override
    public int getPoints() {
        return this.points;
    }

    @Override
    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public void addPoints(int points) {
        this.points += points;
    }

    @Override
    public int getSpendPoints() {
        return this.spendPoints;
    }

    @Override
    public void setSpendPoints(int spendPoints) {
        this.spendPoints = spendPoints;
    }

    @Override
    public void addSpendPoints(int spendPoints) {
        this.spendPoints += spendPoints;
    }

    /**
     * The vanilla-friendly level system has no armour gate. Otherwise the four armour slots are
     * averaged: an "itemLevel" tag counts first, then a witcher armour's required level, else 0.
     */
    @Override
    public boolean canLevelUp(boolean notify) {
        if (CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {
            return true;
        }
        int armorLevel = 0;
        for (ItemStack stack : this.player.m_6168_()) {
            if (stack.m_41783_() != null && stack.m_41783_().m_128441_("itemLevel")) {
                armorLevel += stack.m_41783_().m_128451_("itemLevel");
            } else if (stack.m_41720_() instanceof WitcherArmor witcherArmor) {
                armorLevel += witcherArmor.getReqLvl();
            }
        }
        // Integer average: armour at 10, 10, 10 and an empty slot gives 30 / 4 = 7, so levels up
        // to 26 pass and level 27 fails.
        boolean canLevelUp = armorLevel / 4 + ARMOR_LEVEL_MARGIN > this.level;
        if (!canLevelUp && notify && !this.player.m_9236_().f_46443_) {
            this.player.m_5661_(Component.m_237113_("Your armor is below the recommended level, the experience goes to the Xp Pouch"), true);
        }
        return canLevelUp;
    }

    @Override
    public void copyFrom(@Nonnull IEntityLevel other) {
        this.level = other.getLevel();
        this.xp = other.getXp();
        this.xpPouch = other.getXpPouch();
        this.points = other.getPoints();
        this.spendPoints = other.getSpendPoints();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("level", this.level);
        nbt.m_128350_("xp", this.xp);
        nbt.m_128350_("xpPouch", this.xpPouch);
        nbt.m_128405_("points", this.points);
        nbt.m_128405_("spendPoints", this.spendPoints);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Missing keys read as 0, so a blank tag leaves level and points at 0 rather than the
        // starting 1.
        this.level = nbt.m_128451_("level");
        this.xp = nbt.m_128457_("xp");
        this.xpPouch = nbt.m_128457_("xpPouch");
        this.points = nbt.m_128451_("points");
        this.spendPoints = nbt.m_128451_("spendPoints");
    }
}
