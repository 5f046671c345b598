/*
 * Holds the shared burst for racial abilities: a subclass supplies the cooldown, radius, damage,
 * push and lift, and implements afterBurst. The one use event hurts and knocks back the targets,
 * then calls afterBurst, then starts the cooldown, in that order. canUnlock is a static helper for
 * the subclasses' unlock checks.
 */
package net.talsario.cartaddon.abilities.tontatta;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Racial burst on use: every opponent around the user is hurt and thrown straight away from it, then the
 * subclass's own after-effect runs and the cooldown starts.
 */
public abstract class AreaBurstAbility extends Ability {
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final float cooldown;
    private final float range;
    private final float damage;
    private final double push;
    private final double lift;

    protected AreaBurstAbility(AbilityCore<?> core, float cooldown, float range, float damage, double push, double lift) {
        super(core);
        this.isNew = true;
        this.cooldown = cooldown;
        this.range = range;
        this.damage = damage;
        this.push = push;
        this.lift = lift;

        this.addComponents(this.dealDamageComponent, this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Runs after the targets are hit, before the cooldown starts.
     */
    protected abstract void afterBurst(LivingEntity entity);

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The radius is used as given, with no race scaling.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.range);
        for (LivingEntity target : targets) {
            // Only targets the damage component reports as hurt are knocked back; a hit that does
            // not land leaves the target's motion alone.
            if (this.dealDamageComponent.hurtTarget(entity, target, this.damage)) {
                // The normalized user-to-target vector makes the push equally strong at any
                // distance. Example: a target 2 blocks east gives (1, 0, 0), so with push 2.5 and
                // lift 0.6 its motion becomes (2.5, 0.6, 0). The vertical part of dir is dropped,
                // and the fixed lift replaces the vertical speed.
                Vector3d dir = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b();
                AbilityHelper.setDeltaMovement(target, dir.field_72450_a * this.push, this.lift, dir.field_72449_c * this.push);
            }
        }

        // afterBurst runs even when nothing was in range or hurt.
        this.afterBurst(entity);

        // The cooldown starts on every use, whether or not anything was hit.
        this.cooldownComponent.startCooldown(entity, this.cooldown);
    }

    /**
     * Unlocking needs both the race and at least the given doriki.
     */
    protected static boolean canUnlock(LivingEntity entity, ResourceLocation race, double doriki) {
        IEntityStats props = EntityStatsCapability.get(entity);
        // The race must be equal, and doriki exactly at the threshold is enough.
        return props.getRace().equals(race) && props.getDoriki() >= doriki;
    }
}
