/*
 * Passive flight ability built on the library's FlyAbility. This subclass only supplies the
 * particle effect, the height limit and the speed multiplier, and it adds a dry-user requirement
 * to use.
 */
package net.talsario.cartaddon.abilities.mokuextra;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Smoke flight, in the form of MeraFlyAbility: slower while in combat, and the height limit rises
 * with the non-combat flight bonus.
 */
public class ReworkedMokuFlyAbility extends FlyAbility
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_moku_fly",
            ImmutablePair.of("Allows the user to fly by turning their lower body into smoke", null));

    public static final AbilityCore<ReworkedMokuFlyAbility> INSTANCE = new AbilityCore.Builder<ReworkedMokuFlyAbility>("Moku Special Fly", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedMokuFlyAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    public ReworkedMokuFlyAbility(AbilityCore<ReworkedMokuFlyAbility> core)
    {
        super(core);
        // Flight is refused whenever AbilityHelper.requiresDryUser rejects the user.
        super.addCanUseCheck(AbilityHelper::requiresDryUser);
    }

    @Override
    public Supplier<ParticleEffect<?>> getParticleEffects()
    {
        // The supplier looks up the MOKU_FLY registry entry each time it is called, instead of
        // resolving it when the ability is constructed.
        return () -> ModParticleEffects.MOKU_FLY.get();
    }

    /**
     * For example, if nonCombatFlightBonus returns 20, the allowed height difference is 50. A
     * bonus of 0 leaves the plain 30.
     */
    @Override
    public int getHeightDifference(PlayerEntity entity)
    {
        // The base height is 30 plus the non-combat bonus.
        return 30 + AbilityLimits.nonCombatFlightBonus(entity);
    }

    /**
     * The multiplier is picked fresh on each call, so leaving combat restores the faster speed
     * right away without any stored state.
     */
    @Override
    public float getSpeedMultiplier(PlayerEntity player)
    {
        // Combat lowers the speed from 0.9 to 0.5.
        return WyHelper.isInCombat(player) ? 0.5f : 0.9f;
    }
}
