/*
 * Defines a heart-removal strike that works only while a ROOM is active. On the server, the first
 * living entity in a narrow three-block line takes light damage. If the damage lands, that entity
 * is weakened and slowed for DURATION. Any other entities in the line are ignored. The cooldown
 * then starts, whether or not a target was found.
 */
package net.talsario.cartaddon.abilities.opeextra;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Cuts the heart out of the target in front of the user, inside the ROOM. The target is hurt and
 * left weak and slow while it lacks its heart.
 */
public class ReworkedMesAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mes",
            ImmutablePair.of("The user removes the heart of the target inside their ROOM, weakening them.", null));

    private static final float COOLDOWN = 300;
    /**
     * The damage is low because the weakness and slowness effects carry most of the ability's
     * strength.
     */
    private static final float DAMAGE = 15;
    private static final float RANGE = 3;
    /**
     * Both effects read this value, so they always end together; 200 ticks is ten seconds.
     */
    private static final int DURATION = 200;

    public static final AbilityCore<ReworkedMesAbility> INSTANCE = new AbilityCore.Builder<ReworkedMesAbility>("Mes", AbilityCategory.DEVIL_FRUITS, ReworkedMesAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedMesAbility(AbilityCore<ReworkedMesAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Only the first target in line loses its heart.
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 1.0F)) {
                // Both effects use amplifier 2, which is level III, and are added only when
                // hurtTarget says the damage went through.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                    target.func_195064_c(new EffectInstance(Effects.field_76437_t, DURATION, 2));
                    target.func_195064_c(new EffectInstance(Effects.field_76421_d, DURATION, 2));
                }
                // The break is outside the if, so a failed hit on the first entity still ends the
                // loop without trying the next one.
                break;
            }
        }
        // This line is reached on both sides and after every use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
