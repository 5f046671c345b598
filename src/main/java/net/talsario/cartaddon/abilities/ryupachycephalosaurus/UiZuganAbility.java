/*
 * Implements a devil-fruit ability that charges briefly and then strikes every living entity
 * around the user. Using it starts the charge; the charge start event plays the animation, the
 * tick event keeps a short effect on the user, and the end event does the strike. The strike deals
 * damage, applies two effects and blocks tekkai-like pool abilities on each target actually hurt,
 * then stops the animation and starts the cooldown. The ability can only be used in one of two
 * morphs.
 */
package net.talsario.cartaddon.abilities.ryupachycephalosaurus;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class UiZuganAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION =  AbilityHelper.registerDescriptionText("cartaddon", "ui_zugan",
			new Pair[] { ImmutablePair.of("", (Object)null) });
	/**
	 * Charge length passed to startCharging; the same constants feed the tooltips, so a changed
	 * value shows in the advanced description too.
	 */
	private static final int CHARGE_TIME = 10;
	private static final int COOLDOWN = 240;
	private static final float DAMAGE = 35.0F;
	/**
	 * Radius of the area search around the user, cast to float both for the tooltip and for
	 * getTargetsInArea.
	 */
	private static final int RANGE = 4;

	public static final AbilityCore<UiZuganAbility> INSTANCE = new AbilityCore.Builder<UiZuganAbility>("UI Zugan",
			AbilityCategory.DEVIL_FRUITS, UiZuganAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
					RequireMorphComponent.getTooltip() })
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
					ChargeComponent.getTooltip(CHARGE_TIME),
					DealDamageComponent.getTooltip(DAMAGE),
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip((float)RANGE, RangeComponent.RangeType.AOE) })
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType( new SourceType[]{SourceType.PHYSICAL} )
			.build();

	private final RequireMorphComponent requireMorphComponent;
	private final ChargeComponent chargeComponent;
	private final AnimationComponent animationComponent;
	private final DealDamageComponent damageComponent;
	private final RangeComponent rangeComponent;
	private final PoolComponent poolComponent;

	public UiZuganAbility(AbilityCore<UiZuganAbility> core) {
		super(core);
		this.isNew = true;
		
		// The user must be in one of these two morphs.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PACHYCEPHALOSAURUS_GUARD.get(),
				CartMorphs.PACHYCEPHALOSAURUS_HEAVY.get());
		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent)
				.addTickEvent(this::duringChargeEvent).addEndEvent(this::stopChargeEvent);
		this.animationComponent = new AnimationComponent(this);
		this.damageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		// Puts this ability in the grab-ability pool, so the framework groups it with the other
		// abilities in that pool.
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		
		// Registers the components with the base ability so the framework runs them for this
		// ability.
		this.addComponents(requireMorphComponent, poolComponent, chargeComponent,
				animationComponent, damageComponent, rangeComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Only starts the charge; the damage happens when the charge ends, in stopChargeEvent.
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.SHOOT_SELF_FORWARD);
	}

	private void duringChargeEvent(LivingEntity entity, IAbility ability) {
		// Runs on every charge tick with a duration of 2 and amplifier 1, so the effect is renewed
		// throughout the charge and runs out shortly after it ends.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1));
	}

	private void stopChargeEvent(LivingEntity entity, IAbility ability) {
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, (float)RANGE);
		// Drops the user from the list in case the area search includes it, so the ability never
		// hits its own user.
		targets.remove(entity);

		// One physical ability damage source is built once and shared by every target in the loop.
		AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setPhysical();
		for (LivingEntity target : targets) {
			// Effects and the ability lock follow only when hurtTarget returns true. For example,
			// with three entities in range besides the user and one hit that does not land, only
			// two get dizzy, bleeding and the lock.
			if (this.damageComponent.hurtTarget(entity, target, DAMAGE, source)) {
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40));
				target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40));
				// Disables the target's tekkai-like abilities for a while
				AbilityHelper.disableAbilities(target, 100, abl -> 
						abl.hasComponent(ModAbilityKeys.POOL) 
						&& (abl.getComponent(ModAbilityKeys.POOL).get()).containsPool(ModAbilityPools.TEKKAI_LIKE));
			}
		}
		
		// Runs after the loop even when no targets were found, so the animation always stops and
		// the cooldown of COOLDOWN always starts when the charge ends.
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
