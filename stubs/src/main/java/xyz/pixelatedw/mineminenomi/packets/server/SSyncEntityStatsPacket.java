// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

public class SSyncEntityStatsPacket {
}
