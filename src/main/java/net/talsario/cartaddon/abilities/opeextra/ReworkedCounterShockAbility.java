/*
 * Defines a short-range shock that works only while a ROOM is active. On use, the server damages
 * each living entity in a narrow three-block line and paralyses every one the hit lands on. Damage
 * is tagged as lightning through the core's source element. The cooldown starts after every use,
 * including when nobody was touched.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Touches the target in front of the user and sends a strong electric shock through it, leaving
 * it paralysed for a moment.
 */
public class ReworkedCounterShockAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "counter_shock",
            ImmutablePair.of("The user releases a strong electrical shock through the target they touch.", null));

    /**
     * This value is shared by the tooltip and startCooldown, so one edit changes both.
     */
    private static final float COOLDOWN = 200;
    private static final float DAMAGE = 30;
    /**
     * This value is the line length passed to getTargetsInLine as well as the range shown in the
     * tooltip.
     */
    private static final float RANGE = 3;

    public static final AbilityCore<ReworkedCounterShockAbility> INSTANCE = new AbilityCore.Builder<ReworkedCounterShockAbility>("Counter Shock", AbilityCategory.DEVIL_FRUITS, ReworkedCounterShockAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.LIGHTNING)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedCounterShockAbility(AbilityCore<ReworkedCounterShockAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        // Only the ROOM check is added here, with no swordsman check, so the shock needs no sword.
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // A width argument of 1.0 keeps the line narrow, but the loop does not stop after the
            // first entity, so several entities standing in the line can all be shocked.
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 1.0F)) {
                // The two false flags make the effect non-ambient and hide its particles;
                // PARALYSIS lasts 60 ticks (three seconds) and is added only if the damage went
                // through.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 60, 0, false, false));
            }
        }
        // The cooldown starts on both sides and regardless of hits, because this line sits outside
        // the server-side block.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
