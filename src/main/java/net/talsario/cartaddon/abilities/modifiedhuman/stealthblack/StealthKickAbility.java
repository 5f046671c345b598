/*
 * Implements a racial ability for the STEALTH_BLACK morph that teleports the user behind a target
 * and then kicks. useEvent searches a line for a target, stores it in the shared target field,
 * moves the user behind it and starts a 10-tick continuity. When that continuity ends,
 * endContinuityEvent uses the stored target to deal area damage and debuffs, clears the field and
 * starts the cooldown. canUnlock limits the ability to users whose race is MODIFIED_HUMAN and
 * whose sub-race is "stealth_black".
 */
package net.talsario.cartaddon.abilities.modifiedhuman.stealthblack;

import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StealthKickAbility extends Ability {

	/**
	 * Registers the description text under the "cartaddon" namespace with the "stealth_kick" key.
	 */
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stealth_kick", ImmutablePair.of("The user rapidly moves behind their target, and inflicts a kick.", null));

	/**
	 * Scales the kick's debuffs in endContinuityEvent: 20 * 3 = 60 ticks of DIZZY and 20 / 2 = 10
	 * ticks of MOVEMENT_BLOCKED.
	 */
	private static final int SK_CON_TIME = 20;
	/**
	 * 240 ticks, which is the value the cooldown tooltip shows as a literal.
	 */
	private static final int SK_COOLDOWN = 20 * 12;
	/**
	 * Used both as the reach of the line search in useEvent and as the range in the tooltip.
	 */
	private static final int SK_RANGE = 20;
	private static final int SK_DAMAGE = 25;

    /**
     * The tooltip's damage (30), continuity (10) and cooldown (240) are literals, so they must be
     * kept in step with hurtTarget, startContinuity and SK_COOLDOWN by hand.
     */
    public static final AbilityCore<StealthKickAbility> INSTANCE = new AbilityCore.Builder<StealthKickAbility>("Stealth Kick", AbilityCategory.RACIAL, StealthKickAbility::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(30.0F), ContinuousComponent.getTooltip(10.0F), CooldownComponent.getTooltip(240.0F), RangeComponent.getTooltip(SK_RANGE, RangeComponent.RangeType.LINE) })
            .setSourceType(new SourceType[] { SourceType.FIST }).setSourceHakiNature(SourceHakiNature.HARDENING).setUnlockCheck(StealthKickAbility::canUnlock).build();

	private final ContinuousComponent continuousComponent;
	private final RangeComponent rangeComponent;
	private final DealDamageComponent dealDamageComponent;
	private final AnimationComponent animationComponent;
	private final PoolComponent poolComponent;
	
	/**
	 * Shared between useEvent, which sets it, and endContinuityEvent, which reads it and always
	 * sets it back to null.
	 */
	private LivingEntity target;

	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.STEALTH_BLACK.get());

	public StealthKickAbility(AbilityCore<StealthKickAbility> core) {
		super(core);
		// The tick handler is empty, so nothing happens during the 10-tick wind-up; the kick
		// itself lands in the end event.
		this.continuousComponent = new ContinuousComponent(this).addTickEvent(this::onContinuityTick).addEndEvent(this::endContinuityEvent);
		this.rangeComponent = new RangeComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		this.isNew = true;
		this.addComponents(this.requireMorphComponent, this.poolComponent, this.rangeComponent, this.continuousComponent, this.dealDamageComponent, this.animationComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		if (!this.continuousComponent.isContinuous()) {
			// Searches up to SK_RANGE blocks along a line of width 3 and takes only the first
			// entity returned.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, SK_RANGE, 3.0F);
			if (targets.size() > 0) {
				this.target = targets.get(0);
			}
			// When the search finds nothing, target keeps its earlier value, which is null after
			// any completed continuity because the end event clears it.
			if (this.target != null) {
				// Position two blocks behind the target, based on its body rotation
				Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(this.target.field_70125_A, this.target.field_70761_aq).func_216372_d(-2.0D, 0.0D, -2.0D);
				Vector3d newPos = this.target.func_213303_ch().func_178787_e(targetLook);
				// Both effects last 10 ticks, the same as the continuity, so the user stays hidden
				// and in place until the kick fires.
				entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 10, 0, false, false));
				entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
				WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.GEPPO.get(), entity, (double) entity.func_226277_ct_(), (double) entity.func_226278_cu_() + 0.5D, (double) entity.func_226281_cx_());
				entity.func_223102_j(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
				// Turns the user to face the target's eye height: its position raised by its eye
				// height.
				entity.func_200602_a(EntityAnchorArgument.Type.EYES, this.target.func_213303_ch().func_72441_c(0.0D, (double)this.target.func_70047_e(), 0.0D));
				entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
				// The target is frozen for 5 ticks and its velocity is zeroed, so it stays near
				// the landing spot; the end event only kicks if it is still within 5 blocks.
				this.target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0));
				AbilityHelper.setDeltaMovement(this.target, 0.0D, 0.0D, 0.0D);
				// The end event fires after 10 ticks and performs the kick.
				this.continuousComponent.startContinuity(entity, 10);
			} else {
				// A miss costs only a 60-tick cooldown instead of the full 240.
				cooldownComponent.startCooldown(entity, 60);
			}
		}
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability) {
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The kick needs the server side, a stored target that is still alive, and a target closer
		// than 5 blocks; otherwise the method only clears the target and starts the cooldown.
		if (!entity.field_70170_p.field_72995_K && this.target != null && this.target.func_70089_S() && Math.abs(this.target.func_70032_d(entity)) < 5.0F) {
			this.animationComponent.start(entity, ModAnimations.PITCH_SPIN, 7);
			entity.func_226292_a_(Hand.MAIN_HAND, true);
			// Hits every entity within 2 blocks of the target's block position, so bystanders near
			// the target are also damaged and debuffed.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.target.func_233580_cy_(), 2.0F);
			for (LivingEntity target : targets) {
				this.dealDamageComponent.hurtTarget(entity, target, 30.0F);
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), SK_CON_TIME * 3, 0, false, false));
				target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), SK_CON_TIME / 2, 0, false, false));
			}
		}
		this.target = null;
		// The full cooldown starts whether or not the kick connected.
		this.cooldownComponent.startCooldown(entity, SK_COOLDOWN * 1.0F);
	}

    /**
     * Both checks must pass: the race must equal MODIFIED_HUMAN and the sub-race must be exactly
     * "stealth_black".
     */
    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN); 
        return race && props.getSubRace().equals("stealth_black");
    }
}
