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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * A volley of ice spears thrown in a line in front of the user: every target on the line is
 * pierced and gets frostbite stacks.
 */
public class IceBlockPartisan2Ability extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ice_block_partisan_2",
            ImmutablePair.of("Creates several spears of ice that the user hurls at the enemy.", null));

    private static final int COOLDOWN = 160;
    private static final float RANGE = 24;
    /**
     * The line size is fixed here and, unlike in BujaogenAbility, not scaled per user. Only RANGE
     * appears in the tooltip.
     */
    private static final float WIDTH = 1.5F;
    /**
     * DAMAGE is dealt in full to each target on the line, so three entities each take 25 rather
     * than sharing it.
     */
    private static final float DAMAGE = 25;

    public static final AbilityCore<IceBlockPartisan2Ability> INSTANCE = new AbilityCore.Builder<IceBlockPartisan2Ability>("Ice Block: Partisan", AbilityCategory.DEVIL_FRUITS, IceBlockPartisan2Ability::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceElement(SourceElement.ICE)
            .setSourceType(SourceType.SLASH)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public IceBlockPartisan2Ability(AbilityCore<IceBlockPartisan2Ability> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Each target on the returned list is handled on its own, so one refused hit does not skip
        // the others.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
        for (LivingEntity target : targets) {
            // Frostbite is added only after a landed hit.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                AbilityHelper.addFrostbiteStacks(target, entity, 3);
                // Besides the stacks, the target gets a separate FROSTBITE effect of 60 ticks at
                // amplifier 0, with the ambient and visible flags off.
                target.func_195064_c(new EffectInstance(ModEffects.FROSTBITE.get(), 60, 0, false, false));
            }
        }
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

}
