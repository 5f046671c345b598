/*
 * Defines a hidden fire charge ability: using it starts a 40-tick hold during which the user is
 * driven along their look direction and rams nearby entities. Each hold tick rebuilds an
 * unavoidable fire damage source and tries every target in the area, with the hit tracker, cleared
 * at the start of each hold, deciding whether a target may be hit. The first landed hit ignites
 * the target and stops the hold early. The end event then sets off an explosion that leaves fire
 * at the user, and that is where the cooldown starts.
 */
package net.talsario.cartaddon.abilities.soru.sun;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class StolenFeuerAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stolen_feuer", 
    ImmutablePair.<String, TextFormatting>of("The user uses their flaming body to ram into their target, dealing massive damage.", null));
    /**
     * Hold length in ticks; at 20 ticks per second the ram lasts at most 2 seconds.
     */
    private static final int HOLD_TIME = 40;
    /**
     * Cooldown in ticks, 500 = 25 seconds, started only from the end event.
     */
    private static final int COOLDOWN = 500;
    /**
     * Radius passed to getTargetsInArea each tick, so targets up to 8 blocks around the user can
     * be rammed, not only those in front.
     */
    private static final float RANGE = 8;
    private static final float DAMAGE = 60;
    public static final AbilityCore<StolenFeuerAbility> INSTANCE = new AbilityCore.Builder<StolenFeuerAbility>("stolen_feuer", AbilityCategory.DEVIL_FRUITS, StolenFeuerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN),  RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceType(new SourceType[] {SourceType.PHYSICAL})
            .setSourceElement(SourceElement.FIRE)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setHidden()
            .build();
   
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);     
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    

    public StolenFeuerAbility(AbilityCore<StolenFeuerAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(continuousComponent, rangeComponent, dealDamageComponent, hitTrackerComponent);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Only starts the hold for HOLD_TIME ticks; the movement and damage happen in the tick
        // event.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Resetting per hold lets the same target be rammed again on a later use.
        this.hitTrackerComponent.clearHits();
    }   

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Skipping dead users keeps a corpse from being pushed or dealing damage for the rest of
        // the hold.
        if (entity.isAlive()) {
            // getLookAngle is a unit vector, so the user moves 1.6 blocks per tick in the look
            // direction; looking straight along +x gives (1.6, 0, 0), and looking upward lifts the
            // user too.
            Vector3d speed = entity.getLookAngle().multiply(1.6D, 1.6D, 1.6D);
            AbilityHelper.setDeltaMovement(entity, speed.x, speed.y, speed.z);

            // The source is fetched and flagged every tick so that each hurtTarget call in the
            // loop uses an unavoidable fire source.
            AbilityDamageSource fireDmg = (AbilityDamageSource) dealDamageComponent.getDamageSource(entity);
            fireDmg.setUnavoidable();
            fireDmg.setIsFire();
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);

            for (LivingEntity target : targets) {
                // hurtTarget is only attempted when the tracker allows the target; ignition and
                // stopping happen only when hurtTarget reports success.
                if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, fireDmg)) {
                    target.setSecondsOnFire(10);                    
                    // Stopping continuity ends the ram on the first landed hit; the loop still
                    // goes on over the remaining targets gathered this tick.
                    this.continuousComponent.stopContinuity(entity);
                }
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Size 12 explosion centred on where the user is at the moment the hold ends.
        ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.level, entity.getX(), entity.getY(), entity.getZ(), 12F);
        explosion.setStaticDamage(20);
        // Entities, the user included, take no damage from the blast; it only leaves fire behind
        // afterwards.
        explosion.setDamageEntities(false);
        explosion.setDamageOwner(false);
        explosion.setFireAfterExplosion(true);
        explosion.doExplosion();

        // Cooldown begins only after the explosion, once the hold is over.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
