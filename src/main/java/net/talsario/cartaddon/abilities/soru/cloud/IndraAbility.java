/*
 * Fires a charged lightning beam tied to the user's cloud entities. For a player, use requires
 * SoulHelper to find a cloud nearby, and then a CHARGE_TIME charge starts. On the first charge
 * tick the ray trace fixes targetPos. On each tick for a player, the owned clouds are looked up,
 * and those not below the user are pulled three above them. If none is found, forceEnd is set and
 * charging stops. Particles spawn on particleInterval. At charge end on the server, unless
 * forceEnd is set, two overlapping LightningEntity bolts start from the first cloud's offset
 * position, or the user's for non-players. They reach past targetPos, and the cooldown starts
 * either way.
 */
package net.talsario.cartaddon.abilities.soru.cloud;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IndraAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "indra", ImmutablePair.of("Launches powerful charges of electricity from the hands.", null));
	private static final int COOLDOWN = 240;
	/**
	 * Used both as the length passed to startCharging and in the charge tooltip.
	 */
	private static final int CHARGE_TIME = 40;
	public static final AbilityCore<IndraAbility> INSTANCE = new AbilityCore.Builder<>(
			"indra", AbilityCategory.DEVIL_FRUITS, 
			IndraAbility::new)
			.addDescriptionLine(IndraAbility.DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip((float) CHARGE_TIME),
					CooldownComponent.getTooltip((float) COOLDOWN),
					ChargeComponent.getTooltip((float) CHARGE_TIME))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.LIGHTNING)
			.build();

	private final ChargeComponent chargeComponent;
	private final Interval particleInterval;
	/**
	 * Null until the first charge tick ray-traces; it is cleared at charge start and after charge
	 * end, so each charge aims once.
	 */
	private Vector3d targetPos;
	private static final int DAMAGE = 40;
	private final PoolComponent poolComponent;
	/**
	 * Refreshed only on charge ticks of players; for other entities it may stay unset, which is
	 * why onChargeEnd tests instanceof before calling isEmpty.
	 */
	List<SpecialHomieCloudEntity> nearbyClouds;
	/**
	 * Set when no owned cloud is near, so onChargeEnd skips the bolts but still starts the
	 * cooldown.
	 */
	private boolean forceEnd = false;
	
	public IndraAbility(AbilityCore<IndraAbility> core)
	{	super(core);
		
		this.chargeComponent = new ChargeComponent(this);
		this.chargeComponent.addStartEvent(this::onChargeStart);
		this.chargeComponent.addTickEvent(this::onChargeTick);
		this.chargeComponent.addEndEvent(this::onChargeEnd);
		this.particleInterval = new Interval(10);
		
		super.isNew = true;
		
		this.poolComponent = new PoolComponent(this, CartAbilityPools.SORU_SORU_NO_MI);
		super.addComponents(this.chargeComponent, this.poolComponent);
		
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{	if (entity instanceof PlayerEntity) { if (!SoulHelper.isCloudNearby(entity)) {
			entity.func_145747_a(new StringTextComponent("Your Cloud Homie must be nearby to use this!!"), entity.func_110124_au());
			// Returns without charging or any cooldown.
			return;		}	}
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void onChargeStart(LivingEntity entity, IAbility ability)
	{	if (!entity.field_70170_p.field_72995_K)
		{	this.particleInterval.restartIntervalToZero();
			this.targetPos = null;
			this.forceEnd = false;
		}
	}
	
	private void onChargeTick(LivingEntity entity, IAbility ability)
	{	if (this.targetPos == null)
		{	RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 32D);
			double x = mop.func_216347_e().field_72450_a;
			double z = mop.func_216347_e().field_72449_c;
			double y = mop.func_216347_e().field_72448_b;
			this.targetPos = new Vector3d(x, y, z);
		}
		
		if (entity instanceof PlayerEntity)
		{
			// Only clouds whose getOwner equals the user count, searched in the user's box grown
			// by 20.
			nearbyClouds = entity.field_70170_p.func_175647_a(SpecialHomieCloudEntity.class, entity.func_174813_aQ().func_186662_g(20D), nearbyCloud -> nearbyCloud.getOwner() != null && nearbyCloud.getOwner().equals(entity));
			
			if (nearbyClouds.isEmpty()) 
			{	forceEnd = true;
				// forceEnd is set before stopping, so this charge ends without bolts.
				chargeComponent.stopCharging(entity); }
			else for (SpecialHomieCloudEntity cloud : nearbyClouds)
			{	// Clouds below the user stay where they are, the others are moved above the user
				// The test is strict, so a cloud at the same height as the user is moved too.
				if (cloud.func_226278_cu_() < entity.func_226278_cu_())
					{	continue; }
				else {
					// Runs every tick, so moved clouds follow the user for the whole charge,
					// copying its field_70177_z and field_70125_A.
					cloud.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 3D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);		
					}
				}
			}
		
		if (!entity.field_70170_p.field_72995_K && this.particleInterval.canTick())
		{	EntityRayTraceResult trace = WyHelper.rayTraceEntities(entity, 0.8);
			// The particles spawn at the short 0.8 trace's x and z, one above the user.
			WyHelper.spawnParticleEffect((ParticleEffect)(Object) CartParticleEffects.ONI_AWAKENING.get(), entity, trace.func_216347_e().func_82615_a(), entity.func_226278_cu_() + 1D, trace.func_216347_e().func_82616_c());
		}
	}
	
	private void onChargeEnd(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{	if(!forceEnd)
			{	double beamDistance = Math.sqrt(entity.func_70092_e(this.targetPos.field_72450_a, this.targetPos.field_72448_b, this.targetPos.field_72449_c));
				// With multi at 1, damage is 40, size 0.28 and the base length is 50.
				float multi = 1F;
				float damage = DAMAGE * multi;
				float size = 0.28F * multi;
				float length = 50F * multi;
				
				((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
				
				Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5, 1.15, 0.8);
					// get(0) is reached only after the isEmpty test; only the first cloud is the
					// origin, and the list is emptied afterwards.
					if (entity instanceof PlayerEntity && !nearbyClouds.isEmpty()) 
					{	pos = VectorHelper.calculateRotationBasedOffsetPosition(nearbyClouds.get(0).func_213303_ch(), nearbyClouds.get(0).field_70761_aq, 0.5, 1.15, 0.8);
						nearbyClouds.clear(); }
				LightningEntity boltInner = new LightningEntity(entity, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, entity.field_70177_z, entity.field_70125_A, length + (float) beamDistance, 20F, this.getCore());
				LightningEntity boltOuter = new LightningEntity(entity, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, entity.field_70177_z, entity.field_70125_A, length + (float) beamDistance, 20F, this.getCore());
					
				// The inner bolt gets size 0.252, zero damage, life 25 and no explosion; the outer
				// one gets size 0.28, damage 40, life DAMAGE (40) and an explosion.
				setBoltPropieties(boltInner, size * .9F, beamDistance, 0, 25, false, Color.WHITE, multi);
				setBoltPropieties(boltOuter, size, beamDistance, damage, DAMAGE, true, new Color(10434294), multi);
				
				// Both bolts share one seed, so they are generated from the same randomness.
				boltOuter.seed = boltInner.seed;	        
	
				entity.field_70170_p.func_217376_c(boltInner);
				entity.field_70170_p.func_217376_c(boltOuter);
			}
			
			// Reached on forced ends too, so a failed charge still costs the cooldown.
			super.cooldownComponent.startCooldown(entity, IndraAbility.COOLDOWN);
			this.targetPos = null;
		}
	}
	
	public void setBoltPropieties(LightningEntity bolt, float size, double distance, float damage, int timeAlive, boolean explodes, @Nullable Color color, float multiplier)
	{
        // e.g. distance 30 gives 15 segments, then a random shift of at most 15 / 4 = 3 either
        // way.
        int segments = (int) (distance * 0.5);
        bolt.setBlocksAffectedLimit(1508);
        bolt.setMaxLife(timeAlive);
        bolt.setDamage(damage * multiplier);
        
        // With multiplier 1 the explosion size is 3.
        if (explodes) 
        {	bolt.setExplosion((int) (3F * multiplier), true, 0.3F); }
        else 
        {	bolt.setExplosion(0, false); }
        
        bolt.setSize(size * multiplier);
        bolt.setBoxSizeDivision(0.225F);
        bolt.setColor(color);
        bolt.setAngle(100);
        bolt.setTargetTimeToReset(60);
        bolt.disableExplosionKnockback();
        // For distance 30, 5 + 0.3 truncates to 5 branches.
        bolt.setBranches((int) (5 + distance / 100));
        bolt.setSegments((int) (segments + WyHelper.randomWithRange(-segments / 4, segments / 4)));
	}
	
	/**
	 * A non-null value set before a charge tick skips the ray trace, but onChargeStart clears it
	 * server-side.
	 */
	public void setTargetPos(Vector3d vec)
	{
		this.targetPos = vec;
	}
}
