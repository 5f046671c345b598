// Stand-in for net.minecraftforge.common.ToolType (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

public class ToolType {
}
