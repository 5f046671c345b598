// Stand-in for net.minecraft.entity.passive.OcelotEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class OcelotEntity extends CreatureEntity
{
    private boolean trusting;

    public OcelotEntity(EntityType<? extends OcelotEntity> type, World world)
    {
        super(type, world);
    }

    /**
     * Plain field here, not Minecraft's synced entity data.
     */
    private void func_213528_r(boolean trusting)
    {
        this.trusting = trusting;
    }
}
