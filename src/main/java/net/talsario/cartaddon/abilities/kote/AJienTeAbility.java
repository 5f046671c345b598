/*
 * Fires two gauntlet projectiles and, when one of them hits, holds the hit entity under a timed
 * continuous effect. A use consumes two gauntlets through KoteHelper, fires the pair and sets
 * waitingForProjectileHit. The first hit claims the target, removes the other projectile and
 * starts continuity. While the ability waits, the passive tick prunes dead projectiles; once none
 * are left it refunds the gauntlets and applies the short miss cooldown. During the hold, onTick
 * treats players, mobs and other entities differently, and onEnd clears all state, refunds the
 * gauntlets and starts the full cooldown.
 */
package net.talsario.cartaddon.abilities.kote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletProjectile;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletSide;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class AJienTeAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "a_jien_te",
            ImmutablePair.of(
                    "Creates two gauntlets and grabs control of a target. "
                            + "Mobs fight for the user while players become disoriented.",
                null)
    );

    /**
     * Passed both to triggerContinuity and to the tooltip, so the hold length and its displayed
     * value stay the same.
     */
    private static final float HOLD_DURATION = 200.0F;
    private static final float COOLDOWN = 500.0F;
    /**
     * Applied only when both gauntlets die without a hit, so a miss costs far less than the
     * COOLDOWN used after a hold.
     */
    private static final float MISS_COOLDOWN = 80.0F;
    /**
     * Used only for players and for entities that are neither players nor mobs, through
     * pullTargetToLookPoint.
     */
    private static final double HOLD_DISTANCE = 7.0D;

    public static final AbilityCore<AJienTeAbility> INSTANCE = new AbilityCore.Builder(
            "A Jien Te",
            AbilityCategory.DEVIL_FRUITS,
            AJienTeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_DURATION),
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    /**
     * The only entity being held; it stays null while the projectiles fly, and a non-null value
     * makes later hits be ignored.
     */
    private LivingEntity controlledTarget;
    /**
     * Set on a successful consume so the two gauntlets are refunded once, whether the use ends in
     * a miss or a finished hold.
     */
    private boolean consumedGauntlets = false;
    /**
     * Set from launch until a hit or a miss; it blocks a new use and gates the passive tick.
     */
    private boolean waitingForProjectileHit = false;

    /**
     * Projectiles from the current use only; it is emptied on hit, when all have died, and on end.
     */
    private final List<KoteGauntletProjectile> firedGauntlets = new ArrayList<>();
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    public AJienTeAbility(AbilityCore<AJienTeAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
        this.addTickEvent(this::passiveTickEvent);
    }

    /**
     * A use during a hold stops continuity, which runs onEnd, so ending early still refunds the
     * gauntlets and applies COOLDOWN.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
            return;

        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // Blocking a use while waiting keeps a second cast from consuming two more gauntlets
        // before the first pair resolves.
        if (this.cooldownComponent.isOnCooldown() || this.waitingForProjectileHit)
            return;

        // When the consume fails, no state has changed yet, so nothing has to be undone.
        if (!KoteHelper.consumeGauntlets(entity, 2))
            return;

        // State is reset only after the consume succeeds, so a failed use leaves the earlier
        // values untouched.
        this.controlledTarget = null;
        this.consumedGauntlets = true;
        this.waitingForProjectileHit = true;
        this.firedGauntlets.clear();

        // Two gauntlets, fanned slightly left and right of the look direction
        this.fireControlGauntlet(entity, KoteGauntletSide.LEFT, -4.0F);
        // The offsets are added to the user's yaw in fireControlGauntlet, so the pair spreads 8
        // degrees apart in total.
        this.fireControlGauntlet(entity, KoteGauntletSide.RIGHT, 4.0F);

        entity.field_70170_p.func_184133_a(
                null,
                entity.func_233580_cy_(),
                ModSounds.ROOM_CREATE_SFX.get(),
                SoundCategory.PLAYERS,
                1.4F,
                1.65F
        );
    }

    private void fireControlGauntlet(LivingEntity entity, KoteGauntletSide side, float yawOffset) {
        KoteGauntletProjectile projectile = new KoteGauntletProjectile(entity.field_70170_p, entity, INSTANCE);
        projectile.useBlockAnimation();
        projectile.setGauntletSide(side);
        projectile.setElectric(true);
        projectile.setDamage(6.0F);
        projectile.setMaxLife(35);
        projectile.setEntityCollisionSize(2.0D);
        projectile.setModelScale(1.25F);
        projectile.setHitboxYOffset(1.0D);

        // Both projectiles share this handler. If both hit, even in the same tick, the second call
        // sees controlledTarget set and returns, so the first hit wins.
        projectile.setCustomEntityHitEvent(hit -> {
            if (this.controlledTarget != null)
                return;

            this.controlledTarget = hit;
            // Clearing the flag before continuity starts stops the passive tick from treating the
            // removed sibling as a miss.
            this.waitingForProjectileHit = false;
            // The projectile that hit is kept alive here, but the list is emptied either way.
            this.removeLooseGauntlets(projectile);
            this.continuousComponent.triggerContinuity(entity, HOLD_DURATION);
        });

        // The fan comes only from the yaw offset added here; pitch is the user's own.
        projectile.func_234612_a_(
                entity,
                entity.field_70125_A,
                entity.field_70177_z + yawOffset,
                0.0F,
                2.3F,
                0.25F
        );

        entity.field_70170_p.func_217376_c(projectile);
        // Tracked so the passive tick can tell when every shot has died and onEnd can remove any
        // still alive.
        this.firedGauntlets.add(projectile);
    }

    /**
     * Registered as a plain tick event, so it runs whether or not the ability is held. It acts
     * only between launch and hit.
     */
    private void passiveTickEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K || !this.waitingForProjectileHit || this.continuousComponent.isContinuous())
            return;

        this.cleanDeadGauntlets();

        // Every gauntlet expired without hitting anything
        if (this.firedGauntlets.isEmpty()) {
            this.waitingForProjectileHit = false;
            this.controlledTarget = null;
            // Refunding before the short cooldown means a miss costs only time, never gauntlets.
            this.returnConsumedGauntlets(entity);
            this.cooldownComponent.startCooldown(entity, MISS_COOLDOWN);
        }
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
            return;

        // A missing or dead target ends the hold at once through onEnd instead of waiting out
        // HOLD_DURATION.
        if (this.controlledTarget == null || !this.controlledTarget.func_70089_S()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // Both effects last 100 and are reapplied every tick, so they persist for the whole hold
        // and run out shortly after it. Players are pulled harder (0.65) than other non-mob
        // entities (0.45).
        if (controlledTarget instanceof PlayerEntity) {
            this.controlledTarget.func_195064_c(new EffectInstance(Effects.field_76431_k, 100, 0, false, true));
            this.controlledTarget.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 2, false, false));
            KoteHelper.pullTargetToLookPoint(entity, this.controlledTarget, HOLD_DISTANCE, 0.65D);
        } else if (controlledTarget instanceof MobEntity) {
            MobEntity mob = (MobEntity) this.controlledTarget;
            // The mob's target is changed only when an enemy is found within 18 blocks; otherwise
            // its current target stays.
            LivingEntity enemy = KoteHelper.findNearestEnemyForMob(mob, entity, 18.0D);
            if (enemy != null)
                mob.func_70624_b(enemy);
        } else {
            KoteHelper.pullTargetToLookPoint(entity, this.controlledTarget, HOLD_DISTANCE, 0.45D);
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // The mob's attack target is cleared so it stops fighting the enemy it was given during
        // the hold.
        if (this.controlledTarget instanceof MobEntity)
            ((MobEntity)this.controlledTarget).func_70624_b(null);

        if (this.controlledTarget != null)
            this.controlledTarget.field_70143_R = 0.0F;

        this.controlledTarget = null;
        this.waitingForProjectileHit = false;
        this.removeAllGauntlets();
        this.returnConsumedGauntlets(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The flag makes the refund happen at most once per use, even though both the miss path and
     * onEnd call this.
     */
    private void returnConsumedGauntlets(LivingEntity entity) {
        if (!this.consumedGauntlets)
            return;

        KoteHelper.returnGauntlets(entity, 2);
        this.consumedGauntlets = false;
    }

    private void cleanDeadGauntlets() {
        Iterator<KoteGauntletProjectile> iterator = this.firedGauntlets.iterator();
        while (iterator.hasNext()) {
            KoteGauntletProjectile projectile = iterator.next();
            if (projectile == null || !projectile.func_70089_S())
                iterator.remove();
        }
    }

    /**
     * Kills every live projectile except keep, but removes all entries, keep included, so the list
     * ends empty and keep is no longer tracked.
     */
    private void removeLooseGauntlets(KoteGauntletProjectile keep) {
        Iterator<KoteGauntletProjectile> iterator = this.firedGauntlets.iterator();
        while (iterator.hasNext()) {
            KoteGauntletProjectile projectile = iterator.next();
            if (projectile == null) {
                iterator.remove();
                continue;
            }

            if (projectile != keep && projectile.func_70089_S())
                projectile.func_70106_y();
            iterator.remove();
        }
    }

    /**
     * Unlike removeLooseGauntlets, this also removes the projectile that made the hit if it is
     * still alive.
     */
    private void removeAllGauntlets() {
        for (KoteGauntletProjectile projectile : this.firedGauntlets) {
            if (projectile != null && projectile.func_70089_S())
                projectile.func_70106_y();
        }
        this.firedGauntlets.clear();
    }
}
