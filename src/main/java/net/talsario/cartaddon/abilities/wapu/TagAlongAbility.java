/*
 * Lets the user grab a nearby entity, pull it along, and then charge before letting go. A use
 * outside a charge does one of three things: it grabs the nearest entity and starts pulling, ends
 * an active hold and releases the grab, or starts a 10-tick cooldown. A hit the user lands during
 * the hold on an ungrabbed target grabs that target instead of hurting it. The continuity, grab
 * and charge components hand off through callbacks. Pulling sets the hold length to PULL_TIME,
 * pull end starts a CHARGE_TIME charge when the grab can continue, and charge end debuffs and
 * releases the target before COOLDOWN starts.
 */
package net.talsario.cartaddon.abilities.wapu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class TagAlongAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tag_along", new Pair[] { 
		ImmutablePair.of("The user grabs a target allowing them to travel with the user for a short period of time.", null) 
	});

	private static final TargetsPredicate TARGETS_CHECK = new TargetsPredicate().testFriendlyFaction();    
	private static final int COOLDOWN = 250;
	private static final int CHARGE_TIME = 70;
	private static final int PULL_TIME = 200;

	public static final AbilityCore<TagAlongAbility> INSTANCE = new AbilityCore.Builder<>("Tag Along", AbilityCategory.DEVIL_FRUITS, TagAlongAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
				AbilityDescriptionLine.NEW_LINE, 
				ChargeComponent.getTooltip(CHARGE_TIME), 
				CooldownComponent.getTooltip(COOLDOWN)
			})
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addEndEvent(this::onContinuityEnd);
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(CHARGE_TIME, this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, true, true, 2).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
	private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
	private final Interval particleInterval = new Interval(6);

	public TagAlongAbility(AbilityCore<TagAlongAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(this.chargeComponent, this.animationComponent, this.continuousComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
		super.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		super.addUseEvent(this::onUseEvent);
	}

	//If Continuous, stops it.
	//If theres no grabbed target, looks for the nearest entity and tries to pull them.
	//If that fails, starts a short cooldown.
	private void onUseEvent(LivingEntity user, IAbility ability) {
		// A use during a charge does nothing.
		if (!this.chargeComponent.isCharging()) {
			if (this.continuousComponent.isContinuous()) {
				// A use during the hold cancels the carry: the grab is let go and the hold is
				// stopped.
				this.grabComponent.release(user);
				this.continuousComponent.stopContinuity(user);
			} else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && this.grabComponent.grabNearest(user, 5.5F, 2.5F, false)) {
				this.grabComponent.triggerPulling(user);
			} else {
				// Reached when the grab is busy or nothing was caught, leaving a short 10-tick
				// cooldown.
				super.cooldownComponent.startCooldown(user, 10);
			}
		}
	}

	private boolean onHitEvent(LivingEntity attacker, LivingEntity target, ModDamageSource source, IAbility ability) {
		// Only a hit landed during the hold, with nothing held yet, is turned into a grab; any
		// other hit deals damage as usual.
		if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) {
			if (this.grabComponent.grabManually(attacker, target)) {
				this.grabComponent.startPulling(attacker);
			}

			// A one-tick ANTI_KNOCKBACK keeps the struck target from being knocked away, even if
			// grabManually failed.
			target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
			return false; // prevent damage
		}
		return true;
	}

	//Sets a new threshold for the continuous component, this determines the time spent pulling.
	public void onPullStart(LivingEntity entity, IAbility ability) {
		// The hold's threshold becomes PULL_TIME (200), which sets how long the target is pulled.
		this.continuousComponent.setThresholdTime(entity, PULL_TIME);
	}

	//Starts charger and stops continuity, if charging again is possible.
	public void onPullEnd(LivingEntity entity, IAbility ability) {
		this.continuousComponent.stopContinuity(entity);
		// The charge follows only while the grab can still continue; otherwise the hold simply
		// ends.
		if (this.grabComponent.canContinueGrab(entity)) {
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
		}
	}

	//Releases target, if not grabbed
	//Starts the cooldown if the grab can't continue.
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Only the server side releases the grab and starts the cooldown.
		if (entity.field_70170_p.field_72995_K) {
			return;
		}
		// Any state other than GRABBED is released; a GRABBED target stays held for the charge.
		if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) {
			this.grabComponent.release(entity);
		}
		// COOLDOWN (250) starts here only when no charge can follow; otherwise onChargeEnd starts
		// it.
		if (!this.grabComponent.canContinueGrab(entity)) {
			super.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}

	//Sets arm positions and restarts particle interval.
	public void onChargeStart(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
		// Restarts the 6-tick particle interval from zero for the new charge.
		this.particleInterval.restartIntervalToZero();
	}

	//Just checks to make sure it can continue grabbing/charging.
	public void onChargeTick(LivingEntity user, IAbility ability) {
		// Server-side, the charge is cut short as soon as the use checks, such as
		// canUseBrawlerAbilities, fail or the grab can no longer continue.
		if (!user.field_70170_p.field_72995_K && (super.canUse(user).isFail() || !this.grabComponent.canContinueGrab(user))) {
			this.chargeComponent.stopCharging(user);
		}
    }
    
	//Debuffs and releases the grabbed target, then starts the cooldown.
	public void onChargeEnd(final LivingEntity user, final IAbility ability) {
		// Each target released here gets two vanilla effects for 300 ticks at amplifier 1.
		if (this.grabComponent.hasGrabbedEntity()) {
			LivingEntity target = this.grabComponent.getGrabbedEntity();
			target.func_195064_c(new EffectInstance(Effects.field_76421_d, 300, 1, false, false));
			target.func_195064_c(new EffectInstance(Effects.field_76419_f, 300, 1, false, false));
			this.grabComponent.release(user);
			this.animationComponent.stop(user);
        }
        // COOLDOWN starts whether or not anything was held.
        super.cooldownComponent.startCooldown(user, COOLDOWN);
	}
}
