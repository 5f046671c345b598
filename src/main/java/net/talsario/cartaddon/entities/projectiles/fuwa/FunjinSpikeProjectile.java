/*
 * Builds a spike projectile with damage 16, armour piercing 0.75 and a tall 3 by 22 by 3 entity
 * collision box that passes through blocks and entities, calls func_213293_j with zeros late in
 * its life of 48, and makes each living entity it hits bleed.
 */
package net.talsario.cartaddon.entities.projectiles.fuwa;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class FunjinSpikeProjectile extends AbilityProjectileEntity {

    public FunjinSpikeProjectile(EntityType type, World world) { super(type, world); }

    public FunjinSpikeProjectile(World world, LivingEntity player) {
        super(FuwaProjectiles.FUNJIN.get(), world, player);

        this.setDamage(16);
        this.setArmorPiercing(0.75f);
        this.setMaxLife(48);
        this.setPassThroughEntities();
        this.setAffectedByHardening();
        this.setNoVelocityRotation();
        this.setPassThroughBlocks();

        this.setEntityCollisionSize(3, 22, 3);

        this.onEntityImpactEvent = this::onEntityImpactEvent;
        this.onTickEvent = this::onTickEvent;
    }

    private void onTickEvent() {
        // Life starts at 48 from setMaxLife, and the zero call repeats on every tick where
        // getLife() is below 40, not just once.
        if(this.getLife() < 40) {
            this.func_213293_j(0, 0, 0);
        }
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // The effect lasts 100 ticks, about five seconds, at amplifier 0, the lowest level.
        entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
    }

}
