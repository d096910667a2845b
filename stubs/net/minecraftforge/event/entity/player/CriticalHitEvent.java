// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.HasResult;

// Posted for each player attack: ALLOW forces a critical hit, DENY prevents it, DEFAULT keeps the game's choice.
@HasResult
public class CriticalHitEvent extends PlayerEvent {
    private final float damageModifier;
    private final Entity target;

    public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical) {
        super(player);
        this.target = target;
        this.damageModifier = damageModifier;
    }

    public Entity getTarget() { return target; }
    public float getDamageModifier() { return damageModifier; }
}
