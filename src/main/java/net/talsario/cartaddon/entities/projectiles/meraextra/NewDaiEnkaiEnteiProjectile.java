/*
 * Declares a public class that has no fields, constructors or methods.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra;

public class NewDaiEnkaiEnteiProjectile {
}
