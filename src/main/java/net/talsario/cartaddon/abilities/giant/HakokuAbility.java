/*
 * Declares an empty class with no fields, methods or parent type.
 */
package net.talsario.cartaddon.abilities.giant;

public class HakokuAbility {
}
