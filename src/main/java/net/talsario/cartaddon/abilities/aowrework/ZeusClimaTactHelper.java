/*
 * Gates abilities on holding this addon's Zeus Clima-Tact, which is identified by its registry id.
 */
package net.talsario.cartaddon.abilities.aowrework;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class ZeusClimaTactHelper {
    private static final ResourceLocation ZEUS_CLIMA_TACT_ID = new ResourceLocation("cartaddon", "zeus_clima_tact");

    /**
     * Gives false for a null stack. Otherwise it compares registry keys, so an unregistered item
     * with a null key also gives false.
     */
    public static boolean isZeusClimaTact(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return false;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.func_77973_b());
        return ZEUS_CLIMA_TACT_ID.equals(id);
    }

    /**
     * Its shape matches an ability can-use check. It inspects the stack taken from the entity and
     * fails with a fixed message when that stack is not the Zeus tact.
     */
    public static AbilityUseResult needsZeusClimaTact(LivingEntity entity, IAbility ability) {
        ItemStack held = entity.func_184614_ca();
        return isZeusClimaTact(held)
                ? AbilityUseResult.success()
                : AbilityUseResult.fail(new StringTextComponent("Need Zeus Clima-Tact"));
    }
}
