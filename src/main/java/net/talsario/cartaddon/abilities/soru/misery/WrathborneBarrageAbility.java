/*
 * Declares an empty class with no fields, methods or constructors.
 */
package net.talsario.cartaddon.abilities.soru.misery;

public class WrathborneBarrageAbility {

}
