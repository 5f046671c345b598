/*
 * Runs a repeater ability in which each trigger swings the main hand and the custom shoot logic
 * fires four spread gauntlet projectiles, each built by getProjectileFactory. A can-use check
 * requires two gauntlets. The first continuous tick takes them and records that in
 * consumedGauntlets. The end event gives them back only when that flag is set, then starts the
 * cooldown. The trigger count, interval and cooldown reach the repeater through the three getters.
 */
package net.talsario.cartaddon.abilities.kote;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Barrage: fires 4 gauntlets per shot while the repeater runs. Consumes 2 gauntlets once while
 * the barrage is active and returns them when the barrage ends.
 */
public class GauntletGatlingAbility extends RepeaterAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gauntlet_gatling",
       ImmutablePair.of("The user summons two giant gauntlets and fires a rapid barrage forward.", null));

    /**
     * 88 * 5 is computed as the int 440 and then widened to float. The end event and
     * getRepeaterCooldown both use this value.
     */
    private static final float COOLDOWN = 88 * 5;
    private static final int TRIGGERS = 10; // Stops after X triggers.
    private static final int INTERVAL = 4;

    public static final AbilityCore<GauntletGatlingAbility> INSTANCE =
        new AbilityCore.Builder<>("Gauntlet Gatling", AbilityCategory.DEVIL_FRUITS, GauntletGatlingAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .build();

    /**
     * Set only after a successful take and cleared on return, so each activation takes and gives
     * back the pair at most once.
     */
    private boolean consumedGauntlets = false;
    /**
     * The shoot lambda reads this and projectileSpread on every loop pass rather than capturing
     * them once, so writes made by getProjectileFactory apply to the passes that follow.
     */
    private float projectileSpeed = 2.0f;
    private int projectileSpread = 6;

    public GauntletGatlingAbility(AbilityCore<GauntletGatlingAbility> core) {
        super(core);
        this.isNew = true;

        // One shot calls shootWithSpread four times with the fixed 5.5 argument plus the current
        // speed and spread fields, so each trigger releases four gauntlets.
        this.setCustomShootLogic(entity -> {
            for (int i = 0; i < 4; i++) {
                this.projectileComponent.shootWithSpread(entity, projectileSpeed, 5.5f, projectileSpread);
            }
        });

        this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);

        this.continuousComponent.addTickEvent(this::tickContinuityEvent);
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);

        // This check only tests the count. Taking the gauntlets happens later in
        // tickContinuityEvent, which can still fail there.
        this.addCanUseCheck((entity, ability) -> {
            if (!KoteHelper.hasGauntlets(entity, 2)) {
                return AbilityUseResult.fail(new StringTextComponent("Not enough gauntlets available!"));
            }

            return AbilityUseResult.success();
        });
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        if (!consumedGauntlets) {
            // On failure continuity stops at once and the flag stays false, so the end event
            // returns nothing but still starts the cooldown.
            if (!KoteHelper.consumeGauntlets(entity, 2)) {
                this.continuousComponent.stopContinuity(entity);
                return;
            }
            consumedGauntlets = true;
        }
    }

    private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
        entity.func_226292_a_(Hand.MAIN_HAND, true);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        if (consumedGauntlets) {
            KoteHelper.returnGauntlets(entity, 2);
            consumedGauntlets = false;
        }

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
        // Each call makes one gauntlet on the next alternating side, with 30 damage, a max life of
        // 25, a model scale of 2 and the hitbox raised by 2.0.
        KoteGauntletProjectile projectile = new KoteGauntletProjectile(entity.field_70170_p, entity, INSTANCE);
        projectile.useFistAnimation();
        projectile.setGauntletSide(KoteHelper.nextAlternatingSide(entity));
        projectile.setElectric(true);
        projectile.setDamage(30.0f);
        projectile.setMaxLife(25);
        projectile.setModelScale(2.0f);
        projectile.enableKinnikuFistMode();
        projectile.setHitboxYOffset(2.0);
        // These writes reset the shared fields to speed 2.0 and spread 7 for the shoot lambda's
        // remaining passes.
        this.projectileSpeed = 2.0f;
        this.projectileSpread = 7;
        return projectile;
    }
}
