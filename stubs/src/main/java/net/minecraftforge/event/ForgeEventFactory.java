// Stand-in for net.minecraftforge.event.ForgeEventFactory (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class ForgeEventFactory
{
    /**
     * Posts a ProjectileImpactEvent and tells whether a listener cancelled the impact.
     */
    public static boolean onProjectileImpact(Entity entity, RayTraceResult ray)
    {
        return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(entity, ray));
    }

    /**
     * No listener can change a bow's charge in the stand-in, so the charge comes back as given.
     */
    public static int onArrowLoose(ItemStack stack, World world, PlayerEntity player, int charge, boolean hasAmmo)
    {
        return charge;
    }
}
