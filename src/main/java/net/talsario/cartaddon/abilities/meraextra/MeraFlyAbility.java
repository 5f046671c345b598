/*
 * A passive flight ability for Mera users that reuses FlyAbility's flight and supplies its
 * particles, height limit and speed. MeraHelper's check decides whether it may be used. Speed
 * depends on combat state, and on whether an equipped ReworkedFlameRushAbility is running.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MeraFlyAbility extends FlyAbility
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "moku_special_fly", ImmutablePair.of("Allows the user to fly", null));

    public MeraFlyAbility(AbilityCore<MeraFlyAbility> core)
    {
        super(core);
        // Added in the constructor so every instance built by INSTANCE's factory carries the Mera
        // use check.
        super.addCanUseCheck(MeraHelper::canUseMeraAbilities);
    }

    @Override
    public Supplier<ParticleEffect<?>> getParticleEffects() {
        return () -> CartParticleEffects.MERA_FLY.get();
    }

    @Override
    public int getHeightDifference(PlayerEntity entity) {
        // The base of 30 is raised by the non-combat bonus; for example, a bonus of 10 gives 40.
        return 30 + AbilityLimits.nonCombatFlightBonus(entity);
    }

    @Override
    public float getSpeedMultiplier(PlayerEntity player)
    {
        IAbilityData abilityDataProps = AbilityDataCapability.get(player);
        // With no ability data, 0 is returned and the rush and combat checks are skipped.
        if (abilityDataProps == null)
            return 0;

        // Flying gets a boost during the first ticks of an active Flame Rush
        ReworkedFlameRushAbility flamerush = abilityDataProps.getEquippedAbility(ReworkedFlameRushAbility.INSTANCE);
        // True only while the continuous component is active with a continue time of 15 or less; a
        // missing component counts as false.
        boolean flameRushInUse = flamerush != null && flamerush.getComponent(ModAbilityKeys.CONTINUOUS).map(comp -> comp.isContinuous() && comp.getContinueTime() <= 15).orElse(false);

        if (flameRushInUse)
            return 1.25f;

        float speed = 0.5f;

        // Combat lowers speed to 0.5, while outside combat it is 0.9.
        if (!WyHelper.isInCombat(player))
            speed = 0.9f;

        return speed;
    }

    /**
     * Declared after DESCRIPTION because static fields initialize in textual order, so the builder
     * reads an already-set description.
     */
    public static final AbilityCore<MeraFlyAbility> INSTANCE =
            new AbilityCore.Builder<MeraFlyAbility>("Mera Special Fly", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MeraFlyAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

}
