/*
 * Defines a self-heal with one use event. The crossed-arms animation runs on both sides, while
 * effect removal, healing and the sound happen only on the server, which holds health and effects.
 * The cooldown then starts on both sides, whether or not anything was removed or healed.
 */
package net.talsario.cartaddon.abilities.nikyuextra;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Repels the pain out of the user's body: every harmful effect is removed and HEAL_PERCENT of the
 * missing health comes back.
 */
public class ReworkedPainRepelAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_pain_repel",
            ImmutablePair.of("The user repels the pain and fatigue out of their own body, healing themselves and removing harmful effects.", null));

    /**
     * Used for both the tooltip and startCooldown.
     */
    private static final float COOLDOWN = 600.0F;
    /**
     * Share of the missing health restored, so a user missing 20 health gets 8 back.
     */
    private static final float HEAL_PERCENT = 0.4F;

    public static final AbilityCore<ReworkedPainRepelAbility> INSTANCE = new AbilityCore.Builder<ReworkedPainRepelAbility>("Pain Repel", AbilityCategory.DEVIL_FRUITS, ReworkedPainRepelAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final HealComponent healComponent = new HealComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedPainRepelAbility(AbilityCore<ReworkedPainRepelAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.healComponent, this.animationComponent);
        // This ability has no charge or continuity component, so its whole effect happens at once
        // on each activation.
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS, 10);

        // The world's client flag is false on the server, so only that side changes effects and
        // health.
        if (!entity.field_70170_p.field_72995_K)
        {
            // Collected first, so the active effects are not changed while being read.
            List<Effect> harmful = new ArrayList<>();
            for (EffectInstance instance : entity.func_70651_bq())
            {
                // func_188408_i is true only for BENEFICIAL effects, so NEUTRAL effects are
                // removed along with HARMFUL ones.
                if (!instance.func_188419_a().func_188408_i())
                    harmful.add(instance.func_188419_a());
            }
            for (Effect effect : harmful)
                entity.func_195063_d(effect);

            // A max of 20 and a current of 5 give missing 15; 40% of that heals 6, leaving the
            // user at 11.
            float missing = entity.func_110138_aP() - entity.func_110143_aJ();
            // At full health missing is 0, and healTarget is not called at all.
            if (missing > 0)
                this.healComponent.healTarget(entity, entity, missing * HEAL_PERCENT);

            // The same sound as Nikyu Push and Ursus Shock, pitched up to 1.5.
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PAD_HO_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.5F);
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
