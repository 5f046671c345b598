// Stand-in for xyz.pixelatedw.mineminenomi.data.world.NPCWorldData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.world;

public class NPCWorldData {
}
