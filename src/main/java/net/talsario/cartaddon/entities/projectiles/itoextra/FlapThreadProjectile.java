/*
 * A short-lived thread projectile that cuts through entities, giving each one bleeding and
 * dizziness, and bursts against blocks in a small explosion. Both GOD_THREAD and FLAP_THREAD are
 * built from this class.
 */
package net.talsario.cartaddon.entities.projectiles.itoextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class FlapThreadProjectile extends AbilityProjectileEntity
{

	public FlapThreadProjectile(EntityType type, World world) {
		super(type, world);
	}
	/**
	 * Always uses the FLAP_THREAD type; a GOD_THREAD instance only comes from the two-argument
	 * constructor. A max life of 15 keeps the range short.
	 */
	public FlapThreadProjectile(World worldIn, LivingEntity shooter, Ability ability) {
		super(ItoAwakeningProjectiles.FLAP_THREAD.get(), worldIn, shooter, ability.getCore());
		super.setDamage(10.0F);
		super.setArmorPiercing(0.85F);
		super.setMaxLife(15);
		super.setPassThroughEntities();
		super.setHurtTime(10);
		
		super.onEntityImpactEvent = this::onEntityImpactEvent;
		super.onBlockImpactEvent = this::onBlockImpactEvent;

	}
	private void onEntityImpactEvent(LivingEntity target) {
		// Bleeding lasts 80 ticks and dizziness 40, both at amplifier 0.
		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 80, 0));
		target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
	}
	private void onBlockImpactEvent(BlockPos hit) {
		// Radius 2 with static damage 0 and fire turned off, so the blast deals no damage of its
		// own and lights no fire.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2.0F);
		explosion.setStaticDamage(0.0F);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
		explosion.doExplosion();
	}
}
