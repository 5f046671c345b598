/*
 * Defines a dash ability with a single use event: it plays SHOOT_SELF_FORWARD, sets the user's
 * velocity to the look direction times SPEED plus a small upward term, clears fall distance, plays
 * a sound and starts the cooldown, all in one step. The cooldown component comes from the Ability
 * base, and use is gated by canUseMomentumAbilities.
 */
package net.talsario.cartaddon.abilities.nikyuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * The user repels their own body with the paw pads and shoots off in the look direction. Mobs use
 * it to close the gap to a far target (NikyuPushWrapperGoal).
 */
public class ReworkedNikyuPushAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_nikyu_push",
            ImmutablePair.of("The user repels their own body with their paw pads, launching themselves forward at great speed.", null));

    /**
     * The same value feeds the tooltip and startCooldown, so the shown cooldown matches the real
     * one.
     */
    private static final float COOLDOWN = 80.0F;
    /**
     * Multiplies the unit look vector, so the launch speed is 3.5 blocks per tick before the lift
     * is added.
     */
    private static final double SPEED = 3.5D;

    public static final AbilityCore<ReworkedNikyuPushAbility> INSTANCE = new AbilityCore.Builder<ReworkedNikyuPushAbility>("Nikyu Push", AbilityCategory.DEVIL_FRUITS, ReworkedNikyuPushAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedNikyuPushAbility(AbilityCore<ReworkedNikyuPushAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.animationComponent);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.SHOOT_SELF_FORWARD, 10);

        // A little lift keeps the user from dragging on the ground.
        Vector3d look = entity.func_70040_Z().func_186678_a(SPEED);
        // Looking level along -z gives look (0, 0, -3.5), so the new motion is (0, 0.2, -3.5); the
        // old motion is replaced, not added to.
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a, look.field_72448_b + 0.2D, look.field_72449_c);
        // Clears fall distance built up before the push, so launching mid-fall does not count that
        // drop toward fall damage on landing.
        entity.field_70143_R = 0;
        // Volume 2.0 carries the sound farther than the default of 1.0.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PAD_HO_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
