/*
 * Defines a projectile that passes through blocks and entities, sets off repeated explosions along
 * its path, and sets off a larger one when it hits a block. The ability constructor sets damage,
 * armor piercing and a life of 30, then stores three private handlers in the superclass's event
 * fields, and the superclass invokes them from there. The canGrief flag decides whether the
 * explosions along the path may break blocks.
 */
package net.talsario.cartaddon.entities.projectiles.ryusoken;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DragonsWrathProjectile extends AbilityProjectileEntity 
{

    /**
     * Set once in the ability constructor and read by onTickEvent; it stays false for entities
     * built with the type-only constructor.
     */
    boolean canGrief = false;

	public DragonsWrathProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public DragonsWrathProjectile(World world, LivingEntity player, Ability ability) 
	{
		super(RyusokenProjectiles.DRAGONS_WRATH.get(), world, player, ability);
		
		this.setDamage(80);
		this.setArmorPiercing(0.6F);
		this.setMaxLife(30);
		this.setPassThroughBlocks();
		this.setPassThroughEntities();

        // Only player throwers get block-breaking explosions along the path; other throwers leave
        // canGrief false.
        if (player instanceof PlayerEntity)
        {
            this.canGrief = true;
        }

		this.onTickEvent = this::onTickEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;		
		this.onEntityImpactEvent = this::onEntityImpactEvent;
	}

	private void onTickEvent()
	{
            // Nothing happens while field_70173_aa is 0 or below. Above that, explosions fire on
            // even values and particles on multiples of 5, so at 10 both fire and at 15 only
            // particles do.
            if (this.field_70173_aa > 0)
            {

            if (this.field_70173_aa%2 == 0)
            {

            ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5F);
            explosion.setHeightDifference(2);
            explosion.setStaticDamage(3);
            explosion.setDestroyBlocks(this.canGrief);
            explosion.doExplosion();

            }

            if (this.field_70173_aa%5 == 0)
            {
            WyHelper.spawnParticleEffect(CartParticleEffects.WRATH.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());

            SimpleParticleData data = new SimpleParticleData(CartParticleTypes.WRATH3.get());
            // The size shrinks as field_70173_aa grows: 5 gives 85 and 30 gives 60.
            int size = 90 - this.field_70173_aa;
            data.setLife(20);
            data.setSize(size);
            WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_());
            }

            }
	}

	private void onBlockImpactEvent(BlockPos hit)
	{
		// Uses 7F where the explosions along the path use 5F. It always breaks blocks and lights
		// fire, whatever canGrief holds, but it damages no entities, not even the owner.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 7F);
		explosion.setStaticDamage(3);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(false);
    	explosion.doExplosion();
	}

	private void onEntityImpactEvent(LivingEntity target)
	{
		// Applies MOVEMENT_BLOCKED for 10 ticks and DIZZY at amplifier 2 for 20 ticks, neither as
		// ambient nor with particles shown.
		target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
		target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 2, false, false));
	}	
	
}
