// Stand-in for net.minecraft.entity.item.ItemEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity
{
    private ItemStack item = ItemStack.field_190927_a;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world)
    {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z)
    {
        this(EntityType.field_200765_E, world);
        this.func_70107_b(x, y, z);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack)
    {
        this(world, x, y, z);
        this.func_92058_a(stack);
    }

    public ItemStack func_92059_d()
    {
        return this.item;
    }

    public void func_92058_a(ItemStack stack)
    {
        this.item = stack;
    }

    public void func_174869_p()
    {
        this.pickupDelay = 10;
    }

    public void func_174868_q()
    {
        this.pickupDelay = 32767;
    }

    // Counts down its pickup delay; gone when its stack is empty or after 6000 ticks.
    @Override
    public void func_70071_h_()
    {
        // Unlike the game, the item does not fall, move or merge with nearby items, and expiry
        // fires no Forge event.
        super.func_70071_h_();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767)
            this.pickupDelay--;
        if (this.item.func_190926_b() || ++this.age >= 6000)
            this.func_70106_y();
    }
}
