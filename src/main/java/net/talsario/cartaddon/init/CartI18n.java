package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;

public class CartI18n
{

    /**
     * Registers a translation key with its English default. The caller fills %s.
     */
    public static final String ABILITY_REQUIRES_ARMAMENT = CartRegistry.registerName("ability.message.requires_armament_haki", "%s requires any form of Armament to be active!");
    public static final String ABILITY_HEAL_LOW = CartRegistry.registerName("ability.message.ability_health_low", "You are too wounded to use this ability!");
    
}
