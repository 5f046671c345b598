// Stand-in for net.minecraft.entity.item.BoatEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class BoatEntity extends Entity
{
    private int timeSinceHit;

    public BoatEntity(EntityType<? extends BoatEntity> type, World world)
    {
        super(type, world);
    }

    public int func_70268_h()
    {
        return this.timeSinceHit;
    }

    public Item func_184455_j()
    {
        // Always air here. The game returns the boat item that matches the boat's wood type.
        return Items.field_190931_a;
    }
}
