// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.electro.ElectricalShowerProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.electro;

public class ElectricalShowerProjectile {
}
