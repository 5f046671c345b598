/*
 * Group buff: each use plays a raised-arms animation and starts a fixed COOLDOWN. Where the
 * world's field_72995_K flag is false, it also gives the user and every living entity within RANGE
 * that the enemy-faction predicate rejects two potion effects lasting BUFF_TICKS. The area search
 * and the effects run only on that side, while the animation and cooldown run on every call.
 */
package net.talsario.cartaddon.abilities.kobuextra;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Encourages the user and every non-enemy within RANGE blocks: each gets strength and resistance
 * for BUFF_TICKS.
 */
public class NewShoureiAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_shourei",
            ImmutablePair.of("The user encourages themselves and their allies, raising their fighting spirit.", null));

    /**
     * 1200 ticks, started on every use; there is no charge or hold to lengthen it.
     */
    private static final float COOLDOWN = 1200.0F;
    private static final float RANGE = 15.0F;
    /**
     * 600 ticks, 30 seconds.
     */
    private static final int BUFF_TICKS = 600;

    public static final AbilityCore<NewShoureiAbility> INSTANCE = new AbilityCore.Builder<NewShoureiAbility>("Shourei", AbilityCategory.DEVIL_FRUITS, NewShoureiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public NewShoureiAbility(AbilityCore<NewShoureiAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The animation lasts 20 ticks, separate from the 600-tick effects.
        this.animationComponent.start(entity, ModAnimations.RAISE_ARMS, 20);

        // Only the search and the effects depend on this flag; the animation before it and the
        // cooldown after it run either way.
        if (!entity.field_70170_p.field_72995_K)
        {
            // The user is part of the result, as it is not its own enemy.
            List<LivingEntity> allies = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(entity).negate());
            // This check stops the user getting each effect twice when the search already returned
            // them, and still covers a user the predicate left out.
            if (!allies.contains(entity))
                allies.add(entity);

            for (LivingEntity ally : allies)
            {
                // Amplifier 1 means level II. The false and true flags make the effect non-ambient
                // with visible particles.
                ally.func_195064_c(new EffectInstance(Effects.field_76420_g, BUFF_TICKS, 1, false, true));
                // Amplifier 0 means level I, with the same duration and flags as the first effect.
                ally.func_195064_c(new EffectInstance(Effects.field_76429_m, BUFF_TICKS, 0, false, true));
            }
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
