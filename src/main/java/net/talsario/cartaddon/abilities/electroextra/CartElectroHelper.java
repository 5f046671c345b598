package net.talsario.cartaddon.abilities.electroextra;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

/**
 * Checks shared by the electro abilities of the minks.
 */
public class CartElectroHelper {
    /**
     * A mink can take its Sulong form only at night and under the open sky, so the moon can be
     * seen.
     */
    public static boolean canTransform(World world, PlayerEntity player) {
        return world.func_226690_K_() && world.func_226660_f_(player.func_233580_cy_());
    }
}
