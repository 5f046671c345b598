/*
 * Runs a two-mode ability that the alt-mode component switches between a sun-based supernova and a
 * cloud-based thunder domain, and it routes each use by the current mode. In supernova mode a use
 * starts a charge. Charge start gathers the user's own suns, each charge tick lifts them above the
 * user and pulses fire damage, and charge end sets off a block-breaking blast and a final piercing
 * hit unless the charge was forced to end. In storm mode a short charge leads into a continuous
 * phase that spawns a sphere, pins the user's clouds above a fixed center and pulses lightning
 * damage. The centerPos and mode-dependent radii are shared state that the public room checks at
 * the end read.
 */
package net.talsario.cartaddon.abilities.soru;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartSounds;
import net.talsario.cartaddon.particles.effects.soru.SupernovaParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.SphereEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SolarSovereignSupernovaAbility extends Ability {

    /**
     * Two description texts; index 0 feeds the supernova tooltip block and index 1 the storm block
     * in the static builder.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "solar_sovereign_supernova",
            ImmutablePair.of("The user grows their sun homie, which deals burn damage all around until it explodes.", null),
            ImmutablePair.of("The user casts a thunder domain using their cloud homie that deals continuous damage.", null)
    );

    /**
     * Started in onChargeEnd after every supernova charge, whether it exploded or was forced to
     * end.
     */
    private static final float SOLAR_COOLDOWN = 1200.0F;
    /**
     * Charge length passed to startCharging for supernova; the charge percentage read in
     * onChargeTick climbs over this span and sets how high the suns are lifted.
     */
    private static final float SOLAR_CHARGE = 100.0F;

    /**
     * Base of the storm cooldown; onContinuityEnd adds 1.5 times the time held, so ending at
     * continue time 0 gives 700.
     */
    private static final float STORM_MIN_CD = 700.0F;
    /**
     * Short wind-up before the domain opens; the continuous phase only starts from onChargeEnd in
     * storm mode.
     */
    private static final float STORM_CHARGE = 20.0F;
    /**
     * Length handed to startContinuity; holding the full 200 gives a cooldown of 700 + 200 * 1.5 =
     * 1000, which equals STORM_MAX_CD.
     */
    private static final float STORM_HOLD = 200.0F;
    /**
     * Used only for the tooltip range; the real cooldown is computed in onContinuityEnd.
     */
    private static final float STORM_MAX_CD = 1000.0F;

    /**
     * Built in the static block with both modes' tooltip lines and the constructor reference.
     */
    public static final AbilityCore<SolarSovereignSupernovaAbility> INSTANCE;


        /**
         * Drives the storm domain phase; its start, tick and end handlers create, run and tear
         * down the sphere.
         */
        private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
        /**
         * Shared by both modes: supernova treats the charge itself as its active phase, while
         * storm uses it only as a wind-up before continuity.
         */
        private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
        /**
         * Starts in SUPERNOVA; the handlers branch on getCurrentMode, and the change event swaps
         * the displayed name and icon.
         */
        private final AltModeComponent<Mode> altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.SUPERNOVA)
            .addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, mode));

        /* Shared between both modes */
            private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/solar_sovereign_supernova.png");
            private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/storm_sovereignty_thunder_domain.png");
            /**
             * Names are registered through CartRegistry and reused both as the colored tooltip
             * headers and as display names on mode change.
             */
            private static final TranslationTextComponent DEFAULT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.solar_sovereign_supernova", "Solar Sovereign Supernova"));
            private static final TranslationTextComponent ALT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.storm_sovereignty_thunder_domain", "Storm Sovereignty Thunder Domain"));

        /* Storm variables */
            private static final int THUNDER_DOMAIN_RADIUS = 50;
            /**
             * Sphere spawned at continuity start and removed at its end; isEntityInRoom returns
             * false while it is null.
             */
            private SphereEntity domain;
            /**
             * Supplies the damage source for both modes; each hit re-tags its element as FIRE or
             * LIGHTNING.
             */
            private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
            /**
             * Finds targets around a block position; the radius passed is 20 in supernova or 50 in
             * storm.
             */
            private final RangeComponent rangeComponent = new RangeComponent(this);

        /* Shared */
            private static final float STORM_TICK_DMG = 10.0F;
            private static final float SUPERNOVA_TICK_DMG = 3.0F;
            /**
             * Dealt once to each in-range target at the end of an unforced supernova, with full
             * piercing.
             */
            private static final float SUPERNOVA_FINAL_DMG = 80.0F;
            /**
             * Gates damage pulses in both phases; it is reset to zero when a supernova charge or a
             * storm continuity begins.
             */
            private Interval damageInterval = new Interval(20);
            /**
             * Anchor for the room checks: it follows the user on each supernova charge tick but
             * stays where the storm began, and it is set to null at each phase's end, which makes
             * isPositionInRoom false.
             */
            private BlockPos centerPos;

        /* Supernova variables */
            List<SpecialHomieSunEntity> nearbySuns;
            /**
             * Filled at continuity start with clouds owned by the user, moved every tick and
             * cleared at the end.
             */
            List<SpecialHomieCloudEntity> nearbyClouds;
            /**
             * Set when no sun is found or the sun ability is inactive; it stops the charge and
             * makes onChargeEnd skip the blast.
             */
            private boolean forceEndNova = false;
            /**
             * Reused for every supernova particle burst; its size is set to 10 on each tick.
             */
            private SupernovaParticleEffect.Details particleDetails = new SupernovaParticleEffect.Details();
            /**
             * Used for the blast size, the target search, the sun search growth and the tooltip
             * range, while the room checks repeat 20 as a literal.
             */
            private static final int SUPERNOVA_RADIUS = 20;
        
        /**
         * Ties the ability to the CartAbilityPools pool and is added first among the components.
         */
        private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.SORU_SORU_NO_MI);

    static {
        // One description block per mode, each headed by its mode name in red or blue; the builder
        // also tags the ability with the special haki nature.
        INSTANCE = new AbilityCore.Builder<>("Solar Sovereign Supernova", AbilityCategory.DEVIL_FRUITS, SolarSovereignSupernovaAbility::new)
            .addAdvancedDescriptionLine(
                (entity, ability) -> DEFAULT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.RED)),
                (entity, ability) -> DESCRIPTION[0],
                DealDamageComponent.getTooltip(SUPERNOVA_TICK_DMG),
                ChargeComponent.getTooltip(SOLAR_CHARGE),
                DealDamageComponent.getTooltip(SUPERNOVA_FINAL_DMG),
                CooldownComponent.getTooltip(SOLAR_COOLDOWN),
                RangeComponent.getTooltip(SUPERNOVA_RADIUS, RangeComponent.RangeType.AOE)
            )
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                (entity, ability) -> ALT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.BLUE)),
                (entity, ability) -> DESCRIPTION[1],
                DealDamageComponent.getTooltip(STORM_TICK_DMG),
                ContinuousComponent.getTooltip(STORM_HOLD),
                CooldownComponent.getTooltip(STORM_MIN_CD, STORM_MAX_CD),
                RangeComponent.getTooltip(THUNDER_DOMAIN_RADIUS, RangeComponent.RangeType.AOE)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();
    }

    /**
     * Registers the components and the single use handler; the phase logic lives in the component
     * events.
     */
    public SolarSovereignSupernovaAbility(AbilityCore<SolarSovereignSupernovaAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(poolComponent, continuousComponent, chargeComponent, altModeComponent, dealDamageComponent, rangeComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Supernova checks for a nearby sun and starts charging. Storm either ends a running domain,
     * so a second use cancels it, or, with a cloud nearby and nothing active, starts the wind-up
     * charge.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (altModeComponent.getCurrentMode() == Mode.SUPERNOVA) {
            if (!SoulHelper.isSunNearby(entity)) {
                entity.func_145747_a(new StringTextComponent("Your Sun Homie must be nearby to use this!!"), entity.func_110124_au());
                return;
            }
            chargeComponent.startCharging(entity, SOLAR_CHARGE);
        }
        else {
            // A running domain is ended before the cloud check, so cancelling works even when no
            // cloud is near.
            if (continuousComponent.isContinuous()) {
                continuousComponent.stopContinuity(entity);
                return;
            }
            if (!SoulHelper.isCloudNearby(entity)) {
                entity.func_145747_a(new StringTextComponent("Your Cloud Homie must be nearby to use this!!"), entity.func_110124_au());
                return;
            }
            // Keeps a use during the wind-up from restarting the charge.
            if (!continuousComponent.isContinuous() && !chargeComponent.isCharging())
                chargeComponent.startCharging(entity, STORM_CHARGE);
        }
    }

    /**
     * Clears forceEndNova first so an earlier forced stop cannot suppress this blast; then it pins
     * centerPos and resets the interval before gathering suns.
     */
    private void onChargeStart(LivingEntity entity, IAbility ability) {
        forceEndNova = false;
        if (altModeComponent.getCurrentMode() == Mode.SUPERNOVA) { // if list is empty, stop charge
            centerPos = entity.func_233580_cy_(); // set center
            damageInterval.restartIntervalToZero();

            // Keeps only suns whose owner equals the user, inside the user's bounding box grown by
            // 20 on every side.
            nearbySuns = entity.field_70170_p.func_175647_a(SpecialHomieSunEntity.class, entity.func_174813_aQ().func_186662_g(SUPERNOVA_RADIUS), sun -> sun.getOwner() != null && sun.getOwner().equals(entity));
            
            if (nearbySuns.isEmpty())
                forceEndNova = true; // stop charging here
        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (altModeComponent.getCurrentMode() == Mode.SUPERNOVA) {
            // Checked every tick, so the suns stop following as soon as the sun ability is no
            // longer active.
            if (!SoulHelper.isSunAbilityActive(entity)) { // stop charging
                forceEndNova = true;
            } // else teleport the suns
            else {
                for (SpecialHomieSunEntity sun : nearbySuns) {
                    // Puts each sun at the user's x and z, raised by 1 + 4 * charge percentage: 1
                    // above the user at 0%, 3 above at 50% and 5 above at 100%.
                    sun.func_70012_b(entity.func_226277_ct_(), (entity.func_226278_cu_()+1)+(4*getChargePercentage()), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
                }
            }
            // No return follows, so this tick's particles and damage pulse still run after the
            // stop.
            if (forceEndNova)
                chargeComponent.stopCharging(entity);
            
            particleDetails.setSize(10);
            WyHelper.spawnParticleEffect(CartParticleEffects.SUPERNOVA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), particleDetails);

            // The center follows the user so the room check moves with them during the charge.
            centerPos = entity.func_233580_cy_();

            // Only on interval ticks, and each target found in range must also pass
            // isPositionInRoom around the updated center.
            if (damageInterval.canTick()) {
                List<LivingEntity> list = rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), SUPERNOVA_RADIUS);
                for (LivingEntity target : list) {
                    if (isPositionInRoom(target.func_233580_cy_())) {
                        // Fetched and re-tagged as fire for each target.
                        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) dealDamageComponent.getDamageSource(entity)).setSourceElement(SourceElement.FIRE);
                        boolean hurt = dealDamageComponent.hurtTarget(entity, target, SUPERNOVA_TICK_DMG, source);
                        // Fire is applied for five seconds only when the hit landed.
                        if (hurt)
                            AbilityHelper.setSecondsOnFireBy(target, 5, entity);
                    }
                }
            }
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (altModeComponent.getCurrentMode() == Mode.SUPERNOVA) {
            // The blast breaks blocks and leaves fire but deals no entity damage itself; the loop
            // below applies the final amount.
            if (!forceEndNova) {
                ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), SUPERNOVA_RADIUS);
                explosion.setExplosionSound(true);
                explosion.setDamageOwner(false);
                explosion.setDestroyBlocks(true);
                explosion.setSmokeParticles(new CommonExplosionParticleEffect(25));
                explosion.setDamageEntities(false);
                explosion.setFireAfterExplosion(true);
                explosion.doExplosion();

                List<LivingEntity> list = rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), SUPERNOVA_RADIUS);
                for (LivingEntity target : list) {
                    if (isPositionInRoom(target.func_233580_cy_())) {
                        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) dealDamageComponent.getDamageSource(entity)).setSourceElement(SourceElement.FIRE);
                        // Full piercing here, against 0.5 in the storm pulse and none set on the
                        // supernova ticks.
                        source.setPiercing(1.0F);
                        boolean hurt = dealDamageComponent.hurtTarget(entity, target, SUPERNOVA_FINAL_DMG, source);
                        if (hurt)
                            AbilityHelper.setSecondsOnFireBy(target, 15, entity);
                    }
                }
            }
            // Suns and center are reset whether or not the blast happened, and the cooldown always
            // starts.
            if (!nearbySuns.isEmpty())
                nearbySuns.clear();
            centerPos = null;
            cooldownComponent.startCooldown(entity, SOLAR_COOLDOWN);
        }
        else {
            // In storm mode the end of the wind-up is what opens the domain.
            continuousComponent.startContinuity(entity, STORM_HOLD);
        }
    }

    /**
     * Unlike supernova, the center set here stays put for the whole domain.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.RAIGO_CHARGING_SFX.get(), SoundCategory.PLAYERS, 20.0F, 0.65F);
        damageInterval.restartIntervalToZero();
        domain = new SphereEntity(entity.field_70170_p, entity);
        domain.setColor(new Color(68, 80, 80, 204));
        // The sphere uses the same radius of 50 as the damage search and the storm room checks.
        domain.setRadius(THUNDER_DOMAIN_RADIUS);
        domain.setDetailLevel(32);
        domain.setAnimationSpeed(1);
        entity.field_70170_p.func_217376_c(domain);

        centerPos = entity.func_233580_cy_(); // set center to player
        // Clouds are gathered with a literal 20 growth, not the 50 domain radius.
        nearbyClouds = entity.field_70170_p.func_175647_a(SpecialHomieCloudEntity.class, entity.func_174813_aQ().func_186662_g(20), cloud -> cloud.getOwner() != null && cloud.getOwner().equals(entity));
    }

    /**
     * Ends the domain when the sphere is missing or the cloud ability is off; otherwise it pins
     * the clouds, draws ground particles, replays the sound and pulses damage.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (domain == null) {
            continuousComponent.stopContinuity(entity);
            return;
        }
        
        if (!SoulHelper.isCloudAbilityActive(entity)) {
            continuousComponent.stopContinuity(entity);
            return;
        }
        else { // keep the clouds above the domain center
            for (SpecialHomieCloudEntity cloud : nearbyClouds) {
                // Clouds sit 7 blocks above the center's block coordinates and take the user's
                // current yaw and pitch.
                cloud.func_70012_b(centerPos.func_177958_n(), centerPos.func_177956_o()+7, centerPos.func_177952_p(), entity.field_70177_z, entity.field_70125_A);
            }
        }
        
        // The spread grows with the loop index: at i = 0 a particle sits on the center, and at i =
        // 119 the random value is multiplied by 26.775; particles are sent only when the user is a
        // player.
        for (int i = 0; i < 120; i++) {
            double x = (WyHelper.randomDouble())*i*0.225;
            double z = (WyHelper.randomDouble())*i*0.225;
            if (entity instanceof PlayerEntity)
                WyHelper.spawnParticleEffectForOwner(CartParticleEffects.THUNDER_DOMAIN_GROUND.get(), (PlayerEntity) entity, centerPos.func_177958_n()+x, centerPos.func_177956_o(), centerPos.func_177952_p()+z, null);
        }

        // Skips time 0 so the start sound is not doubled; times 60, 120 and 180 each replay it.
        if (continuousComponent.getContinueTime() != 0.0F && continuousComponent.getContinueTime() % 60.0F == 0.0F)
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.RAIGO_CHARGING_SFX.get(), SoundCategory.PLAYERS, 30.0F, 0.75F);

        if (damageInterval.canTick()) {
            // Targets are searched around the fixed center rather than the user's current
            // position.
            List<LivingEntity> list = rangeComponent.getTargetsInArea(entity, this.getCenterBlock(), THUNDER_DOMAIN_RADIUS);
            for (LivingEntity target : list) {
                // Passing here needs the sphere to exist, then either block distance to the center
                // or squared distance to the sphere.
                if (isEntityInRoom(target)) {
                    AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) dealDamageComponent.getDamageSource(entity)).setSourceElement(SourceElement.LIGHTNING);
                    source.setPiercing(0.5F);
                    boolean hurt = dealDamageComponent.hurtTarget(entity, target, STORM_TICK_DMG, source);
                    if (hurt) {
                        // Landed hits add 20 ticks of paralysis and slowness at amplifier 1.
                        target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 20, 0));
                        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 1));
                    }
                }
            }
        }
    }

    /**
     * Removes the sphere if present and clears clouds and center; the cooldown grows with hold
     * time, so ending at continue time 100 gives 700 + 100 * 1.5 = 850.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (domain != null)
            domain.func_70106_y();

        if (!nearbyClouds.isEmpty())
            nearbyClouds.clear();
        
        domain = null;
        centerPos = null;
        cooldownComponent.startCooldown(entity, STORM_MIN_CD + continuousComponent.getContinueTime()*1.5F);
    }
    
    /**
     * Keeps the displayed name and icon in step with the mode: SUPERNOVA takes the default pair,
     * STORM the alternate.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        if (mode == Mode.SUPERNOVA) {
            super.setDisplayName(DEFAULT_NAME);
            super.setDisplayIcon(DEFAULT_ICON);
        }
        else if (mode == Mode.STORM) {
            super.setDisplayName(ALT_NAME);
            super.setDisplayIcon(ALT_ICON);
        }
    }

    /**
     * Values selected by altModeComponent, with SUPERNOVA as the starting mode.
     */
    public enum Mode {
        SUPERNOVA,
        STORM;
    }

    /**
     * Null whenever no phase has set a center.
     */
    public BlockPos getCenterBlock() { return centerPos; }

    /**
     * False while no sphere exists; otherwise true when the block position lies within the mode
     * radius of the center, or when the squared distance to the sphere is at most 400 (20 squared)
     * in supernova or 2500 (50 squared) in storm.
     */
    public boolean isEntityInRoom(Entity entity) { // but really distance from center point
        if (domain == null)
            return false;
        
        if (isPositionInRoom(entity.func_233580_cy_()))
            return true;
 
        // otherwise check if it is within the radius of the domain
        return (altModeComponent.getCurrentMode() == Mode.SUPERNOVA) ?
            entity.func_70068_e(domain) <= 400 :
            entity.func_70068_e(domain) <= 2500;
    }

    /**
     * Needs a center; then the radius is 20 in supernova or 50 in storm, so a target 30 blocks
     * from the center passes in storm but not in supernova.
     */
    public boolean isPositionInRoom(BlockPos pos) {
		return centerPos != null &&
            pos.func_218141_a(centerPos, (altModeComponent.getCurrentMode() == Mode.SUPERNOVA) ? 20 : 50);
	}

    /**
     * Delegates to the charge component; onChargeTick uses it to set the sun height.
     */
    public float getChargePercentage() {
        return chargeComponent.getChargePercentage();
    }

    /**
     * Exposes the current mode as a boolean for callers outside the class.
     */
    public boolean isSupernovaMode() {
        return altModeComponent.getCurrentMode() == Mode.SUPERNOVA;
    }
}
