/*
 * Repairs the weapon an entity holds and raises its Unbreaking level when the ability is used,
 * then plays a sound and starts a cooldown. The constructor registers onUseEvent as the use
 * handler. That handler returns early when entity.field_70170_p.field_72995_K is true, and it
 * rejects anything that is not a SwordItem, AxeItem or TridentItem. It then runs the repair step
 * and the Unbreaking step. The cooldown starts only when at least one of those steps changed the
 * stack, so a weapon that is already fully blessed can be retried at once.
 */
package net.talsario.cartaddon.abilities.hitoonyudo;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TridentItem;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class BladeBlessingAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "blade_blessing",
            ImmutablePair.of("Restores the durability of the sword in the user's hand and imbues it with an Unbreaking blessing. Repeated uses upgrade the Unbreaking level up to the maximum.", null));

    private static final float COOLDOWN = 600F;
    /**
     * Caps the Unbreaking step: each changing use raises the level by one, so 0 goes to 1, then 2,
     * then 3, and a fourth use leaves it at 3.
     */
    private static final int MAX_UNBREAKING_LEVEL = 3;

    public BladeBlessingAbility(AbilityCore<BladeBlessingAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents();
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
            return;

        ItemStack stack = entity.func_184614_ca();

        // Check for a valid bladed weapon
        if (stack.func_190926_b() ||
            !(stack.func_77973_b() instanceof SwordItem ||
              stack.func_77973_b() instanceof AxeItem ||
              stack.func_77973_b() instanceof TridentItem)) {

            if (entity instanceof PlayerEntity) {
                // Only players are sent this message. Other entities return silently, and no
                // cooldown starts in either case.
                entity.func_145747_a(new StringTextComponent("Blade Blessing only works on bladed weapons!"), entity.func_110124_au());
            }
            return;
        }

        // Feature A: Repair Durability
        boolean changed = false;
        if (stack.func_77951_h()) {
            stack.func_196085_b(0);
            changed = true;
        }

        // Feature B: Imbue Unbreaking
        Map<Enchantment, Integer> currentEnchants = new HashMap<>(EnchantmentHelper.func_82781_a(stack));
        int unbreakingLevel = currentEnchants.getOrDefault(Enchantments.field_185307_s, 0);

        // At level 3 or above nothing is written, so this step alone never changes a fully
        // upgraded blade.
        if (unbreakingLevel < MAX_UNBREAKING_LEVEL) {
            currentEnchants.put(Enchantments.field_185307_s, unbreakingLevel + 1);
            EnchantmentHelper.func_82782_a(currentEnchants, stack);
            changed = true;
        }

        // Only consume the ability if we actually did something
        if (!changed) {
            if (entity instanceof PlayerEntity) {
                entity.func_145747_a(new StringTextComponent("The blade is already fully blessed."), entity.func_110124_au());
            }
            return;
        }

        // Sound and cooldown are reached only after a real change. The cooldown uses COOLDOWN, the
        // same value the tooltip built for INSTANCE shows.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_190021_aL, SoundCategory.PLAYERS, 1.5F, 1.2F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Declared after DESCRIPTION and COOLDOWN so both are already initialised when the builder
     * reads them, since static fields initialise in declaration order.
     */
    public static final AbilityCore<BladeBlessingAbility> INSTANCE =
            new AbilityCore.Builder<BladeBlessingAbility>("Blade Blessing", AbilityCategory.DEVIL_FRUITS, BladeBlessingAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
                    .build();
}
