/*
 * Runs a timed hold on one grabbed target and hurts it at a fixed interval while the hold lasts. A
 * use triggers the continuous component for HOLD_TIME (60) ticks. Its start event tries to grab
 * the nearest entity within RANGE and stops the phase at once if none is caught. Each tick then
 * checks that the grab can continue, and on every tenth tick of continue time it hurts the target
 * and applies dehydration. The end event releases the target and then starts the 240-tick
 * cooldown.
 */
package net.talsario.cartaddon.abilities.sunaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Grabs the nearest target in front of the user and dries it out while the grip holds: every half
 * second it takes damage and is left dehydrated.
 */
public class ReworkedDesertEncierroAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "desert_encierro",
            ImmutablePair.of("The user grabs their enemy and drains all the moisture from their body.", null));

    private static final float COOLDOWN = 240;
    private static final float HOLD_TIME = 60;
    private static final float RANGE = 3;
    private static final float DAMAGE = 4;

    public static final AbilityCore<ReworkedDesertEncierroAbility> INSTANCE = new AbilityCore.Builder<ReworkedDesertEncierroAbility>("Desert Encierro", AbilityCategory.DEVIL_FRUITS, ReworkedDesertEncierroAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INTERNAL)
            .build();

    /**
     * All of the grab logic hangs on these three events, so the use event only has to trigger
     * continuity and never touches the grab itself.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    /**
     * RANGE (3) limits how far grabNearest looks for a target.
     */
    private final GrabEntityComponent grabEntityComponent = new GrabEntityComponent(this, false, false, RANGE);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedDesertEncierroAbility(AbilityCore<ReworkedDesertEncierroAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.grabEntityComponent, this.dealDamageComponent);
        // The brawler check runs before the use event, so a failed check means no grab is
        // attempted and no cooldown starts.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // If nothing is in reach, the phase is stopped right away instead of ticking with no
        // grabbed entity.
        if (!this.grabEntityComponent.grabNearest(entity, false))
            this.continuousComponent.stopContinuity(entity);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Nothing below runs when field_72995_K is set, so the grab check, damage and effect are
        // all handled only on the other side.
        if (entity.field_70170_p.field_72995_K)
            return;
        // Stopping here keeps getGrabbedEntity from being used after the grip has been lost.
        if (!this.grabEntityComponent.canContinueGrab(entity)) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        // The hits fall on continue times divisible by 10 (0, 10, 20 …), so a full 60-tick hold
        // lands a hit every half second.
        if (this.continuousComponent.getContinueTime() % 10 == 0) {
            LivingEntity target = this.grabEntityComponent.getGrabbedEntity();
            // field_70172_ad is set to 0 just before hurtTarget, so the order matters: doing it
            // after the hit would not affect this hit.
            target.field_70172_ad = 0;
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
            // The 100-tick dehydration outlasts the 10-tick hit interval, so each hit renews it
            // while the grip holds.
            target.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 100, 0));
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The target is released first, then the cooldown starts. Both run in the end event,
        // whichever way the phase ended.
        this.grabEntityComponent.release(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
