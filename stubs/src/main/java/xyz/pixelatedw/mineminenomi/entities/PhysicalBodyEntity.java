// Stand-in for xyz.pixelatedw.mineminenomi.entities.PhysicalBodyEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * The body a user leaves behind while controlling something else; it keeps its owner and the
 * ability that made it.
 */
public class PhysicalBodyEntity extends OPEntity
{
    private static EntityType<PhysicalBodyEntity> type;
    private LivingEntity owner;
    private IAbility parentAbility;

    public PhysicalBodyEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public PhysicalBodyEntity(World world)
    {
        this(type(), world);
    }

    public void setOwner(LivingEntity owner)
    {
        this.owner = owner;
    }

    public LivingEntity getOwner()
    {
        return this.owner;
    }

    public void setParentAbility(IAbility ability)
    {
        this.parentAbility = ability;
    }

    private static EntityType<PhysicalBodyEntity> type()
    {
        if (type == null)
            type = WyRegistry.<PhysicalBodyEntity>createEntityType(PhysicalBodyEntity::new).func_206830_a("mineminenomi:physical_body");
        return type;
    }
}
