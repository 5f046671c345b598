// Stand-in for xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.world.features.structures;

public class OPStructure<T> {
}
