/*
 * Defines a Modified Human ability with one use event. On use, it hurts every living target the
 * range component finds in a line ahead of the user and pushes each target that was actually
 * damaged along the user's look direction. It then starts the cooldown. Use is gated by the
 * required-morph component, and unlocking is gated by canUnlock.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.winchgreen;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Winch Green suit: the winch arm is shot out in a straight line, striking everything along it
 * and knocking it back. Needs the Winch Green morph.
 */
public class WinchDantonAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "winch_danton",
            ImmutablePair.of("The user shoots their winch arm forward, striking everything in its path.", null));

    /**
     * These constants feed both the tooltip built in INSTANCE and onUseEvent, so the numbers shown
     * to the player match what the ability does.
     */
    private static final int WD_COOLDOWN = 240;
    private static final float WD_RANGE = 10f;
    private static final float WD_WIDTH = 1.5f;
    private static final float WD_DAMAGE = 25f;

    /**
     * RACIAL ability with an unlock check. The advanced tooltip lists the cooldown, a LINE range
     * of WD_RANGE by WD_WIDTH, and the damage.
     */
    public static final AbilityCore<WinchDantonAbility> INSTANCE = new AbilityCore.Builder<WinchDantonAbility>("Winch Danton", AbilityCategory.RACIAL, WinchDantonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(WD_COOLDOWN),
                    RangeComponent.getTooltip(WD_RANGE, WD_WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(WD_DAMAGE))
            .setUnlockCheck(WinchDantonAbility::canUnlock).build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * The empty array supplies no further morphs beyond WINCH_GREEN.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.WINCH_GREEN.get(), new MorphInfo[0]);

    public WinchDantonAbility(AbilityCore<WinchDantonAbility> core)
    {
        super(core);
        this.isNew = true;

        // All three components are registered here so the ability can use them. The cooldown
        // component is not listed because it comes from the base class.
        this.addComponents(this.dealDamageComponent, this.rangeComponent, this.requireMorphComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // The target list is gathered once per use. An empty list means nothing is hurt or moved,
        // but the cooldown below still starts.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, WD_RANGE, WD_WIDTH);
        // The look vector is normalized once, before the loop, so every target is pushed along the
        // same direction with the same scale.
        Vector3d look = entity.func_70040_Z().func_72432_b();
        for (LivingEntity target : targets)
        {
            // Knockback only follows when hurtTarget reports that the damage landed, so a target
            // that shrugs off the hit is not moved.
            if (this.dealDamageComponent.hurtTarget(entity, target, WD_DAMAGE))
            {
                // This replaces the target's velocity rather than adding to it. Looking due east
                // (look x = 1, z = 0) sets (1.5, 0.3, 0). Looking straight up leaves x and z near
                // 0, so only the 0.3 lift remains.
                AbilityHelper.setDeltaMovement(target, look.field_72450_a * 1.5, 0.3, look.field_72449_c * 1.5);
            }
        }
        // The cooldown starts on every use, whether or not anything was hit.
        this.cooldownComponent.startCooldown(entity, WD_COOLDOWN);
    }

    /**
     * Reads the user's entity-stats capability. Both the race and the exact sub-race string must
     * match.
     */
    private static boolean canUnlock(LivingEntity user)
    {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        // Unlocked only for Modified Humans whose sub-race is "winch_green".
        return race && props.getSubRace().equals("winch_green");
    }
}
