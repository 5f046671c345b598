/*
 * Gives a one-shot horizontal dash: each use turns the user's look direction into a fixed-speed
 * push along the ground, plays a swoosh and starts a cooldown. The core carries only a cooldown
 * tooltip and a stats-based unlock check. The constructor adds a can-use check from AbilityHelper
 * and then the use event. No components are added, so the inherited cooldown component is the only
 * one this class uses.
 */
package net.talsario.cartaddon.abilities.rokushikiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Rokushiki Soru: the user kicks off the ground so fast that they seem to vanish, dashing along
 * the horizontal direction they look.
 */
public class ReworkedSoruAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "soru",
            Pair.of("The user kicks the ground many times in an instant, moving at extreme speed.", null));

    /**
     * Shared by the tooltip and the use event.
     */
    private static final float COOLDOWN = 60;
    /**
     * Horizontal speed of the dash; the vertical part is a fixed 0.1 set in the use event and is
     * not scaled by this.
     */
    private static final double SPEED = 3.5;

    public static final AbilityCore<ReworkedSoruAbility> INSTANCE = new AbilityCore.Builder<ReworkedSoruAbility>("Soru", AbilityCategory.RACIAL, ReworkedSoruAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setUnlockCheck(ReworkedSoruAbility::canUnlock)
            .build();

    public ReworkedSoruAbility(AbilityCore<ReworkedSoruAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // The vertical part of the look vector is zeroed and the rest normalized, so pitch changes
        // nothing but the check for a direction: looking east and half down gives (1, 0, 0), which
        // becomes a push of (3.5, 0.1, 0). Looking straight up or down leaves no horizontal part
        // to steer by.
        Vector3d look = entity.func_70040_Z().func_216372_d(1, 0, 1).func_72432_b();
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a * SPEED, 0.1, look.field_72449_c * SPEED);
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
        // Every use that reaches this event starts the full 60 cooldown; no branch skips it.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Needs a human with at least 500 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props.isHuman() && props.getDoriki() >= 500;
    }
}
