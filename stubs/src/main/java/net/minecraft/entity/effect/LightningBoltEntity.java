// Stand-in for net.minecraft.entity.effect.LightningBoltEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class LightningBoltEntity extends Entity
{
    private boolean effectOnly;

    public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World world)
    {
        super(type, world);
    }

    /**
     * Only stored here. In the game it stops the bolt's fire and entity hits.
     */
    public void func_233623_a_(boolean effectOnly)
    {
        this.effectOnly = effectOnly;
    }
}
