// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.CaptainEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class CaptainEntity extends OPEntity
{
    private final ResourceLocation faction;

    public CaptainEntity(EntityType<?> type, World world, ResourceLocation faction)
    {
        super(type, world);
        this.faction = faction;
        this.entityStats.setFaction(faction);
    }
}
