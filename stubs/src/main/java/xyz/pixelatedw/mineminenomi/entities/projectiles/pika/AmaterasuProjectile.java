// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.pika.AmaterasuProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.pika;

public class AmaterasuProjectile {
}
