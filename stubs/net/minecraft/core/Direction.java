// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core;

public enum Direction {
    DOWN(-1, Axis.Y, 0, -1, 0),
    UP(-1, Axis.Y, 0, 1, 0),
    NORTH(2, Axis.Z, 0, 0, -1),
    SOUTH(0, Axis.Z, 0, 0, 1),
    WEST(1, Axis.X, -1, 0, 0),
    EAST(3, Axis.X, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int data2d;
    private final Axis axis;
    private final Vec3i step;

    Direction(int data2d, Axis axis, int sx, int sy, int sz) {
        this.data2d = data2d;
        this.axis = axis;
        this.step = new Vec3i(sx, sy, sz);
    }

    public Axis m_122434_() { return axis; }
    public int m_122429_() { return step.m_123341_(); }
    public int m_122430_() { return step.m_123342_(); }
    public int m_122431_() { return step.m_123343_(); }
    public float m_122435_() { return (data2d & 3) * 90; }

    public Direction m_122427_() {
        // UP and DOWN return themselves here, whereas vanilla throws IllegalStateException for
        // them.
        return axis == Axis.Y ? this : BY_2D[(data2d + 1) & 3];
    }

    // getOpposite
    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public static Direction m_122407_(int data2d) { return BY_2D[Math.abs(data2d % 4)]; }
    public static Direction m_122364_(double yRot) { return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3); }

    public enum Axis { X, Y, Z }
}
