/*
 * An empty class with no fields, methods or supertype besides Object.
 */
package net.talsario.cartaddon.abilities.castlebreaker;

public class DestroyersRageAbility 
{
}
