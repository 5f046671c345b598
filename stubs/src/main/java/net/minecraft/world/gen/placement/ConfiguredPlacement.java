// Stand-in for net.minecraft.world.gen.placement.ConfiguredPlacement (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.placement;

public class ConfiguredPlacement<DC>
{
    private final Placement<DC> placement;
    private final DC config;

    public ConfiguredPlacement(Placement<DC> placement, DC config)
    {
        this.placement = placement;
        this.config = config;
    }
}
