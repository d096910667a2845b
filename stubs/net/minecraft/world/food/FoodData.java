// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.food;

// A player's hunger: food level and saturation, as vanilla starts and caps them
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int m_38702_() { return foodLevel; }
    public float m_38722_() { return saturationLevel; }
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }
    public void m_38717_(float saturationLevel) { this.saturationLevel = saturationLevel; }

    // needsFood: the food level is below full
    public boolean m_38721_() { return foodLevel < 20; }

    // eat: food capped at 20, saturation grows by food * modifier * 2, capped at the food level
    public void m_38707_(int food, float saturationModifier) {
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + (float) food * saturationModifier * 2.0F, (float) this.foodLevel);
    }
}
