/*
 * Punch-based devil fruit ability. The PunchAbility2 base calls the overrides here for damage,
 * cooldown and the on-hit behaviour. When the punch lands, the target is frozen for five seconds
 * and given five frostbite stacks.
 */
package net.talsario.cartaddon.abilities.hieextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * A freezing touch: the next hit freezes the target solid and leaves frostbite stacks.
 */
public class ReworkedIceTimeAbility extends PunchAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_ice_time",
            ImmutablePair.of("Freezes the target the user touches.", null));

    private static final int COOLDOWN = 300;
    private static final float DAMAGE = 15;

    /**
     * The tooltip reads the same DAMAGE and COOLDOWN that getPunchDamage and getPunchCooldown
     * return, so changing one constant updates both.
     */
    public static final AbilityCore<ReworkedIceTimeAbility> INSTANCE = new AbilityCore.Builder<ReworkedIceTimeAbility>("Ice Time", AbilityCategory.DEVIL_FRUITS, ReworkedIceTimeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceElement(SourceElement.ICE)
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    public ReworkedIceTimeAbility(AbilityCore<ReworkedIceTimeAbility> core) {
        super(core);
        this.isNew = true;
    }

    /**
     * The base class calls this when the punch connects. The freeze and frostbite come on top of
     * the punch damage, and the method returns true in every case.
     */
    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // 100 ticks frozen, five seconds.
        target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 100, 0, false, false));
        // The stacks are added after the freeze effect, with the user passed as the applying
        // entity.
        AbilityHelper.addFrostbiteStacks(target, entity, 5);
        return true;
    }

    /**
     * The damage is a fixed 15, independent of the user.
     */
    @Override
    public float getPunchDamage() {
        return DAMAGE;
    }

    /**
     * This 300-tick value is what the base class uses as the punch cooldown.
     */
    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

}
