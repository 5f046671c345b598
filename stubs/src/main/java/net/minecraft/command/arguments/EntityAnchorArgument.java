// Stand-in for net.minecraft.command.arguments.EntityAnchorArgument (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.command.arguments;

public class EntityAnchorArgument
{
    public enum Type
    {
        FEET,
        EYES;
    }
}
