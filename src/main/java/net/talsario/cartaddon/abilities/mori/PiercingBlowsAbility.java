/*
 * Provides a repeating Mori Mori ability with two modes, a piercing-branch barrage and a
 * larger-punch barrage for Kinniku Mori Mori. The mode held by altModeComponent decides nearly
 * everything. onAltModeChange swaps the name, icon, trigger count and interval.
 * getProjectileFactory picks the projectile class, size, speed, spread and damage cut, and the end
 * event picks which cooldown constant to start. The custom shoot logic fires five projectiles per
 * shot, using the speed and spread fields the factory last wrote. Spinning Brawl blocks this
 * ability from starting, and keeps restarting its cooldown if it becomes active mid-barrage.
 */
package net.talsario.cartaddon.abilities.mori;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.mori.KinnikuGatlingProjectile;
import net.talsario.cartaddon.entities.projectiles.mori.PiercingBlowsProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.brawler.SpinningBrawlAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

/**
 * Configures the projectileComponent, repeaterComponent, continuousComponent and cooldownComponent
 * it inherits from RepeaterAbility2, rather than declaring its own.
 */
public class PiercingBlowsAbility extends RepeaterAbility2
{
	/**
	 * Index 0 describes Piercing Blows and index 1 Kinniku Gatling, read by the two description
	 * blocks of INSTANCE. Math.round(19.999998f) is 20, so both show 20% inside formatting codes,
	 * matching the 0.8 cooldown multiplier applied when the barrage ends.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper
	//this loads the text needed for the description, much like we would do in lang files
	.registerDescriptionText("cartaddon", "piercing_blows", ImmutablePair.of("The user launches a barrage of piercing branches. While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "\u00a7a" + Math.round(19.999998f) + "%\u00a7r" }), ImmutablePair.of("The user launches a barrage of large punches while in Kinniku Mori Mori. While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "\u00a7a" + Math.round(19.999998f) + "%\u00a7r" }));
    private static final TranslationTextComponent PIERCING_BLOWS = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.piercing_blows", "Piercing Blows"));
    private static final TranslationTextComponent KINNIKU_GATLING = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.kinniku_gatling", "Kinniku Gatling"));
    private static final ResourceLocation PIERCING_BLOWS_ICON = new ResourceLocation("cartaddon","textures/abilities/piercing_blows.png");
    private static final ResourceLocation KINNIKU_GATLING_ICON = new ResourceLocation("cartaddon","textures/abilities/kinniku_gatling.png");
    private static final int PIERCING_BLOWS_COOLDOWN = 400; //stats per mode for altmodecomponent to change
    private static final int PIERCING_BLOWS_TRIGGERS = 15;
    private static final int PIERCING_BLOWS_INTERVAL = 3;
    /**
     * Each cooldown constant feeds both the startCooldown calls for its mode and that mode's
     * tooltip in INSTANCE, so the shown and applied base values stay in step.
     */
    private static final int KINNIKU_GATLING_COOLDOWN = 900;
    private static final int KINNIKU_GATLING_TRIGGERS = 10;
    private static final int KINNIKU_GATLING_INTERVAL = 7;
	/**
	 * Instance field initializers, altModeComponent included, run after super(core) returns and
	 * before this body, so the component already exists when it is added below.
	 */
	public PiercingBlowsAbility(AbilityCore<PiercingBlowsAbility> core)
	{
		super(core);
		this.isNew = true; //displays a new icon next to them ability to indicate the ability was added recently
		
		//components
		this.addComponents(this.altModeComponent); //kinniku mori mori
		
		//every shot fires five projectiles using the current mode's speed and spread
		this.setCustomShootLogic(entity ->
        {
                // The 3.0f is the same for both modes. Speed and spread come from fields that
                // getProjectileFactory overwrites, and they hold Java's default 0 until the
                // factory first runs.
                for(int i = 0; i < 5; i++)
                    this.projectileComponent.shootWithSpread(entity, this.projectileSpeed, 3.0f, this.projectileSpread);
        });
		
		//repeater events and stuff
        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);
		
        // The tick event enforces the Spinning Brawl rule during the barrage, and the end event
        // starts the post-barrage cooldown for the current mode.
        this.continuousComponent.addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
		
		// Rejects a start while Spinning Brawl is running; the tick event covers the case where
		// Spinning Brawl starts after the barrage has begun.
		this.addCanUseCheck(this::usingBrawler);
	}

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        //keeps the user from moving while the barrage is active
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
		
        //gets the list of your loaded abilities
        IAbilityData abilityProps = AbilityDataCapability.get(entity);

        //checks for an equipped spinning brawl
		SpinningBrawlAbility spinningBrawlAbility = abilityProps.getEquippedAbility(SpinningBrawlAbility.INSTANCE);
		
        // getEquippedAbility gives null when Spinning Brawl isn't equipped, so the null test comes
        // first and short-circuits.
        boolean spinActive = spinningBrawlAbility != null	&& (spinningBrawlAbility.isContinuous() || spinningBrawlAbility.isCharging());
		
        if(spinActive)
        {
            // Restarts the current mode's full cooldown on every tick Spinning Brawl is continuous
            // or charging. The forest bonus isn't refreshed here, so whatever bonus is registered
            // at that moment applies.
            if (this.altModeComponent.getCurrentMode() == Mode.PIERCING_BLOWS)
			this.cooldownComponent.startCooldown(entity,PIERCING_BLOWS_COOLDOWN); //brawler check min cooldown for piercing blows
            else
            this.cooldownComponent.startCooldown(entity,KINNIKU_GATLING_COOLDOWN); //brawler check min cooldown for kinniku gatling
        }
    }
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Each branch clears the forest bonus before deciding whether to add it again. The
        // multiplier therefore matches the biome at the moment the barrage ends and doesn't carry
        // over from an earlier use. With 0.8, the 400 here would come out as 320 if applied as a
        // plain product.
        if (this.altModeComponent.getCurrentMode() == Mode.PIERCING_BLOWS) {
            super.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
            if (MoriHelper.isFruitBoosted(entity)) {
                super.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, 0.8f);
            }
            this.cooldownComponent.startCooldown(entity,PIERCING_BLOWS_COOLDOWN);
        }
        else
        {
            super.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
            if (MoriHelper.isFruitBoosted(entity)) {
                super.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, 0.8f);
            }
            // Same bonus refresh as above, but with 900 for Kinniku Gatling, or 720 after the 0.8
            // multiplier.
            this.cooldownComponent.startCooldown(entity,KINNIKU_GATLING_COOLDOWN);
        }
    }
	
	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability)
    {
        entity.func_226292_a_(Hand.MAIN_HAND, true);
    }
	
	/**
	 * Fired by altModeComponent's change event. Kinniku sets 10 triggers every 7 and piercing sets
	 * 15 every 3. These literals equal the matching _TRIGGERS and _INTERVAL constants, so change
	 * both together.
	 */
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
	{
		if (mode == Mode.KINNIKI_GATLING)
		{
			this.setDisplayName(KINNIKU_GATLING);
			this.setDisplayIcon(KINNIKU_GATLING_ICON);
			this.triggers = 10;
            this.interval = 7;
		} else if(mode == Mode.PIERCING_BLOWS)
		{
			this.setDisplayName(PIERCING_BLOWS);
			this.setDisplayIcon(PIERCING_BLOWS_ICON);
			this.triggers = 15;
            this.interval = 3;
		}
	}
	
	/**
	 * These return what onAltModeChange last stored; before any mode change they return the field
	 * defaults 15, 2 and 600.
	 */
	public int getMaxTriggers() { return this.triggers; }
    public int getTriggerInterval() { return this.interval; }
    public float getRepeaterCooldown() { return this.cooldown; }
	
	@Override
	public AbilityProjectileEntity getProjectileFactory(LivingEntity entity)
	{
		AbilityProjectileEntity projectile = null;
        float projDmageReduction = 0.7f;
	//for those reading code to learn projectile code properties -> this is how we make projectiles for abilities if they need one of their own
        if (this.altModeComponent.getCurrentMode() == Mode.KINNIKI_GATLING) {
            projectile = (AbilityProjectileEntity)new KinnikuGatlingProjectile(entity.field_70170_p, entity, this);
            projectile.setEntityCollisionSize(2.5);
            this.projectileSpeed = 2.2f;
            this.projectileSpread = 6;
            projDmageReduction = 0.6f;
        }
        else
        {
            projectile = (AbilityProjectileEntity)new PiercingBlowsProjectile(entity.field_70170_p, entity, this);
            projectile.setEntityCollisionSize(1.25);
            this.projectileSpread = 2;
            this.projectileSpeed = 2.5f;
        }
        // Damage keeps 1 minus the reduction: 30% for piercing and 40% for Kinniku, so a base of
        // 10 becomes 3 or 4.
        projectile.setDamage(projectile.getDamage() * (1.0f - projDmageReduction));
        // Lifetime drops to three quarters and the int cast truncates it, so 30 becomes 22.
        projectile.setMaxLife((int)(projectile.getMaxLife() * 0.75));
        return projectile;	
	}
	
	/**
	 * Uses the same Spinning Brawl test as the tick event. The failure message names this ability
	 * by its current display name, which depends on the mode, alongside Spinning Brawl's
	 * unlocalized name.
	 */
	private AbilityUseResult usingBrawler(LivingEntity entity, IAbility ability)
    {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
		
        SpinningBrawlAbility spinningBrawlAbility = abilityProps.getEquippedAbility(SpinningBrawlAbility.INSTANCE);
		
        boolean spinActive = spinningBrawlAbility != null
                && (spinningBrawlAbility.isContinuous() || spinningBrawlAbility.isCharging());
		
        if(spinActive)
        {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, new Object[] { this.getDisplayName().getString(), SpinningBrawlAbility.INSTANCE.getUnlocalizedName() });
            return AbilityUseResult.fail(text);
        }
        return AbilityUseResult.success();
    }
	
	/**
	 * Sets the mode on altModeComponent for the given entity; every mode-dependent value here is
	 * read through getCurrentMode() or stored by onAltModeChange.
	 */
	public void switchNormal(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.PIERCING_BLOWS);
	}
	
	public void switchKinniku(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.KINNIKI_GATLING);
	}
	//this is the core ability
  	 public static final AbilityCore<PiercingBlowsAbility> INSTANCE = new AbilityCore.Builder("Piercing Blows",
      AbilityCategory.DEVIL_FRUITS, PiercingBlowsAbility::new)
      .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]
          {
            (entity, ability) -> PIERCING_BLOWS.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
            (entity, ability) -> DESCRIPTION[0],
            CooldownComponent.getTooltip(PIERCING_BLOWS_COOLDOWN)
          })
	.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]
          {
            AbilityDescriptionLine.NEW_LINE,
            (entity, ability) -> KINNIKU_GATLING.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
            (entity, ability) -> DESCRIPTION[1],
            CooldownComponent.getTooltip(KINNIKU_GATLING_COOLDOWN)
          })
      .setSourceHakiNature(SourceHakiNature.HARDENING).build();
	
	/**
	 * Starts in PIERCING_BLOWS. The change event casts the mode back to Mode and forwards it to
	 * onAltModeChange.
	 */
	private final AltModeComponent<Mode> altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.PIERCING_BLOWS, true).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));
	
	/**
	 * Written per mode by getProjectileFactory and read by the custom shoot logic; this is the
	 * only state the two share.
	 */
	private float projectileSpeed;
    private int projectileSpread;
	
	/**
	 * Returned by getRepeaterCooldown; unlike triggers and interval, no mode change alters it.
	 */
	private float cooldown = 600.0f;
    private int triggers = 15;
    private int interval = 2;
	
	/**
	 * PIERCING_BLOWS is the default handed to altModeComponent.
	 */
	public static enum Mode { PIERCING_BLOWS, KINNIKI_GATLING; }
}
