/*
 * Defines a gravity-free brick bat projectile with a lifetime of 200 that chases a target. On each
 * tick it either flies toward its target, when one is present and passes IS_ALIVE_AND_SURVIVAL, or
 * searches within 8 blocks for an enemy-faction entity other than its thrower.
 */
package net.talsario.cartaddon.entities.projectiles.kageextra;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.kageextra.ReworkedBrickBatAbility;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.kage.KageProjectiles;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedBrickBatProjectile extends AbilityProjectileEntity
{
	/**
	 * This stays null until setTarget is called or a search succeeds, and onTickEvent treats null
	 * and empty the same way.
	 */
	private Optional<LivingEntity> target;
	
    public ReworkedBrickBatProjectile(EntityType type, World world) 
    {
        super(type, world);
    }

    public ReworkedBrickBatProjectile(World world, LivingEntity player) 
    {
        super((EntityType) KageProjectiles.BRICK_BAT.get(), world, player, ReworkedBrickBatAbility.INSTANCE);
        this.setDamage(10F);
        this.setMaxLife(200);
        this.setGravity(0);

        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }
    
    public void setTarget(Optional<LivingEntity> target) {
        this.target = target;
    }

    private void onTickEvent() {
        if (target != null && target.isPresent() && ModEntityPredicates.IS_ALIVE_AND_SURVIVAL.test(target.get())) {
            // The aim point sits one unit above the target. The direction is taken from the aim
            // point to this projectile, normalized, and then negated, so a unit direction toward
            // the aim of (0.6, 0, 0.8) becomes a motion of (0.24, 0, 0.32).
            Vector3d dist = this.func_213303_ch().func_178788_d(target.get().func_213303_ch().func_72441_c(0, 1, 0)).func_72432_b().func_216372_d(0.4, 1, 0.4);
            AbilityHelper.setDeltaMovement(this, -dist.field_72450_a, -dist.field_72448_b, -dist.field_72449_c);
        } else {
            List<LivingEntity> list = WyHelper.getNearbyLiving(this.func_213303_ch(), field_70170_p, 8.0D, ModEntityPredicates.getEnemyFactions(this.getThrower()));
            list.remove(this.getThrower());
            list.sort(MobsHelper.ENTITY_THREAT);

            // A newly found target is steered toward from the next tick onward. Meanwhile the
            // motion is scaled by 0.75 whenever field_70173_aa is a multiple of 5.
            if (list.size() > 0) target = list.stream().findAny();

            if (this.field_70173_aa % 5 == 0) AbilityHelper.setDeltaMovement(this, this.func_213322_ci().func_186678_a(0.75F));
        }
    }
}
