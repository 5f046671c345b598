/*
 * Which hand a gauntlet projectile uses; it is sent by ordinal in spawn data.
 */
package net.talsario.cartaddon.entities.projectiles.kote;

public enum KoteGauntletSide {
    LEFT,
    RIGHT
}
