// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.util;

import net.minecraft.world.entity.Entity;

/** Compares the entity's position at each update with the one at the previous update. */
public class MoveAnalysis {
    private static final double MIN_DISTANCE_SQR = 1.0E-6;
    private final Entity entity;
    private double lastX;
    private double lastY;
    private double lastZ;
    private double horizontalDistanceSqr;
    private double verticalDistance;

    public MoveAnalysis(Entity entity) {
        this.entity = entity;
        this.lastX = entity.m_20185_();
        this.lastY = entity.m_20186_();
        this.lastZ = entity.m_20189_();
    }

    public void update() {
        double dx = entity.m_20185_() - lastX;
        double dz = entity.m_20189_() - lastZ;
        horizontalDistanceSqr = dx * dx + dz * dz;
        verticalDistance = entity.m_20186_() - lastY;
        lastX = entity.m_20185_();
        lastY = entity.m_20186_();
        lastZ = entity.m_20189_();
    }

    public boolean isMovingHorizontally() {
        return horizontalDistanceSqr > MIN_DISTANCE_SQR;
    }

    public boolean isMoving() {
        return isMovingHorizontally() || verticalDistance * verticalDistance > MIN_DISTANCE_SQR;
    }
}
