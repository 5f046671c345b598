/*
 * Locks down one target inside a ROOM. Use requires ReworkedOpeHelper.hasRoomActive to pass. On
 * the server, useEvent then takes the first entity that getTargetsInLine returns and gives it
 * three effects for DURATION ticks. It then starts the cooldown outside that server-only block,
 * whether or not a target was found.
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Personality Transplant Surgery: the target in front of the user, inside the ROOM, has its mind
 * moved out of its body for a while. It cannot move or use its hands and its sight swims.
 */
public class JinkakuIshokuShujutsuAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jinkaku_ishoku_shujutsu",
            ImmutablePair.of("The user transplants the personality of the target inside their ROOM, leaving their body without control for a while.", null));

    /**
     * COOLDOWN is 600 ticks, thirty seconds. DURATION is 100 ticks, five seconds, and all three
     * effects share it.
     */
    private static final float COOLDOWN = 600;
    private static final float RANGE = 5;
    private static final int DURATION = 100;

    public static final AbilityCore<JinkakuIshokuShujutsuAbility> INSTANCE = new AbilityCore.Builder<JinkakuIshokuShujutsuAbility>("Jinkaku Ishoku Shujutsu", AbilityCategory.DEVIL_FRUITS, JinkakuIshokuShujutsuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public JinkakuIshokuShujutsuAbility(AbilityCore<JinkakuIshokuShujutsuAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent);
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // RANGE and 1.0 are passed to getTargetsInLine. The break below stops after the first
            // entity, so at most one target is affected, and an empty list applies nothing.
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 1.0F)) {
                // Movement blocking has its particles hidden, while the other two effects use the
                // default visibility.
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), DURATION, 0, false, false));
                target.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), DURATION, 0));
                target.func_195064_c(new EffectInstance(Effects.field_76431_k, DURATION, 0));
                break;
            }
        }
        // This line sits outside the server-only block, so the cooldown starts even when no target
        // was found.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
