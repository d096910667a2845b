// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.ai.pathing;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class AzureNavigation extends GroundPathNavigation {
    public AzureNavigation(Mob mob, Level level) {
        super(mob, level);
    }
}
