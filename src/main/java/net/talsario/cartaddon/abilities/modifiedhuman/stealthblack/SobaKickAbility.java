/*
 * Implements a drop attack on top of DropHitAbility. The start event launches the user up and
 * forward. The tick event plays step effects for the first 30 ticks, then drives the user down
 * while hurting and exploding around them each tick. onLanding deals the main area damage. The
 * continuous, hit-tracker and cooldown components come from the parent, and the cooldown starts
 * only in the end event. Landing uses two radii: 5 blocks for heavy damage with stun, and 12
 * blocks with line of sight for light damage.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.stealthblack;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.modifiedhuman.HoverBootsAbility;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SobaKickAbility extends DropHitAbility
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "soba_kick",
			ImmutablePair.of("The user gains height and rapidly accelerates down at their enemy, stunning them.", null));

	public static final AbilityCore<SobaKickAbility> INSTANCE = new AbilityCore.Builder<SobaKickAbility>("Soba Kick", AbilityCategory.RACIAL,
		SobaKickAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
									DealDamageComponent.getTooltip(15.0F, 85.0F),
									CooldownComponent.getTooltip(600.0F, 800.0F),
									RangeComponent.getTooltip(5.0F, 12.0F, RangeComponent.RangeType.AOE))
		.setSourceType(SourceType.FIST)
		.setSourceHakiNature(SourceHakiNature.HARDENING)
		.setUnlockCheck(SobaKickAbility::canUnlock)
		 .build();
	
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;
	private final PoolComponent poolComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	/**
	 * RANGE and DMG match the 5-block radius and 85 damage shown in the tooltip. The 800-tick
	 * cooldown is the one endContinuityEvent starts.
	 */
	private static final int COOLDOWN = 800;
	private static final float RANGE = 5;
	private static final float DMG = 85;
	
	public SobaKickAbility(AbilityCore<SobaKickAbility> core)
	{
		super(core);
		
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.poolComponent = new PoolComponent(this, CartAbilityPools.INIT_JUMP, ModAbilityPools.GRAB_ABILITY);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.STEALTH_BLACK.get());
		
		this.addComponents(this.requireMorphComponent,
							this.poolComponent,
							this.poolComponent,
							this.animationComponent,
							this.dealDamageComponent,
							this.rangeComponent);
		this.continuousComponent
				.addStartEvent(100, this::startContinuityEvent)
				.addTickEvent(this::tickContinuityEvent)
				.addEndEvent(100, this::endContinuityEvent);
		// Use also depends on AbilityHelper.canUseMomentumAbilities, on top of the morph
		// requirement.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
	}
	
	@Override
	public void onLanding(LivingEntity entity)
	{
		// Called by the parent on landing. The animation is stopped first, so it ends even when
		// nobody is in range.
		this.animationComponent.stop(entity);
		
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		// The area query can include the user, who is removed here so the kick never damages its
		// caster.
		targets.remove(entity);

		AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();
		for (LivingEntity target : targets)
		{
			float damage = DMG;
			// A target takes 85 only if the hit tracker allows it and the hurt call succeeds. Only
			// then does it get 20 ticks of dizziness and knockback immunity, and have its
			// TEKKAI_LIKE pool abilities disabled for 100 ticks. A target that takes no damage
			// gets none of these.
			if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, damage, source))
			{
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20));
				target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 20));
				AbilityHelper.disableAbilities(target, 100, abl -> 
                {
					return abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE);
                });
			}
		}
		
		// Second pass over a 12-block radius, which also spans the 5-block area. Each target needs
		// line of sight from the user and the same hit-tracker check before taking 15 damage.
		List<LivingEntity> targets2 = this.rangeComponent.getTargetsInArea(entity, 12); 
		targets2.remove(entity);
			
		source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();
		for (LivingEntity target : targets2)
		{
			if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target))
			{
				if (this.dealDamageComponent.hurtTarget(entity, target, 15, source))
				{
				}
			}
		}
		
		if (!entity.field_70170_p.field_72995_K)
		{
			// The swing packet goes out whenever the 5-block list held anyone besides the user,
			// even if every hit there failed. The 10-tick movement block on the user applies
			// either way.
			if (targets.size() > 0)
				((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
		}
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Launch: the user gets 30 ticks of dizziness and horizontal speed from
		// WyHelper.propulsion with both factors 1. A fixed vertical speed of 4 replaces the Y
		// component.
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0));
		Vector3d speed = WyHelper.propulsion(entity, 1d, 1d);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 4, speed.field_72449_c);
	}
	
	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// For continue times 0 to 29, the sound and particles play when the time is a multiple of
		// 5: at 0, 5, 10, 15, 20 and 25, six times in all.
		if (this.continuousComponent.getContinueTime() < 30 && this.continuousComponent.getContinueTime() % 5 == 0)
		{
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GEPPO_SFX.get(), SoundCategory.PLAYERS, 2, 1.75F);
			WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity,
					entity.func_226277_ct_(),
					entity.func_226278_cu_(),
					entity.func_226281_cx_());
		}
		
		// Every tick, an equipped Hover Boots ability that is continuous is stopped so it cannot
		// hold the user up during the kick. A missing or inactive one is left alone.
		IAbilityData props = AbilityDataCapability.get(entity);
		HoverBootsAbility hoverBootsAbility = props.getEquippedAbility(HoverBootsAbility.INSTANCE);	
		boolean activeHover = hoverBootsAbility != null && hoverBootsAbility.isContinuous();
		if (activeHover) {
			hoverBootsAbility.stop(entity, true);
		}

		// Targets within 3 blocks are collected every tick but used only once the dive phase
		// starts.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 3);
		targets.remove(entity);

		if (this.continuousComponent.getContinueTime() >= 30)
		{
			// From tick 30 on, the look vector's X and Z are scaled by 4.5 × 1.5 = 6.75 and Y is
			// set to -5.0, so the user dives steeply along their facing. The Y factor of 1 has no
			// effect because Y is overwritten.
			Vector3d speed = entity.func_70040_Z().func_216372_d(4.5 * 1.5, 1, 4.5 * 1.5);
			AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -5.0, speed.field_72449_c);
			
			for (LivingEntity target : targets)
			{
				// Applied on every dive tick to each target within 3 blocks: 45 damage, 20 ticks
				// of movement block and 60 ticks of dizziness.
				this.dealDamageComponent.hurtTarget(entity, target, 45.0F);
				target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
			}
			
			// Makes a radius-4 explosion with no owner at the user on each dive tick. It damages
			// no entities and only supplies sound, smoke and possibly block breaking.
			ExplosionAbility explosion = AbilityHelper.newExplosion(null, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 4.0F);
            explosion.setExplosionSound(true);
            explosion.setDamageEntities(false);
            explosion.setDamageOwner(false);
            // Blocks break only while the user is more than 3 blocks above the floor. At 5 blocks
            // up they break; at 3 or fewer they do not.
            if(DevilFruitHelper.getDifferenceToFloor(entity) > 3) explosion.setDestroyBlocks(true);
            else explosion.setDestroyBlocks(false);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
            explosion.doExplosion();
			
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The cooldown starts only when continuity ends, so it does not count down during the
		// launch and dive.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		
	}
	
	/**
	 * Same gate as Invisible Menace: the race must be modified human and the sub-race exactly
	 * "stealth_black".
	 */
	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("stealth_black");
	}
}
