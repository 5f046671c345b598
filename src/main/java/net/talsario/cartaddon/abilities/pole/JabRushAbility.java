/*
 * Runs a held rush of jabs that are sent as projectiles. onUseEvent starts the ContinuousComponent
 * for HOLD_TIME (30) ticks. The component calls startContinuityEvent, which starts the PUNCH_RUSH
 * animation, then tickContinuityEvent while it runs, and finally endContinuityEvent, which stops
 * that animation and starts the 240-tick cooldown. The tick hook acts only when the continue time
 * is a multiple of INTERVAL; each time, it swings a random hand, fires one projectile and plays a
 * sound. projectileComponent obtains each projectile by calling createProjectile, so every jab is
 * a new JabRushProjectile in the user's world.
 */
package net.talsario.cartaddon.abilities.pole;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.pole.JabRushProjectile;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Holds for HOLD_TIME, sending a short-lived JabRushProjectile every INTERVAL ticks. Each one
 * copies the held weapon for its damage.
 */
public class JabRushAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jab_rush",
            ImmutablePair.of("The user jabs their pole forward again and again, striking from a short distance", null));

    private static final float HOLD_TIME = 30;
    /**
     * INTERVAL is a float used in a remainder, so a value of 0 would give NaN, which never equals
     * 0, and no jab would ever fire.
     */
    private static final float INTERVAL = 3;
    /**
     * The cooldown starts only in the end hook, so its 240 ticks run after the rush rather than
     * during it.
     */
    private static final float COOLDOWN = 240;

    public static final AbilityCore<JabRushAbility> INSTANCE = new AbilityCore.Builder<>("Jab Rush", AbilityCategory.STYLE, JabRushAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.PHYSICAL)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * All three hooks are bound to this instance. The start and end hooks form the pair that
     * starts and stops the animation.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public JabRushAbility(AbilityCore<JabRushAbility> core)
    {
        super(core);
        this.isNew = true;

        // The components are registered here; the hooks bound in the field initializers only act
        // through this registration.
        this.addComponents(this.animationComponent, this.continuousComponent, this.projectileComponent);

        this.addUseEvent(this::onUseEvent);

    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // One strike every INTERVAL ticks: HOLD_TIME / INTERVAL strikes over a full use.
        if (this.continuousComponent.getContinueTime() % INTERVAL != 0)
            return;

        // Chooses MAIN_HAND or OFF_HAND with a coin flip from the user's random source for each
        // jab, then passes it to func_226292_a_ with true.
        entity.func_226292_a_(entity.func_70681_au().nextBoolean() ? Hand.MAIN_HAND : Hand.OFF_HAND, true);
        // Fires one new projectile per accepted tick, built by createProjectile. The sound that
        // follows has volume 2.0 and pitch 0.75 plus nextFloat()/4, so the pitch ranges from 0.75
        // to just under 1.0.
        this.projectileComponent.shoot(entity, 2.0F, 3F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // Stopping the animation here pairs with its start in startContinuityEvent. The cooldown
        // is started in the same hook, after the animation stops.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private JabRushProjectile createProjectile(LivingEntity entity)
    {
        // Built with only the world and the shooter; no damage is set here, unlike
        // ReworkedAmaterasuAbility's factory.
        return new JabRushProjectile(entity.field_70170_p, entity);
    }
}
