/*
 * Implements a dagger combo that chains up to four teleport strikes. Using it sets four stacks and
 * starts a 10-tick charge. Each charge end spends a stack, blinks behind a random nearby target
 * and damages everything around it, and the tick event restarts the charge while stacks stay
 * between zero and the default. From the second charge on, the user vanishes halfway through and
 * may be moved to a nearby ground spot. The chain ends with a 400-tick cooldown when stacks run
 * out or no target is found; cancelling mid-charge or equipping the ability gives 600 ticks.
 */
package net.talsario.cartaddon.abilities.dagger;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DanceOfDeathAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dance_of_death", 
			ImmutablePair.of("", null));
	private static final TargetsPredicate TARGETS_PREDICATE = new TargetsPredicate();
	/**
	 * Holds a single animation, so the random pick in endChargeEvent always yields it. Adding
	 * entries makes the choice random.
	 */
	private static final AnimationId[] HIT_ANIMATIONS =
	{ 
		ModAnimations.BODY_ROTATION_WIDE_ARMS
	};
	/**
	 * The tooltip shows 400 cooldown, 10 charge, 6 range, 15 damage and 4 stacks, matching the
	 * literals below. The 600-tick cooldown set on equip and on cancel is not shown.
	 */
	public static final AbilityCore<DanceOfDeathAbility> INSTANCE = new AbilityCore.Builder<DanceOfDeathAbility>("Dance of Death", AbilityCategory.STYLE, DanceOfDeathAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
			CooldownComponent.getTooltip(400F),
			ChargeComponent.getTooltip(10F),
			RangeComponent.getTooltip(6F, RangeComponent.RangeType.AOE),
			DealDamageComponent.getTooltip(15.0F),
			StackComponent.getTooltip(4))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.setUnlockCheck(DanceOfDeathAbility::canUnlock)
			.build();
	
	private final ChargeComponent chargeComponent;
	private final RangeComponent rangeComponent;
	private final DealDamageComponent dealDamageComponent;
	private final AnimationComponent animationComponent;
	private final StackComponent stackComponent;
	private final PoolComponent poolComponent;
	
	public DanceOfDeathAbility(AbilityCore<DanceOfDeathAbility> core) 
	{
		super(core);
		
		this.isNew = true;
		this.chargeComponent = new ChargeComponent(this)
				.addTickEvent(this::tickChargeEvent)
				.addEndEvent(this::endChargeEvent);
		this.rangeComponent = new RangeComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.stackComponent = new StackComponent(this);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		
		this.addComponents(poolComponent, rangeComponent, chargeComponent, dealDamageComponent, animationComponent, stackComponent);
		this.addUseEvent(this::useEvent);
		this.addTickEvent(this::tickEvent);
		this.addCanUseCheck(AbilityLimits::requiresDagger);
		// Equipping starts a 600-tick cooldown, so the ability cannot fire right after it is
		// equipped.
		this.addEquipEvent(this::equipEvent);
	}
	
	public void equipEvent(LivingEntity entity, Ability ability)
	{
		cooldownComponent.startCooldown(entity, 600F);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// A use during a charge cancels the chain: stacks reset and the longer 600-tick cooldown
		// applies.
		if (chargeComponent.isCharging())
		{
			chargeComponent.stopCharging(entity);
			stackComponent.revertStacksToDefault(entity, this);
			cooldownComponent.startCooldown(entity, 600F);
		}
		else
		{
			// The default is set to 4 first so that tickEvent and tickChargeEvent treat a full
			// count as the first strike still pending.
			stackComponent.setDefaultStacks(4);
			stackComponent.setStacks(entity, ability, 4);
			animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_RIGHT, 9);
			chargeComponent.startCharging(entity, 10F);
		}
		
		// The Shadow Stalk check runs on every use, including a cancel. The old bonus is removed
		// by its key; then, if Shadow Stalk is equipped and continuous, a x2 multiplier turns each
		// 15-damage hit into 30.
		ShadowStalkAbility shadowStalk = AbilityDataCapability.get(entity).getEquippedAbility(ShadowStalkAbility.INSTANCE);
		boolean hasShadowStalk = shadowStalk != null && shadowStalk.isContinuous();
		dealDamageComponent.getBonusManager().removeBonus(DaggerHelper.DAGGER_DMG_BONUS);
		if (hasShadowStalk)
		{
			dealDamageComponent.getBonusManager().addBonus(DaggerHelper.DAGGER_DMG_BONUS, "Dagger Damage Bonus", BonusOperation.MUL, 2F);
		}
	}
	
	private void tickEvent(LivingEntity entity, IAbility ability)
	{
		// Restarts the charge between strikes, but skips 0 stacks (chain finished) and the full
		// default (first strike pending). With 4 stacks the count runs 4, 3, 2, 1, 0, so at most
		// four strikes fire.
		if (!isCharging() && stackComponent.getStacks() > 0 && stackComponent.getStacks() < stackComponent.getDefaultStacks())
		{
			chargeComponent.startCharging(entity, 10F);
		}
	}
	
	private void tickChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Applies only to follow-up charges, and only from half the charge onward. The first
		// charge runs at full stacks and so never vanishes.
		if (stackComponent.getStacks() > 0 && stackComponent.getStacks() < stackComponent.getDefaultStacks() && chargeComponent.getChargePercentage() >= 0.5F)
		{
			// The Vanish check makes this block run once per charge, because the effect lasts the
			// whole charge time. endChargeEvent removes it so the next charge can apply it again.
			if (!entity.func_70644_a(ModEffects.VANISH.get()))
			{
				entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), (int) chargeComponent.getMaxChargeTime(), 0, false, false));
				entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), (int) chargeComponent.getMaxChargeTime(), 0, false, false));
				
				// This target only decides whether to move; its position is not used, and
				// endChargeEvent picks a target again.
				LivingEntity target = getNearbyTarget(entity);
				if (target != null)
				{
					// The search radius is 5 scaled by race width and truncated: a width of 1.5
					// gives (int) 7.5 = 7. If no location is found, the user stays put.
					BlockPos newPos = WyHelper.findValidGroundLocation(entity, entity.func_233580_cy_(), (int) (5F * AbilityLimits.raceScaleWidth(entity)), 0);
					if (newPos != null)
					{
						entity.func_223102_j(newPos.func_177958_n(), newPos.func_177956_o(), newPos.func_177952_p());
					}
				}
			}
		}
	}
	
	private void endChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Stack changes, teleport and damage run only when field_72995_K is false, and the
		// ServerWorld cast below depends on that.
		if (!entity.field_70170_p.field_72995_K)
		{
			// A stack is spent even when no target is found, just before the chain is ended below.
			stackComponent.addStacks(entity, ability, -1);
			entity.func_195063_d(ModEffects.VANISH.get());
			
			// A fresh random pick, so consecutive strikes can land on different targets.
			LivingEntity target = getNearbyTarget(entity);
			if (target != null && target.func_70089_S())
			{	
				// Uses the same behind-the-target placement as the counter stance: the view vector
				// scaled by (-2, 0, -2) puts the user two units behind on the horizontal plane.
				Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(target.field_70125_A, target.field_70761_aq).func_216372_d(-2D, 0D, -2D);
				Vector3d newPos = target.func_213303_ch().func_178787_e(targetLook);
				
				entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
				WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 0.5D, entity.func_226281_cx_());
				entity.func_223102_j(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
				entity.func_200602_a(EntityAnchorArgument.Type.EYES, target.func_213303_ch().func_72441_c(0D, target.func_70047_e(), 0D));
				
				// The area is centred on the target's position with a radius of 2 times race
				// width. Each entity found takes 15 damage, before any Shadow Stalk bonus, and 100
				// ticks of heavy bleeding.
				for (LivingEntity areaTarget : rangeComponent.getTargetsInArea(entity, target.func_233580_cy_(), 2F * AbilityLimits.raceScaleWidth(entity)))
				{
					dealDamageComponent.hurtTarget(entity, areaTarget, 15F);
					WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, areaTarget.func_226277_ct_(), areaTarget.func_226278_cu_() + areaTarget.func_70047_e(), areaTarget.func_226281_cx_());
					areaTarget.func_195064_c(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 100, 0, false, false));
				}
				
				AnimationId<?> anim = HIT_ANIMATIONS[entity.func_70681_au().nextInt(HIT_ANIMATIONS.length)];
				animationComponent.start(entity, anim, 7);
				entity.func_226292_a_(Hand.MAIN_HAND, true);
			}
			
			// Only a null target ends the chain early. A target that fails the func_70089_S check
			// still lets the chain continue while stacks remain.
			if (stackComponent.getStacks() <= 0 || target == null)
			{
				stackComponent.revertStacksToDefault(entity, this);
				cooldownComponent.startCooldown(entity, 400F);
			}
		}
	}
	
	@Nullable
	private LivingEntity getNearbyTarget(LivingEntity entity)
	{
		// Radius 6 scaled by race width matches the 6-block tooltip. Shuffling the returned list
		// and taking the first entry gives a random pick, and an empty list yields null.
		List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, 6F * AbilityLimits.raceScaleWidth(entity), TARGETS_PREDICATE);
		if (targets.size() > 0)
		{
			Collections.shuffle(targets);
			return targets.get(0);
		}
		return null;
	}
	
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
			return false;
		
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		// Requires the dagger fighting style and completion of DAGGER_TRIAL_07.
		return props.getFightingStyle().equals(CartValues.DAGGER) && questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_07);
	}
}
