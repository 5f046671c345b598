/*
 * Holds shared AbilityPool2 instances as static constants, each created once when the class loads.
 * MOCHI_ABILITY is the only pool built with a flag, ignoreCooldown set to true; every other pool
 * here is a plain new AbilityPool2 with no flags.
 */
package net.talsario.cartaddon.init;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;

/**
 * Extending ModAbilityPools lets callers reach the parent's static pools through this class name
 * as well.
 */
public class CartAbilityPools extends ModAbilityPools
{

    //Mochi
    public static final AbilityPool2 MOCHI_ABILITY = new AbilityPool2().addFlag("ignoreCooldown", true);

    // Pools of the later code; each ability names the pools it belongs to in its PoolComponent
    public static final AbilityPool2 PARRY_COUNTER = new AbilityPool2();
    /**
     * These pools differ only as separate objects.
     */
    public static final AbilityPool2 INIT_JUMP = new AbilityPool2();
    public static final AbilityPool2 DASH = new AbilityPool2();
    public static final AbilityPool2 PUNCH = new AbilityPool2();
    public static final AbilityPool2 SPIN_LIKE = new AbilityPool2();
    public static final AbilityPool2 ROOM = new AbilityPool2();
    public static final AbilityPool2 RYUSOKEN = new AbilityPool2();
    public static final AbilityPool2 SUIT = new AbilityPool2();
    public static final AbilityPool2 PLAY_DEAD = new AbilityPool2();
    public static final AbilityPool2 LUNARIAN_FLAMES_ABILITY = new AbilityPool2();
    public static final AbilityPool2 SEIRYU_ABILITY = new AbilityPool2();
    public static final AbilityPool2 SORU_SORU_NO_MI = new AbilityPool2();
}
