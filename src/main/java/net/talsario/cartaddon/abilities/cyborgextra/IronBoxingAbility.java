/*
 * Adds a racial repeater ability that fires a barrage of punch projectiles and has two modes,
 * STRONG and IMPACTFUL. Each repeater trigger spawns a wave of scattered GomuGomuNoPistol
 * projectiles around the user, and the shoot logic fires spread projectiles built by
 * getProjectileFactory, whose type, damage and life depend on the current mode. The mode sets the
 * repeater cooldown when continuity starts, and GeneralFrankyAbility changes it from outside
 * through switchStrong and switchImpact. When the repeater stops, continuity ends and a 10-second
 * cooldown starts. Only cyborg players can unlock it.
 */
package net.talsario.cartaddon.abilities.cyborgextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.cybrogextra.CartStrongRightProjectile;
import net.talsario.cartaddon.entities.projectiles.cybrogextra.ImpactfulRightProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.bara.BaraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.gomu.GomuGomuNoPistolProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IronBoxingAbility extends RepeaterAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "iron_boxing",
    		ImmutablePair.of("The user unleashes a barrage of iron punches.", null),
    		ImmutablePair.of("The user unleashes a barrage of BIGGER iron punches.", null));

    /**
     * Display name used for STRONG mode in the tooltip, while the icon and name shown for that
     * mode come from INSTANCE in onAltModeChange.
     */
    private static final TranslationTextComponent IRON_BOXING_NAME =  new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.strong_right", "Strong Right"));
    private static final ResourceLocation IMPACTFUL_ICON = new ResourceLocation("cartaddon", "textures/abilities/impactful_boxing.png");
    private static final TranslationTextComponent IMPACTFUL_NAME =  new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.impactful_boxing", "Impactful Boxing"));
    /**
     * Base value that the modes add to: 60 more for STRONG, giving 300, and 160 more for
     * IMPACTFUL, giving 400.
     */
    private static final float COOLDOWN = 240F;
    
    /**
     * Builds two tooltip blocks, one per mode, each with a green mode name, its description line,
     * a damage figure and that mode's cooldown.
     */
    public static final AbilityCore<IronBoxingAbility> INSTANCE = new AbilityCore.Builder<IronBoxingAbility>("Iron Boxing", AbilityCategory.RACIAL, IronBoxingAbility::new)
            .addAdvancedDescriptionLine(
            		(e, a) -> IRON_BOXING_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
            		(e, a) -> DESCRIPTION[0],
            		DealDamageComponent.getTooltip(4), 
            		CooldownComponent.getTooltip(COOLDOWN + 60))
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
            		(e, a) -> IMPACTFUL_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
            		(e, a) -> DESCRIPTION[1],
            		DealDamageComponent.getTooltip(6), 
            		CooldownComponent.getTooltip(COOLDOWN + 160))
            .setSourceType(SourceType.FIST).setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(IronBoxingAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Value returned by getRepeaterCooldown, set again by startContinuityEvent from the mode at
     * the time continuity starts.
     */
    private float cooldown;
    /**
     * Values returned by getMaxTriggers and getTriggerInterval for the repeater, fixed at 7 and 8
     * by the constructor.
     */
    private int triggers;
    private int interval;

    /**
     * Starts in STRONG mode. Every mode change calls onAltModeChange so the shown icon and name
     * follow the mode.
     */
    private final AltModeComponent altModeComponent = new AltModeComponent(this, Mode.class, Mode.STRONG, true).addChangeModeEvent((performer, ability, mode) -> this.onAltModeChange(performer, ability, (Mode) mode));

    private int waves = 30;
    /**
     * Number of pistol projectiles spawned by each trigger in repeaterTriggerEvent.
     */
    private int punchesPerWave = 5;

    
    public IronBoxingAbility(AbilityCore<IronBoxingAbility> core) {
        super(core);
        
        this.isNew = true;
        // Matches the STRONG start value so the cooldown is defined before continuity first
        // starts.
        this.cooldown = COOLDOWN + 60;
        this.triggers = 7;
        this.interval = 8;
        
        
        // Each shot fires 4 projectiles from getProjectileFactory, with spread 1.25, so the mode
        // decides which projectile flies.
        this.setCustomShootLogic((performer) -> {
            for (int i = 0; i < 4; i++) this.projectileComponent.shootWithSpread(performer, 1.25F, 1, 1);
        });

        super.addComponents(this.animationComponent, this.altModeComponent);

        this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
        // On each repeater trigger the scattered wave is spawned, and when the repeater stops,
        // continuity ends and the cooldown begins.
        this.repeaterComponent.addTriggerEvent(this::repeaterTriggerEvent).addStopEvent(this::repeaterStopEvent);

        // Use is refused when BaraHelper.hasLimbs fails for the user.
        super.addCanUseCheck(BaraHelper::hasLimbs);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
        // The cooldown is fixed once per activation, so a mode change during a barrage does not
        // alter it until the next start.
        if (this.altModeComponent.getCurrentMode() == Mode.STRONG) cooldown = COOLDOWN + 60;
        else if (this.altModeComponent.getCurrentMode() == Mode.IMPACTFUL) cooldown = COOLDOWN + 160;
    }
    
    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only when field_72995_K is false is the world cast to ServerWorld, and an
        // SAnimateHandPacket for the entity is sent through it on every tick.
        if (!entity.field_70170_p.field_72995_K) ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // Stops the animation and the repeater together when continuity ends, so neither keeps
        // running after the other.
        this.repeaterComponent.stop(entity);
    }

    public int getMaxTriggers() {
        return this.triggers;
    }

    public int getTriggerInterval() {
        return this.interval;
    }

    public float getRepeaterCooldown() {
        return this.cooldown;
    }

    /**
     * Spawns punchesPerWave projectiles at random points around the user, all aimed along the
     * user's facing at speed 2.2.
     */
    private void repeaterTriggerEvent(LivingEntity entity, IAbility ability) {
        float speed = 2.2F;
        int projectileSpace = 2;
        float projDmageReduction = 0.6F;

        for (int i = 0; i < punchesPerWave; i++) {
            AbilityProjectileEntity projectile = new GomuGomuNoPistolProjectile(entity.field_70170_p, entity);

            projectile.setEntityCollisionSize(1.25D);
            projectile.setMaxLife(3);
            // Keeps 40% of the projectile's own damage, so a base of 10 becomes 4.
            projectile.setDamage(projectile.getDamage() * (1.0F - projDmageReduction));
            // Shortens the life set just above, so if getMaxLife returns that 3, the cast of 3 ×
            // 0.75 = 2.25 gives 2.
            projectile.setMaxLife((int) (projectile.getMaxLife() * 0.75));

            // The offset on x and z is drawn within ±projectileSpace plus randomDouble, while y
            // uses a range starting at 0, so the spawn points spread sideways and upward around
            // the entity.
            double px = entity.func_226277_ct_() + WyHelper.randomWithRange(-projectileSpace, projectileSpace) + WyHelper.randomDouble();
            double py = entity.func_226280_cw_() + WyHelper.randomWithRange(0, projectileSpace) + WyHelper.randomDouble();
            double pz = entity.func_226281_cx_() + WyHelper.randomWithRange(-projectileSpace, projectileSpace) + WyHelper.randomDouble();
            projectile.func_70012_b(px, py, pz, 0.0F, 0.0F);
            entity.field_70170_p.func_217376_c(projectile);
            projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, speed, 3.0F);
        }
        // Called once per wave, after all the projectiles have been spawned, with the main hand.
        entity.func_226292_a_(Hand.MAIN_HAND, true);
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
    	// A STRONG projectile with damage 5 and life 8 is always built first and then replaced in
    	// IMPACTFUL mode with a projectile with damage 6 and life 6.
    	AbilityProjectileEntity projectile = new CartStrongRightProjectile(entity.field_70170_p, entity, this);
        projectile.setDamage(5F);
        projectile.setLife(8);
        
        if (this.altModeComponent.getCurrentMode() == Mode.IMPACTFUL) {
    		projectile = new ImpactfulRightProjectile(entity.field_70170_p, entity, this);
            projectile.setDamage(6F);
            projectile.setLife(6);
    	}
        return projectile;
    }

    /**
     * Ends the barrage and starts a 10-second cooldown through the cooldown component, apart from
     * the value kept in the cooldown field.
     */
    private void repeaterStopEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        super.cooldownComponent.startCooldown(entity, WyHelper.secondsToTicks(10.0F));
    }

    /**
     * STRONG returns to the core's own icon and localized name, while IMPACTFUL uses the impactful
     * texture and name.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
    	if (mode == Mode.STRONG) {
            this.setDisplayIcon(INSTANCE);
            this.setDisplayName(INSTANCE.getLocalizedName());
        } else if (mode == Mode.IMPACTFUL) {
            this.setDisplayIcon(IMPACTFUL_ICON);
            this.setDisplayName(IMPACTFUL_NAME);
        }
    }
    
    /**
     * Called by GeneralFrankyAbility when its form ends, and switchImpact is called when the form
     * begins.
     */
    public void switchStrong(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.STRONG);
    }
    
    public void switchImpact(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.IMPACTFUL);
    }
   
    /**
     * Non-players can never unlock the ability. A player only needs to be a cyborg, with no doriki
     * threshold.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) return false;
        PlayerEntity player = (PlayerEntity) entity; 
        IEntityStats props = (IEntityStats) EntityStatsCapability.get(player);
        return props.isCyborg();
    }
    
    public enum Mode {
        STRONG,
        IMPACTFUL
    }
}
