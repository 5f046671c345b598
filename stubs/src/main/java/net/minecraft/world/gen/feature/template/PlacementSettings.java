// Stand-in for net.minecraft.world.gen.feature.template.PlacementSettings (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;

/**
 * Only records the choices: unlike Minecraft's class, it has no getters, so nothing here applies
 * the mirror, rotation, offset or processors.
 */
public class PlacementSettings
{
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private BlockPos centerOffset = BlockPos.field_177992_a;
    private boolean ignoreEntities;
    private final List<StructureProcessor> processors = new ArrayList<>();

    public PlacementSettings func_186214_a(Mirror mirror)
    {
        this.mirror = mirror;
        return this;
    }

    public PlacementSettings func_186220_a(Rotation rotation)
    {
        this.rotation = rotation;
        return this;
    }

    public PlacementSettings func_207665_a(BlockPos centerOffset)
    {
        this.centerOffset = centerOffset;
        return this;
    }

    public PlacementSettings func_186222_a(boolean ignoreEntities)
    {
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    public PlacementSettings func_215222_a(StructureProcessor processor)
    {
        this.processors.add(processor);
        return this;
    }

}
