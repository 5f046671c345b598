/*
 * Defines a repeating punch-rush ability. Each repeater trigger swings the user's main hand and
 * plays a spring sound, and the custom shoot logic fires five spring projectiles with spread. The
 * continuity start and end events begin and stop the punch-rush animation around the whole rush.
 * Each projectile comes from getProjectileFactory, which also sets the speed and spread fields
 * that the shoot logic reads next. The trigger count, interval and cooldown live in instance
 * fields exposed by three getters, and the static core supplies the description, cooldown
 * tooltips, fist source type and hardening haki nature.
 */
package net.talsario.cartaddon.abilities.baneextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.bane.SpringDeathKnockProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SpringGatlingAbility extends RepeaterAbility2
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "spring_gatling",
            new Pair[]{ImmutablePair.of("Rapidly punches enemies in front of the user.", null)});

    public SpringGatlingAbility(AbilityCore<SpringGatlingAbility> core)
    {
        super(core);
        this.isNew = true;
        // Field initializers run right after super(core) returns, so animationComponent is already
        // built here even though it is declared at the bottom of the class.
        this.addComponents(this.animationComponent);

        this.setCustomShootLogic((entity) ->
        {
            // The loop fires five projectiles per shot. In each pass the factory call runs before
            // shootWithSpread reads its arguments, so the speed and spread set by the factory are
            // the values used.
            for (int i = 0; i < 5; i++)
            {
                AbilityProjectileEntity projectile = this.getProjectileFactory(entity);
                this.projectileComponent.shootWithSpread(projectile, entity, this.projectileSpeed, 3.0f, this.projectileSpread);
            }
        });

        // The repeater event handles the per-trigger swing and sound, while the continuity events
        // handle only the animation that spans the rush.
        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent);
        this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        AbilityDataCapability.get(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability)
    {
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // Volume is 2.0 and pitch is 0.6 plus half of a random float in [0, 1), so the pitch lies
        // in [0.6, 1.1) and varies between triggers.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SPRING_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.6F + this.random.nextFloat() / 2.0F);
    }

    /**
     * These getters hand the repeater settings from the fields below: 15 triggers spaced 3 apart,
     * then a cooldown of 200.
     */
    public int getMaxTriggers()
    {
        return this.triggers;
    }

    public int getTriggerInterval()
    {
        return this.interval;
    }

    public float getRepeaterCooldown()
    {
        return this.cooldown;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity)
    {
        AbilityDataCapability.get(entity);
        AbilityProjectileEntity projectile = null;

        // The speed is reset on every call. Because the shoot logic reads the field only after
        // this call, every shot uses 3.4 rather than the 3F default.
        this.projectileSpeed = 3.4F;

        // With the reduction at 0, the damage line below multiplies by 1.0 and leaves the
        // projectile's damage unchanged.
        float projDmageReduction = 0.0F;

        this.projectileSpread = 2;
        projectile = new SpringDeathKnockProjectile(entity.field_70170_p, entity, this);

        projectile.setDamage(projectile.getDamage() * (1.0F - projDmageReduction));
        // The lifetime is cut to three quarters and truncated by the int cast; for example, 30
        // becomes 22.5 and then 22.
        projectile.setMaxLife((int) (projectile.getMaxLife() * 0.75));

        return projectile;
    }

    // Instance the core of the given AbilityCore
    public static final AbilityCore<SpringGatlingAbility> INSTANCE =
            new AbilityCore.Builder<SpringGatlingAbility>("Spring Gatling", AbilityCategory.DEVIL_FRUITS, SpringGatlingAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(140))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(250))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(200))
                    .setSourceHakiNature(SourceHakiNature.HARDENING)
                    .setSourceType(SourceType.FIST)
                    .build();

    /**
     * This component is added to the ability in the constructor and driven by the continuity start
     * and end events.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    private float projectileSpeed = 3F;
    private int projectileSpread = 2;

    /**
     * These three values are read only through the getters above, and nothing in this class
     * changes them after construction.
     */
    private float cooldown = 200;
    private int triggers = 15;
    private int interval = 3;

}
