// Stand-in for Minecraft 1.20.1; not the real library: the vanilla drowned, whose loot table the mod's
// DrownedModifier adds to; a plain monster here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Drowned extends Monster {
    public Drowned(EntityType<? extends Drowned> type, Level level) { super(type, level); }
}
