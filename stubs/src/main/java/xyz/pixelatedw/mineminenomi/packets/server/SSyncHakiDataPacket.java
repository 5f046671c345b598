// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncHakiDataPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

public class SSyncHakiDataPacket {
}
