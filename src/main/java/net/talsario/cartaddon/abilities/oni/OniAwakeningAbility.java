/*
 * Defines a racial ability that, once used, runs a continuous phase of up to 600. Starting the
 * phase applies three attribute modifiers through the stats component. Each tick may spawn
 * particles and renews an effect for bludgeon trainers. Ending the phase removes the modifiers,
 * applies hunger and dizzy, and starts a cooldown that grows with how long the phase ran. While
 * the phase runs, the damage-taken hook cuts fall damage to zero, and the unlock check requires
 * the ONI race and enough doriki.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.mobs.quests.givers.BludgeonTrainerEntity;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OniAwakeningAbility extends Ability 
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "oni_awakening", 
            new Pair[]{ ImmutablePair.of("The user unlocks their full potential, gaining stat buffs and immunity to fall damage. (Applies hunger and dizzy after use)",  null) });
    
    /**
     * Length passed to triggerContinuity on use and shown in the tooltip; held for all of it, the
     * cooldown becomes 150 + 600 = 750, which equals MAX_COOLDOWN.
     */
    private static final int HOLD_TIME = 600;
    
    /**
     * MIN_COOLDOWN is the base that endContinuityEvent adds the held time to, while MAX_COOLDOWN
     * feeds only the tooltip range.
     */
    private static final int MIN_COOLDOWN = 150;
    private static final int MAX_COOLDOWN = 750;
    
    //Unlock at 7500 doriki
    public static final AbilityCore<OniAwakeningAbility> INSTANCE = 
            ((new AbilityCore.Builder<OniAwakeningAbility>("Oni Awakening", AbilityCategory.RACIAL, OniAwakeningAbility::new))
            .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
	    		ContinuousComponent.getTooltip(HOLD_TIME),
	    		CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
	    		ChangeStatsComponent.getTooltip())
	    	.setUnlockCheck(OniAwakeningAbility::canUnlock)
	    	).build();
    
    /**
     * Fixed UUIDs keep each modifier identifiable, so removeModifiers can take off exactly what
     * applyModifiers put on; all three use ADDITION and add flat amounts.
     */
    private static final AbilityAttributeModifier MOVEMENT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("759964a5-5347-4509-9beb-19271539224a"), 
    		INSTANCE, "Oni Awakening Movement Modifier", 0.06, AttributeModifier.Operation.ADDITION);
    
    private static final AbilityAttributeModifier JUMP_MODIFIER = new AbilityAttributeModifier(UUID.fromString("620815e8-ace3-4ec5-bf6f-8c89431c29fb"), 
    		INSTANCE, "Oni Awakening Jump Modifier", 2.0, AttributeModifier.Operation.ADDITION);
    
    private static final AbilityAttributeModifier ATTACK_MODIFIER = new AbilityAttributeModifier(UUID.fromString("3728e0ba-ec61-422c-9d76-0693e9b08107"), 
    		INSTANCE, "Oni Awakening Punch Damage Modifier", 3, AttributeModifier.Operation.ADDITION);
    
    /**
     * Field initializers run after super(core) and before the constructor body, so these
     * components already exist when addComponents registers them.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    protected final DamageTakenComponent damageTakenComponent;
    
	public OniAwakeningAbility(AbilityCore<OniAwakeningAbility> core)
	{
		super(core);
		this.isNew = true;
		// The value onDamageTaken returns replaces the incoming damage, and the hook only takes
		// part once addComponents below registers this component.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
		this.addComponents(this.continuousComponent, this.changeStatsComponent, this.damageTakenComponent);
		// Modifiers are only registered here, and nothing reaches the entity until
		// startContinuityEvent calls applyModifiers.
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, ATTACK_MODIFIER);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.applyModifiers(entity);
	}
	
    private void duringContinuityEvent(LivingEntity entity, IAbility ability) 
    {
        // Particles spawn only on even continue-time values, which halves the rate, and they are
        // skipped entirely while the entity has either of the two effects checked here.
        if (this.continuousComponent.getContinueTime() % 2 == 0 && !entity.func_70644_a(Effects.field_76441_p) && !entity.func_70644_a(ModEffects.VANISH.get())) 
        {
        	WyHelper.spawnParticleEffect(CartParticleEffects.ONI_AWAKENING.get(), 
            		entity, 
            		entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
        
		// Bludgeon trainers get saturation while awakened
		if (entity instanceof BludgeonTrainerEntity) 
		{
			// A duration of 2 is renewed on every tick event, so the effect holds only while the
			// phase runs and lapses a moment after it ends.
			entity.func_195064_c(new EffectInstance(Effects.field_76443_y.getEffect(), 2, 1));
		}
    }
    
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Modifiers come off before the penalties and cooldown, so the buffs never outlast the
		// phase.
		this.changeStatsComponent.removeModifiers(entity);
		
        // The cooldown grows with time held; ending after 200 gives 150 + 200 = 350, and running
        // the full 600 gives 750.
        float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
		
		// Hunger effect after continuity ends
		entity.func_195064_c(new EffectInstance(Effects.field_76438_s, 200, 0, false, false));
		// Dizzy effect after continuity ends
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
		
		// cooldownComponent is inherited from Ability, and it is started only after both penalty
		// effects have been applied.
		this.cooldownComponent.startCooldown(entity, cooldown);
	}

	/**
	 * The float returned here is the damage that goes through, so every path except fall damage
	 * during an active phase passes the input on unchanged.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		// Do nothing if dodging is successful
		if (AbilityHelper.isDodging(entity))
			return damage;
		
		// Immunity to fall damage during continuity
		if (this.continuousComponent.isContinuous() && damageSource == DamageSource.field_76379_h)
            return 0;
		
		return damage;
	}
    
	private static boolean canUnlock(LivingEntity entity) 
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		// The entity needs both the ONI race and at least 7500 doriki, and failing either one
		// blocks unlocking.
		boolean race = props.getRace().equals(CartValues.ONI);
		return race && props.getDoriki() >= 7500;
	}
}
