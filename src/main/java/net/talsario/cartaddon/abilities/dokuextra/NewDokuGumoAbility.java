/*
 * Keeps a poison cloud around the user for up to HOLD_TIME. Use starts continuity with that limit,
 * tickContinuityEvent acts once every 20 continuation ticks, and ending continuity starts the
 * cooldown. Each pulse spawns the cloud particles at the user's position and picks the radius from
 * the Venom Demon form at that moment. It then applies doku poison to each entity the range query
 * returns.
 */
package net.talsario.cartaddon.abilities.dokuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Poison cloud: while held, a cloud of poison gas surrounds the user and poisons everyone inside it
 * once a second. The Venom Demon form widens the cloud.
 */
public class NewDokuGumoAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_doku_gumo",
            ImmutablePair.of("The user surrounds themselves with a cloud of poison gas, poisoning everyone inside it.", null));

    /**
     * HOLD_TIME, COOLDOWN and RANGE also feed the tooltip; the tooltip shows the base RANGE even
     * while the form widens it.
     */
    private static final float HOLD_TIME = 200.0F;
    private static final float COOLDOWN = 400.0F;
    private static final float RANGE = 8.0F;

    public static final AbilityCore<NewDokuGumoAbility> INSTANCE = new AbilityCore.Builder<NewDokuGumoAbility>("Doku Gumo", AbilityCategory.DEVIL_FRUITS, NewDokuGumoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.POISON)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public NewDokuGumoAbility(AbilityCore<NewDokuGumoAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.rangeComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The limit is HOLD_TIME, 200, which at one pulse per 20 gives about ten pulses per full
        // hold.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The modulo keeps the work to one pulse per 20 continuation ticks, e.g. at 20 and 40 but
        // not at 21 to 39.
        if (entity.field_70170_p.field_72995_K || this.continuousComponent.getContinueTime() % 20 != 0)
            return;

        WyHelper.spawnParticleEffect(ModParticleEffects.CHLORO_BALL_CLOUD.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        // The form is checked each pulse, so turning into the Venom Demon mid-hold widens the next
        // pulse to 8 × 1.5 = 12.
        float range = CartMorphs.VENOM_DEMON2.get().isActive(entity) ? RANGE * 1.5F : RANGE;
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, range);
        // Each pulse reapplies a 100-tick effect, so a target still poisoned when the cloud ends
        // keeps it for up to 100 more ticks.
        for (LivingEntity target : targets)
        {
            // 100 ticks (five seconds) of doku poison at the second level, renewed every second.
            target.func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), 100, 1));
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Runs whenever continuity ends, so the cooldown counts from the end of the hold.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
