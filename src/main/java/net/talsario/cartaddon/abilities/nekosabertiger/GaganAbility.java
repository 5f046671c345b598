/*
 * Declares an empty class with no fields, methods or supertype.
 */
package net.talsario.cartaddon.abilities.nekosabertiger;

public class GaganAbility {}
