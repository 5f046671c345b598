/*
 * Implements a charged punch. The first use starts a charge of up to 100, and the user is rooted
 * on each tick of it. A second use, or the end of the charge, fires a projectile. The projectile
 * is built inside the end event, where createProjectile reads the charge percentage and sets a
 * damage between 20 and 80. After the shot the animation stops and the 900 cooldown starts, so the
 * cooldown always follows the throw.
 */
package net.talsario.cartaddon.abilities.castlebreaker;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.castlebreaker.CartKingPunchProjectile;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The Castle Breaker's only active move: a long charged punch whose blast flies forward, carving
 * through terrain and stunning everyone it passes. The damage grows with the charge, and the
 * projectile's blast radius grows with the damage.
 */
public class KingPunchAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "king_punch",
            ImmutablePair.of("The user charges a punch that sends a destructive blast forward, tearing through everything in its path.", null));

    /**
     * These constants feed the tooltip in INSTANCE, and MIN_DAMAGE and MAX_DAMAGE are also the two
     * ends of the damage formula in createProjectile.
     */
    private static final float COOLDOWN = 900;
    private static final float CHARGE_TIME = 100;
    private static final float MIN_DAMAGE = 20;
    private static final float MAX_DAMAGE = 80;

    public static final AbilityCore<KingPunchAbility> INSTANCE = new AbilityCore.Builder<KingPunchAbility>(
            "King Punch", AbilityCategory.STYLE, KingPunchAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
                    DealDamageComponent.getTooltip(MIN_DAMAGE, MAX_DAMAGE))
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setUnlockCheck(KingPunchAbility::canUnlock)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::stopChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * The projectile factory is not called at construction; it runs only when shoot is called in
     * stopChargeEvent.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public KingPunchAbility(AbilityCore<KingPunchAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.animationComponent, this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A second use while charging releases the punch early, with less damage.
        if (this.chargeComponent.isCharging())
            this.chargeComponent.stopCharging(entity);
        else
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The charge animation runs from here until stopChargeEvent stops it, so it spans the
        // charging window.
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The effect lasts 5 ticks, is non-ambient and shows no particles, and it is renewed on
        // every charge tick. The user stays rooted while charging and can move again a few ticks
        // after the release.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability)
    {
        // shoot builds the projectile through createProjectile, which reads the charge percentage
        // at this point, so the damage reflects how far the charge got when it ended.
        this.projectileComponent.shoot(entity, 1.5F, 0.0F);
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Damage runs from 20 for an instant release to 80 for a full charge.
     */
    private CartKingPunchProjectile createProjectile(LivingEntity entity)
    {
        CartKingPunchProjectile proj = new CartKingPunchProjectile(entity.field_70170_p, entity);
        // The damage is linear in the charge percentage: half a charge gives 20 + (80 - 20) * 0.5
        // = 50, and a quarter gives 20 + 60 * 0.25 = 35.
        proj.setDamage(MIN_DAMAGE + (MAX_DAMAGE - MIN_DAMAGE) * this.chargeComponent.getChargePercentage());
        return proj;
    }

    /**
     * Only entities whose fighting style is Castle Breaker can unlock this.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        return EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.CASTLE_BREAKER);
    }
}
