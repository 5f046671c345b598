// Stand-in for xyz.pixelatedw.mineminenomi.entities.SphereEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

public class SphereEntity {
}
