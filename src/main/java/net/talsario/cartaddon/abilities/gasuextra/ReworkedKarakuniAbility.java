/*
 * Registers a devil fruit area ability that, while held for up to HOLD_TIME ticks, hurts and
 * debuffs every living entity within RANGE of the user at a fixed interval. Using the ability only
 * starts the continuous component. The component's tick event does the work, using the range
 * component to find targets and the deal-damage component to hurt them. The end event starts the
 * cooldown, so the cooldown counts from when the hold stops, not from when it started.
 */
package net.talsario.cartaddon.abilities.gasuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Land of Emptiness: for as long as it is held the user takes the oxygen out of the air around
 * them. Once a second everyone in range suffocates a little and is slowed and weakened.
 */
public class ReworkedKarakuniAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_karakuni",
            ImmutablePair.of("The user removes all the oxygen around them, suffocating everyone nearby.", null));

    /**
     * 200 ticks of hold and 400 of cooldown. RANGE is in blocks and DAMAGE is per pulse. All four
     * also feed the tooltips.
     */
    private static final float HOLD_TIME = 200;
    private static final float COOLDOWN = 400;
    private static final float RANGE = 12;
    private static final float DAMAGE = 4;

    public static final AbilityCore<ReworkedKarakuniAbility> INSTANCE = new AbilityCore.Builder<ReworkedKarakuniAbility>("Karakuni", AbilityCategory.DEVIL_FRUITS, ReworkedKarakuniAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceElement(SourceElement.POISON)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INTERNAL)
            .build();

    /**
     * Both events are registered with 100 as their first argument. The end event is what puts the
     * ability on cooldown.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(100, this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedKarakuniAbility(AbilityCore<ReworkedKarakuniAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Only starts continuity. Nothing is hurt on the use itself.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Skips the client side, and every tick whose continue time is not a multiple of 20. So
        // over a 200-tick hold, damage lands at continue times 20, 40 and so on, once a second.
        if (entity.field_70170_p.field_72995_K || this.continuousComponent.getContinueTime() % 20 != 0)
            return;

        // Spawned at the user's feet-level position, once per pulse, before the targets are hurt.
        WyHelper.spawnParticleEffect(ModParticleEffects.SMOKE_DEBUFF.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        // Fetched anew each pulse, so entities that step into or out of the 12-block area are
        // picked up or dropped on the next pulse.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // 4 damage per pulse to each target, given through the damage component, which also
            // receives the user.
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
            // Slowness and weakness at amplifier 1 for 40 ticks. That is twice the 20-tick pulse
            // interval, so a target that stays in range keeps both effects without a gap.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76437_t, 40, 1, false, false));
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The only place the cooldown starts, so ending the hold early still gives the full 400
        // ticks.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
