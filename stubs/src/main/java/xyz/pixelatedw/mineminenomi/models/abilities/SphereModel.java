// Stand-in for xyz.pixelatedw.mineminenomi.models.abilities.SphereModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.abilities;

public class SphereModel {
}
