/*
 * Gives entities whose race is CartValues.TONTATTA a toggled sprint. The first use starts a
 * continuous run of HOLD_TIME, and a second use during the run ends it. Start, tick and end events
 * hang off continuousComponent. Starting applies the step-height modifier held by statsComponent.
 * Each tick pushes the entity along its horizontal look direction and sheds particles. Ending
 * removes the modifier and starts a cooldown that grows with how long the run lasted.
 */
package net.talsario.cartaddon.abilities.tontatta;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SkeedaddleAbility extends Ability {
    /**
     * Registers the description text and must be declared before INSTANCE, which reads it while
     * the static fields are set up top to bottom.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "skeedaddle",
	new Pair[]{ImmutablePair.of("The user boosts their speed for a short amount of time, allowing them to chase their prey.", null)});

    public static final AbilityCore<SkeedaddleAbility> INSTANCE = (new AbilityCore.Builder(
	"Skeedaddle", AbilityCategory.RACIAL, SkeedaddleAbility::new)).addDescriptionLine(DESCRIPTION)
	.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE,
		CooldownComponent.getTooltip(400F, 480F), ChangeStatsComponent.getTooltip()})
	.setUnlockCheck(SkeedaddleAbility::canUnlock).build();

    /**
     * Declared after INSTANCE because it takes INSTANCE as an argument; static fields initialise
     * in order, so placing it above would pass null. While applied, it adds 3 to
     * ModAttributes.STEP_HEIGHT.
     */
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(UUID.fromString("3a5fdc2c-1a8f-4f84-ba2d-80744a3c6a28"),
	INSTANCE, "Skeedaddle Step Assist Modifier", 3, AttributeModifier.Operation.ADDITION);
    
    protected final ChangeStatsComponent statsComponent;
    private final ContinuousComponent continuousComponent;

    // Tuning
    private final float MIN_COOLDOWN = 400.0F;
    private final float MAX_COOLDOWN = 480.0F;
    private final float HOLD_TIME = 80.0F;

    public SkeedaddleAbility(AbilityCore<SkeedaddleAbility> core) {
	super(core);
        this.statsComponent = (new ChangeStatsComponent(this));
        // Both stop paths in this class, useEvent and the tick below, reach stopContinuityEvent
        // through this component.
        this.continuousComponent = (new ContinuousComponent(this))
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::onConinuityTick)
                .addEndEvent(this::stopContinuityEvent);
	this.isNew = true;

	// Only registered here; it is applied in startContinuityEvent and removed in
	// stopContinuityEvent.
	this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER);
	
	this.addComponents(continuousComponent, statsComponent);

	this.addUseEvent(this::useEvent);
	this.addCanUseCheck(this::addCanUseCheck);
    }
  
    private AbilityUseResult addCanUseCheck(LivingEntity entity, IAbility ability) {
	// While the run goes on the check passes, so a second use can still end it early.
	if (!this.continuousComponent.isContinuous() && entity.func_110143_aJ() < (entity.func_110138_aP() * 0.75)) {
	   TranslationTextComponent text = new TranslationTextComponent(CartI18n.ABILITY_HEAL_LOW);
	   return AbilityUseResult.fail(text);
	}	   
	return AbilityUseResult.success();
    }
    
    private void useEvent(LivingEntity entity, IAbility ability) {
	// Acts as a toggle: with no run it starts one lasting HOLD_TIME (80), and during a run the
	// same use stops it, which removes the modifier and starts the cooldown.
	if (!this.continuousComponent.isContinuous()) {
	    this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	} else {
	    this.continuousComponent.stopContinuity(entity);
	}
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.statsComponent.applyModifiers(entity);
    }

    private void onConinuityTick(LivingEntity entity, IAbility ability) {
        // Particles appear only on even getContinueTime values, so on half the ticks, and not
        // while the entity has Effects.field_76441_p or ModEffects.VANISH.
        if ((this.continuousComponent.getContinueTime() % 2) == 0)
	    if(!entity.func_70644_a(Effects.field_76441_p) && !entity.func_70644_a(ModEffects.VANISH.get()))
    		WyHelper.spawnParticleEffect(ModParticleEffects.MOKU_FLY.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        if (entity.func_70089_S()) {
            Vector3d look = entity.func_70040_Z();
            // Zeroing the middle component keeps the push horizontal: a look of (0.6, -0.5, 0.8)
            // becomes (0.72, 0, 0.96), applied by func_213315_a on every tick.
            Vector3d speed = look.func_216372_d(1.2, 0, 1.2);
            entity.func_213315_a(MoverType.SELF, speed);
        } else {
            // When func_70089_S is false, the run ends here, which also removes the modifier and
            // starts the cooldown.
            this.continuousComponent.stopContinuity(entity);
        }

    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
        this.statsComponent.removeModifiers(entity);
        // The length comes from getCooldownTicks, so it depends on getContinueTime at the moment
        // the run ends.
        this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
    }
    
    public float getCooldownTicks() {
	
	// Adds the run's continue time to 400: a value of 30 gives 430, and 80 gives 480, the top of
	// the tooltip range.
	return ((MIN_COOLDOWN + continuousComponent.getContinueTime()));
    }
    
    private static boolean canUnlock(LivingEntity entity) {
	
	IEntityStats props = EntityStatsCapability.get(entity);

	boolean race = props.getRace().equals(CartValues.TONTATTA) ? true : false;

	// Unlocks only for race CartValues.TONTATTA with at least 2000 doriki.
	return race && props.getDoriki() >= 2000.0;
    }

}
