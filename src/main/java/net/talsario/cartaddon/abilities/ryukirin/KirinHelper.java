package net.talsario.cartaddon.abilities.ryukirin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.init.CartAbilities;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;

public class KirinHelper {

    /**
     * True only for a living entity that holds the RYU_RYU_NO_MI_MODEL_KIRIN fruit. The nightmare
     * holes and the creatures they summon use it to check that their owner still has the fruit; a
     * null or non-living owner gives false.
     */
    public static boolean hasKirin(Entity entity) {
        if (!(entity instanceof LivingEntity)) {
            return false;
        }
        IDevilFruit fruitCapability = DevilFruitCapability.get((LivingEntity) entity);
        return fruitCapability != null && fruitCapability.hasDevilFruit(CartAbilities.RYU_RYU_NO_MI_MODEL_KIRIN);
    }
}
