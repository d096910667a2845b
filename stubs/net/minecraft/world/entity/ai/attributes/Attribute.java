// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    public double m_22082_() { return defaultValue; }

    // Syncing to clients is the engine's business: nothing to keep.
    public Attribute m_22084_(boolean syncable) {
        return this;
    }

    public double m_6740_(double value) { return value; }
    public String m_22087_() { return descriptionId; }
}
