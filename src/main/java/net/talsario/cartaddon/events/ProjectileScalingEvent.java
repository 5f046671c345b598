/*
 * Resizes ability projectiles when they are shot, using a scale stored in their persistent data.
 * The value under KEY defaults to 1.0, is clamped to 0.1 to 5.0 and written back. Both the entity
 * and block collision boxes are then set to their current size times that scale.
 */
package net.talsario.cartaddon.events;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.events.ProjectileShootEvent;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class ProjectileScalingEvent {

    private static final String KEY = "zaza_proj_scale";

    @SubscribeEvent
    public static void onShoot(ProjectileShootEvent event) {
        if (!(event.getProjectile() instanceof AbilityProjectileEntity)) {
            return;
        }

        AbilityProjectileEntity proj = (AbilityProjectileEntity) event.getProjectile();
        CompoundNBT tag = proj.getPersistentData();

        float base = tag.func_74764_b(KEY) ? tag.func_74760_g(KEY) : 1.0F;
        float scale = base;

        // Example: a stored 8.0 becomes 5.0, so a box 0.5 wide becomes 2.5 wide. With no stored
        // value, the sizes are set to what they already are.
        if (scale < 0.1F) {
            scale = 0.1F;
        }
        if (scale > 5.0F) {
            scale = 5.0F;
        }

        tag.func_74776_a(KEY, scale);

        AxisAlignedBB entityBox = proj.getEntityCollisionBox();
        AxisAlignedBB blockBox = proj.getBlockCollisionBox();

        proj.setEntityCollisionSize(
                entityBox.func_216364_b() * (double) scale,
                entityBox.func_216360_c() * (double) scale,
                entityBox.func_216362_d() * (double) scale
        );

        proj.setBlockCollisionSize(
                blockBox.func_216364_b() * (double) scale,
                blockBox.func_216360_c() * (double) scale,
                blockBox.func_216362_d() * (double) scale
        );
    }
}
