/*
 * Declares an empty class with no fields, methods or behavior.
 */
package net.talsario.cartaddon.abilities.opeextra;

public class TaktBarrageAbility {
}
