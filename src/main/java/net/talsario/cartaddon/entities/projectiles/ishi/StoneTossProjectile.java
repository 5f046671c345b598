/*
 * A thrown stone that explodes on contact: whether it strikes an entity or a block, it sets off an
 * explosion whose radius, damage and smoke all scale with getSize, which is derived from the
 * entity's current bounding box. increaseSize enlarges that box, so a stone grown before impact
 * produces a bigger blast.
 */
package net.talsario.cartaddon.entities.projectiles.ishi;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.SnowLayerBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class StoneTossProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile
{
	public StoneTossProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}
	/**
	 * No damage is set here; for entity hits it is set from the size inside onHitEntity.
	 */
	public StoneTossProjectile(World world, LivingEntity shooter, Ability ability) {
		super(IshiProjectiles.STONE_TOSS.get(), world, shooter, ability.getCore());
		super.setBlocksAffectedLimit(42875);
		super.setArmorPiercing(0.0F);
		super.setUnavoidable();
		
		super.onBlockImpactEvent = this::onBlockImpactEvent;
		super.onEntityImpactEvent = this::onHitEntity;
		
	}
	
	private void onHitEntity(LivingEntity target) {
		// The blast is centred on the target's coordinates. At size 8 the radius is 4.8, the
		// damage set is 12, and the smoke effect gets (int) 4.8 = 4; below a size of about 1.67
		// the smoke count truncates to 0.
		ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 0.6f * this.getSize());
		// Damage is recomputed from the size at the moment of impact.
		this.setDamage(1.5f * this.getSize());
		// Dizziness for 20 ticks at amplifier 1, with both flags false.
		target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 1, false, false));
		explosion.setStaticBlockResistance(0.25F);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect((int)(0.6f * this.getSize())));
		explosion.doExplosion();
	}
	
	public void onBlockImpactEvent(BlockPos hit) 
	{
		// Centred on the hit block's integer coordinates; here the 1.5 times size damage goes on
		// the explosion as static damage, not on the projectile.
		ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 0.6f * this.getSize());
		explosion.setStaticDamage(1.5f * this.getSize());
		explosion.setStaticBlockResistance(0.25F);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect((int)(0.6f * this.getSize())));
		explosion.doExplosion();
	}

	@Override
	public float getSize() {
		// Scales a value read from the bounding box by 8, so a box value of 1 gives size 8.
		return 8 * (float) func_174813_aQ().func_72320_b();
	}

	public void increaseSize() {
		// Each call adds 0.1 to that same box value, so getSize rises by 0.8, for example from 8
		// to 8.8, and the blast radius from 4.8 to 5.28.
		float size = (float) func_174813_aQ().func_72320_b() + 0.1f;
		super.setEntityCollisionSize(size);
	}
	private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(LiquidBlockProtectionRule.INSTANCE, SnowLayerBlockProtectionRule.INSTANCE).build();
}
