/*
 * Runs a short dash. A use starts a HOLD_TIME continuity during which the user slides forward
 * along the level part of their look and hurts and dizzies each living target in a short line
 * ahead once. It also keeps every target hit so far teleported just in front of the user. Hits are
 * cleared at the start of each dash, and the cooldown starts when the continuity ends.
 */
package net.talsario.cartaddon.abilities.riki;

import java.util.List;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class LariatDashAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "lariat_dash", ImmutablePair.of("The user holds out their arm and dashes towards their opponent.", null));
	
	/**
	 * Passed to the continuity as its run time.
	 */
	private static final int HOLD_TIME = 10;
	private static final int COOLDOWN = 200;
	private static final float RANGE = 1.6F;
	private static final float DAMAGE = 55F;
	
	public static final AbilityCore<LariatDashAbility> INSTANCE = new AbilityCore.Builder<LariatDashAbility>("Lariat Dash", AbilityCategory.DEVIL_FRUITS, LariatDashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
					DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.PHYSICAL)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();
		
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	
	public LariatDashAbility(AbilityCore<LariatDashAbility> core) {
		super(core);
		
		this.isNew = true;
		
		this.addComponents(this.continuousComponent, 
					this.rangeComponent,
					this.dealDamageComponent,
					this.animationComponent,
					this.hitTrackerComponent);
		
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {		
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Cleared first so targets from the previous dash can be hit again.
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// A dead user stops moving and hitting for the rest of the continuity.
		if(entity.func_70089_S()) {			
			Vector3d look = entity.func_70040_Z();	
			// The vertical part is zeroed and the rest scaled by 1.6: a look of (0.6, -0.8, 0)
			// gives a step of (0.96, 0, 0), so the dash stays level whatever the pitch.
			Vector3d speed = look.func_216372_d(1.6, 0, 1.6);
			// Moved as SELF, so block collisions stop the user rather than letting them pass
			// through walls.
			entity.func_213315_a(MoverType.SELF, speed);
			List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 1F, RANGE);

			for(LivingEntity target : targets) {
				// The tracker lets each target through only once per dash, so a target inside the
				// line for several ticks takes DAMAGE once.
				if(this.hitTrackerComponent.canHit(target)) {
					this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
					// Dizziness lasts 100 ticks at amplifier 0 and is applied whether or not the
					// damage call succeeds.
					target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
				}
			}
			
			// Drag everything already hit along in front of the user
			for(Entity target : this.hitTrackerComponent.getHits()) {
				// Each tracked target is placed one look length ahead on x and z at the user's own
				// height: a user at (10, 64, 5) looking along +x puts them at (11, 64, 5).
				target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
			}
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);	
		// The 200-tick cooldown starts only when the dash ends, not on use.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
