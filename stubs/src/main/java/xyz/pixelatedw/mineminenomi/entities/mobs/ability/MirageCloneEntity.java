// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.MirageCloneEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

/**
 * A clone that removes itself after its alive ticks run out.
 */
public class MirageCloneEntity extends OPEntity
{
    private Entity owner;
    private int maxAliveTicks = -1;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MirageCloneEntity(World world)
    {
        super((EntityType) ModEntities.MIRAGE_CLONE.get(), world);
    }

    public void setOwner(Entity owner)
    {
        this.owner = owner;
    }

    public Entity getOwner()
    {
        return this.owner;
    }

    public void setMaxAliveTicks(int ticks)
    {
        this.maxAliveTicks = ticks;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (this.maxAliveTicks >= 0 && this.field_70173_aa >= this.maxAliveTicks)
            this.func_70106_y();
    }
}
