/*
 * Item-granting ability that builds a fresh NAGINATA stack from CartWeapons whenever the
 * ItemAbility2 base asks for one through createItemStack. The constructor hooks endContinuityEvent
 * onto the end of the continuous component. As a result, the COOLDOWN of 10 starts only when the
 * continuous phase ends, not when the item is created.
 */
package net.talsario.cartaddon.abilities.hitoonyudo;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class NaginataAbility extends ItemAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "naginata",
            ImmutablePair.of("The user poofs a powerful naginata into existence.", null));
    private static final float COOLDOWN = 10;

    public NaginataAbility(AbilityCore<NaginataAbility> core) {
        super(core);
        this.isNew = true;
        // Registered with 100 as its first argument. No cooldown starts until this end event
        // fires.
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    @Override
    public ItemStack createItemStack(LivingEntity entity) {
        // Builds a new stack on each call rather than reusing one, and ignores the entity
        // argument.
        return new ItemStack(CartWeapons.NAGINATA.get());
    }

    /**
     * Placed after DESCRIPTION and COOLDOWN so the builder reads initialised values. The tooltip
     * shows the same COOLDOWN that endContinuityEvent starts.
     */
    public static final AbilityCore<NaginataAbility> INSTANCE = new AbilityCore.Builder<NaginataAbility>("Naginata", AbilityCategory.DEVIL_FRUITS, NaginataAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();
}
