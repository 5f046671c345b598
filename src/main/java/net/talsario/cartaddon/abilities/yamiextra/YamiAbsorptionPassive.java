/*
 * Hidden passive that hooks the hurt stage of incoming damage. The damage is raised by 30% unless
 * the user is dodging, in which case it passes through unchanged.
 */
package net.talsario.cartaddon.abilities.yamiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class YamiAbsorptionPassive extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "yami_passive",
            (ImmutablePair.of("The user coats their arm with magma", null)));

    /**
     * Marked hidden and given the darkness icon, with one description line.
     */
    public static final AbilityCore<YamiAbsorptionPassive> INSTANCE = new AbilityCore.Builder<YamiAbsorptionPassive>("Yami Passive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, YamiAbsorptionPassive::new)
            .setIcon(ModResources.DARKNESS)
            .addDescriptionLine(DESCRIPTION)
            .setHidden()
            .build();

    private final DamageTakenComponent damageTakenComponent;

    public YamiAbsorptionPassive(AbilityCore<YamiAbsorptionPassive> core) {
        super(core);

        // The callback is registered for the HURT damage state, so damageTakenEvent receives the
        // amount at that stage and returns the amount to use.
        this.damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

        this.addComponents(damageTakenComponent);
    }

    /**
     * If the user is dodging, the amount is returned unchanged; otherwise it is multiplied by 1.3.
     * For example, a hit of 10 becomes 13 when not dodging and stays 10 when dodging.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility damageAbility, DamageSource source, float amount) {
        if (AbilityHelper.isDodging(entity)) {
            return amount;
        }
        return amount * 1.3f;
    }
}
