/*
 * A floating sphere that other entities can stand on and that explodes near anyone but its
 * thrower. The thrower constructors turn gravity off, give it a 0.75-block collider and bind the
 * impact callbacks. Where field_72995_K is false, func_70071_h_ holds it still while a living
 * entity stands on top. Otherwise it damps the horizontal drift and lifts it briefly, and on every
 * pass it looks in a slightly inflated box for living entities other than the thrower. That check
 * and the entity-impact callback both end in explodeHere, and a null thrower turns off both
 * triggers.
 */
package net.talsario.cartaddon.entities.projectiles.pamu;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class PuncBalaProjectile extends AbilityProjectileEntity {

	// --- tweakables ---
	private static final float  EXPLOSION_RADIUS = 2.0f;
	/**
	 * This is the static damage of the blast, not of the projectile, whose own damage the
	 * constructor sets to 0.
	 */
	private static final float  EXPLOSION_DAMAGE = 15.0f;
	private static final double FLOAT_Y          = 0.03D;
	/**
	 * Horizontal motion is multiplied by DRAG on each pass. Left alone, a component of 0.5 becomes
	 * 0.48 after one step, drops below MIN_SPEED at the 96th step and is then snapped to 0.
	 */
	private static final double DRAG             = 0.96D;
	private static final double MIN_SPEED        = 0.01D;
	/**
	 * While field_70173_aa is at most this value, vertical motion is FLOAT_Y. After that it is 0,
	 * so the sphere holds its height.
	 */
	private static final int    FLOAT_TICKS      = 12;

	// --- collider ---
	private static final float  PLATFORM_WIDTH   = 0.75F;
	private static final float  PLATFORM_HEIGHT  = 0.75F;

	/**
	 * Takes no thrower and applies none of the setup from the constructor below, so instances made
	 * this way keep whatever defaults AbilityProjectileEntity gives them.
	 */
	public PuncBalaProjectile(EntityType<Entity> type, World worldIn) {
		super(type, worldIn);
	}

	public PuncBalaProjectile(World worldIn, LivingEntity thrower) {
		this(worldIn, thrower, null);
	}

	public PuncBalaProjectile(World worldIn, LivingEntity thrower,
			@Nullable AbilityCore<? extends IAbility> ability) {
		super(PamuProjectiles.PUNC_BALA.get(), worldIn, thrower, ability);

		this.setDamage(0);
		this.setMaxLife(1200); // 60s safety
		this.field_70145_X = false;      // no clipping
		this.func_189654_d(true);        // no gravity
		this.setGravity(0.0F);
		this.setPhysical();
		this.setAffectedByImbuing();

		// walkable / stackable area + collisions
		this.setBlockCollisionSize(PLATFORM_WIDTH, PLATFORM_HEIGHT, PLATFORM_WIDTH);
		this.setEntityCollisionSize(PLATFORM_WIDTH, PLATFORM_HEIGHT, PLATFORM_WIDTH);

		// Block impacts go to an empty handler, so the only impact that can cause an explosion is
		// an entity impact.
		this.onBlockImpactEvent  = this::onBlockImpactEvent;
		this.onEntityImpactEvent = this::onEntityImpactEvent;
	}
	
	/* ================= size & collision ================= */

	@Override
	public EntitySize func_213305_a(Pose pose) {
		return EntitySize.func_220314_b(PLATFORM_WIDTH, PLATFORM_HEIGHT);
	}

	@Override
	public boolean func_70067_L() { return true; } // collidable

	@Override
	public boolean func_241845_aY() { return this.func_70089_S(); } // can stand on it
	
	public boolean func_241849_j(Entity entityIn) {
	    return entityIn != null && entityIn.func_241845_aY();
	}


	/* ================= float & slowly drift ================= */

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70170_p.field_72995_K) return;

		// If any entity is standing on top, freeze motion
		if (hasEntityOnTop()) {
			this.func_213293_j(0.0D, 0.0D, 0.0D);
		} else {
			Vector3d mv = this.func_213322_ci();
			double mx = mv.field_72450_a * DRAG;
			double mz = mv.field_72449_c * DRAG;
			// Each axis is snapped on its own, so the sphere can stop along one axis while it
			// still drifts along the other.
			if (Math.abs(mx) < MIN_SPEED) mx = 0.0D;
			if (Math.abs(mz) < MIN_SPEED) mz = 0.0D;

			double my = (this.field_70173_aa <= FLOAT_TICKS) ? FLOAT_Y : 0.0D;
			this.func_213293_j(mx, my, mz);
		}

		// Explode when a living entity other than the thrower comes close
		LivingEntity thrower = getThrower();
		// Requiring age 2 or more stops an explosion in the first passes. Here the thrower is
		// excluded by reference, while onEntityImpactEvent compares UUIDs.
		if (thrower != null && this.field_70173_aa >= 2 && this.func_70089_S()) {
			// Growing the box by 0.2 on every side turns the 0.75 box into a 1.15 by 1.15 search
			// volume around the sphere.
			AxisAlignedBB box = this.func_174813_aQ().func_72314_b(0.2D, 0.2D, 0.2D);
			List<LivingEntity> list = this.field_70170_p.func_175647_a(LivingEntity.class, box,
					e -> e != null && e.func_70089_S() && e != thrower);
			if (!list.isEmpty()) {
				explodeHere();
			}
		}
	}

	/* ================= impacts & explosion ================= */

	private void onBlockImpactEvent(BlockPos pos) { }

	private void onEntityImpactEvent(Entity entity) {
		LivingEntity thrower = getThrower();
		// With no known thrower nothing explodes, and a hit on an entity with the thrower's UUID
		// is ignored.
		if (thrower == null || entity == null) return;

		UUID throwerId = thrower.func_110124_au();
		if (!entity.func_110124_au().equals(throwerId)) {
			if (this.field_70173_aa >= 2) explodeHere();
		}
	}
	
	/** True if any entity is standing on this top (so we shouldn't nudge horizontally). */
	private boolean hasEntityOnTop() {
		// Check a thin volume slightly above the top face
		AxisAlignedBB checkBox = this.func_174813_aQ()
				.func_72314_b(0.05D, 0.05D, 0.05D)   // small expansion
				.func_72317_d(0.0D, 0.10D, 0.0D);    // nudge just above surface
		// After the 0.05 growth and the 0.10 lift, the search box runs from 0.05 above the
		// sphere's bottom to 0.15 above its top.
		List<LivingEntity> riders = this.field_70170_p.func_175647_a(LivingEntity.class, checkBox,
				e -> e != null && e.func_70089_S());
		// Also require that the rider's feet are near the top plane (reduces false positives)
		if (riders.isEmpty()) return false;
		double topY = this.func_174813_aQ().field_72337_e; // AABB max Y
		for (LivingEntity e : riders) {
			// Keeps only entities whose lowest Y is within 0.18 of the sphere's top. With the top
			// at 65.75, feet at 65.6 count, because 65.6 is at least 65.57, but feet at 65.5 do
			// not.
			if (e.func_174813_aQ().field_72338_b >= topY - 0.18D) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the thrower as the source and this projectile's current coordinates as the centre, with
	 * radius 2 and static damage 15. Both callers have already checked that the thrower is not
	 * null.
	 */
	private void explodeHere() {
	    ExplosionAbility expl = AbilityHelper.newExplosion(
	            this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
	            EXPLOSION_RADIUS
	    );
	    expl.setStaticDamage(EXPLOSION_DAMAGE);
	    expl.setDestroyBlocks(true);
	    expl.setSmokeParticles(new CommonExplosionParticleEffect(1));
	    expl.doExplosion();
	    this.func_70106_y();
	}
}
