// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncDevilFruitPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

public class SSyncDevilFruitPacket {
}
