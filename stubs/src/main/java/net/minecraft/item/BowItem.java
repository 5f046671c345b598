// Stand-in for net.minecraft.item.BowItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class BowItem extends Item
{
    public BowItem(Item.Properties properties)
    {
        super(properties);
    }

    public Predicate<ItemStack> func_220004_b()
    {
        return (stack) -> stack.func_77973_b() instanceof ArrowItem;
    }

    /**
     * Releasing does nothing here; the game's bow fires an arrow.
     */
    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft)
    {
    }

    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 72000;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack)
    {
        return UseAction.BOW;
    }

    @Override
    public int func_77619_b()
    {
        return 1;
    }
}
