/*
 * A wind-blast projectile that deals 50 damage, passes through entities, lives for 15 through
 * setMaxLife and has an entity collision size of 4. Each entity it strikes gets the LAUNCHED
 * effect and a random horizontal push with an upward push of 10, and its field_70143_R is set to
 * zero. On every tick, it casts its world to ServerWorld and sends clouds of vanilla particles
 * around itself.
 */
package net.talsario.cartaddon.entities.projectiles.cybrogextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartCoupDeVentProjectile extends AbilityProjectileEntity {

    public CartCoupDeVentProjectile(EntityType type, World world) {
        super(type, world);
    }

    public CartCoupDeVentProjectile(World world, LivingEntity player, Ability ability) {
        super(CyborgExtraProjectiles.COUP_DE_VENT.get(), world, player, ability);
        this.setDamage(50);
        this.setPassThroughEntities();
        this.setMaxLife(15);
        this.setEntityCollisionSize(4);
        this.onEntityImpactEvent = this::onEntityImpactEvent;
        this.onTickEvent = this::onTickEvent;
    }

    private void onEntityImpactEvent(LivingEntity target) {
        // The sign of the roll picks the bounds. A nonnegative value such as 100 goes to
        // func_151237_a with 200 and 400, and a negative one such as -50 goes with -400 and -200.
        // A roll of exactly zero counts as nonnegative.
        double xPower = WyHelper.randomDouble() * 400;
        if (xPower >= 0) {
            xPower = MathHelper.func_151237_a(xPower, 200, 400);
        } else {
            xPower = MathHelper.func_151237_a(xPower, -400, -200);
        }
        // The Z push is rolled separately in the same way, so the two horizontal axes vary
        // independently.
        double zPower = WyHelper.randomDouble() * 400;
        if (zPower >= 0) {
            zPower = MathHelper.func_151237_a(zPower, 200, 400);
        } else {
            zPower = MathHelper.func_151237_a(zPower, -400, -200);
        }
        // LAUNCHED lasts 1200 ticks at amplifier 0, and the movement is set after the effect is
        // applied.
        target.func_195064_c(new EffectInstance(ModEffects.LAUNCHED.get(), 1200, 0));
        AbilityHelper.setDeltaMovement(target, xPower, 10, zPower);
        target.field_70143_R = 0;
    }

    private void onTickEvent() {
        // Sends 25 particles per tick at offsets of randomDouble() * 1.2 on each axis. Every fifth
        // pass (i = 0, 5, 10, 15, 20) adds a second particle type at the same spot, so there are
        // five extra particles in all.
        for (int i = 0; i < 25; i++) {
            double offsetX = WyHelper.randomDouble() * 1.2;
            double offsetY = WyHelper.randomDouble() * 1.2;
            double offsetZ = WyHelper.randomDouble() * 1.2;
            ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197624_q, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0, 0, 0, -0.1);
            if (i % 5 == 0) {
                ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_218419_B, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0, 0, 0, -0.1);
            }
        }
    }
}
