/*
 * Runs a passive trample for an entity in one of the three morphs given to RequireMorphComponent.
 * While func_233570_aj_ and func_70051_ag both hold, a stored speed builds toward a cap and drives
 * the entity along its look vector. On the side where field_72995_K is false, it also clears
 * nearby blocks and damages and throws nearby living entities. The speed field carries over
 * between calls: it resets to zero when func_233570_aj_ holds but func_70051_ag does not, and
 * keeps its value when func_233570_aj_ is false.
 */
package net.talsario.cartaddon.abilities.caponebege;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BegeShiroTrampleAbility extends PassiveAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shiro_trample",
		ImmutablePair.of("Running speed increases with acceleration trampling any nearby entity.", null));

	/**
	 * Radius for the target search; the block sweep uses it truncated plus one, giving 6 in each
	 * dimension.
	 */
	private static final float TRAMPLE_AREA = 5.0F;
	private static final int BLOCK_BREAKING_AREA = 7;
	/**
	 * Upper clamp for speed; the acceleration term shrinks to zero as speed nears this value, so
	 * speed approaches it smoothly rather than overshooting.
	 */
	private static final float MAX_SPEED = 0.45F;
	private static final float DAMAGE = 16;

	public static final AbilityCore<BegeShiroTrampleAbility> INSTANCE = new AbilityCore.Builder<BegeShiroTrampleAbility>("Bege Shiro Trample",
			AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, BegeShiroTrampleAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
							RangeComponent.getTooltip(TRAMPLE_AREA, RangeComponent.RangeType.AOE),
							DealDamageComponent.getTooltip(DAMAGE))
					.setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST).build();
	
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.BIG_FATHER.get(), CartMorphs.KYASSURU_TANK.get(), CartMorphs.BIG_FATHER_TREADS.get());
	/**
	 * Reused across calls; setPositions overwrites its position list before each spawn.
	 */
	private BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(100);
	
	/**
	 * Running speed carried from one passive call to the next, between 0 and MAX_SPEED after each
	 * update.
	 */
	public float speed = 0.0F;
	
	public BegeShiroTrampleAbility(AbilityCore<BegeShiroTrampleAbility> core) {
		super(core);
		this.addComponents(this.rangeComponent, this.dealDamageComponent, this.requireMorphComponent);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}

	public void duringPassiveEvent(LivingEntity entity) {
		IAbilityData prop = AbilityDataCapability.get(entity);
		BegeKyassuruTankuAbility kyassuruTankuAbility = prop.getEquippedAbility(BegeKyassuruTankuAbility.INSTANCE);
		// Re-applied on every call with a 5-tick duration, so the effect persists while the tank
		// ability stays equipped and not continuous, and runs out within 5 ticks once either
		// condition lapses.
		if(kyassuruTankuAbility != null && !kyassuruTankuAbility.isContinuous())
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0));
		if(entity.func_233570_aj_()) {
			if(!entity.func_70051_ag())
				speed = 0.0F;
			else{
				//Initialize some variables
				float range = TRAMPLE_AREA;
				float damage = DAMAGE;

				// Targets are collected from the position before this call changes the velocity.
				List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), range);

				// The factor 1 - speed / MAX_SPEED tapers the gain: at speed 0.225 it is 0.5, so
				// acceleration is 0.002, and at 0.45 it is 0.
				float acceleration = 0.004F * (speed > 0.0F ? 1 - (speed / MAX_SPEED) : 1);
				// Braking case: when field_191988_bg is not positive or field_70123_F is set,
				// speed drops by 0.045 per call, clamped at 0.
				if(entity.field_191988_bg <= 0.0F || entity.field_70123_F) {
					acceleration = -0.044999998F;
				}
				// The 0.0225 floor applies only while accelerating, giving a start from rest: from
				// 0, speed becomes clamp(0.004, 0.0225, 0.45) = 0.0225, then 0.0225 + 0.004 × 0.95
				// ≈ 0.0263.
				speed = MathHelper.func_76131_a(speed + acceleration, acceleration > 0.0F ? 0.022499999F : 0.0F, MAX_SPEED);
				// Zero rather than -1 for a non-positive field_191988_bg, so the horizontal
				// velocity below is zeroed instead of reversed.
				int direction = entity.field_191988_bg > 0.0F ? 1 : 0;
				
				Vector3d vec = entity.func_70040_Z();
				double x = vec.field_72450_a * speed * direction;
				double z = vec.field_72449_c * speed * direction;
				// Only x and z are replaced; the vertical component from func_213322_ci is passed
				// through unchanged.
				entity.func_213293_j(x, entity.func_213322_ci().field_72448_b, z);
				// Block removal, particles and damage run only where field_72995_K of
				// field_70170_p is false.
				if(!entity.field_70170_p.field_72995_K) {
					//Breaking blocks particles
					List<BlockPos> blocks = WyHelper.getNearbyBlocks(entity.func_233580_cy_(), entity.field_70170_p, (int)range + 1, (int)range + 1, (int)range + 1, 
							block -> !block.func_185904_a().equals(Material.field_151579_a) && FoliageBlockProtectionRule.INSTANCE.isApproved(block));
					List<BlockPos> positions = new ArrayList<>();
					for(BlockPos pos : blocks) {
						// A position is replaced with the default state of Blocks.field_150350_a,
						// and used for particles, only when placeBlockIfAllowed reports success.
						if(AbilityHelper.placeBlockIfAllowed(entity, pos, Blocks.field_150350_a.func_176223_P(), FoliageBlockProtectionRule.INSTANCE)) {
							positions.add(pos);
						}
					}
					if(positions.size() > 0) {
		        		details.setPositions(positions);
		        		WyHelper.spawnParticleEffect((ParticleEffect<BreakingBlocksParticleEffect.Details>) ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0D, 0D, 0D, details);
					}

					//Trampling entities
					for(LivingEntity target : targets) {
						// Knockback follows only a hit that hurtTarget reports as landed; the
						// local named speed shadows the field and leaves it untouched.
						if(dealDamageComponent.hurtTarget(entity, target, damage)) {
							Vector3d speed = WyHelper.propulsion(entity, 2D, 2D);
							target.func_213293_j(speed.field_72450_a, 0.2D, speed.field_72449_c);
						}
					}
				}
			}
		}
	}

}
