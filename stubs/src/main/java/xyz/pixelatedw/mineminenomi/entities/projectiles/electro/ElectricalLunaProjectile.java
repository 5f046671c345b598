// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.electro.ElectricalLunaProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.electro;

public class ElectricalLunaProjectile {
}
