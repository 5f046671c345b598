// Stand-in for net.minecraft.tags.FluidTags (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.ResourceLocation;

public final class FluidTags
{
    /**
     * The tag is filled in code with a single fluid. In Minecraft its entries come from the loaded
     * tag data, which lists both water and flowing water.
     */
    public static final ITag.INamedTag<Fluid> field_206959_a = water();

    private static ITag.INamedTag<Fluid> water()
    {
        Tag<Fluid> tag = new Tag<>(new ResourceLocation("minecraft", "water"));
        tag.func_230236_b_().add(Fluids.field_204547_b);
        return tag;
    }
}
