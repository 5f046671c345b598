/*
 * Implements a two-mode punch barrage built on RepeaterAbility2, for mochi users. AltModeComponent
 * switches between GATLING and GIANT, and onAltModeChange swaps the name, icon, trigger count and
 * interval that the repeater reads through getMaxTriggers and getTriggerInterval. During
 * continuity, the start, tick and end events pick the animation, morph, leap, slow fall and
 * per-mode cooldown. Each repeater trigger swings the main hand and fires five projectiles from
 * getProjectileFactory. That factory also sets the speed and spread the shoot loop uses and
 * weakens each projectile by a per-mode factor. The ability cannot be used while the Spinning
 * Brawl ability is running or charging.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.mochi.GatlingMochiProjectile;
import net.talsario.cartaddon.entities.projectiles.mochi.MochiBetterElephantGunProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.brawler.SpinningBrawlAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GatlingMochiAbility extends RepeaterAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gatling_mochi",
			(ImmutablePair<String, Object>) ImmutablePair.of("The user launches a barrage of punches similar to Gomu Gomu no Jet Gatling.", null),
			(ImmutablePair<String, Object>) ImmutablePair.of("The user launches a barrage of large punches similar to Gomu Gomu no Elephant Gatling.", null));

    /**
     * Which of these is active decides every per-mode branch below. Changing it through
     * altModeComponent calls onAltModeChange.
     */
    public static enum Mode {
        GATLING, // Gatling Mochi mode
        GIANT    // Giant Gatling Mochi mode
    }
    
	private static final TranslationTextComponent GATLING_MOCHI_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.gatling_mochi", "Gatling Mochi"));
	private static final TranslationTextComponent MOCHI_BETTER_ELEPHANT_GUN_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.giant_gatling_mochi", "Giant Gatling Mochi"));

	private static final ResourceLocation GATLING_MOCHI_ICON = new ResourceLocation("cartaddon", "textures/abilities/gatling_mochi.png");
    private static final ResourceLocation MOCHI_BETTER_ELEPHANT_GUN_ICON = new ResourceLocation("cartaddon", "textures/abilities/giant_gatling_mochi.png");
    
    private static final int GATLING_MOCHI_COOLDOWN = 400;
    /**
     * Five projectiles fire per trigger, so a full GATLING barrage fires 20 × 5 = 100 projectiles,
     * with 3 between triggers.
     */
    private static final int GATLING_MOCHI_TRIGGERS = 20;
    private static final int GATLING_MOCHI_INTERVAL = 3;
    
    private static final int MOCHI_BETTER_ELEPHANT_GUN_COOLDOWN = 1000;
    /**
     * A full GIANT barrage fires 7 × 5 = 35 projectiles, with 12 between triggers.
     */
    private static final int MOCHI_BETTER_ELEPHANT_GUN_TRIGGERS = 7;
    private static final int MOCHI_BETTER_ELEPHANT_GUN_INTERVAL = 12;

    /**
     * The tooltip describes both modes, each with its green name, description line and own
     * cooldown.
     */
    public static final AbilityCore<GatlingMochiAbility> INSTANCE = new AbilityCore.Builder("Gatling Mochi", AbilityCategory.DEVIL_FRUITS, GatlingMochiAbility::new)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
            		(e, a) -> GATLING_MOCHI_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
            		(e, a) -> DESCRIPTION[0],
                    CooldownComponent.getTooltip(GATLING_MOCHI_COOLDOWN)
            })
    		.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> MOCHI_BETTER_ELEPHANT_GUN_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
                    (e, a) -> DESCRIPTION[1],
                    CooldownComponent.getTooltip(MOCHI_BETTER_ELEPHANT_GUN_COOLDOWN)
            })
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();
    private final AltModeComponent<Mode> altModeComponent;
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY, new AbilityPool2[0]);

    // Parameter values decided later based on form
    private float projectileSpeed;
    private int projectileSpread;
    /**
     * getRepeaterCooldown returns this value, which is set once to 1000. endContinuityEvent starts
     * its own per-mode cooldown directly.
     */
    private float cooldown;
    private int triggers;
    private int interval;
    
    public GatlingMochiAbility(AbilityCore<GatlingMochiAbility> core) {
        super(core);

        // Set up altmode component
        this.altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.GATLING)
                .addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, mode));

        // Set up base parameters
        this.cooldown = MOCHI_BETTER_ELEPHANT_GUN_COOLDOWN / 1.0F;
        // Holds 14 until onAltModeChange replaces it with 20 or 7. The mode branch below sets only
        // the interval, icon and name.
        this.triggers = 14;
        
        // Determine the current form: for first time users use default
        if (this.altModeComponent.getCurrentMode() == Mode.GATLING) {
        	// Set up basic parameters for Gatling Mochi
            this.interval = GATLING_MOCHI_INTERVAL;
        	this.setDisplayIcon(GATLING_MOCHI_ICON);
    		this.setDisplayName(GATLING_MOCHI_NAME);
        } else {
        	// Set up basic parameters for Giant Gatling Mochi
            this.interval = 14;
        	this.setDisplayIcon(MOCHI_BETTER_ELEPHANT_GUN_ICON);
    		this.setDisplayName(MOCHI_BETTER_ELEPHANT_GUN_NAME);
        }
        
        this.isNew = true;

        // Register components
        this.addComponents(new AbilityComponent[]{ this.poolComponent,
        											this.altModeComponent,
        											this.morphComponent,
        											this.animationComponent
        										});

        // Each trigger fires five projectiles
        this.setCustomShootLogic(entity -> {
            // Each call to shootWithSpread fires one projectile, so a single trigger produces
            // five.
            for (int i = 0; i < 5; i++) {
                this.projectileComponent.shootWithSpread(entity, this.projectileSpeed, 3.0F, this.projectileSpread);
            }
        });
        
        // Register repeater and continuity events
        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent)
        						.addTickEvent(this::tickContinuityEvent)
        						.addEndEvent(100, this::endContinuityEvent);
        
        // Stop users from using the ability if they have spinning brawler active
        this.addCanUseCheck(this::usingBrawler);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
        
        // Only GIANT mode leaps. The leap happens only when health is strictly above half of max
        // health. For example, with a max of 20, health 10 gives no leap and health 10.5 does.
        if (this.altModeComponent.getCurrentMode() == Mode.GIANT) {
            if (entity.func_110143_aJ() > entity.func_110138_aP() / 2.0F) {
                Vector3d vec = WyHelper.propulsion(entity, 1.05D, 1.05D);
                // The horizontal motion comes from WyHelper.propulsion, while the vertical motion
                // is fixed at 2.5, launching the user upward.
                AbilityHelper.setDeltaMovement(entity, vec.field_72450_a, 2.5D, vec.field_72449_c);
            }
        } else {
        	// Only GATLING mode morphs. endContinuityEvent calls stopMorph in both modes.
        	this.morphComponent.startMorph(entity, CartMorphs.GATLING_MOCHI.get());
        }
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Reapplied each tick with a 2-tick duration, so the user stays rooted through the barrage
        // and is freed within 2 ticks after it.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
        
        if (this.altModeComponent.getCurrentMode() == Mode.GATLING) {
        	WyHelper.spawnParticleEffect(CartParticleEffects.MOCHI_LOGIA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        } else if (this.altModeComponent.getCurrentMode() == Mode.GIANT) {
            // Slows the fall after the GIANT leap from startContinuityEvent.
            AbilityHelper.slowEntityFall(entity);
        }
        
        // Checked on every tick, so the barrage can end partway through instead of running all its
        // triggers.
        if (AbilityLimits.cancelBrawler(entity)) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        this.morphComponent.stopMorph(entity);
        // Starts 400 after GATLING and 1000 after GIANT.
        if (this.altModeComponent.getCurrentMode() == Mode.GATLING) {
        	this.cooldownComponent.startCooldown(entity, GATLING_MOCHI_COOLDOWN);
        } else {
        	this.cooldownComponent.startCooldown(entity, MOCHI_BETTER_ELEPHANT_GUN_COOLDOWN);
        }
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        // Swings the main hand once per trigger, so the arm motion matches each five-projectile
        // volley.
        entity.func_226292_a_(Hand.MAIN_HAND, false);
    }

    /**
     * Keeps the display and repeater timing in step with the mode. The repeater picks up the new
     * triggers and interval through the getters below.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
    	if (mode == Mode.GIANT) {
    		this.setDisplayName(MOCHI_BETTER_ELEPHANT_GUN_NAME);
    		this.setDisplayIcon(MOCHI_BETTER_ELEPHANT_GUN_ICON);
    		this.triggers = MOCHI_BETTER_ELEPHANT_GUN_TRIGGERS;
    		this.interval = MOCHI_BETTER_ELEPHANT_GUN_INTERVAL;
    	} else if (mode == Mode.GATLING) {
    		this.setDisplayName(GATLING_MOCHI_NAME);
    		this.setDisplayIcon(GATLING_MOCHI_ICON);
    		this.triggers = GATLING_MOCHI_TRIGGERS;
    		this.interval = GATLING_MOCHI_INTERVAL;
    	}
    }
    
    @Override
    public int getMaxTriggers() {
        return this.triggers;
    }

    @Override
    public int getTriggerInterval() {
        return this.interval;
    }
    
    @Override
    public float getRepeaterCooldown() {
        return this.cooldown;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
        AbilityDataCapability.get(entity);
        AbilityProjectileEntity projectile = null;
        // The damage keeps 1 minus this fraction. With GATLING's 0.80 it keeps 20%, so a base
        // damage of 10 becomes 2.0. With GIANT's 0.65 it keeps 35%, giving 3.5.
        float projDmageReduction = 0.80F;
        if (altModeComponent.getCurrentMode() == Mode.GIANT) {
        	projectile = new MochiBetterElephantGunProjectile(entity.field_70170_p, entity, this);
            // The GIANT projectile gets a 2.5 collision size, twice GATLING's 1.25. Its speed is
            // lower (1.8 against 2.2) and its spread wider (4 against 2).
            projectile.setEntityCollisionSize(2.5);
            this.projectileSpeed = 1.8F;
            this.projectileSpread = 4;
            projDmageReduction = 0.65F;
        } else {
	        projectile = new GatlingMochiProjectile(entity.field_70170_p, entity, this);
	        projectile.setEntityCollisionSize(1.25);
	        this.projectileSpread = 2;
	        this.projectileSpeed = 2.2F;
        }        
        // All mochi punches get a damage reduction; exact value depends on type
        projectile.setDamage(projectile.getDamage() * (1 - projDmageReduction));
        // Lifetime is cut to 75% and truncated by the int cast. For example, 40 becomes 30, and 7
        // becomes 5 (from 5.25).
        projectile.setMaxLife((int) (projectile.getMaxLife() * 0.75D));
        return projectile;
    }
    
    private AbilityUseResult usingBrawler(LivingEntity entity, IAbility ability) {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        SpinningBrawlAbility spinningBrawlAbility = abilityProps.getEquippedAbility(SpinningBrawlAbility.INSTANCE);
        // A null result means Spinning Brawl is not equipped, which counts as not active.
        boolean spinActive = spinningBrawlAbility != null && (spinningBrawlAbility.isContinuous() || spinningBrawlAbility.isCharging());
        if (spinActive) {
            // The message names both abilities: this one by its current display name, which
            // changes with the mode, and Spinning Brawl by its unlocalized name.
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, new Object[]{this.getDisplayName().getString(), SpinningBrawlAbility.INSTANCE.getUnlocalizedName()});
            return AbilityUseResult.fail(text);
        }
        return AbilityUseResult.success();
    }
}
