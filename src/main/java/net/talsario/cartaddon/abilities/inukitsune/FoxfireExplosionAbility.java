/*
 * Lets a user in a kitsune morph toggle a burst of blue-flame projectiles. The first use triggers
 * continuity, whose start event starts the repeater. Each repeater trigger builds one
 * FoxfireExplosionProjectile through the projectile component, launches it and plays a sound. A
 * second use while continuous stops the repeater, and the repeater's stop event ends continuity,
 * starts the cooldown and stops the pointing animation. Aim picks between a normal shot and a
 * steep lob.
 */
package net.talsario.cartaddon.abilities.inukitsune;

import net.talsario.cartaddon.entities.projectiles.inukitsune.FoxfireExplosionProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class FoxfireExplosionAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "foxfire_explosion",
            ImmutablePair.of("The user fires blue flames that on hit create an AoE that deals low damage to nearby targets", null)
    );

    /**
     * Base cooldown. Both the tooltip and onRepeaterStop subtract 60, so the value shown and the
     * value applied are both 340, and they stay equal only while both places keep the same
     * subtraction.
     */
    private static final float COOLDOWN = 400F;

    /**
     * Registered core, with the constructor as its factory. The advanced tooltip lists an area
     * range of 3 to 15, the 340 cooldown, projectile stats and the morph requirement.
     */
    public static final AbilityCore<FoxfireExplosionAbility> INSTANCE = new AbilityCore.Builder<>("Foxfire Explosion", AbilityCategory.DEVIL_FRUITS, FoxfireExplosionAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                RangeComponent.getTooltip(3, 15, RangeComponent.RangeType.AOE),
                CooldownComponent.getTooltip(COOLDOWN - 60)
        )
        .addAdvancedDescriptionLine(
                ProjectileComponent.getProjectileTooltips()
        )
        .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                RequireMorphComponent.getTooltip()
        )
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .setSourceElement(SourceElement.FIRE)
        .build();

    private final ContinuousComponent continuousComponent;
    private final RepeaterComponent repeaterComponent;
    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    private final RequireMorphComponent requireMorphComponent;

    public FoxfireExplosionAbility(AbilityCore<FoxfireExplosionAbility> core) {
        super(core);
        super.isNew = true;
        // Ties the ability to the kitsune hybrid and kitsune walk morphs.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.KITSUNE_HYBRID.get(), CartMorphs.KITSUNE_WALK.get());
        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(this::onContinuityStart);
        this.repeaterComponent = new RepeaterComponent(this)
                .addTriggerEvent(this::onRepeaterTrigger)
                .addStopEvent(this::onRepeaterStop);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
        this.rangeComponent = new RangeComponent(this);
        super.addComponents(this.requireMorphComponent, this.continuousComponent, this.repeaterComponent, this.projectileComponent, this.animationComponent, this.rangeComponent);
        super.addUseEvent(this::onUse);
    }

    /**
     * Works as a toggle. The pointing animation starts on every use; then an active burst is
     * stopped early, or else continuity is triggered, which starts the repeater through
     * onContinuityStart.
     */
    private void onUse(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
        if (continuousComponent.isContinuous()) repeaterComponent.stop(entity);
        else continuousComponent.triggerContinuity(entity);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Starts the repeater with the values 6 and 8; each of its triggers runs
        // onRepeaterTrigger.
        this.repeaterComponent.start(entity, 6, 8);
    }

    private void onRepeaterTrigger(LivingEntity entity, IAbility ability) {
        // The look vector is normalized, so its y component is the sine of the upward angle. Above
        // 0.7 means about 44 degrees or more above horizontal.
        Vector3d lookVec = entity.func_70040_Z().func_72432_b();
        FoxfireExplosionProjectile proj = this.projectileComponent.getNewProjectile(entity);
        // Aiming steeply upwards fires a faster, longer-lived shot that falls back down
        if (lookVec.field_72448_b > 0.7) {
            // Launched along the entity's pitch and yaw at speed 3 with inaccuracy 8. Max life is
            // raised to 300 and gravity is set to 0.05.
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0, 3, 8);
            proj.setMaxLife(300);
            proj.setGravity(0.05F);
        } else {
            // Flat shot at speed 2.5 with inaccuracy 4, keeping the projectile's own life and
            // gravity.
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0, 2.5F, 4);
        }
        // Adds the configured projectile to the user's world; until this call it takes no part in
        // the game.
        entity.field_70170_p.func_217376_c(proj);
        // Passing null as the excluded player lets everyone nearby hear the sound, the user
        // included, at volume 3 and pitch 1.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 3.0F, 1.0F);
    }

    /**
     * One cleanup path for the burst. It is reached through the manual stop in onUse. It ends
     * continuity, applies the 340 cooldown shown in the tooltip and ends the animation started in
     * onUse.
     */
    private void onRepeaterStop(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN - 60);
        this.animationComponent.stop(entity);
    }


    /**
     * Factory handed to the projectile component, which getNewProjectile uses. It passes the
     * user's world, the user and this ability to the projectile.
     */
    private FoxfireExplosionProjectile createProjectile(LivingEntity entity) {
        return new FoxfireExplosionProjectile(entity.field_70170_p, entity, this);
    }
}
