// Stand-in for net.minecraft.util.Direction (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3i;

public enum Direction implements IStringSerializable
{
    DOWN("down", 0, -1, 0),
    UP("up", 0, 1, 0),
    NORTH("north", 0, 0, -1),
    SOUTH("south", 0, 0, 1),
    WEST("west", -1, 0, 0),
    EAST("east", 1, 0, 0);

    private final String name;
    private final Vector3i vec;

    Direction(String name, int x, int y, int z)
    {
        this.name = name;
        this.vec = new Vector3i(x, y, z);
    }

    public static Direction func_176733_a(double yaw)
    {
        int i = MathHelper.func_76128_c(yaw / 90.0D + 0.5D) & 3;
        return i == 0 ? SOUTH : (i == 1 ? WEST : (i == 2 ? NORTH : EAST));
    }

    public int func_82601_c()
    {
        return this.vec.func_177958_n();
    }

    public int func_96559_d()
    {
        return this.vec.func_177956_o();
    }

    public int func_82599_e()
    {
        return this.vec.func_177952_p();
    }

    public Vector3i func_176730_m()
    {
        return this.vec;
    }

    public Direction func_176734_d()
    {
        switch (this)
        {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    public Direction func_176746_e()
    {
        switch (this)
        {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            // Up and down come back unchanged here; Minecraft throws IllegalStateException for
            // them.
            default: return this;
        }
    }

    @Override
    public String func_176610_l()
    {
        return this.name;
    }

    public enum Plane implements Iterable<Direction>
    {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final Direction[] faces;

        Plane(Direction... faces)
        {
            this.faces = faces;
        }

        @Override
        public Iterator<Direction> iterator()
        {
            return Arrays.asList(this.faces).iterator();
        }
    }
}
