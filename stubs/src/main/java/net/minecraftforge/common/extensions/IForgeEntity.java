// Stand-in for net.minecraftforge.common.extensions.IForgeEntity (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.extensions;

import net.minecraftforge.entity.PartEntity;

public interface IForgeEntity
{
    /**
     * Whether the entity is made of parts that are hit and collide on their own.
     */
    default boolean isMultipartEntity()
    {
        return false;
    }

    default PartEntity<?>[] getParts()
    {
        return null;
    }
}
