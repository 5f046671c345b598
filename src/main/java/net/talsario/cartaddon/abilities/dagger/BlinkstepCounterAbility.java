/*
 * Implements a dagger counter stance. Using it opens a 30-tick window. During that window, a hit
 * from a living attacker, or from an ability projectile whose owner passes the checks below, is
 * cancelled and answered by a blink behind the attacker. The use event triggers continuity. Its
 * start, tick and end events drive the animation and a short Guarding effect. The damage-taken
 * handler performs the counter and ends continuity. Both the end event and the counter path start
 * the 300-tick cooldown, so every exit from the stance puts the ability on cooldown.
 */
package net.talsario.cartaddon.abilities.dagger;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlinkstepCounterAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "blinkstep_counter", 
			ImmutablePair.of("", null));
	/**
	 * The tooltip values must match the literals used below: 300 cooldown ticks in both exit
	 * paths, 30 continuity ticks in onUseEvent and 15 counter damage. A change to one needs the
	 * same change in the other.
	 */
	public static final AbilityCore<BlinkstepCounterAbility> INSTANCE = new AbilityCore.Builder<BlinkstepCounterAbility>("Blinkstep Counter", AbilityCategory.STYLE, BlinkstepCounterAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
			CooldownComponent.getTooltip(300F),
			ContinuousComponent.getTooltip(30F),
			DealDamageComponent.getTooltip(15.0F))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setUnlockCheck(BlinkstepCounterAbility::canUnlock)
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final AnimationComponent animationComponent;
	private final PoolComponent poolComponent;
	private final DamageTakenComponent damageTakenComponent;
	private final DealDamageComponent dealDamageComponent;
	
	public BlinkstepCounterAbility(AbilityCore<BlinkstepCounterAbility> core) 
	{
		super(core);
		
		this.isNew = true;
		// Start plays the slash animation, each tick keeps Guarding up, and end stops the
		// animation and begins the cooldown.
		this.continuousComponent = new ContinuousComponent(this, true)
				.addStartEvent(100, this::onStartContinuityEvent)
				.addTickEvent(100, this::onTickContinuityEvent)
				.addEndEvent(100, this::onEndContinuityEvent);
		this.animationComponent = new AnimationComponent(this);
		this.poolComponent = new PoolComponent(this, CartAbilityPools.PARRY_COUNTER);
		// The handler receives the incoming damage in the ATTACK state, and its return value is
		// used as the damage taken. Returning 0 cancels the hit.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
		this.dealDamageComponent = new DealDamageComponent(this);
		
		this.addComponents(continuousComponent, animationComponent, poolComponent, damageTakenComponent, dealDamageComponent);
		this.addUseEvent(this::onUseEvent);
		// Use is refused unless AbilityLimits.requiresDagger passes for the user.
		this.addCanUseCheck(AbilityLimits::requiresDagger);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// The stance lasts 30 ticks unless the damage handler closes it early through
		// stopContinuity.
		continuousComponent.triggerContinuity(entity, 30F);
	}
	
	private void onStartContinuityEvent(LivingEntity entity, IAbility ability)
	{
		animationComponent.start(entity, ModAnimations.UPPER_SLASH);
	}
	
	private void onTickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// A 2-tick Guarding effect at amplifier 1 is reapplied every tick. It therefore lapses
		// about two ticks after the stance ends, with no explicit removal needed.
		entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 1, false, false));
		entity.func_70040_Z().func_72432_b().func_186678_a(2.5D);
	}
	
	private void onEndContinuityEvent(LivingEntity entity, IAbility ability)
	{
		animationComponent.stop(entity);
		// Runs on every exit from continuity, whether the window timed out or stopContinuity was
		// called by the damage handler.
		cooldownComponent.startCooldown(entity, 300F);
	}
	
	private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage)
	{
		// Outside the stance the hit passes through unchanged.
		if (!continuousComponent.isContinuous())
			return damage;
		
		Entity sourceEntity = source.func_76346_g();
		// Damage whose source has no entity passes through untouched and leaves the stance open.
		if (sourceEntity == null)
			return damage;
		
		// A source can be countered if it is a living entity, or an AbilityProjectileEntity whose
		// func_234616_v_ result is non-null and passes func_70089_S. Any other entity source skips
		// the counter but still reaches the cancel below.
		if (sourceEntity instanceof LivingEntity || (sourceEntity instanceof AbilityProjectileEntity && ((AbilityProjectileEntity) sourceEntity).func_234616_v_() != null && ((AbilityProjectileEntity) sourceEntity).func_234616_v_().func_70089_S()))
		{
			LivingEntity target = sourceEntity instanceof LivingEntity ? (LivingEntity) sourceEntity : null;
			// For a qualifying projectile, the counter targets its thrower, not the projectile
			// itself.
			if (sourceEntity instanceof AbilityProjectileEntity && ((AbilityProjectileEntity) sourceEntity).func_234616_v_() != null && ((AbilityProjectileEntity) sourceEntity).func_234616_v_().func_70089_S())
				target = ((AbilityProjectileEntity) sourceEntity).getThrower();
		
			// An attacker that is itself parry-countering breaks the stance, which triggers the
			// end event's cooldown, and its hit lands in full.
			if (AbilityLimits.isParryCountering(target))
			{
				continuousComponent.stopContinuity(entity);
				return damage;
			}
			
			dealDamageComponent.hurtTarget(entity, target, 15F);
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F);
			entity.field_70170_p.func_184133_a(null, target.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F);
			// The target's body-rotation view vector is scaled by (-2, 0, -2) to give a level
			// point two units behind it. For example, a target facing +Z with view (0, 0, 1)
			// yields offset (0, 0, -2).
			Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(target.field_70125_A, target.field_70761_aq).func_216372_d(-2D, 0D, -2D);
			Vector3d newPos = target.func_213303_ch().func_178787_e(targetLook);
			// Vanish and movement block on the user and Dizzy on the attacker last 10 ticks, while
			// the bleed lasts 120.
			entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 10, 0, false, false));
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
			target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 10, 0, false, false));
			target.func_195064_c(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 120, 0, false, false));
			WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 0.5D, entity.func_226281_cx_());
			// The teleport comes after the particles, so the burst marks the spot the user left.
			// The user then turns toward a point raised by func_70047_e above the target's
			// position.
			entity.func_223102_j(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
			entity.func_200602_a(EntityAnchorArgument.Type.EYES, target.func_213303_ch().func_72441_c(0D, target.func_70047_e(), 0D));
		}
		
		// Every entity-sourced hit during the stance reaches this point unless it passed through
		// above. The cooldown starts here and again in the end event fired by stopContinuity, and
		// returning 0 cancels the hit.
		cooldownComponent.startCooldown(entity, 300F);
		continuousComponent.stopContinuity(entity);
		return 0F;
	}
	
	private static boolean canUnlock(LivingEntity entity)
	{
		// Only players can unlock it, since fighting style and quest progress are read from player
		// capabilities.
		if (!(entity instanceof PlayerEntity))
			return false;
		
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.getFightingStyle().equals(CartValues.DAGGER) && questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_03);
	}
}
