/*
 * Turns the user into a short horizontal ram: using it opens a continuous phase of HOLD_TIME,
 * passed to the continuity component. On each tick of that phase, the user moves along its
 * horizontal look direction and damages and dizzies each entity in range that the hit tracker
 * allows. Every entity already hit is then placed just ahead of the user. The start event clears
 * the hit list so each use can strike a target once, and the end event stops the animation and
 * starts the cooldown.
 */
package net.talsario.cartaddon.abilities.ryupachycephalosaurus;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Ability charges in a direction and rams into enemies for damage, keeping them dizzied.
 */
public class UiStarAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ui_star", 
			ImmutablePair.of("The user rams into the target with their diamond body.", null)
	);
	
	/**
	 * Passed to triggerContinuity as the length of the ram phase.
	 */
	private static final int HOLD_TIME = 10;
	private static final int COOLDOWN = 200;
	/**
	 * Radius of the area checked for targets on every tick of the ram.
	 */
	private static final float RANGE = 1.6F;
	private static final float DAMAGE = 40;
	
    public static final AbilityCore<UiStarAbility> INSTANCE = new AbilityCore.Builder<UiStarAbility>("UI Star", AbilityCategory.DEVIL_FRUITS, UiStarAbility::new)
    		.addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceType(SourceType.PHYSICAL)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();
   
    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final RequireMorphComponent requireMorphComponent;
	
    public UiStarAbility(AbilityCore<UiStarAbility> core) {
		super(core);
        // The second constructor argument is passed as true; the start, tick and end hooks form
        // the whole ram lifecycle.
        this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PACHYCEPHALOSAURUS_GUARD.get(), CartMorphs.PACHYCEPHALOSAURUS_HEAVY.get());
        
        this.isNew = true;
		this.addComponents(requireMorphComponent, continuousComponent, rangeComponent, dealDamageComponent, animationComponent, hitTrackerComponent);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addUseEvent(this::useEvent);
	}
    
	private void useEvent(LivingEntity entity, IAbility ability) {
		continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Clearing the hits first stops entities struck in an earlier use from being skipped or
		// dragged along again.
		hitTrackerComponent.clearHits();
		animationComponent.start(entity, ModAnimations.TACKLE);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// The move and hits are skipped on ticks where func_70089_S returns false for the user.
		if (!entity.func_70089_S()) return;
		Vector3d look = entity.func_70040_Z();
		// Y is multiplied by 0, so the ram stays level whatever the pitch. Example: look (0.6,
		// 0.8, 0) becomes a step of (1.38, 0, 0).
		Vector3d speed = look.func_216372_d(2.3D, 0D, 2.3D);
		entity.func_213315_a(MoverType.SELF, speed);
		List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, RANGE);
		for (LivingEntity target : targets) {
			// The hit tracker filters targets, so each entity takes the 40 damage and the 40-tick
			// dizziness at most once per use while it stays in range.
			if (hitTrackerComponent.canHit(target)) {
				dealDamageComponent.hurtTarget(entity, target, DAMAGE);
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
			}
		}

		// drag every entity already hit along in front of the user
		for (Entity target : hitTrackerComponent.getHits()) {
			// Each hit entity is placed at the user's height, offset by the look vector's x and z
			// from the user. This keeps it pressed ahead of the user as the user moves.
			target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		animationComponent.stop(entity);
		// The cooldown started here is COOLDOWN + 20 = 220 ticks.
		cooldownComponent.startCooldown(entity, COOLDOWN + 20);
	}
	
}
