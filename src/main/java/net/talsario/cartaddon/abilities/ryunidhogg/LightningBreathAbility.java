/*
 * Declares an empty class with no fields, methods or behavior.
 */
package net.talsario.cartaddon.abilities.ryunidhogg;

public class LightningBreathAbility
{
}
