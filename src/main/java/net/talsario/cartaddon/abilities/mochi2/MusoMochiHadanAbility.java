/*
 * Implements a stationary volley on top of RepeaterAbility2, which supplies the repeater and
 * continuous components used here. The overridden getters give the inherited repeater 18 triggers
 * spaced 3 ticks apart, and it draws its projectiles from getProjectileFactory. Each trigger also
 * plays a pistol sound and swings the main arm. The continuity hooks start the morph and pointing
 * animation, pin the user in place on every tick, and stop the phase when Armament Haki is
 * switched off. The end hook removes the morph and animation and starts the 300-tick cooldown.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.mochi.MochiHadanProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class MusoMochiHadanAbility extends RepeaterAbility2 {

    /**
     * Description key and text registered under the addon's namespace; the second pair element is
     * null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "muso_mochi_hadan", new Pair[]{ImmutablePair.of("The user forms a gatling gun with their hands, and shoots multiple bullets out of it. (Requires Armament Haki)", null)});
    private static final int COOLDOWN = 300;

    public static final AbilityCore<MusoMochiHadanAbility> INSTANCE = new AbilityCore.Builder<MusoMochiHadanAbility>("Muso Mochi Hadan", AbilityCategory.DEVIL_FRUITS, MusoMochiHadanAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.HARDENING).build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);

    /**
     * Per-instance values returned by the overridden getters; nothing in this class changes them
     * after construction.
     */
    private float cooldown = COOLDOWN;
    private int triggers = 18;
    private int interval = 3;

    public MusoMochiHadanAbility(AbilityCore<MusoMochiHadanAbility> core) {
        super(core);
        this.isNew = true;

        // The repeater and continuous components are not listed here because they come from the
        // base class.
        this.addComponents(
                this.poolComponent,
                this.morphComponent,
                this.animationComponent
        );

        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);

        this.continuousComponent
                .addStartEvent(100, this::startContinuityEvent)
                .addTickEvent(this::tickContinuityEvent)
                .addEndEvent(100, this::endContinuityEvent);

        // All three checks have to pass: the user must be using the brawler style, have haki and
        // be standing on the ground.
        this.addCanUseCheck(AbilityLimits::usingBrawler);
        this.addCanUseCheck(MochiHelper::hasHaki);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.startMorph(entity, CartMorphs.MUSO_MOCHI_HADAN.get());
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // The ability only stays active while Armament Haki is on
        if (!MochiHelper.hasArmamentOn(entity))
            this.continuousComponent.stopContinuity(entity);

        // A 2-tick movement block renewed on every tick keeps the user rooted for the whole phase.
        // It still applies on the tick the phase is stopped, because no return follows
        // stopContinuity.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        this.morphComponent.stopMorph(entity);
        // Starts the same 300-tick value that getRepeaterCooldown reports.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        // A null player argument plays the sound for every nearby player, the user included, at
        // volume 2 and pitch 1.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

        // Swings the main hand on every trigger so each shot shows an arm motion.
        entity.func_226292_a_(Hand.MAIN_HAND, false);
    }

    @Override
    public int getMaxTriggers() {
        // With 18 triggers at 3-tick intervals, the first and last shots are 17 × 3 = 51 ticks
        // apart.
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
        // Builds a new projectile in the user's world, owned by the user and linked to this
        // ability.
        return new MochiHadanProjectile(entity.field_70170_p, entity, this);
    }
}
