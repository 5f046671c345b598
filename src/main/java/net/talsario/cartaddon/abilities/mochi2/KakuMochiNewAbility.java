/*
 * Implements a hardened-arm ability with three modes picked through an alternate-mode component: a
 * stat-boosting stance, a short guarding stance and a projectile barrage. Each use toggles a
 * continuous component, and its start, tick and end events branch on the current mode to apply
 * stat modifiers, play an animation or start the repeater, always alongside the morph. The
 * repeater fires five spread projectiles per trigger and ends continuity when it stops. Ending
 * continuity removes the morph and the mode's effects, then starts a cooldown built from the mode
 * and the time spent active. Use needs the haki check to pass, and continuity is cut short on any
 * tick where armament is not on.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.mochi.KakuMochiProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The mode read from altModeComponent at each event decides the behaviour, so start, tick, stop
 * and cooldown all assume the mode is the one that was active when continuity began.
 */
public class KakuMochiNewAbility extends Ability
{
	/**
	 * Entries 0, 1 and 2 feed the standard, guard and gatling description lines of INSTANCE in
	 * that order.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kaku_mochi", 
			ImmutablePair.of("The user hardens their arms into a square like shape, increasing defense and offense. (Requires Armament haki)", null), 
			ImmutablePair.of("The user hardens their arms into a square like shape, and brings them up to defend themselves for a short while. (Requires Armament haki)", null), 
            ImmutablePair.of("The user hardens their arms into a square like shape, and launches a barrage of punches with short range. (Requires Armament haki)", null));
	/**
	 * The tooltip cooldown figures are literals that match the cooldown fields below (200/600,
	 * 600/800, 500), so changing those fields leaves the tooltips showing the old values.
	 */
	public static final AbilityCore<KakuMochiNewAbility> INSTANCE = new AbilityCore.Builder<KakuMochiNewAbility>("Kaku Mochi", AbilityCategory.DEVIL_FRUITS, KakuMochiNewAbility::new)
			.addAdvancedDescriptionLine((e, a) -> KakuMochiNewAbility.STANDARD_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (e, a) -> DESCRIPTION[0], CooldownComponent.getTooltip(200.0F, 600.0F))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, (e, a) -> KakuMochiNewAbility.GUARD_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (e, a) -> DESCRIPTION[1], CooldownComponent.getTooltip(600.0F, 800.0F))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, (e, a) -> KakuMochiNewAbility.GATLING_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (e, a) -> DESCRIPTION[2], CooldownComponent.getTooltip(500.0F))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.HARDENING).build();
	
	/**
	 * Every modifier uses ADDITION, so each value is added flat to the entity's base attribute
	 * while the standard stance is active.
	 */
	private static final AbilityAttributeModifier KNOCKBACK_RESIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Kaku Mochi Knockback Resistance Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Kaku Mochi Armor Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Kaku Mochi Strength Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Kaku Mochi Attack Speed Modifier", 0.450D, AttributeModifier.Operation.ADDITION);
	/**
	 * This single modifier is registered on two attributes in the constructor, the reach distance
	 * and the attack range.
	 */
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Kaku Mochi Reach Modifier", 1D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Kaku Mochi Armor Toughness Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Kaku Mochi Toughness Modifier", 3.0D, AttributeModifier.Operation.ADDITION);

	/**
	 * Modifiers are applied only when continuity starts in STANDARD mode and removed only when it
	 * stops in that mode.
	 */
	protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::stopContinuityEvent);
	private final MorphComponent morphComponent = new MorphComponent(this);
	/**
	 * Built in the constructor with STANDARD as the starting mode, and its change event refreshes
	 * the display name and icon.
	 */
	private final AltModeComponent<Mode> altModeComponent;
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE, new AbilityPool2[] { CartAbilityPools.MOCHI_ABILITY });
	
	/**
	 * The trigger event fires the projectiles and the stop event ends continuity, which is how a
	 * gatling run finishes.
	 */
	protected final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
			.addTriggerEvent(200, this::onRepeaterTrigger)
			.addStopEvent(200, this::onRepeaterStop);
	protected final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::getProjectileFactory);
	/**
	 * When null, a trigger falls back to a single projectileComponent.shoot call; the constructor
	 * sets a five-shot routine here.
	 */
	private RepeaterAbility2.IOnTriggerShootEvent customShootLogic = null;
	
	// Gatling repeater settings
	private int maxTriggers = 12;
	/**
	 * Passed to the repeater when gatling starts: with 12 triggers and five projectiles each, one
	 * full run fires 60 projectiles.
	 */
	private int triggerInterval = 3;
	private float projectileSpeed = 1.2f;
	private int projectileSpread = 2;
	
	// Cooldown stuff
	private int STANDARD_COOLDOWN = 200;
	/**
	 * The cooldown returned by getCooldownTicks starts from these base values.
	 */
	private int GUARD_COOLDOWN = 600;
	private int GATLING_COOLDOWN = 500;
	
	private int STANDARD_MAX_COOLDOWN = 600;
	private int GUARD_MAX_COOLDOWN = 800;
	private int GATLING_MAX_COOLDOWN = 500;
	
	/**
	 * Shown as the ability's display name by onAltModeChange, one per mode.
	 */
	private static final TranslationTextComponent STANDARD_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.kaku_mochi", "Kaku Mochi"));
	private static final TranslationTextComponent GUARD_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.kaku_guard_mochi", "Kaku Guard Mochi"));
	private static final TranslationTextComponent GATLING_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.kaku_gatling_mochi", "Kaku Gatling Mochi"));

	private static final ResourceLocation STANDARD_ICON = new ResourceLocation("cartaddon", "textures/abilities/kaku_mochi.png");
	private static final ResourceLocation GUARD_ICON = new ResourceLocation("cartaddon", "textures/abilities/kaku_guard_mochi.png");
	private static final ResourceLocation GATLING_ICON = new ResourceLocation("cartaddon", "textures/abilities/kaku_gatling_mochi.png");
	
	/**
	 * Modifiers are registered before the components are added, and the alternate-mode component
	 * must exist before addComponents lists it.
	 */
	public KakuMochiNewAbility(AbilityCore<KakuMochiNewAbility> core) 
	{
		super(core);
		this.isNew = true;
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESIST_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.STANDARD)
				.addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, mode));
		
		this.addComponents(
				this.projectileComponent,
				this.repeaterComponent,
				this.altModeComponent,
				this.continuousComponent,
				this.statsComponent,
				this.morphComponent,
				this.animationComponent,
				this.poolComponent);

		// Each repeater trigger fires five spread projectiles
		this.setCustomShootLogic((entity) -> {
			// Five calls per trigger, each passing projectileSpeed, the constant 3.0 and
			// projectileSpread.
			for (int i=0; i<5; i++) 
			{
				this.projectileComponent.shootWithSpread(entity, projectileSpeed, (float) 3.0, this.projectileSpread);
			}
		});
		
		// Use is refused unless MochiHelper.hasHaki passes, and useEvent runs only after that.
		this.addCanUseCheck(MochiHelper::hasHaki);
		this.addUseEvent(this::useEvent);
	}
	
	/**
	 * Acts as a toggle: if inactive it starts continuity, and if active it stops it. STANDARD runs
	 * for at most 400 ticks, GUARD for 100, and GATLING has no limit and lasts until the repeater
	 * stops or the player uses it again.
	 */
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		if (!this.continuousComponent.isContinuous()) 
		{
			if(this.altModeComponent.getCurrentMode() == Mode.STANDARD) 
				this.continuousComponent.triggerContinuity(entity, 400);
			else if(this.altModeComponent.getCurrentMode() == Mode.GUARD)
				this.continuousComponent.triggerContinuity(entity, 100);
			else if(this.altModeComponent.getCurrentMode() == Mode.GATLING) 
				this.continuousComponent.startContinuity(entity);
		}
		else 
		{
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
    /**
     * Starts the morph in every mode. STANDARD then applies the stat modifiers, GUARD plays the
     * crossed-arms animation, and GATLING plays the punch-rush animation and starts the repeater.
     */
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
		this.morphComponent.startMorph(entity, CartMorphs.KAKU_MOCHI.get());
		if(this.altModeComponent.getCurrentMode() == Mode.STANDARD) 
        {        
           this.statsComponent.applyModifiers(entity);       
        } 
        else if(this.altModeComponent.getCurrentMode() == Mode.GUARD)
        {
        	this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
        }
        else if(this.altModeComponent.getCurrentMode() == Mode.GATLING) 
        {
        	this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
        	this.repeaterComponent.start(entity, maxTriggers, triggerInterval);
        }
    }
    
    /**
     * Runs every tick of continuity. Losing armament calls stopContinuity, but the mode effects
     * below still run for that same tick.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
		if(!MochiHelper.hasArmamentOn(entity)) 
		{
			this.continuousComponent.stopContinuity(entity);
		}
		
    	// The effects and movement are applied only when this world flag is false.
    	if (!entity.field_70170_p.field_72995_K) 
		{
    		if(this.altModeComponent.getCurrentMode() == Mode.GUARD) 
    		{
    			// The effect lasts 2 ticks and is reapplied every tick, so it wears off right
    			// after guarding ends. The entity's motion is also set to a steady downward value
    			// of -5 on the y axis while guarding.
    			entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 1, false, false));
        		AbilityHelper.setDeltaMovement(entity, 0, -5, 0);
    		} 
    		else if(this.altModeComponent.getCurrentMode() == Mode.GATLING)
    		{
    			// Also reapplied every tick with a 2-tick duration, at amplifier 2, for as long as
    			// the barrage lasts.
    			entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false));
    		}
		}
    }
	
    /**
     * Undoes what startContinuityEvent did for the current mode, then always starts the cooldown.
     * It does this last because the cooldown reads the time continuity was active.
     */
    private void stopContinuityEvent(LivingEntity entity, IAbility ability)
    {        
		this.morphComponent.stopMorph(entity);
        if(this.altModeComponent.getCurrentMode() == Mode.STANDARD) 
        {
            this.statsComponent.removeModifiers(entity);     
        }
        else if(this.altModeComponent.getCurrentMode() == Mode.GUARD)
        {
        	this.animationComponent.stop(entity);
        }
        else if(this.altModeComponent.getCurrentMode() == Mode.GATLING) 
        {
        	this.animationComponent.stop(entity);
        }
        // If the mode were changed while active, this would branch on the new mode rather than the
        // one that started.
        this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
    }
    
    /**
     * STANDARD adds the active time to its base: a full 400-tick stance gives 200 + 400 = 600.
     * GUARD adds twice the active time: a full 100 ticks gives 600 + 200 = 800. GATLING is a flat
     * 500 no matter how long it ran.
     */
    public float getCooldownTicks()
    {
    	if(this.altModeComponent.getCurrentMode() == Mode.STANDARD) 
	       return ((float)STANDARD_COOLDOWN + this.continuousComponent.getContinueTime());
	    else if(this.altModeComponent.getCurrentMode() == Mode.GUARD)
	       return ((float)GUARD_COOLDOWN + (this.continuousComponent.getContinueTime()*2));
	    else if(this.altModeComponent.getCurrentMode() == Mode.GATLING)
	    	return (float)GATLING_COOLDOWN;
    	return ((float)100);
    }
    
    /**
     * The name and icon change only while the ability is inactive, so switching modes mid-use
     * keeps the old label until the next switch.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
    {
        if(!this.continuousComponent.isContinuous()) 
        {
        	if(mode == Mode.STANDARD) 
        	{
                super.setDisplayName(STANDARD_NAME);
                super.setDisplayIcon(STANDARD_ICON);
            }
        	else if(mode == Mode.GUARD) 
        	{
                super.setDisplayName(GUARD_NAME);
                super.setDisplayIcon(GUARD_ICON);
            }
        	else if(mode == Mode.GATLING) 
        	{
                super.setDisplayName(GATLING_NAME);
                super.setDisplayIcon(GATLING_ICON);
            }
        }
    }
    
    /**
     * Before each shot it checks canUse and the brawler limit. On a failed check it stops the
     * repeater, which in turn ends continuity through onRepeaterStop.
     */
    private void onRepeaterTrigger(LivingEntity entity, IAbility ability)
	{
    	if (super.canUse(entity).isFail() || AbilityLimits.cancelBrawler(entity))
		{
			this.repeaterComponent.stop(entity);
			return;
		}

		if (this.customShootLogic != null)
			this.customShootLogic.customShootLogic(entity);
		else
			this.projectileComponent.shoot(entity, this.projectileSpeed, this.projectileSpread);
	}

	/**
	 * Ends continuity, which stops the morph and animation and starts the gatling cooldown.
	 */
	private void onRepeaterStop(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.stopContinuity(entity);
	}

	public void setCustomShootLogic(RepeaterAbility2.IOnTriggerShootEvent event)
	{
		this.customShootLogic = event;
	}

	/**
	 * Called by projectileComponent for each projectile, so every shot in the five-shot burst
	 * rolls its own variant.
	 */
	public AbilityProjectileEntity getProjectileFactory(LivingEntity entity)
	{
		// Randomly picks one of the two projectile variants
		int ran = (int)(Math.random()*100);
		KakuMochiProjectile proj;
		// Math.random()*100 cast to int gives 0 to 99, so values 0 to 49 take the constructor that
		// also receives this ability, about half the time.
		if (ran < 50) 
		{
			proj = new KakuMochiProjectile(entity.field_70170_p, entity, this);
		} 
		else proj = new KakuMochiProjectile(entity.field_70170_p, entity);
		// Once continuity has run past 20 ticks, projectiles get knockback strength 7. For
		// example, shots fired at tick 21 of a barrage have it and shots at tick 20 do not.
		if (this.continuousComponent.getContinueTime() > 20) proj.setKnockbackStrength(7);
		return proj;
	}

	/**
	 * The order STANDARD, GUARD, GATLING sets the cycle used by the alternate-mode component, and
	 * STANDARD is the starting mode.
	 */
	public static enum Mode
	{
		STANDARD, GUARD, GATLING;
	}
}
