// Stand-in for xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.abilities;

public class EntityArmModel {
}
