/*
 * Implements a grab-and-drag attack: use starts a continuity of HOLD_TIME, and each tick event
 * pushes the user along the horizontal part of func_70040_Z while it grabs the nearest entity and
 * wounds it at regular continue times. The start event applies a step-height bonus. The end event
 * removes that bonus, releases the grab and starts the cooldown, and all three of these actions
 * are guarded by the world's field_72995_K flag. The tick ends continuity early when canUse fails
 * or a held grab can no longer continue. Use also requires one of the jackal morphs and passes the
 * momentum check.
 */
package net.talsario.cartaddon.abilities.inujackal;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class NarikibaAbility extends Ability {
	
	 private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "narikiba",
	            Pair.of("The user grabs their target and drags them across the ground. (Fruitless)", null));
	 
	 private static final int COOLDOWN = 560;
	 private static final int HOLD_TIME = 60;
	 /**
	  * Read only by the range tooltip; the grab search in the tick passes its own 3.0 and 1.5, so
	  * changing this alone does not change reach.
	  */
	 private static final float RANGE = 3.0f;
	 
	/**
	 * Tooltip figures come from the constants above, except the damage, which is a literal 15.0
	 * here and is not read by the tick's 5.0 per hit.
	 */
	public static final AbilityCore<NarikibaAbility> INSTANCE = new AbilityCore.Builder("Narikiba", AbilityCategory.DEVIL_FRUITS,
			NarikibaAbility::new).addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE,RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,DealDamageComponent.getTooltip(15.0F),
					ContinuousComponent.getTooltip(HOLD_TIME),  CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
					.setSourceHakiNature(SourceHakiNature.HARDENING).build();
	    private final ContinuousComponent continuousComponent;
	    private final RangeComponent rangeComponent;
	    private final GrabEntityComponent grabEntityComponent;
	    private final DealDamageComponent dealDamageComponent;
	    private final PoolComponent poolComponent;
	    private final ChangeStatsComponent changeStatsComponent;
	    /**
	     * Assigned in the static block at the end, which runs after INSTANCE is built, so the
	     * modifier carries a non-null core.
	     */
	    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER;

		
		private final RequireMorphComponent requireMorphComponent;
	
	public NarikibaAbility(AbilityCore<NarikibaAbility> core) {
        super(core);        
        this.continuousComponent = new ContinuousComponent(this, true);
        this.rangeComponent = new RangeComponent(this);
        this.grabEntityComponent = new GrabEntityComponent(this, false, true, 2.0f);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        // Walk is the main morph and heavy sits in the extra array, so both jackal forms are
        // listed.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.JACKAL_WALK.get(), new MorphInfo[] { CartMorphs.JACKAL_HEAVY.get() });
        this.isNew = true;
        this.addComponents(new AbilityComponent[] {this.requireMorphComponent, this.changeStatsComponent, this.poolComponent, 
        		this.dealDamageComponent, this.continuousComponent, this.rangeComponent, this.grabEntityComponent});
        // canUse is also rechecked on every tick, so failing this momentum check mid-run stops
        // continuity.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        // The +2 step height is only registered here; the start and end events apply and remove
        // it.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, NarikibaAbility.STEP_ASSIST_MODIFIER);
        this.addUseEvent(this::onUseEvent);
        this.continuousComponent.addStartEvent(this::onContinuityStart)
		.addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
    }

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Use only starts continuity; grabbing, damage, movement and cooldown all hang on the
		// events registered in the constructor.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			this.changeStatsComponent.applyModifiers(entity);
		}
	}

	private void onContinuityTick(final LivingEntity entity, final IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
			// A null target alone never stops the run, so the user keeps moving while still
			// searching; a held target stops it only when canContinueGrab is false.
			if (this.canUse(entity).isFail() || (grabbedTarget != null && !this.grabEntityComponent.canContinueGrab(entity))) {
				this.continuousComponent.stopContinuity(entity);
			} else {
				// grabNearest is retried on every tick while nothing is held, so an entity that
				// comes near late in the run can still be caught.
				if (grabbedTarget == null) {
					this.grabEntityComponent.grabNearest(entity, 3.0f, 1.5f, false);
					grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
				}
				// Only hurt once something has actually been grabbed
				if (grabbedTarget != null && this.continuousComponent.getContinueTime() % 15.0f == 0.0f) {
					this.dealDamageComponent.hurtTarget(entity, grabbedTarget, 5.0f);
					grabbedTarget.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 80, 0, false, false));
				}
			}
		}
		// Movement sits outside the flag check and runs even on the tick that requested a stop.
		// The func_70040_Z vector is scaled by 1.25 on x and z with y zeroed, so (1, 0, 0) moves
		// 1.25 while (0.707, -0.707, 0) moves about 0.88: the more vertical that vector, the
		// slower the drag.
		Vector3d look = entity.func_70040_Z();
		Vector3d speed = look.func_216372_d(1.25, 0.0, 1.25);
		entity.func_213315_a(MoverType.SELF, speed);
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			this.changeStatsComponent.removeModifiers(entity);
			// Release and cooldown run together however continuity ended, including when the tick
			// called stopContinuity.
			this.grabEntityComponent.release(entity);
			super.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}
	
    static {
        STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(UUID.fromString("38cd2c06-e72a-49a6-8c9b-953a993fbc8c"), NarikibaAbility.INSTANCE, "Narikiba Step Assist Modifier", 2.0, AttributeModifier.Operation.ADDITION);
    }
}
