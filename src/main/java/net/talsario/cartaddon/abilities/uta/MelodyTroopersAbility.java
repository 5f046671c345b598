/*
 * Declares an empty class in the uta ability package; it has no members and no behaviour.
 */
package net.talsario.cartaddon.abilities.uta;

public class MelodyTroopersAbility
{

}
