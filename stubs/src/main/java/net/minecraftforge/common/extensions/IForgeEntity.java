// Stand-in for net.minecraftforge.common.extensions.IForgeEntity (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.extensions;

public interface IForgeEntity {
}
