/*
 * Declares an empty class with no fields, methods or ability behavior.
 */
package net.talsario.cartaddon.abilities.inucerberus;

public class HellishLeapAbility {
}
