// Stand-in for net.minecraft.state.properties.BlockStateProperties (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.state.properties;

public class BlockStateProperties {
}
