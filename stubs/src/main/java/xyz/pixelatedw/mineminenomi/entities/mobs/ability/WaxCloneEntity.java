// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.WaxCloneEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class WaxCloneEntity extends OPEntity
{
    private LivingEntity owner;
    private boolean useOwnerTexture;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public WaxCloneEntity(World world)
    {
        super((EntityType) ModEntities.WAX_CLONE.get(), world);
    }

    public void setOwner(LivingEntity owner)
    {
        this.owner = owner;
    }

    public LivingEntity getOwner()
    {
        return this.owner;
    }

    public void setUseOwnerTexture()
    {
        this.useOwnerTexture = true;
    }
}
