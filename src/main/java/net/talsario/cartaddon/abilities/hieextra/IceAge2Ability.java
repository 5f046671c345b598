/*
 * Devil fruit ability that, on use, spawns the ice-age particle effect at the user's coordinates
 * and asks the range component for living entities within 16 blocks. Each entity it returns is
 * frozen and given frostbite stacks, and then the cooldown starts. There is no damage component
 * and no hurt check, so every entity found receives both effects.
 */
package net.talsario.cartaddon.abilities.hieextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Freezes everything around the user: all targets in range are frozen in place and get frostbite
 * stacks.
 */
public class IceAge2Ability extends Ability {

    /**
     * This field is registered under the key ice_age_2. It stays above INSTANCE because the
     * builder reads it during static initialization.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ice_age_2",
            ImmutablePair.of("Freezes a large area around the user and everyone inside of it.", null));

    private static final int COOLDOWN = 500;
    /**
     * RANGE is the radius of the area query, also shown in the tooltip as an AOE range.
     */
    private static final float RANGE = 16;

    public static final AbilityCore<IceAge2Ability> INSTANCE = new AbilityCore.Builder<IceAge2Ability>("Ice Age", AbilityCategory.DEVIL_FRUITS, IceAge2Ability::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.ICE)
            .setSourceType(SourceType.INDIRECT)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public IceAge2Ability(AbilityCore<IceAge2Ability> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        WyHelper.spawnParticleEffect(ModParticleEffects.ICE_AGE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        // The query is given only the user and the radius, with no explicit centre, unlike the one
        // in IceBall2Ability.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // 100 ticks frozen, five seconds.
            target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 100, 0, false, false));
            // Each target gets five frostbite stacks, with the user passed as the applying entity.
            AbilityHelper.addFrostbiteStacks(target, entity, 5);
        }
        // The cooldown starts on every use, even when no target was found.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

}
