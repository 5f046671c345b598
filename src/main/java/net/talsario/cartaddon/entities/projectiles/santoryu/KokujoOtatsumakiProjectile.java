/*
 * A tornado projectile for the Kokujo O Tatsumaki ability. It passes through blocks and entities
 * for 30 ticks and deals 25 slash damage. Each tick it spawns its particles, sets off a silent
 * explosion that breaks no blocks, plays a spin sound every fifth tick, and drags nearby enemies
 * of the owner toward its center. Entities it touches are flung along the direction the owner
 * faced when firing, and block hits set off a small explosion. Only the owner constructor assigns
 * these handlers to the base class's event fields.
 */
package net.talsario.cartaddon.entities.projectiles.santoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.santoryu.KokujoOTatsumakiAbility;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KokujoOtatsumakiProjectile extends AbilityProjectileEntity {
	public ParticleEffect particleEffect;
	private LivingEntity owner;
	
	/**
	 * Stays the zero vector when the (EntityType, World) constructor is used, and only the owner
	 * constructor overwrites it.
	 */
	Vector3d look = Vector3d.field_186680_a;
	boolean canGrief = false;
	
	public KokujoOtatsumakiProjectile(EntityType type, World world) {
		super(type, world);
	}

	public KokujoOtatsumakiProjectile(World world, LivingEntity player) {
		super(SantoryuProjectiles.KOKUJO_O_TATSUMAKI.get(), world, player, KokujoOTatsumakiAbility.INSTANCE);
		
		this.setDamage(25);
		this.setMaxLife(30);

		// The owner's facing is captured once at firing, so later knockback uses this fixed
		// direction even if the owner turns.
		this.look = player.func_70040_Z();
		this.setPassThroughBlocks();
		this.setPassThroughEntities();

		this.owner = player;
		if(player instanceof PlayerEntity) {
			canGrief = true;
		}
		
		this.setDamageSource(this.getDamageSource().setSlash());
		
		// These callbacks route the base class's block, entity and tick events into the private
		// methods below.
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onEntityImpactEvent = this::onHitEntity;
		this.onTickEvent = this::onTickEvent;
		
	}
	
	private void onTickEvent() {
		WyHelper.spawnParticleEffect(CartParticleEffects.KOKUJO_O_TATSUMAKI.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		
		// This runs on every tick, so with sound and block breaking turned off it acts as a
		// repeated size-6 area hit around the tornado as it travels.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 6);
		explosion.setExplosionSound(false);
		explosion.setDestroyBlocks(false);
		explosion.doExplosion();
		
		// Only every fifth tick plays the sound, which is roughly six times over the 30-tick life.
		if(this.field_70173_aa % 5 == 0) {
			field_70170_p.func_184133_a(null, func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 2);
		}
		
		AxisAlignedBB searchBox = new AxisAlignedBB(func_233580_cy_()).func_72314_b(8, 16, 8);
		// Pull nearby enemies of the owner toward the tornado
		for (LivingEntity target : WyHelper.getNearbyLiving(this.func_213303_ch(), field_70170_p, 3.5, 10, 3.5, ModEntityPredicates.getEnemyFactions(owner))) {
			
			double px = target.func_213322_ci().field_72450_a + ( this.func_226277_ct_() - target.func_226277_ct_()) / 25;
			double py = target.func_213322_ci().field_72448_b + ( (this.func_226278_cu_() + 0.5) - target.func_226278_cu_()) / 25;
			double pz = target.func_213322_ci().field_72449_c + ( this.func_226281_cx_() - target.func_226281_cx_()) / 25;
			// The offset to the projectile is normalized before scaling, so every target is pulled
			// at 0.8 per tick whatever its distance; a target 3 blocks east moves 0.8 west.
			AbilityHelper.setDeltaMovement(target, func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(0.8));
			// Targets already within 2 blocks also take 4 damage on each tick they stay that
			// close.
			if(func_70032_d(target) < 2.0F) {
				target.func_70097_a(DamageSource.field_188406_j, 4);
			}
		}
	}
	
	private void onHitEntity(LivingEntity hitEntity) {
		// Horizontal parts of the unit look vector are scaled by 5, vertical by 1, then 0.15 is
		// added upward; facing (0,0,1) gives a motion of (0,0.15,5).
		Vector3d speed = look.func_72432_b().func_216372_d(5, 1, 5).func_72441_c(0, 0.15, 0);
		hitEntity.func_213317_d(speed);
	}
	
	private void onBlockImpactEvent(BlockPos hit) {
		// A size-1 explosion at the hit block's coordinates, with smoke particles set explicitly.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
		
	}

}
