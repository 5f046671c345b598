/*
 * Makes a short forward dash ability for the heavy Okuchi morph that needs a blunt weapon, and
 * damages and freezes whatever it runs through. A use starts a ten-tick continuous phase. Its
 * start event clears old hits and plays the charge punch. Each tick moves the user forward,
 * strikes new targets in a short line ahead and drags every struck target along in front of the
 * user. The end event stops the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import java.util.Iterator;
import java.util.List;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MahorobaAbility extends Ability {
	
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mahoroba",
			ImmutablePair.of("The user dashes towards their opponent, slaming them with "
					+ "their blunt weapon and inflicting freeze.", null));
	
	private final static int HOLD_TIME = 10; // 0.5s
	/**
	 * Counted in ticks: 400 ticks is twenty seconds at twenty ticks per second, and it only starts
	 * once the dash ends.
	 */
	private final static int COOLDOWN = 400;
	/**
	 * Length in blocks of the line that is scanned for targets each tick of the dash.
	 */
	private final static float RANGE = 2.1F;
	private final static float DAMAGE = 35.0F;
	
	public static final AbilityCore<MahorobaAbility> INSTANCE = 
			new AbilityCore.Builder<MahorobaAbility>("Mahoroba", AbilityCategory.DEVIL_FRUITS, MahorobaAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(DAMAGE),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
					CooldownComponent.getTooltip(COOLDOWN)
					})
			.setSourceType(SourceType.PHYSICAL)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceElement(SourceElement.ICE)
			.build();
	/**
	 * The start, tick and end events set here carry the whole dash, so the other components are
	 * only driven from inside them.
	 */
	private final ContinuousComponent continuousComponent= (new ContinuousComponent(this, true)).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent= new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	/**
	 * Assigned in the constructor rather than inline because it reads the morph entries from
	 * CartMorphs when the ability is built.
	 */
	private final RequireMorphComponent requireMorphComponent;
	
	public MahorobaAbility(AbilityCore<MahorobaAbility> core) {
		super(core);
		this.isNew = true;
		this.requireMorphComponent= new RequireMorphComponent(this, CartMorphs.OKUCHI_HEAVY.get(), new MorphInfo[]{CartMorphs.OKUCHI_WALK.get()});
		this.addComponents(new AbilityComponent[]{this.requireMorphComponent});
		this.addComponents(new AbilityComponent[]{this.continuousComponent, this.rangeComponent, this.dealDamageComponent, 
				this.animationComponent, this.hitTrackerComponent, this.requireMorphComponent});
		// Use is refused unless both checks pass, so the dash needs momentum abilities to be
		// allowed and a blunt weapon in hand.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityHelper::requiresBluntWeapon);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		// Using it again while the dash is running does nothing, so the ten ticks cannot be
		// restarted partway.
		if(!this.continuousComponent.isContinuous())
		{
			this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		}
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
	}
	
	/**
	 * Nothing happens on a tick where the user is no longer alive, but the phase still runs to its
	 * end and the cooldown still starts.
	 */
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		if (entity.func_70089_S()) {
			Vector3d look = entity.func_70040_Z();
			// The vertical part is dropped, so a user looking downhill still dashes level; for
			// example a look of (0.6, -0.5, 0.8) becomes a step of (0.96, 0, 1.28).
			Vector3d speed = look.func_216372_d(1.6D, 0.0D, 1.6D);
			entity.func_213315_a(MoverType.SELF, speed);
			// The line is one block wide and 2.1 blocks long, measured from the user's new
			// position after this tick's move.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 1.0F, RANGE);
			Iterator<LivingEntity> iterator = targets.iterator();
			while (iterator.hasNext()) {
				LivingEntity target = iterator.next();
				// The tracker was cleared at the start of the dash, so each target takes damage
				// and the freeze at most once per dash, even though it stays in the line for
				// several ticks.
				if (this.hitTrackerComponent.canHit(target)) {
					this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
					// 100 ticks of freezing, five seconds, at the lowest level.
					target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 100, 0, false, false));
				}
			}
			// Drag every entity hit so far along in front of the user
			Iterator<Entity> it = this.hitTrackerComponent.getHits().iterator();
			while (it.hasNext()) {
				Entity target = it.next();
				// Each target is placed one look step ahead of the user on x and z and at the
				// user's own height, so it is carried along for the rest of the dash.
				target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
			}
		}
	}

	/**
	 * Runs once when the ten ticks are up, so the cooldown is counted from the dash's end and not
	 * from the use.
	 */
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

}
