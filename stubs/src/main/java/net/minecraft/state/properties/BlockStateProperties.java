// Stand-in for net.minecraft.state.properties.BlockStateProperties (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Direction;

public class BlockStateProperties
{
    public static final IntegerProperty field_208136_ak = IntegerProperty.func_177719_a("power", 0, 15);
    public static final DirectionProperty field_208157_J = DirectionProperty.func_196962_a("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final BooleanProperty field_208190_q = BooleanProperty.func_177716_a("lit");
    public static final BooleanProperty field_208198_y = BooleanProperty.func_177716_a("waterlogged");
}
