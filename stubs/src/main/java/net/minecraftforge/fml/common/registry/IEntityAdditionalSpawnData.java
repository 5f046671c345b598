// Stand-in for net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.network.PacketBuffer;

/**
 * An entity that sends extra data to clients when it spawns there.
 */
public interface IEntityAdditionalSpawnData
{
    void writeSpawnData(PacketBuffer buffer);

    void readSpawnData(PacketBuffer additionalData);
}
