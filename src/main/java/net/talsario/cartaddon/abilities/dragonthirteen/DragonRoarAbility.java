/*
 * Declares an empty DragonRoarAbility class with no fields, methods or behavior.
 */
package net.talsario.cartaddon.abilities.dragonthirteen;

public class DragonRoarAbility {}
