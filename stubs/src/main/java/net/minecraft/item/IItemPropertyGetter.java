// Stand-in for net.minecraft.item.IItemPropertyGetter (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;

public interface IItemPropertyGetter
{
    float call(ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity);
}
