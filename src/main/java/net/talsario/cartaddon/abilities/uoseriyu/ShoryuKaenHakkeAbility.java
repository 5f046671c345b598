/*
 * Implements a charging ram that the user can only start while in the Kaen Daiko morph with the
 * equipped KaenDaikoAbility running continuously. Using it starts a continuity whose start event
 * clears the hit tracker. Each tick pushes the user forward and damages targets around them, and
 * the first target that takes damage stops the continuity early. The end event sets off an
 * explosion around the user that damages no entities but leaves fire, and then starts the
 * cooldown.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class ShoryuKaenHakkeAbility extends Ability {
	
	/**
	 * Registers one description line under the mod id and key, with no second value in the pair.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shoryu_kaen_hakke",
		new Pair[]{ImmutablePair.of("The user uses their flaming body to ram into their target, dealing massive damage.", null)});
	/**
	 * Length of the charge in ticks; at 20 ticks per second, 60 is three seconds.
	 */
	private static final int HOLD_TIME = 60;
	/**
	 * Cooldown in ticks; 1800 at 20 ticks per second is ninety seconds.
	 */
	private static final int COOLDOWN = 1800;
	private static final float RANGE = 8.0F;
	private static final float DAMAGE = 100.0F;
	
	/**
	 * The tooltip shows the area as RANGE * 1.25, so 8.0 * 1.25 = 10.0, while the tick handler
	 * searches for targets with RANGE itself.
	 */
	public static final AbilityCore<ShoryuKaenHakkeAbility> INSTANCE = new AbilityCore.Builder<>("Shoryu Kaen Hakke", AbilityCategory.DEVIL_FRUITS, ShoryuKaenHakkeAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME),
			CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE * 1.25F, RangeComponent.RangeType.AOE))
		.setSourceType(SourceType.PHYSICAL).setSourceElement(SourceElement.FIRE).setSourceHakiNature(SourceHakiNature.HARDENING)
		.build();
	
	/**
	 * Connects the start, tick and end of the continuity to the three event methods below.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
		.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.KAEN_DAIKO.get());

	public ShoryuKaenHakkeAbility(AbilityCore<ShoryuKaenHakkeAbility> core) {
		super(core);
		
		this.isNew = true;
		
		// Registers the components with the base Ability so their tooltips and behaviour take
		// effect on this instance.
		this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.requireMorphComponent);
		// Both checks must succeed before the use event runs: the shared momentum check and the
		// active Kaen Daiko check below.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addCanUseCheck(this::hasKaen);
		this.addUseEvent(this::useEvent);
	}
    
    private void useEvent(LivingEntity entity, IAbility ability) {
    	// The continuity starts only when the user's current zoan form is the Kaen Daiko morph; in
    	// any other form the use has no effect.
    	if (MorphHelper.getZoanInfo(entity) == CartMorphs.KAEN_DAIKO.get()) {
    		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    	}
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
    	// Clears the hits from earlier charges, so a target hit in one charge can be hit again in
    	// the next.
    	this.hitTrackerComponent.clearHits();
    }
    
    // Dashes along the look direction; the first successful hit ends the charge
    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		if (entity.func_70089_S()) {
	    	// Scales the vector by 1.6 on each axis; a vector of (0, 0, 1) gives a motion of (0,
	    	// 0, 1.6) blocks per tick.
	    	Vector3d speed = entity.func_70040_Z().func_216372_d(1.6D, 1.6D, 1.6D);
	    	AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
	    	// Fetches one damage source per tick and sets flags on it that apply to every hit
	    	// dealt this tick.
	    	AbilityDamageSource source = (AbilityDamageSource) this.dealDamageComponent.getDamageSource(entity);
	    	source.setUnavoidable();
	    	source.func_76361_j();
	    	for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
	    		if (this.hitTrackerComponent.canHit(target)) {
		    		// Only a hit that lands sets the fire and stops the charge. The loop does not
		    		// break, so later targets in this tick's list are still checked.
		    		if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
		    			target.func_70015_d(10);
		    			continuousComponent.stopContinuity(entity);
		    		}
	    		}
	    	}
		}
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    	// The explosion is centred on the user's position with a radius of 8.0 * 3.5 = 28.0.
    	ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), RANGE * 3.5F);
    	// With zero static damage and entity damage turned off, the explosion harms no one, the
    	// owner included. It only leaves fire once it has gone off.
    	explosion.setStaticDamage(0.0F);
    	explosion.setDamageEntities(false);
    	explosion.setDamageOwner(false);
    	explosion.setFireAfterExplosion(true);
    	explosion.doExplosion();
    	// The cooldown starts only when the charge ends, not when the ability is used.
    	cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    // Only usable while Kaen Daiko is active
    private AbilityUseResult hasKaen(LivingEntity entity, IAbility ability) {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        KaenDaikoAbility kaenDaikoAbility = abilityProps.getEquippedAbility(KaenDaikoAbility.INSTANCE);
		// Fails when Kaen Daiko is not equipped, because the lookup then gives null, and also when
		// it is equipped but not running continuously.
		boolean kaenActive = kaenDaikoAbility != null && kaenDaikoAbility.isContinuous();
		if (kaenActive) {
			return AbilityUseResult.success();
		}
		// The failure message carries this ability's display name and Kaen Daiko's unlocalized
		// name.
		TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_MISSING_DEPENDENCY_SINGLE, this.getDisplayName().getString(), KaenDaikoAbility.INSTANCE.getUnlocalizedName());
		return AbilityUseResult.fail(text);
	}
}
