/*
 * Defines a repeater-style barrage ability on top of RepeaterAbility2 that reports 15 triggers, an
 * interval of 5 and a 400 cooldown through its getters. Each trigger fires a volley through the
 * custom shoot logic and calls func_226292_a_ with the main hand. When continuity ends, the
 * cooldown starts. getProjectileFactory supplies an ArrowGatlingProjectile with a collision size
 * of 1.0 for each shot.
 */
package net.talsario.cartaddon.abilities.aro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.aro.ArrowGatlingProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class PiercingArrowsAbility extends RepeaterAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "piercing_arrows",
            new Pair[]{
                    (Pair) ImmutablePair.of("The user unleashes a rapid barrage of piercing arrows toward their target.", null)
            });

    private static final float COOLDOWN = 400f;
    private static final int TRIGGERS = 15;
    private static final int INTERVAL = 5;
    private static final float PROJECTILE_SPEED = 2.5f;
    private static final int PROJECTILE_SPREAD = 3;

    public static final AbilityCore<PiercingArrowsAbility> INSTANCE = new AbilityCore.Builder(
            "Piercing Arrows", AbilityCategory.DEVIL_FRUITS, PiercingArrowsAbility::new)
            .addDescriptionLine(DESCRIPTION).build();

    public PiercingArrowsAbility(AbilityCore<PiercingArrowsAbility> core) {
        super(core);
        this.isNew = true;
        this.setCustomShootLogic((entity) -> {
            // The loop count reuses INTERVAL, so each trigger fires 5 projectiles; over 15
            // triggers that is 75 in all, and changing INTERVAL changes both the spacing and the
            // volley size.
            for (int i = 0; i < INTERVAL; i++) {
                // The spread value is 3 + 0.5 = 3.5.
                this.projectileComponent.shootWithSpread(entity, PROJECTILE_SPEED, PROJECTILE_SPREAD + 0.5f, 3);
            }
        });

        // Both the trigger and the end handler are registered with the same 100 argument.
        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        entity.func_226292_a_(Hand.MAIN_HAND, true);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Uses the same COOLDOWN that getRepeaterCooldown reports, so the two values always match.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    public int getMaxTriggers() {
        return TRIGGERS;
    }

    public int getTriggerInterval() {
        return INTERVAL;
    }

    public float getRepeaterCooldown() {
        return COOLDOWN;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
        ArrowGatlingProjectile projectile = new ArrowGatlingProjectile(entity.field_70170_p, entity, this);
        // Each projectile gets a collision size of 1.0 as soon as it is built, before it is
        // returned for shooting.
        projectile.setEntityCollisionSize(1.0);
        return projectile;
    }
}
