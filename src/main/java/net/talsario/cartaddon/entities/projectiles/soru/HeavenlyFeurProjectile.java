/*
 * An empty class that declares no fields, no methods and no superclass.
 */
package net.talsario.cartaddon.entities.projectiles.soru;

public class HeavenlyFeurProjectile {
}
