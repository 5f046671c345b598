/*
 * Defines a one-shot slash ability on the mod's ability API. The static INSTANCE core carries the
 * description, tooltips and damage kinds, and each instance wires a range component and a damage
 * component into a single use event. On use, the server collects the living targets in a line
 * ahead of the user, hurts each one, and makes those actually hurt bleed. The cooldown then starts
 * whether or not anything was hit.
 */
package net.talsario.cartaddon.abilities.supaextra;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * A single heavy cut with both bladed arms at the targets right in front of the user, leaving them
 * bleeding.
 */
public class SparBreakAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spar_break",
            ImmutablePair.of("The user turns both arms into blades and cuts down the enemies in front of them.", null));

    /**
     * In ticks, so 160 is 8 seconds; the same value feeds the tooltip and startCooldown.
     */
    private static final float COOLDOWN = 160;
    private static final float RANGE = 4;
    private static final float DAMAGE = 25;

    /**
     * The tooltip shows RANGE as a line range, matching the line query in useEvent; hardening haki
     * nature and slash source type describe the damage this ability deals.
     */
    public static final AbilityCore<SparBreakAbility> INSTANCE = new AbilityCore.Builder<SparBreakAbility>("Spar Break", AbilityCategory.DEVIL_FRUITS, SparBreakAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public SparBreakAbility(AbilityCore<SparBreakAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Target search and damage run only when the world is not the client side.
        if (!entity.field_70170_p.field_72995_K)
        {
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 2.0F))
            {
                // Bleeding lasts 100 ticks (5 seconds) at amplifier 0 and is applied only when
                // hurtTarget reports that the hit landed.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
            }
        }
        // This sits outside the side check, so the cooldown starts on both sides and even when the
        // line held no targets.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
