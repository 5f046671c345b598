/*
 * Declares an empty public ability class with no fields or methods.
 */
package net.talsario.cartaddon.abilities.soru;

public class GeburtstagAbility 
{
}
