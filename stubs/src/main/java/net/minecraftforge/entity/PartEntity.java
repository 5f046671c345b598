// Stand-in for net.minecraftforge.entity.PartEntity (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.entity;

import net.minecraft.entity.Entity;

/**
 * One part of a multipart entity: an entity of its parent's type in its parent's world.
 */
public abstract class PartEntity<T extends Entity> extends Entity
{
    private final T parent;

    public PartEntity(T parent)
    {
        super(parent.func_200600_R(), parent.field_70170_p);
        this.parent = parent;
    }

    public T getParent()
    {
        return this.parent;
    }
}
