// Stand-in for net.minecraft.world.gen.feature.template.Template (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.math.BlockPos;

public class Template
{
    private BlockPos size = BlockPos.field_177992_a;

    public BlockPos func_186259_a()
    {
        return this.size;
    }
}
