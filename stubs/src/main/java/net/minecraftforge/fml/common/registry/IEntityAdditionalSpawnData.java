// Stand-in for net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.common.registry;

public interface IEntityAdditionalSpawnData {
}
