package net.talsario.cartaddon.init;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;

public class CartAbilityPools extends ModAbilityPools
{

    //Mochi
    public static final AbilityPool2 MOCHI_ABILITY = new AbilityPool2().addFlag("ignoreCooldown", true);
}
