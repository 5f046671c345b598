/*
 * A cyborg equipment ability that lunges into a charged punch and strikes whatever is lined up in
 * front of the user. Using it only starts a charge of CHARGE_TIME. The charge-start event roots
 * the user, plays the punch animation and takes the cola cost. The charge-end event resolves the
 * hit on each target in the line, then stops the animation and starts the cooldown. Use is gated
 * by two checks: enough cola, and the same cyborg-plus-upgrade predicate that also decides
 * unlocking.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SuperChargedPunchAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "super_charged_punch", ImmutablePair.of("Launches the user forward, smashing anything in front of them.", null));
	/**
	 * Passed both to the tooltip and to startCooldown at charge end, so changing it keeps the
	 * shown value and the real one in step.
	 */
	private static final int COOLDOWN = 400;
	private static final int CHARGE_TIME = 30;
	private static final float DAMAGE = 60;
	private static final int RANGE = 5;
	/**
	 * The same value is checked before use and subtracted when charging starts, so the two cannot
	 * drift apart.
	 */
	private static final int COLA_COST = 120;

	/**
	 * The advanced tooltip is built from the same constants the ability uses at runtime, and
	 * canUnlock gates unlocking with the upgrade-item test.
	 */
	public static final AbilityCore<SuperChargedPunchAbility> INSTANCE = new AbilityCore.Builder<SuperChargedPunchAbility>("Super Charged Punch", AbilityCategory.EQUIPMENT, SuperChargedPunchAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST)
			.setUnlockCheck(SuperChargedPunchAbility::canUnlock)
			.build();

	private final ChargeComponent chargeComponent;
	private final AnimationComponent animationComponent;
	private final DealDamageComponent damageComponent;
	private final RangeComponent rangeComponent;

    public SuperChargedPunchAbility(AbilityCore<SuperChargedPunchAbility> core) 
    {
        super(core);
        this.isNew = true;
        
        // Both stages of the punch hang on the charge: setup runs in startChargeEvent and the
        // actual hit runs in stopChargeEvent.
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent);
        this.animationComponent = new AnimationComponent(this);
        this.damageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        
        this.addComponents(this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);
        
        this.addUseEvent(this::onUseEvent);
        // Both checks must pass. canUseUpgrade reruns the unlock test, so removing the upgrade
        // item blocks use even after the ability was unlocked.
        this.addCanUseCheck(CyborgHelper.hasEnoughCola(COLA_COST));
        this.addCanUseCheck(SuperChargedPunchAbility::canUseUpgrade);
    }

	private void onUseEvent(LivingEntity entity, IAbility ability) 
	{
		// No damage happens here; the punch lands only when the charge ends and stopChargeEvent
		// fires.
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) 
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		
		// Roots the user for 40 ticks at amplifier 0 while the charge animation plays.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0));
		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
		// Cola is spent when charging begins, not on impact, so it is lost even if no target is
		// hit.
		props.alterCola(-COLA_COST);
	}

	private void stopChargeEvent(LivingEntity entity, IAbility ability) 
	{
		// Collects living entities along a line of length RANGE (5) from the user; 3.0F is passed
		// through to the range component unchanged.
		List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, RANGE, 3.0F);
		for(LivingEntity target : targets)
		{
			// Only targets that hurtTarget reports as hurt get knockback and dizziness, but the
			// ability disabling below runs for every target in the line, hurt or not.
			if(damageComponent.hurtTarget(entity, target, DAMAGE)) 
			{
                // Direction from the user to the target, normalized and scaled by 2.5 on x and z.
                // For example, a target 3 blocks due east gives (1,0,0), which becomes (2.5,0,0).
                Vector3d dirVec = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_216372_d(2.5, 1, 2.5);
                // The vector's y is dropped in favour of a fixed 0.2 lift, so every knocked target
                // gets the same small upward pop whatever the height difference.
                AbilityHelper.setDeltaMovement(target, dirVec.field_72450_a, 0.2D, dirVec.field_72449_c);
                // Dizziness lasts 30 ticks at amplifier 0, with both flags false.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
        	}

			// Every target in range loses its tekkai-like abilities for a while
			AbilityHelper.disableAbilities(target, 100, abilityToDisable -> abilityToDisable.hasComponent(ModAbilityKeys.POOL) && abilityToDisable.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
		}

        // Runs only after every target is processed, so the cooldown counts from the moment the
        // punch resolves rather than from when charging began.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
    /**
     * Adapts the unlock predicate into a can-use check; a failure carries a null message.
     */
    private static AbilityUseResult canUseUpgrade(LivingEntity user, IAbility ability)
    {
    	return canUnlock(user) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }
    
    /**
     * Requires both cyborg status and the SUPER_FIST_UPGRADE item in the slot that CartItemsHelper
     * checks; if either is missing, the ability can neither unlock nor be used.
     */
    private static boolean canUnlock(LivingEntity user)
    {
    	IEntityStats props = EntityStatsCapability.get(user);
        return props.isCyborg() && CartItemsHelper.hasItemInSlot(user, CartItems.SUPER_FIST_UPGRADE.get());
    }
}
