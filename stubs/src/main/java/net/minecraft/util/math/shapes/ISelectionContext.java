// Stand-in for net.minecraft.util.math.shapes.ISelectionContext (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.shapes;

public interface ISelectionContext
{
}
