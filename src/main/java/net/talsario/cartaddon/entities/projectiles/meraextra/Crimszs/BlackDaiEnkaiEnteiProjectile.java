package net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.projectiles.meraextra.NewMeraProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * The great black fireball of Dai Enkai Entei. It explodes where it lands, on a block or on an
 * entity, in a smaller blast than the Onibi.
 */
public class BlackDaiEnkaiEnteiProjectile extends AbilityProjectileEntity {

	public BlackDaiEnkaiEnteiProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}

	public BlackDaiEnkaiEnteiProjectile(World world, LivingEntity player, Ability ability) {
		super((EntityType) NewMeraProjectiles.BLACK_DAI_ENKAI_ENTEI.get(), world, player, ability.getCore());
		this.setMaxLife(60);
		this.setDamage(50F);
		this.setArmorPiercing(0.75F);
		// Matches the 3 by 3 size the type is registered with.
		this.setBlockCollisionSize(3.0D);

		super.onBlockImpactEvent  = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
	}

	private void onEntityImpactEvent(LivingEntity hitEntity) {
		this.onBlockImpactEvent(hitEntity.func_233580_cy_());
	}

	private void onBlockImpactEvent(BlockPos hit) {
		// A power-6 explosion with a fixed 15 damage, leaving fire behind.
		ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 6.0F);
		explosion.setStaticDamage(15.0F);
		explosion.setStaticBlockResistance(0.25F);
		explosion.setFireAfterExplosion(true);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(6));
		explosion.doExplosion();
	}
}
